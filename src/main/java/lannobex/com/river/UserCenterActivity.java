/*
 * Shows the signed-in user's name, town and a locally stored avatar, plus two lists chosen by
 * mReportTab: patrol records read from the local greenDAO database and reports fetched from the
 * server. doReqRecord reloads whichever tab is current on every resume and from the empty view's
 * retry button. showRows and row are list helpers that TousuDealActivity also uses; they render
 * title and description maps into item_record rows and toggle the empty view. Tapping a row opens
 * a report's details, or for a patrol its detail or completion screen depending on whether it was
 * submitted. Logout removes the stored user and starts the login screen in a fresh task.
 */
package lannobex.com.river;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.db.XunheRecordDao;
import lannobex.com.river.entity.ReportBean;
import lannobex.com.river.entity.RspListBean;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.model.User;
import lannobex.com.river.model.XunheRecord;
import lannobex.com.river.permission.Permission;
import lannobex.com.river.util.DrivingRecordTool;
import lannobex.com.river.util.ToastUtil;

/**
 * The user centre: name and town, avatar, logout, and the user's patrols and reports.
 */
public class UserCenterActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Request code for the camera capture; onActivityResult ignores any other code.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.usercenter_name)
    TextView mTVName;
    @BindView(R.id.usercenter_jiedaoname)
    TextView mTVJiedao;
    @BindView(R.id.usercenter_photo)
    ImageView mPhotoView;
    @BindView(R.id.usercenter_login)
    Button mBtLogin;
    @BindView(R.id.want_bank_view)
    RelativeLayout mBankView;

    private ListView mListView;
    /**
     * false shows patrols and true shows reports. For reports it is set only when the reply
     * arrives, so until then doReqRecord keeps loading patrols.
     */
    private boolean mReportTab;
    /**
     * Each list keeps the order of the rows last shown for its tab; onItemClick picks the one that
     * matches mReportTab.
     */
    private List<XunheRecord> mRecords = new ArrayList<>();
    private List<ReportBean> mReports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("个人中心");
        mListView = (ListView) findViewById(R.id.record_list);
        mListView.setOnItemClickListener(this);
        User user = AccoutLogic.getInstance().getUser();
        mTVName.setText(user.getUserName());
        mTVJiedao.setText(user.getTownName());
        // The file name holds the user id, so each account has its own picture; it is loaded only
        // if one was saved before.
        if (avatar().exists()) {
            mPhotoView.setImageBitmap(BitmapFactory.decodeFile(avatar().getPath()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doReqRecord();
    }

    private File avatar() {
        // Stored in the app's private files folder; e.g. user id 42 gives avatar_42.jpg.
        return new File(getFilesDir(), "avatar_" + AccoutLogic.getInstance().getUserId() + ".jpg");
    }

    /**
     * Shows the rows of a list, or the empty view when there are none.
     */
    static void showRows(Activity activity, ListView list, View bankView, List<Map<String, String>> rows) {
        // The "title" and "desc" keys must match those that row writes, or the rows show blank.
        list.setAdapter(new SimpleAdapter(activity, rows, R.layout.item_record, new String[]{"title", "desc"},
                new int[]{R.id.item_title, R.id.item_desc}));
        // Exactly one of list and empty view is visible; e.g. zero patrols shows only the empty
        // view.
        bankView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    static Map<String, String> row(String title, String desc) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("desc", desc);
        return row;
    }

    @OnClick(R.id.usercenter_xunhe_tab)
    public void onClickXunHeTab(View v) {
        mReportTab = false;
        // Read synchronously from the local database: only this user's records, newest start time
        // first.
        mRecords = RiverApplication.getInstance().getDaoSession().getXunheRecordDao().queryBuilder()
                .where(XunheRecordDao.Properties.UserId.eq(AccoutLogic.getInstance().getUserId()))
                .orderDesc(XunheRecordDao.Properties.StartTime).list();
        List<Map<String, String>> rows = new ArrayList<>();
        for (XunheRecord r : mRecords) {
            // Title is the river name; the description is the formatted start time followed by a
            // submitted or not-submitted label.
            rows.add(row(r.getRiverName(), DrivingRecordTool.conversionTime(r.getStartTime()) + "  " + (r.getSubmitted() ? "已提交" : "未提交")));
        }
        showRows(this, mListView, mBankView, rows);
    }

    @OnClick(R.id.usercenter_report_tab)
    public void onClickReportTab(View v) {
        RetrofitLogic.getInstance().getService().doGetReportList(AccoutLogic.getInstance().getUserId()).enqueue(new Callback<RspListBean<ReportBean>>() {
            @Override
            public void onResponse(Call<RspListBean<ReportBean>> call, Response<RspListBean<ReportBean>> response) {
                RspListBean<ReportBean> body = response.body();
                // The tab flag is switched only here and in onFailure, when the reply arrives, not
                // when the tab is clicked.
                mReportTab = true;
                // Same filter as showTousus: a null body, another code or null data give an empty
                // list and the empty view.
                mReports = body != null && body.getRtnCode().equals("000000") && body.getResponseData() != null
                        ? body.getResponseData() : new ArrayList<ReportBean>();
                List<Map<String, String>> rows = new ArrayList<>();
                for (ReportBean r : mReports) {
                    rows.add(row(r.getReportNo() + "  " + r.getRiverName(), r.getStatus() + "  " + r.getReportTime()));
                }
                showRows(UserCenterActivity.this, mListView, mBankView, rows);
            }

            @Override
            public void onFailure(Call<RspListBean<ReportBean>> call, Throwable t) {
                mReportTab = true;
                mReports = new ArrayList<>();
                showRows(UserCenterActivity.this, mListView, mBankView, new ArrayList<Map<String, String>>());
                ToastUtil.show(UserCenterActivity.this, "网络异常");
            }
        });
    }

    @OnClick(R.id.bank_content_do_req)
    public void doReqRecord() {
        if (mReportTab) {
            // The handlers do not read their View argument, so null is passed.
            onClickReportTab(null);
        } else {
            onClickXunHeTab(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mReportTab) {
            startActivity(new Intent(this, ReportDetailActivity.class).putExtra("INTENT_DATA", mReports.get(position)));
        } else {
            XunheRecord r = mRecords.get(position);
            // Submitted records open the detail screen and unsubmitted ones the completion screen;
            // both get the local record id.
            startActivity(new Intent(this, r.getSubmitted() ? XunheDetailActivity.class : CompleteXunheActivity.class)
                    .putExtra("INTENT_ID", r.getId()));
        }
    }

    @OnClick(R.id.usercenter_photo)
    public void doClickPhoto(View v) {
        // When requestMissing returns true, this tap does not start the camera, and a later tap
        // has to.
        if (Permission.requestMissing(this, Permission.CAMERA)) {
            return;
        }
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the "data"
        // extra, which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read before the checks; a null intent, as on a cancelled capture, gives a null bitmap
        // and the method returns.
        Bitmap bitmap = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || bitmap == null) {
            return;
        }
        // try-with-resources closes the stream; the file replaces any earlier avatar and is
        // written as JPEG at quality 90.
        try (FileOutputStream out = new FileOutputStream(avatar())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Shown only once the file has opened; on an IOException the old picture stays.
            mPhotoView.setImageBitmap(bitmap);
        } catch (IOException e) {
            ToastUtil.show(this, "照片保存失败");
        }
    }

    @OnClick(R.id.usercenter_login)
    public void doLogin(View v) {
        // Deletes the stored user by id first, then NEW_TASK with CLEAR_TASK empties the back
        // stack so back cannot return to signed-in screens.
        AccoutLogic.getInstance().delUser(AccoutLogic.getInstance().getUserId());
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @OnClick(R.id.main_index)
    public void doIndexBottom(View v) {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @OnClick(R.id.main_complain)
    public void doTousuBottom(View v) {
        startActivity(new Intent(this, TousuDealActivity.class));
    }

    @OnClick(R.id.main_personcenter)
    public void doUser(View v) {
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }
}
