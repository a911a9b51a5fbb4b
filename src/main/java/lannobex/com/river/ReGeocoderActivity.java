/*
 * Lets the user pan the map until its centre is the wanted spot, and returns that spot with its
 * address. Each finished camera move sends an asynchronous reverse-geocode query for the centre,
 * and a successful reply stores the coordinates and a shortened address in curLat, curLon and
 * curAddr. Saving returns those three values as string extras with RESULT_OK, and it is refused
 * until a successful reply has set the coordinates. The MapView needs each activity lifecycle call
 * passed on to it, which the overridden lifecycle methods do.
 */
package lannobex.com.river;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import lannobex.com.river.permission.Permission;
import lannobex.com.river.util.ToastUtil;

/**
 * Picks an address on the map: the map's centre, reverse geocoded after each camera move, goes
 * back as Constant.latitude, Constant.longitude and Constant.locationAddress.
 */
public class ReGeocoderActivity extends Activity implements GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {

    @BindView(R.id.title_comm_btn_right)
    Button mBtSave;

    private MapView mapView;
    private GeocodeSearch geocoderSearch;
    /**
     * Written only by a successful reverse-geocode reply, so they stay 0.0 and null until then;
     * doSave relies on this to refuse early saves.
     */
    private double curLat;
    private double curLon;
    private String curAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_re_geocoder);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("选择地址");
        mBtSave.setText("保存");
        mBtSave.setVisibility(View.VISIBLE);
        mBtSave.setBackgroundColor(Color.TRANSPARENT);
        mapView = (MapView) findViewById(R.id.map);
        // MapView must get the activity lifecycle calls, starting here with the saved state;
        // onResume, onPause, onSaveInstanceState and onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // Shows the user's position and locates it once, so the first fix can centre the map and
        // lead to a first query.
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));
        aMap.setMyLocationEnabled(true);
        // The listener is in place before the camera is first moved.
        aMap.setOnCameraChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        geocoderSearch = new GeocodeSearch(this);
        // The listener is set before any query can start, so no reply is missed.
        geocoderSearch.setOnGeocodeSearchListener(this);
        Permission.requestMissing(this, Permission.concatAll(Permission.LOCATION, Permission.STORAGE, Permission.CAMERA));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            // Queries the centre with a 200 search radius, in AMap coordinates to match the map.
            geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.showerror(this, rCode);
        } else if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            // The coordinates come from the query point, that is the map centre, not from the
            // address that was found.
            curLat = result.getRegeocodeQuery().getPoint().getLatitude();
            curLon = result.getRegeocodeQuery().getPoint().getLongitude();
            String provice = result.getRegeocodeAddress().getProvince();
            String city = result.getRegeocodeAddress().getCity();
            // Province and city are cut from the formatted address and a fixed suffix is added;
            // e.g. province P, city C and address "PC Road 1" become "Road 1" followed by the
            // suffix.
            curAddr = (result.getRegeocodeAddress().getFormatAddress() + "附近").replace(provice, "").replace(city, "");
        } else {
            ToastUtil.show(this, "对不起，没有搜索到相关数据！");
        }
    }

    @OnClick(R.id.title_comm_btn_right)
    public void doSave(View view) {
        // Before any successful reply both values are 0.0, and 0.0 < 1, so the save shows a
        // message and returns.
        if (curLat < 1 || curLon < 1) {
            ToastUtil.showShortToast(this, "获取失败，请稍等");
            return;
        }
        Intent intent = new Intent();
        // The coordinates travel as strings, e.g. 30.25 becomes "30.25", so the receiver has to
        // parse them.
        intent.putExtra(Constant.latitude, curLat + "");
        intent.putExtra(Constant.longitude, curLon + "");
        intent.putExtra(Constant.locationAddress, curAddr);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
