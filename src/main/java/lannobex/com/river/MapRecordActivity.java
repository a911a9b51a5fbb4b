/*
 * Shows an AMap map in one of two modes, chosen from the serialized "INTENT_DATA" bean. Pick mode
 * (no bean, or position -1000) turns on the my-location layer, GPS status tracking and a save
 * button; view mode only marks the bean's point. In pick mode, each finished camera move
 * reverse-geocodes the map centre into curLat, curLon and curAddr, which doSave returns through
 * setResult. My-location updates overwrite the bean, and the reported satellite count decides
 * whether the right title button posts the bean on the Otto bus at once or asks first.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.autonavi.amap.mapcore2d.Inner_3dMap_location;

import java.util.concurrent.ExecutorService;

import lannobex.com.river.entity.LatLonPointBean;
import lannobex.com.river.permission.Permission;
import lannobex.com.river.util.GpsStatusListener;
import lannobex.com.river.util.GpsStatusProxy;
import lannobex.com.river.util.LocationUtils;
import lannobex.com.river.util.OttoUtil;
import lannobex.com.river.util.ToastUtil;

public class MapRecordActivity extends Activity implements GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, View.OnClickListener, AMap.OnMyLocationChangeListener {


	private AMapLocationClientOption mLocationOption;
	private AMapLocationClient mlocationClient;

	private static final String TAG = "alpha.ReGeocoderA";

	private ProgressDialog progDialog = null;
	private GeocodeSearch geocoderSearch;
	/**
	 * Written only in onRegeocodeSearched and read by doSave; they stay 0 and null until the first
	 * successful reverse-geocode result.
	 */
	double curLon;
	double curLat;
	String curAddr;
	private String addressName;

	@BindView(R.id.title_boot_name)
	TextView mTvSave;

	@BindView(R.id.map_gps_statuss)
	TextView mGpsStatus;

	private MapView mapView;
	private UiSettings mUiSettings;
	/**
	 * One mutable point reused for every reverse-geocode request; onCameraChangeFinish overwrites
	 * it with the camera target before each query.
	 */
	private LatLonPoint latLonPoint = new LatLonPoint(39.90865, 116.39751);
	private AMap aMap;
	private ExecutorService mExecutorService;

	/**
	 * Null, or position -1000, selects pick mode; when present in pick mode, onMyLocationChange
	 * keeps overwriting it and onClick posts it.
	 */
	private LatLonPointBean mLatLonPointBean;
	private MyLocationStyle myLocationStyle;

	private AlphaAnimation flashAnim;

	private GpsStatusProxy proxy;
	/**
	 * Satellites used in the fix at the last onSignalStrength report; it starts at 0, so until a
	 * report arrives the save button always goes through the confirmation dialog.
	 */
	private int inUse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView; requesting a window feature after content is set
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_map_record);

		// Must run before init, which reads mTvSave and mGpsStatus; it also attaches doSave and
		// doBack to the title buttons.
		ButterKnife.bind(this);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView needs onCreate with the saved state before getMap; the lifecycle methods
		// below forward to it the same way.
		mapView.onCreate(savedInstanceState);

		init();
		initFlashAnim();

		if (!LocationUtils.isGpsEnabled()) {
			showOpenGpsDialog();
		}
	}

	private void init() {
		mLatLonPointBean = (LatLonPointBean) getIntent().getSerializableExtra("INTENT_DATA");

		Button rigButton = (Button) findViewById(R.id.title_comm_btn_right);
		findViewById(R.id.title_btn_right).setVisibility(View.GONE);
		rigButton.setText("保存");
		rigButton.setVisibility(View.VISIBLE);
		rigButton.setBackgroundColor(Color.TRANSPARENT);
		// This runs after ButterKnife.bind, and a view keeps one click listener, so it replaces
		// the doSave listener the binding attached; taps on this button reach onClick.
		rigButton.setOnClickListener(this);

		mTvSave.setVisibility(View.VISIBLE);
		mTvSave.setText("获取位置");

		if (mLatLonPointBean == null || mLatLonPointBean.getPostion() == -1000) {
			mTvSave.setVisibility(View.VISIBLE);
			mGpsStatus.setVisibility(View.VISIBLE);
			if (aMap == null) {

				// The listener is added before register so the first status callbacks already
				// reach updateGspStatusView; onDestroy unregisters it.
				proxy = GpsStatusProxy.getInstance(getApplicationContext());
				proxy.addListener(gpsStatusListener);
				proxy.register();

				aMap = mapView.getMap();
				mUiSettings = aMap.getUiSettings();
				aMap.setOnCameraChangeListener(this);
				aMap.getUiSettings().setMyLocationButtonEnabled(true);
				aMap.setMyLocationEnabled(true);
				// setUpMap creates myLocationStyle, so it must run before the next line
				// dereferences that field.
				setUpMap();
				aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW));
				aMap.setOnMyLocationChangeListener(this);

				mUiSettings.setZoomControlsEnabled(false);//关闭放大缩小工具
				aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
			}

		} else {
			// View mode creates no GPS proxy and sets no camera listener, so proxy stays null for
			// onDestroy and no reverse geocoding happens.
			aMap = mapView.getMap();
			aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
			mTvSave.setVisibility(View.GONE);
			mGpsStatus.setVisibility(View.GONE);
			rigButton.setVisibility(View.GONE);
		}

		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		progDialog = new ProgressDialog(this);

		// A bean whose longitude is exactly 0.0 gets no marker, and the camera is not moved.
		if (mLatLonPointBean != null && mLatLonPointBean.getLongitude() != 0.0) {
			LatLng latLng = new LatLng(mLatLonPointBean.getLatitude(), mLatLonPointBean.getLongitude());
			aMap.addMarker(new MarkerOptions().position(latLng)
					.title("").snippet(mLatLonPointBean.getPoiName()));
			CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
			aMap.moveCamera(cameraUpdate);
		}

		Permission.requestMissing(this, Permission.concatAll(Permission.LOCATION, Permission.STORAGE, Permission.CAMERA));
	}

	/**
	 * Only GPSENABLE stops the blinking; GPSDISABLE and any other value show a warning and start
	 * it.
	 */
	private void updateGspStatusView(@GpsStatusProxy.GspStatus int gpsStatus) {
		if (gpsStatus == GpsStatusProxy.GspStatus.GPSENABLE) {
			mGpsStatus.setText("GPS已定位");
			clearFlashAnim(mGpsStatus);
		} else if (gpsStatus == GpsStatusProxy.GspStatus.GPSDISABLE) {
			mGpsStatus.setText("GPS未启用");
			startFlashAnim(mGpsStatus);
		} else {
			mGpsStatus.setText("GPS信号弱，请避开高楼大厦");
			startFlashAnim(mGpsStatus);
		}
	}

	private void startFlashAnim(View view) {
		// Starting only when nothing runs keeps repeated weak-signal reports from restarting the
		// blink at full opacity.
		if (view.getAnimation() == null) {
			view.startAnimation(flashAnim);
		}
	}

	private void clearFlashAnim(View view) {
		if (view.getAnimation() != null) {
			view.clearAnimation();
		}
	}

	private void initFlashAnim() {
		// Fades from fully opaque to 10% in 200 ms and back, forever, so one full blink takes 400
		// ms.
		flashAnim = new AlphaAnimation(1, 0.1f);
		flashAnim.setDuration(200);//闪烁时间间隔
		flashAnim.setInterpolator(new LinearInterpolator());
		flashAnim.setRepeatCount(Animation.INFINITE);//无限次
		flashAnim.setRepeatMode(Animation.REVERSE);
	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		// Creates the style that init and onResume reuse; fill and stroke with alpha 0 hide the
		// accuracy circle.
		myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.gps_point));// 设置小蓝点的图标
		myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
		myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
		myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setMyLocationEnabled(true);

	}

	/**
	 * 设置跳转的相机位置
	 */
	private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
		aMap.moveCamera(update);
	}

	@OnClick(R.id.title_comm_btn_right)
	public void doSave(View view) {
		// Zero means no reverse-geocode result has arrived yet; the check treats any coordinate
		// under 1 the same way.
		if (curLat < 1 || curLon < 1) {
			Toast.makeText(this, "获取失败，请稍等", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent();
		// Coordinates go back as decimal strings built by concatenation, e.g. 30.25 becomes
		// "30.25".
		intent.putExtra(Constant.latitude, curLat + "");
		intent.putExtra(Constant.longitude, curLon + "");
		intent.putExtra(Constant.locationAddress, curAddr);

		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// myLocationStyle exists only in pick mode, so view mode skips this.
		if (myLocationStyle != null) {
			myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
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
		mapView.onDestroy();
		if (mExecutorService != null) {
			mExecutorService.shutdownNow();
		}
		// proxy is null in view mode; in pick mode this stops GPS status callbacks that update
		// this activity's views.
		if (proxy != null) {
			proxy.unRegister();
		}


	}

	@OnClick(R.id.title_btn_left)
	public void doBack(View v) {
		finish();
	}

	/**
	 * 响应逆地理编码
	 */
	public void getAddress(final LatLonPoint latLonPoint) {
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		// The result arrives later in onRegeocodeSearched, so curLat and curLon change only then,
		// not when the camera stops.
		geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

		// Only CODE_AMAP_SUCCESS is treated as success; every other code goes to ToastUtil.showerror.
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				// Coordinates come from the query echoed in the result, so they match the point
				// that was looked up.
				curLat = result.getRegeocodeQuery().getPoint().getLatitude();
				curLon = result.getRegeocodeQuery().getPoint().getLongitude();
				String provice = result.getRegeocodeAddress().getProvince();
				String city = result.getRegeocodeAddress().getCity();
				addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
				// Removes the province and city names wherever they occur, e.g. province P, city C
				// and address "PCRoad" give "Road附近".
				addressName = addressName.replace(provice, "").replace(city, "");
				curAddr = addressName;
			} else {
				// Success code but no formatted address: curLat, curLon and curAddr keep their
				// previous values.
				ToastUtil.show(MapRecordActivity.this, "对不起，没有搜索到相关数据！");
			}
		} else {
			ToastUtil.showerror(this, rCode);
		}
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {

	}

	/**
	 * 地图移动结束后，对地图中心的经纬度做逆地理编码
	 */
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {

		// Each finished pan or zoom starts a new lookup of the map centre.
		if (cameraPosition != null) {
			latLonPoint.setLatitude(cameraPosition.target.latitude);
			latLonPoint.setLongitude(cameraPosition.target.longitude);
			getAddress(latLonPoint);

		}
		Log.d(TAG, "onCameraChangeFinish():" + cameraPosition);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_comm_btn_right:

				// Below four satellites the user must confirm in showSimpleDialog, whose OK button
				// repeats the checks below.
				if (inUse < 4) {
					showSimpleDialog();
					return;
				}

				// With no bean nothing happens, and a bean with either coordinate at 0.0 is
				// rejected. This path posts on the bus and finishes without setResult, unlike
				// doSave.
				if (mLatLonPointBean != null) {
					if (mLatLonPointBean.getLongitude() != 0.0 && mLatLonPointBean.getLatitude() != 0.0) {
						OttoUtil.getBusInstance().post(mLatLonPointBean);
						finish();
					} else {
						ToastUtil.show(MapRecordActivity.this, "没有获取到当前经纬度，请重试");
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shared by both dialog methods and replaced on each call.
	 */
	private AlertDialog.Builder builder;

	private void showSimpleDialog() {
		builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.bulb);
		builder.setTitle("提示");
		builder.setMessage("GPS信号弱，是否现在立即保存?(定位点可能精度不够不准确)");
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {

						if (mLatLonPointBean != null) {
							if (mLatLonPointBean.getLongitude() != 0.0 && mLatLonPointBean.getLatitude() != 0.0) {
								OttoUtil.getBusInstance().post(mLatLonPointBean);
								finish();
							} else {
								ToastUtil.show(MapRecordActivity.this, "没有获取到当前经纬度，请重试");
							}
						}
					}
				});
		builder.setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	@Override
	public void onMyLocationChange(Location location) {

		// This callback is registered only in pick mode, where init also created proxy, so proxy
		// is set here.
		proxy.notifyLocation(location);

		if (mLatLonPointBean != null) {
			mLatLonPointBean.setLatitude(location.getLatitude());
			mLatLonPointBean.setLongitude(location.getLongitude());

			// The cast expects the my-location source to deliver an Inner_3dMap_location; any
			// other Location type throws ClassCastException.
			String addr = ((Inner_3dMap_location) location).getAddress();
			mLatLonPointBean.setPoiName(addr);

			mTvSave.setText(addr);
			startFlashAnim(mTvSave);
		}
	}

	/**
	 * 监听GPS的状态回调
	 */
	private GpsStatusListener gpsStatusListener = new GpsStatusListener() {
		@Override
		public void onStart() {

		}

		@Override
		public void onStop() {
			updateGspStatusView(GpsStatusProxy.GspStatus.GPSDISABLE);
		}

		@Override
		public void onFixed() {

		}

		@Override
		public void onUnFixed() {

		}

		@Override
		public void onSignalStrength(int inUse, int total) {
			// onClick uses the same threshold: 3 in use shows the weak warning and forces the
			// dialog, 4 shows GPS fixed and allows a direct post.
			MapRecordActivity.this.inUse = inUse;
			if (inUse < 4) {
				updateGspStatusView(GpsStatusProxy.GspStatus.GPSWEAK);
			} else {
				updateGspStatusView(GpsStatusProxy.GspStatus.GPSENABLE);
			}
		}
	};

	/**
	 * Cancelable with no negative button, so back is the only way to close it without opening
	 * settings.
	 */
	private void showOpenGpsDialog(){
		builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.bulb);
		builder.setTitle("提示");
		builder.setMessage("GPS定位未开启!");
		builder.setPositiveButton("去设置",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						LocationUtils.openGpsSettings();
					}
				});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
