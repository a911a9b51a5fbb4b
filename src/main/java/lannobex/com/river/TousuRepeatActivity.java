/*
 * Runs a keyword search scoped by the town code and the current complaint number, and shows the
 * hits with TousuDealActivity.showTousus. A tapped hit is confirmed in a dialog before the repeat
 * link is sent. The reply goes to finishOnSuccess, which returns RESULT_OK so the detail screen
 * that opened this one also finishes. mList mirrors the shown rows by position.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.RspListBean;
import lannobex.com.river.entity.TousuBean;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.util.ToastUtil;

/**
 * Finds the earlier complaint that the one numbered in "INTENT_ID" repeats, and marks it so.
 */
public class TousuRepeatActivity extends Activity implements AdapterView.OnItemClickListener {

    @BindView(R.id.etSearch)
    EditText mEditText;
    @BindView(R.id.want_bank_view)
    RelativeLayout mBankView;
    @BindView(R.id.title_comm_btn_right)
    Button mBtSearch;

    private ListView mListView;
    private List<TousuBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tousu_repeat);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("重复投诉");
        // The title bar's right button is not used here; searching is started by a separate
        // button.
        mBtSearch.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.record_list);
        mListView.setOnItemClickListener(this);
    }

    @OnClick(R.id.tousu_repeat_search)
    public void doSearch(View v) {
        // Trimmed, so a blank keyword stops here before any request.
        String keyword = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(this, "请输入投诉编号或内容关键字");
            return;
        }
        // The results replace mList through showTousus, so a null reply or a failed code clears
        // both the list and the rows.
        RetrofitLogic.getInstance().getService().doSearchTousu(AccoutLogic.getInstance().getTownCode(),
                getIntent().getStringExtra("INTENT_ID"), keyword).enqueue(new Callback<RspListBean<TousuBean>>() {
            @Override
            public void onResponse(Call<RspListBean<TousuBean>> call, Response<RspListBean<TousuBean>> response) {
                mList = TousuDealActivity.showTousus(TousuRepeatActivity.this, mListView, mBankView, response.body());
            }

            @Override
            public void onFailure(Call<RspListBean<TousuBean>> call, Throwable t) {
                // On a network failure the earlier results and mList are left alone, so the rows
                // and taps still match.
                ToastUtil.show(TousuRepeatActivity.this, "网络异常");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mList because showTousus built the rows in the same order; final so the
        // dialog listener can use it.
        final TousuBean earlier = mList.get(position);
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定本投诉是 " + earlier.getTousuNo() + " 的重复投诉吗？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends this complaint's number first and the chosen earlier number
                        // second; cancelling the dialog sends nothing.
                        RetrofitLogic.getInstance().getService().doRepeatTousu(getIntent().getStringExtra("INTENT_ID"),
                                earlier.getTousuNo()).enqueue(TousuDetailActivity.finishOnSuccess(TousuRepeatActivity.this));
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }
}
