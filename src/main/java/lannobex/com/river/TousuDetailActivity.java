/*
 * Shows one complaint and lets the user act on it according to its status, which showStatus turns
 * into an icon and into the controls that appear. For a new complaint the claim button reveals
 * pickers for river and problem type, filled through FeedBackActivity helpers; confirming sends
 * the claim and, on success, updates mTousu in place and redraws. For a claimed complaint the deal
 * button offers close or repeat, each started for a result, and this screen finishes when either
 * returns RESULT_OK. finishOnSuccess is the callback those two screens share to report success
 * this way.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.RepModel;
import lannobex.com.river.entity.TousuBean;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.model.River;
import lannobex.com.river.util.ToastUtil;

/**
 * One complaint, given in "INTENT_DATA": a new one is claimed with a river and a problem type, a
 * claimed one is closed or marked as a repeat.
 */
public class TousuDetailActivity extends Activity {
    /**
     * One request code for both the close and repeat screens, since onActivityResult treats them
     * the same.
     */
    private static final int REQUEST_DEAL = 1;

    @BindView(R.id.tousu_detail_no)
    TextView mTousuNo;
    @BindView(R.id.tousu_detail_status)
    TextView mTousuStatus;
    @BindView(R.id.statue_img)
    ImageView statusImg;
    @BindView(R.id.tousu_detail_river)
    TextView mTousuRiver;
    @BindView(R.id.tousu_detail_realaddr)
    TextView mTousuAddr;
    @BindView(R.id.tousu_detail_time)
    TextView mTousuTime;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.tousu_detail_content)
    TextView mTVContent;
    @BindView(R.id.tousu_detail_renling)
    Button mBtTousuRenling;
    @BindView(R.id.tousu_detail_renling_select_view)
    View mRenLingSelectView;
    @BindView(R.id.tousu_detail_river_view)
    View mLayoutRiver;
    @BindView(R.id.tousu_detail_type_view)
    View mLayoutType;
    @BindView(R.id.feedback_river_name)
    TextView mTVRiverName;
    @BindView(R.id.feedback_type)
    TextView mTVType;
    @BindView(R.id.tousu_confirm)
    Button tousu_confirm;
    @BindView(R.id.tousu_detail_deal_layout)
    View mDealLayout;
    @BindView(R.id.tousu_deal)
    Button tousu_deal;

    /**
     * Claiming changes this object locally, so showStatus can redraw without fetching the
     * complaint again.
     */
    private TousuBean mTousu;
    /**
     * Null until a river is picked; confirm refuses to send while it is null, and the label text
     * is not checked for this.
     */
    private River mRiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tousu_detail);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("投诉详情");
        mTousu = (TousuBean) getIntent().getSerializableExtra("INTENT_DATA");
        mTousuNo.setText(mTousu.getTousuNo());
        mTousuAddr.setText(mTousu.getAddress());
        mTousuTime.setText(mTousu.getTime());
        personType.setText(mTousu.getPersonType());
        mTVContent.setText(mTousu.getContent());
        // The same method redraws after a claim, so the initial view and the view after a claim
        // follow the same rules.
        showStatus();
    }

    private void showStatus() {
        String status = mTousu.getStatus();
        mTousuStatus.setText(status);
        mTousuRiver.setText(mTousu.getRiverName());
        // New, claimed and closed get their own icons; any other status, including null, gets the
        // repeat icon.
        statusImg.setImageResource(TousuBean.NEW.equals(status) ? R.drawable.status_new
                : TousuBean.CLAIMED.equals(status) ? R.drawable.status_claimed
                : TousuBean.CLOSED.equals(status) ? R.drawable.status_closed : R.drawable.status_repeat);
        // The claim button shows only for new complaints and the deal layout only for claimed
        // ones, so closed and repeat complaints are read-only. The pickers are always hidden
        // again, which closes them after a successful claim.
        mBtTousuRenling.setVisibility(TousuBean.NEW.equals(status) ? View.VISIBLE : View.GONE);
        mRenLingSelectView.setVisibility(View.GONE);
        mDealLayout.setVisibility(TousuBean.CLAIMED.equals(status) ? View.VISIBLE : View.GONE);
    }

    /**
     * On "000000" the screen hands back RESULT_OK and finishes; another code shows its message.
     */
    static Callback<RepModel> finishOnSuccess(final Activity activity) {
        return new Callback<RepModel>() {
            @Override
            public void onResponse(Call<RepModel> call, Response<RepModel> response) {
                // Retrofit gives a null body for a non-2xx reply; then nothing is shown and the
                // screen stays.
                RepModel body = response.body();
                if (body != null) {
                    ToastUtil.show(activity, body.getRtnMsg());
                    // Only "000000" ends the screen; any other code shows the server's message and
                    // leaves the form open so the user can retry.
                    if (body.getRtnCode().equals("000000")) {
                        // This RESULT_OK is what TousuDetailActivity's onActivityResult waits for
                        // before finishing as well.
                        activity.setResult(RESULT_OK);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<RepModel> call, Throwable t) {
                ToastUtil.show(activity, "网络异常");
            }
        };
    }

    @OnClick(R.id.tousu_detail_renling)
    public void doTousuRenling(View v) {
        // Only reveals the pickers; nothing is sent until confirm.
        mRenLingSelectView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tousu_detail_river_view)
    public void doSelectRiver(View v) {
        // The River comes back through the callback and is kept, because the claim needs its id as
        // well as its name.
        FeedBackActivity.chooseRiver(this, mTVRiverName, new FeedBackActivity.RiverChosen() {
            @Override
            public void onRiver(River river) {
                mRiver = river;
            }
        });
    }

    @OnClick(R.id.tousu_detail_type_view)
    public void doSelectType(View v) {
        FeedBackActivity.chooseType(this, mTVType);
    }

    @OnClick(R.id.tousu_confirm)
    public void tousuConfirmClick() {
        // The type is read from the label, so an empty label means no type was picked.
        final String type = mTVType.getText().toString();
        if (mRiver == null) {
            ToastUtil.show(this, "请选择河道");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show(this, "请选择问题类型");
            return;
        }
        // Sends the complaint number, the current user id, the river's id and name, and the type.
        RetrofitLogic.getInstance().getService().doClaimTousu(mTousu.getTousuNo(), AccoutLogic.getInstance().getUserId(),
                mRiver.getRiverBaseinfoId(), mRiver.getRiverName(), type).enqueue(new Callback<RepModel>() {
            @Override
            public void onResponse(Call<RepModel> call, Response<RepModel> response) {
                RepModel body = response.body();
                if (body != null) {
                    ToastUtil.show(TousuDetailActivity.this, body.getRtnMsg());
                    if (body.getRtnCode().equals("000000")) {
                        // Status and river are updated locally instead of refetched; showStatus
                        // then hides the claim button and shows the deal layout.
                        mTousu.setStatus(TousuBean.CLAIMED);
                        mTousu.setRiverName(mRiver.getRiverName());
                        showStatus();
                    }
                }
            }

            @Override
            public void onFailure(Call<RepModel> call, Throwable t) {
                ToastUtil.show(TousuDetailActivity.this, "网络异常");
            }
        });
    }

    @OnClick(R.id.tousu_deal)
    public void tousuDealClick() {
        new AlertDialog.Builder(this).setTitle("处理投诉").setItems(new String[]{"办结", "重复投诉"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 opens the close screen and item 1 the repeat screen; both get the
                // complaint number as INTENT_ID.
                Class<?> screen = which == 0 ? TousuCloseActivity.class : TousuRepeatActivity.class;
                startActivityForResult(new Intent(TousuDetailActivity.this, screen).putExtra("INTENT_ID", mTousu.getTousuNo()), REQUEST_DEAL);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving with back, keeps this screen open.
        if (requestCode == REQUEST_DEAL && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }
}
