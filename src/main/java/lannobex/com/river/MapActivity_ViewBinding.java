/*
 * Connects the views in MapActivity's layout to the activity's fields and click handlers, and
 * undoes that connection. The constructor finds each view by id under a root view and casts it to
 * the field's type. Buttons and other clickable views also get debouncing listeners that forward
 * to the activity's methods, and the view is kept here. unbind may run only once: it nulls every
 * activity field it set, then detaches each kept listener.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View viewMapStart;

  private View viewMapStop;

  private View viewMapReport;

  private View viewShowPhoto;

  private View viewShowProblem;

  private View viewTakePhoto;

  private View viewTitleBtnLeft;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. It throws if the id is absent or the view is
    // not a MapView, so a layout mismatch fails at bind time, not on first use.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    // The same view fills mBtStart and is the click source for doStart. viewMapStart keeps it so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.map_start, "field 'mBtStart' and method 'doStart'");
    target.mBtStart = Utils.castView(view, R.id.map_start, "field 'mBtStart'", Button.class);
    viewMapStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_stop, "field 'mBtStop' and method 'doStop'");
    target.mBtStop = Utils.castView(view, R.id.map_stop, "field 'mBtStop'", Button.class);
    viewMapStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_report, "field 'mBtReport' and method 'doReport'");
    target.mBtReport = Utils.castView(view, R.id.map_report, "field 'mBtReport'", Button.class);
    viewMapReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doReport(p0);
      }
    });
    // Bound without a cast, so any view type under this id is accepted and the field is typed only
    // as View.
    target.mXunHeInfoLayout = Utils.findRequiredView(source, R.id.map_xunhe_info, "field 'mXunHeInfoLayout'");
    target.mTVRiverName = Utils.findRequiredViewAsType(source, R.id.map_revier_name, "field 'mTVRiverName'", TextView.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.map_timer, "field 'mTimer'", TextView.class);
    target.mGpsStatus = Utils.findRequiredViewAsType(source, R.id.map_gps_statuss, "field 'mGpsStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_photo, "field 'showPhoto' and method 'doShowPhoto'");
    target.showPhoto = Utils.castView(view, R.id.show_photo, "field 'showPhoto'", Button.class);
    viewShowPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_problem, "field 'showProblem' and method 'doShowProblem'");
    target.showProblem = Utils.castView(view, R.id.show_problem, "field 'showProblem'", Button.class);
    viewShowProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowProblem(p0);
      }
    });
    // The field and handler names here must match the activity's members exactly as spelled; the
    // description string repeats them only for the error message.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhone' and method 'doTackPhote'");
    target.takePhone = Utils.castView(view, R.id.take_photo, "field 'takePhone'", Button.class);
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTackPhote(p0);
      }
    });
    // These two text views get fields only, with no click handler, so unbind just nulls them.
    target.mLicheng = Utils.findRequiredViewAsType(source, R.id.map_licheng, "field 'mLicheng'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.map_count, "field 'mCount'", TextView.class);
    // The left title button gets a handler but no field; viewTitleBtnLeft is the sole reference
    // used to remove its listener.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "method 'doBack'");
    viewTitleBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws rather than
    // calling setOnClickListener on nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, one for one. A field added there without a
    // matching line here would keep its view after unbind.
    target.mapView = null;
    target.mBtStart = null;
    target.mBtStop = null;
    target.mBtReport = null;
    target.mXunHeInfoLayout = null;
    target.mTVRiverName = null;
    target.mTimer = null;
    target.mGpsStatus = null;
    target.showPhoto = null;
    target.showProblem = null;
    target.takePhone = null;
    target.mLicheng = null;
    target.mCount = null;

    // Detaching listeners drops the anonymous listeners that captured target, so the views no
    // longer keep the activity reachable.
    viewMapStart.setOnClickListener(null);
    viewMapStart = null;
    viewMapStop.setOnClickListener(null);
    viewMapStop = null;
    viewMapReport.setOnClickListener(null);
    viewMapReport = null;
    viewShowPhoto.setOnClickListener(null);
    viewShowPhoto = null;
    viewShowProblem.setOnClickListener(null);
    viewShowProblem = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
