/*
 * Collects one problem report and chooses where it goes. The river comes from a list dialog over
 * the locally stored rivers, the type from a string array and the address with coordinates from
 * ReGeocoderActivity's result. Once river, type, address and description all pass the checks, the
 * fields become a ReqFeedbackBean. While DrivingRecordLogic holds a running patrol record, the
 * bean is only added to that patrol's problems, which CompleteXunheActivity later sends with the
 * patrol. Otherwise it is posted at once as JSON. The two static chooser helpers are shared with
 * MapActivity, which calls chooseRiver to start a patrol.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.RepModel;
import lannobex.com.river.entity.ReqFeedbackBean;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.DrivingRecordLogic;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.model.River;
import lannobex.com.river.util.DrivingRecordTool;
import lannobex.com.river.util.ToastUtil;

/**
 * Reports a problem: river, type, address and description. During a patrol the report joins the
 * patrol's problems; otherwise it is sent at once.
 */
public class FeedBackActivity extends Activity {
    /**
     * Request code that matches the address picker's reply in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1;

    @BindView(R.id.feedback_river_name)
    TextView mTVRiverName;
    @BindView(R.id.feedback_type)
    TextView mTVType;
    @BindView(R.id.feedback_address)
    TextView mTVAddress;
    @BindView(R.id.feedback_address_desc)
    EditText mEDAddrDesc;
    @BindView(R.id.feedback_tousu_content)
    EditText mEDTousuContent;
    @BindView(R.id.feedback_river_view)
    View mRiverLayout;

    /**
     * Set only by the river chooser's callback; saveData treats null as no river chosen.
     */
    private River mRiver;
    /**
     * Filled from the address picker's reply together with the address text; both go into the
     * report bean as received.
     */
    private String mLatitude;
    private String mLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("问题上报");
    }

    /**
     * A list dialog of the rivers stored at login; the choice shows in the given view.
     */
    static void chooseRiver(Activity activity, final TextView target, final RiverChosen chosen) {
        // Reads every stored river; LoginActivity replaces this table after each login, so the
        // list is that of the last login's town.
        final List<River> rivers = RiverApplication.getInstance().getDaoSession().getRiverDao().loadAll();
        // The names array is parallel to the rivers list, so the dialog's position `which` indexes
        // straight back into rivers.
        String[] names = new String[rivers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = rivers.get(i).getRiverName();
        }
        new AlertDialog.Builder(activity).setTitle("选择河道").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The target view shows the name and the callback gets the full River, since
                // callers need its id and not just the text.
                target.setText(rivers.get(which).getRiverName());
                chosen.onRiver(rivers.get(which));
            }
        }).show();
    }

    /**
     * Callback for chooseRiver, so each caller decides what a chosen river starts: this screen
     * stores it, MapActivity creates a patrol record.
     */
    interface RiverChosen {
        void onRiver(River river);
    }

    /**
     * A list dialog of the problem types; the choice shows in the given view.
     */
    static void chooseType(Activity activity, final TextView target) {
        // Unlike rivers, types are only text: the chosen string is written into the view and
        // saveData reads it back from there.
        final String[] types = activity.getResources().getStringArray(R.array.problem_types);
        new AlertDialog.Builder(activity).setTitle("问题类型").setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(types[which]);
            }
        }).show();
    }

    @OnClick(R.id.feedback_river_view)
    public void doChooseRiver(View v) {
        chooseRiver(this, mTVRiverName, new RiverChosen() {
            @Override
            public void onRiver(River river) {
                mRiver = river;
            }
        });
    }

    @OnClick(R.id.feedback_tousu_view)
    public void doSelectType(View v) {
        chooseType(this, mTVType);
    }

    @OnClick(R.id.feedback_addr_view)
    public void doChooseAddr(View v) {
        startActivityForResult(new Intent(this, ReGeocoderActivity.class), REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one with no data leaves the previous address and coordinates
        // unchanged.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            mTVAddress.setText(data.getStringExtra(Constant.locationAddress));
            mLatitude = data.getStringExtra(Constant.latitude);
            mLongitude = data.getStringExtra(Constant.longitude);
        }
    }

    @OnClick(R.id.feedback_submit)
    public void saveData() {
        // Type and address are read from their views, so they count as chosen only once a chooser
        // has written text into them.
        String type = mTVType.getText().toString();
        String address = mTVAddress.getText().toString();
        // The description is trimmed, so spaces alone count as empty; the address description is
        // optional and sent as typed.
        String content = mEDTousuContent.getText().toString().trim();
        // Checks run in screen order and stop at the first missing field, so only one hint shows
        // at a time.
        if (mRiver == null) {
            ToastUtil.show(this, "请选择河道");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show(this, "请选择问题类型");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(this, "请选择问题地址");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请填写问题描述");
            return;
        }
        // The timestamp is the moment of submission, formatted by
        // DrivingRecordTool.conversionTime.
        ReqFeedbackBean bean = new ReqFeedbackBean(AccoutLogic.getInstance().getUserId(), mRiver.getRiverBaseinfoId(),
                mRiver.getRiverName(), type, address, mLatitude, mLongitude, mEDAddrDesc.getText().toString(), content,
                DrivingRecordTool.conversionTime(System.currentTimeMillis()));
        // A non-null record in DrivingRecordLogic marks a running patrol; the bean is kept in
        // memory there and no request is made now.
        if (DrivingRecordLogic.getInstance().getRecord() != null) {
            DrivingRecordLogic.getInstance().addFeedBack(bean);
            ToastUtil.show(this, "问题已加入本次巡河，将随巡河记录提交");
            finish();
            return;
        }
        final ProgressDialog pd = new ProgressDialog(this);
        pd.show();
        RetrofitLogic.getInstance().getService().doSubmitReport(new Gson().toJson(bean)).enqueue(new Callback<RepModel>() {
            @Override
            public void onResponse(Call<RepModel> call, Response<RepModel> response) {
                pd.dismiss();
                RepModel body = response.body();
                if (body != null) {
                    ToastUtil.show(FeedBackActivity.this, body.getRtnMsg());
                    // Only "000000" closes the screen; other codes show the server message and
                    // keep the input for another try.
                    if (body.getRtnCode().equals("000000")) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<RepModel> call, Throwable t) {
                pd.dismiss();
                // On a network failure the form stays filled so it can be sent again.
                ToastUtil.show(FeedBackActivity.this, "网络异常");
            }
        });
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }
}
