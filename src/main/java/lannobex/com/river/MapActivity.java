/*
 * Runs one patrol on an AMap map. doStart opens FeedBackActivity's river chooser and, on a choice,
 * inserts a new XunheRecord, passes it to DrivingRecordLogic and starts a one-second timer. While
 * `record` is set, each location fix adds distance to its mileage and a point to its track and
 * saves it to the database. Photos and problems gather in DrivingRecordLogic. doStop writes the
 * end time and the problems JSON, opens CompleteXunheActivity with the record id and finishes.
 * `record` being non-null is what marks a running patrol: it gates location updates and photos and
 * blocks leaving by back. A GpsStatusProxy feeds GPS state into a status text for the whole life
 * of the screen.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import lannobex.com.river.Adapter.ListItemAdapter;
import lannobex.com.river.db.XunheRecordDao;
import lannobex.com.river.entity.ReqFeedbackBean;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.DrivingRecordLogic;
import lannobex.com.river.model.River;
import lannobex.com.river.model.XunheRecord;
import lannobex.com.river.permission.Permission;
import lannobex.com.river.util.DrivingRecordTool;
import lannobex.com.river.util.GpsStatusListener;
import lannobex.com.river.util.GpsStatusProxy;
import lannobex.com.river.util.ToastUtil;

/**
 * A patrol on the map: start on a river, follow the track and mileage, take photos, report
 * problems, and stop.
 */
