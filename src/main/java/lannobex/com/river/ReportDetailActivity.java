/*
 * Read-only screen that fills five text views from the report bean once in onCreate. Nothing is
 * fetched or edited, and the left title button only closes the screen.
 */
package lannobex.com.river;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannobex.com.river.entity.ReportBean;

/**
 * One report of the user, given in "INTENT_DATA".
 */
public class ReportDetailActivity extends Activity {

    @BindView(R.id.tousu_detail_no)
    TextView mTousuNo;
    @BindView(R.id.tousu_detail_status)
    TextView mTousuStatus;
    @BindView(R.id.tousu_detail_river)
    TextView mTousuRiver;
    @BindView(R.id.tousu_detail_realaddr)
    TextView mTousuAddr;
    @BindView(R.id.tousu_detail_time)
    TextView mTousuTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("上报详情");
        // UserCenterActivity puts the ReportBean here when a report row is tapped; it is shown as
        // it arrived, with no server request.
        ReportBean report = (ReportBean) getIntent().getSerializableExtra("INTENT_DATA");
        mTousuNo.setText(report.getReportNo());
        mTousuStatus.setText(report.getStatus());
        mTousuRiver.setText(report.getRiverName());
        mTousuAddr.setText(report.getAddress());
        mTousuTime.setText(report.getReportTime());
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }
}
