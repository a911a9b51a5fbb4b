/*
 * Closes a patrol record: the patrol's id arrives in the "INTENT_ID" extra and the record is
 * loaded from the XunheRecordDao. Twelve tappable item views are toggled on and off and, on
 * commit, packed into a comma string with the remark and the problems JSON held by
 * DrivingRecordLogic. That record goes to the server as JSON. Only a "000000" reply marks it
 * submitted, saves it and clears the shared DrivingRecordLogic state. Leaving by back instead
 * saves the problems and clears that state but leaves the record unsubmitted.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.db.XunheRecordDao;
import lannobex.com.river.entity.RepModel;
import lannobex.com.river.logic.DrivingRecordLogic;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.model.XunheRecord;
import lannobex.com.river.util.ToastUtil;

/**
 * Ends a patrol, given by its record id in "INTENT_ID": the 12 check items, a remark and the
 * problems, submitted together.
 */
public class CompleteXunheActivity extends Activity {

    @BindView(R.id.xunhe_end_item_1)
    View view1;
    @BindView(R.id.xunhe_end_item_2)
    View view2;
    @BindView(R.id.xunhe_end_item_3)
    View view3;
    @BindView(R.id.xunhe_end_item_4)
    View view4;
    @BindView(R.id.xunhe_end_item_5)
    View view5;
    @BindView(R.id.xunhe_end_item_6)
    View view6;
    @BindView(R.id.xunhe_end_item_7)
    View view7;
    @BindView(R.id.xunhe_end_item_8)
    View view8;
    @BindView(R.id.xunhe_end_item_9)
    View view9;
    @BindView(R.id.xunhe_end_item_10)
    View view10;
    @BindView(R.id.xunhe_end_item_11)
    View view11;
    @BindView(R.id.xunhe_end_item_12)
    View view12;
    @BindView(R.id.et_tourRemark)
    EditText etRemark;
    @BindView(R.id.xunhe_end_bt)
    Button mBtEnd;

    /**
     * The twelve bound item views in display order; the same index picks the label in onCreate and
     * the digit's place in the string built by doCommit.
     */
    private View[] items;
    private XunheRecord record;
    private XunheRecordDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_complete_xunhe);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("结束巡河");
        dao = RiverApplication.getInstance().getDaoSession().getXunheRecordDao();
        // MapActivity.doStop puts the record's id under "INTENT_ID"; -1 is only the default when
        // the extra is absent.
        record = dao.load(getIntent().getLongExtra("INTENT_ID", -1));
        // Opened for a patrol that isn't the running one: its problems become the running ones.
        if (DrivingRecordLogic.getInstance().getRecord() != record) {
            DrivingRecordLogic.getInstance().start(record);
        }
        // Built after ButterKnife.bind, since before binding these fields are still null.
        items = new View[]{view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12};
        // Label i goes to item i, so the xunhe_items array needs at least twelve entries or the
        // loop indexes past its end.
        String[] labels = getResources().getStringArray(R.array.xunhe_items);
        for (int i = 0; i < items.length; i++) {
            ((TextView) items[i]).setText(labels[i]);
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected flag is the item's only state; doCommit reads it back, so a
                    // checked item is simply a selected view.
                    v.setSelected(!v.isSelected());
                }
            });
        }
    }

    @OnClick(R.id.xunhe_end_add_report)
    public void doAddReport(View v) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    @OnClick(R.id.xunhe_end_bt)
    public void doCommit(View v) {
        // Joins one digit per item with commas, with no comma before the first; e.g. items 1 and 3
        // selected gives "1,0,1,0,0,0,0,0,0,0,0,0".
        StringBuilder states = new StringBuilder();
        for (View item : items) {
            states.append(states.length() > 0 ? "," : "").append(item.isSelected() ? "1" : "0");
        }
        record.setItems(states.toString());
        record.setRemark(etRemark.getText().toString());
        // Taken at commit time, so problems added through FeedBackActivity while this screen was
        // open are included.
        record.setReports(DrivingRecordLogic.getInstance().getFeedBacksJson());
        final ProgressDialog pd = new ProgressDialog(this);
        pd.show();
        // The whole record, including items, remark and reports, is sent as one Gson JSON string.
        RetrofitLogic.getInstance().getService().doSubmitXunhe(new Gson().toJson(record)).enqueue(new Callback<RepModel>() {
            @Override
            public void onResponse(Call<RepModel> call, Response<RepModel> response) {
                pd.dismiss();
                RepModel body = response.body();
                // Success is only the code "000000"; any other code shows the server's message and
                // leaves the record unsubmitted so the user can try again, and a reply with no
                // body just dismisses the dialog.
                if (body != null && body.getRtnCode().equals("000000")) {
                    // Marked and saved locally before clearing, so MainActivity's unsubmitted
                    // count drops when it resumes.
                    record.setSubmitted(true);
                    dao.update(record);
                    DrivingRecordLogic.getInstance().clear();
                    ToastUtil.show(CompleteXunheActivity.this, body.getRtnMsg());
                    finish();
                } else if (body != null) {
                    ToastUtil.show(CompleteXunheActivity.this, body.getRtnMsg());
                }
            }

            @Override
            public void onFailure(Call<RepModel> call, Throwable t) {
                pd.dismiss();
                ToastUtil.show(CompleteXunheActivity.this, "网络异常");
            }
        });
    }

    /**
     * The patrol stays unsubmitted, with the problems reported so far.
     */
    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        // Same steps as after a successful commit, minus the submitted flag and the upload, so the
        // patrol still counts as unsubmitted.
        record.setReports(DrivingRecordLogic.getInstance().getFeedBacksJson());
        dao.update(record);
        DrivingRecordLogic.getInstance().clear();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through doBack so the problems are saved either way.
        doBack(null);
    }
}
