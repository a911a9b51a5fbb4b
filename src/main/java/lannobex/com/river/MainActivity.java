/*
 * Home screen for a patrolling user. On each resume it counts two sets of this user's local patrol
 * records: those started since local midnight today and those not yet submitted. The buttons only
 * open other screens: a patrol on the map, a problem report, the complaint screen from two places,
 * and the user centre.
 */
package lannobex.com.river;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import lannobex.com.river.db.XunheRecordDao;
import lannobex.com.river.logic.AccoutLogic;

/**
 * The river chief's home: today's and unsubmitted patrols, and the ways into patrols, reports and
 * complaints.
 */
public class MainActivity extends Activity {

    @BindView(R.id.main_today_record)
    TextView mTVToday;
    @BindView(R.id.main_uncomplete)
    TextView mTVUncomplete;
    @BindView(R.id.main_xunhe)
    Button mBtXunhe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_left).setVisibility(View.GONE);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText(R.string.app_name);
    }

    @Override
    protected void onResume() {
        // Counted again on every resume, so a patrol started, ended or submitted on another screen
        // is reflected on return.
        super.onResume();
        // Truncated to 00:00:00.000 local time; e.g. at 15:40 the bound is today's midnight, so
        // any record started at or after it counts for today.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        XunheRecordDao dao = RiverApplication.getInstance().getDaoSession().getXunheRecordDao();
        String userId = AccoutLogic.getInstance().getUserId();
        mTVToday.setText(String.valueOf(dao.queryBuilder().where(XunheRecordDao.Properties.UserId.eq(userId),
                XunheRecordDao.Properties.StartTime.ge(today.getTimeInMillis())).count()));
        // Counts records with the submitted flag false for this user, whatever day they started.
        mTVUncomplete.setText(String.valueOf(dao.queryBuilder().where(XunheRecordDao.Properties.UserId.eq(userId),
                XunheRecordDao.Properties.Submitted.eq(false)).count()));
    }

    @OnClick(R.id.main_xunhe)
    public void doXunhe(View v) {
        startActivity(new Intent(this, MapActivity.class));
    }

    @OnClick(R.id.main_reportissue)
    public void doReportIssue(View v) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    @OnClick(R.id.main_tousudeal)
    public void doTousu(View v) {
        startActivity(new Intent(this, TousuDealActivity.class));
    }

    @OnClick(R.id.main_index)
    public void doIndexBottom(View v) {
    }

    @OnClick(R.id.main_complain)
    public void doTousuBottom(View v) {
        startActivity(new Intent(this, TousuDealActivity.class));
    }

    @OnClick(R.id.main_personcenter)
    public void doUser(View v) {
        startActivity(new Intent(this, UserCenterActivity.class));
    }
}