public class MapActivity extends Activity implements AMap.OnMyLocationChangeListener {
    /**
     * Matched in onActivityResult to the camera's reply.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.map_start)
    Button mBtStart;
    @BindView(R.id.map_stop)
    Button mBtStop;
    @BindView(R.id.map_report)
    Button mBtReport;
    @BindView(R.id.map_xunhe_info)
    View mXunHeInfoLayout;
    @BindView(R.id.map_revier_name)
    TextView mTVRiverName;
    @BindView(R.id.map_timer)
    TextView mTimer;
    @BindView(R.id.map_licheng)
    TextView mLicheng;
    @BindView(R.id.map_count)
    TextView mCount;
    @BindView(R.id.map_gps_statuss)
    TextView mGpsStatus;
    @BindView(R.id.show_photo)
    Button showPhoto;
    @BindView(R.id.show_problem)
    Button showProblem;
    @BindView(R.id.take_photo)
    Button takePhone;

    private AMap aMap;
    private GpsStatusProxy proxy;
    /**
     * Null outside a patrol; set in doStart and cleared in doStop.
     */
    private XunheRecord record;
    /**
     * The previous accepted fix, used as the start of the next distance step.
     */
    private Location lastFix;
    /**
     * Chosen before the camera starts and written in onActivityResult, so the two calls share it
     * through this field.
     */
    private File photoFile;
    private final Handler handler = new Handler();
    /**
     * Shows the time since the record's start and posts itself again every 1000 ms; doStart starts
     * it with a direct run, and doStop and onDestroy remove it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            mTimer.setText(DrivingRecordTool.conversionDuration(System.currentTimeMillis() - record.getStartTime()));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("巡河");
        // MapView needs the activity's lifecycle calls forwarded, starting here with the saved
        // state; onResume, onPause, onSaveInstanceState and onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        // Alpha 0 makes the accuracy circle's fill and outline invisible, so only the custom
        // location icon is drawn.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Enabling my-location with the listener set is what drives onMyLocationChange, the only
        // source of track points.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        proxy = GpsStatusProxy.getInstance(getApplicationContext());
        // The listener is added before register so it receives the first status; onDestroy
        // unregisters the proxy.
        proxy.addListener(gpsStatusListener);
        proxy.register();
        // Starts in the idle state: only the start button shows until a patrol begins.
        showPatrolViews(false);
        // Asks for all three groups at once at entry; taking a photo checks the camera again.
        Permission.requestMissing(this, Permission.concatAll(Permission.LOCATION, Permission.STORAGE, Permission.CAMERA));
    }

    private void showPatrolViews(boolean running) {
        int shown = running ? View.VISIBLE : View.GONE;
        // The start button is always the opposite of the patrol controls, so only one of the two
        // states shows.
        mBtStart.setVisibility(running ? View.GONE : View.VISIBLE);
        mXunHeInfoLayout.setVisibility(shown);
        mBtStop.setVisibility(shown);
        mBtReport.setVisibility(shown);
        takePhone.setVisibility(shown);
        showPhoto.setVisibility(shown);
        showProblem.setVisibility(shown);
    }

    private XunheRecordDao dao() {
        return RiverApplication.getInstance().getDaoSession().getXunheRecordDao();
    }

    @OnClick(R.id.map_start)
    public void doStart(View v) {
        // With no stored rivers the chooser would show an empty list, so the user is told instead.
        if (RiverApplication.getInstance().getDaoSession().getRiverDao().count() == 0) {
            ToastUtil.show(this, "没有可巡查的河道");
            return;
        }
        FeedBackActivity.chooseRiver(this, mTVRiverName, new FeedBackActivity.RiverChosen() {
            @Override
            public void onRiver(River river) {
                // Built with a null id, start time now, zero mileage and an empty track, and not
                // submitted.
                record = new XunheRecord(null, AccoutLogic.getInstance().getUserId(), river.getRiverBaseinfoId(),
                        river.getRiverName(), System.currentTimeMillis(), 0, 0, "", "", null, null, null, false);
                // Inserted at once so every later fix, photo and stop can update the same row, and
                // its id can be passed on at stop.
                dao().insert(record);
                DrivingRecordLogic.getInstance().start(record);
                mLicheng.setText("0.00km");
                mCount.setText("0");
                showPatrolViews(true);
                tick.run();
            }
        });
    }

    @Override
    public void onMyLocationChange(Location location) {
        // The proxy hears every fix, even with no patrol running, so the GPS status text stays
        // current.
        proxy.notifyLocation(location);
        // Fixes before a patrol, null fixes and ones at exactly 0,0 are dropped, so they add
        // neither distance nor track points.
        if (record == null || location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return;
        }
        // The first accepted fix only sets lastFix; distance grows from the second fix on.
        if (lastFix != null) {
            float[] meters = new float[1];
            Location.distanceBetween(lastFix.getLatitude(), lastFix.getLongitude(), location.getLatitude(), location.getLongitude(), meters);
            // Metres become kilometres: e.g. a 250 m step on 1.00 km gives 1.25 km.
            record.setMileage(record.getMileage() + meters[0] / 1000);
        }
        lastFix = location;
        // Points are appended as "lat,lng;", e.g. "30.1,120.2;30.1002,120.2001;", and the record
        // is saved after each fix.
        record.setTrack(record.getTrack() + location.getLatitude() + "," + location.getLongitude() + ";");
        dao().update(record);
        // e.g. 1.236 km shows as "1.24km"; the fixed locale keeps the decimal point a dot.
        mLicheng.setText(String.format(Locale.CHINA, "%.2fkm", record.getMileage()));
    }

    @OnClick(R.id.take_photo)
    public void doTackPhote(View v) {
        // Returns early when requestMissing returns true for the camera permission, and no picture
        // is taken.
        if (Permission.requestMissing(this, Permission.CAMERA)) {
            return;
        }
        // The timestamp gives each photo its own file name in the app's pictures folder.
        photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "xunhe_" + System.currentTimeMillis() + ".jpg");
        // No output file is given, so the camera returns its picture in the result's "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
    }

    /**
     * The camera hands back its picture, which is written to the patrol's photo file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored unless this is a successful camera reply with data during a patrol.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || record == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
        if (bitmap == null) {
            return;
        }
        // Saved as JPEG at quality 90; try-with-resources closes the stream, and a failed write
        // adds no photo.
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtil.show(this, "照片保存失败");
            return;
        }
        // Stored by path along with the bitmap, which doShowPhoto checks first.
        DrivingRecordLogic.getInstance().addPhoto(photoFile.getAbsolutePath(), bitmap);
        dao().update(record);
    }

    @OnClick(R.id.show_photo)
    public void doShowPhoto(View v) {
        List<String> photos = DrivingRecordLogic.getInstance().getPhotos();
        if (photos.isEmpty()) {
            ToastUtil.show(this, "暂无照片");
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String path : photos) {
            // A cached bitmap is shown when present; otherwise the file is decoded from its path.
            Bitmap bitmap = DrivingRecordLogic.getInstance().getCacheFeedBackImg(path);
            ImageView image = new ImageView(this);
            image.setImageBitmap(bitmap != null ? bitmap : BitmapFactory.decodeFile(path));
            layout.addView(image);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        new AlertDialog.Builder(this).setTitle("巡河照片").setView(scroll).setPositiveButton(android.R.string.ok, null).show();
    }

    @OnClick(R.id.map_report)
    public void doReport(View v) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    @OnClick(R.id.show_problem)
    public void doShowProblem(View v) {
        // Problems come from DrivingRecordLogic, where FeedBackActivity adds them while a patrol
        // runs.
        final List<ReqFeedbackBean> problems = DrivingRecordLogic.getInstance().getFeedBacks();
        if (problems.isEmpty()) {
            ToastUtil.show(this, "暂无上报问题");
            return;
        }
        ListView list = new ListView(this);
        final ListItemAdapter adapter = new ListItemAdapter(this, DrivingRecordLogic.getInstance().getFeedBacks());
        adapter.setItemClick(new ListItemAdapter.ItemClick() {
            @Override
            public void onDeleteButtonClick(int p) {
                // Removes entry p from the list fetched above and sets the count shown on the map
                // to the new size.
                problems.remove(p);
                adapter.notifyDataSetChanged();
                mCount.setText(String.valueOf(problems.size()));
            }
        });
        list.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle("上报问题").setView(list).setPositiveButton(android.R.string.ok, null).show();
    }

    @OnClick(R.id.map_stop)
    public void doStop(View v) {
        new AlertDialog.Builder(this).setIcon(R.drawable.bulb).setTitle("提示").setMessage("确定结束本次巡河吗？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The timer stops first, so it no longer updates the screen once the
                        // record is closed.
                        handler.removeCallbacks(tick);
                        record.setEndTime(System.currentTimeMillis());
                        // End time and problems are saved before the hand-off, so
                        // CompleteXunheActivity loads them from the database by id.
                        record.setReports(DrivingRecordLogic.getInstance().getFeedBacksJson());
                        dao().update(record);
                        startActivity(new Intent(MapActivity.this, CompleteXunheActivity.class).putExtra("INTENT_ID", record.getId()));
                        // Cleared before finish, so doBack no longer blocks and later fixes are
                        // ignored.
                        record = null;
                        finish();
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        // Leaving mid-patrol is refused; a patrol ends only through doStop.
        if (record != null) {
            ToastUtil.show(this, "正在巡河，请先结束巡河");
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same check as the title button.
        doBack(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (record != null) {
            // FeedBackActivity may have added a problem, so the count is read again on return.
            mCount.setText(String.valueOf(DrivingRecordLogic.getInstance().getFeedBacks().size()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tick);
        mapView.onDestroy();
        // Pairs with register in onCreate, so the proxy stops reporting once the screen is gone.
        proxy.unRegister();
    }

    private final GpsStatusListener gpsStatusListener = new GpsStatusListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
            // The proxy reports GPS stopped, so the status text says GPS is off.
            mGpsStatus.setText("GPS未启用");
        }

        @Override
        public void onFixed() {
        }

        @Override
        public void onUnFixed() {
        }

        @Override
        public void onSignalStrength(int inUse, int total) {
            // Fewer than four satellites in use counts as weak: e.g. 3 of 10 shows the weak
            // message, 4 or more shows located.
            mGpsStatus.setText(inUse < 4 ? "GPS信号弱，请避开高楼大厦" : "GPS已定位");
        }
    };
}
