/*
 * Shows one stored patrol record, read from the local greenDAO database by the long id passed in
 * the "INTENT_ID" extra. onCreate does all the work once: it binds the views, fills the text
 * fields, marks the twelve check items from the record's comma list, fills a photo grid, lists the
 * parsed problem reports and draws the stored track as a blue line on the map. The other lifecycle
 * methods only pass each call on to the map view, which needs them to manage its own state; the
 * back button finishes the activity.
 */
package lannobex.com.river;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.List;

import lannobex.com.river.entity.ReqFeedbackBean;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.DrivingRecordLogic;
import lannobex.com.river.model.XunheRecord;
import lannobex.com.river.util.DrivingRecordTool;
import lannobex.com.river.view.MyGridView;

/**
 * One submitted patrol, given by its record id in "INTENT_ID".
 */
public class XunheDetailActivity extends Activity {

    @BindView(R.id.xunhe_detail_name)
    TextView mRriveName;
    @BindView(R.id.xunhe_detail_people)
    TextView mXunhePeople;
    @BindView(R.id.xunhe_start_date)
    TextView mXunheStartDate;
    @BindView(R.id.xunhe_end_date)
    TextView mXunheEndDate;
    @BindView(R.id.xunhe_detail_totaltime)
    TextView mXunheTotalTime;
    @BindView(R.id.tv_remark)
    TextView mXunheremark;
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
    @BindView(R.id.xunhe_detail_gridView)
    MyGridView gridView;
    @BindView(R.id.imageView)
    View imageView;
    @BindView(R.id.xunhe_detail_report_result)
    TextView mTVReportResult;
    @BindView(R.id.tousu_detail_deal_layout)
    LinearLayout reportProblemLayout;
    @BindView(R.id.xunhe_detail_sroll)
    ScrollView scrollView;
    @BindView(R.id.mapview)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_xunhe_detail);
        // ButterKnife.bind must run after setContentView because it looks the @BindView ids up in
        // the inflated layout; every bound field is null until then.
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("巡河详情");
        // The map view must get onCreate with the saved state before getMap is used further down.
        mapView.onCreate(savedInstanceState);
        // load looks the row up by primary key; -1 is the value used when the extra is missing.
        XunheRecord record = RiverApplication.getInstance().getDaoSession().getXunheRecordDao()
                .load(getIntent().getLongExtra("INTENT_ID", -1));
        mRriveName.setText(record.getRiverName());
        mXunhePeople.setText(AccoutLogic.getInstance().getUserName(record.getUserId()));
        mXunheStartDate.setText(DrivingRecordTool.conversionTime(record.getStartTime()));
        mXunheEndDate.setText(DrivingRecordTool.conversionTime(record.getEndTime()));
        // The duration is the difference of the two stored times, so it is in the same unit as the
        // stored start and end values.
        mXunheTotalTime.setText(DrivingRecordTool.conversionDuration(record.getEndTime() - record.getStartTime()));
        mXunheremark.setText(record.getRemark());

        // Item views and the label array are matched by index, so the i-th label and the i-th
        // comma entry both belong to items[i].
        View[] items = {view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12};
        String[] labels = getResources().getStringArray(R.array.xunhe_items);
        // Items holds one flag per check item. For example, "1,0,1" selects the first and third
        // views and leaves the other nine unselected, because entries past the end of the list
        // count as unselected. A null or empty string yields no flags.
        String[] states = TextUtils.isEmpty(record.getItems()) ? new String[0] : record.getItems().split(",");
        for (int i = 0; i < items.length; i++) {
            ((TextView) items[i]).setText(labels[i]);
            // Only the exact string "1" selects a view; any other entry, including " 1", leaves it
            // unselected.
            items[i].setSelected(i < states.length && states[i].equals("1"));
        }

        final String[] photos = TextUtils.isEmpty(record.getPhotos()) ? new String[0] : record.getPhotos().split(",");
        // The placeholder view is shown only when the record has no photos.
        imageView.setVisibility(photos.length == 0 ? View.VISIBLE : View.GONE);
        // Resource id 0 is never inflated because getView is overridden: it builds a fresh
        // ImageView for each position and decodes the bitmap from that position's file path.
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                image.setImageBitmap(BitmapFactory.decodeFile(photos[position]));
                return image;
            }
        });

        // Reports is parsed by DrivingRecordLogic into feedback beans; a null or empty column
        // skips parsing and leaves problems null.
        List<ReqFeedbackBean> problems = TextUtils.isEmpty(record.getReports()) ? null
                : DrivingRecordLogic.parseFeedBacks(record.getReports());
        // Shows the number of problems, or the fallback text when the list is null or empty.
        mTVReportResult.setText(problems == null || problems.isEmpty() ? "无" : String.valueOf(problems.size()));
        if (problems != null) {
            for (ReqFeedbackBean p : problems) {
                // Each problem adds one plain TextView with its content to the layout, in list
                // order.
                TextView content = new TextView(this);
                content.setText(p.getReportContent());
                reportProblemLayout.addView(content);
            }
        }

        PolylineOptions line = new PolylineOptions().color(Color.BLUE).width(8);
        String track = record.getTrack();
        if (!TextUtils.isEmpty(track)) {
            // The track is stored as points separated by ";", with the two coordinates of a point
            // separated by ",". For example, "30.1,120.2;30.3,120.4" gives two points, and the
            // first value of each is passed as latitude and the second as longitude.
            for (String point : track.split(";")) {
                String[] latLon = point.split(",");
                line.add(new LatLng(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])));
            }
        }
        AMap aMap = mapView.getMap();
        // The polyline is added even when it has no points.
        aMap.addPolyline(line);
        if (!line.getPoints().isEmpty()) {
            // Centres the camera on the first track point without changing the zoom; this is
            // skipped when the track is empty.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(line.getPoints().get(0)));
        }
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onPause, this keeps the map view's own resume and pause state in step with
        // the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle that onCreate later hands back to
        // it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
