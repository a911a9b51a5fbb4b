/*
 * Checks that the result text is not blank, then sends it with the complaint number to the close
 * call. It reuses the finishOnSuccess callback, so a success returns RESULT_OK and the detail
 * screen that opened this one also finishes.
 */
package lannobex.com.river;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.RepModel;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.util.ToastUtil;

/**
 * Closes the complaint numbered in "INTENT_ID" with its result.
 */
public class TousuCloseActivity extends Activity {

    @BindView(R.id.feedback_tousu_content)
    EditText mEDTousuContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tousu_close);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("办结");
    }

    @OnClick(R.id.feedback_submit)
    public void doClose() {
        // Trimmed, so input of only spaces counts as empty and is rejected before any request.
        String result = mEDTousuContent.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            ToastUtil.show(this, "请填写办理结果");
            return;
        }
        // The number is the INTENT_ID extra set by TousuDetailActivity; if the call fails, the
        // screen stays open with the text kept, so the user can try again.
        RetrofitLogic.getInstance().getService().doCloseTousu(getIntent().getStringExtra("INTENT_ID"), result)
                .enqueue(TousuDetailActivity.finishOnSuccess(this));
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }
}
