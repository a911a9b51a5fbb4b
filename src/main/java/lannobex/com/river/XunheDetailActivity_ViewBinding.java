/*
 * Binds XunheDetailActivity's views in the ButterKnife style. The constructor looks up every
 * required id under the source root and assigns it into the activity's fields, checking the type
 * where one is given, and it wires the title-bar back button to doBack through a debouncing
 * listener. That back button is the only view that gets a listener, so it is the one view this
 * object keeps for itself. unbind nulls each field it set and detaches that listener, and it
 * throws IllegalStateException on a second call.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

import lannobex.com.river.view.MyGridView;

/**
 * XunheDetailActivity绑定{@link Unbinder}.
 */
public class XunheDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private XunheDetailActivity target;

  private View viewTitleBtnLeft;

  @UiThread
  public XunheDetailActivity_ViewBinding(XunheDetailActivity target) {
    // Resolves ids against the whole window, so the activity's layout must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunheDetailActivity_ViewBinding(final XunheDetailActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups: Utils throws, naming the field, if the id is absent or the view is not of the
    // given class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.mRriveName = Utils.findRequiredViewAsType(source, R.id.xunhe_detail_name, "field 'mRriveName'", TextView.class);
    target.mXunhePeople = Utils.findRequiredViewAsType(source, R.id.xunhe_detail_people, "field 'mXunhePeople'", TextView.class);
    target.mXunheStartDate = Utils.findRequiredViewAsType(source, R.id.xunhe_start_date, "field 'mXunheStartDate'", TextView.class);
    target.mXunheEndDate = Utils.findRequiredViewAsType(source, R.id.xunhe_end_date, "field 'mXunheEndDate'", TextView.class);
    target.mXunheTotalTime = Utils.findRequiredViewAsType(source, R.id.xunhe_detail_totaltime, "field 'mXunheTotalTime'", TextView.class);
    target.mXunheremark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mXunheremark'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.xunhe_detail_sroll, "field 'scrollView'", ScrollView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.xunhe_detail_gridView, "field 'gridView'", MyGridView.class);
    // The twelve end items are bound as plain View with no type check, but each id must still
    // exist.
    target.view1 = Utils.findRequiredView(source, R.id.xunhe_end_item_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.xunhe_end_item_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.xunhe_end_item_3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.xunhe_end_item_4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.xunhe_end_item_5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.xunhe_end_item_6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.xunhe_end_item_7, "field 'view7'");
    target.view8 = Utils.findRequiredView(source, R.id.xunhe_end_item_8, "field 'view8'");
    target.view9 = Utils.findRequiredView(source, R.id.xunhe_end_item_9, "field 'view9'");
    target.view10 = Utils.findRequiredView(source, R.id.xunhe_end_item_10, "field 'view10'");
    target.view11 = Utils.findRequiredView(source, R.id.xunhe_end_item_11, "field 'view11'");
    target.view12 = Utils.findRequiredView(source, R.id.xunhe_end_item_12, "field 'view12'");
    target.mTVReportResult = Utils.findRequiredViewAsType(source, R.id.xunhe_detail_report_result, "field 'mTVReportResult'", TextView.class);
    target.reportProblemLayout = Utils.findRequiredViewAsType(source, R.id.tousu_detail_deal_layout, "field 'reportProblemLayout'", LinearLayout.class);
    // Bound as a plain View rather than an ImageView, so no cast is checked.
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // A separate field keeps this view because doBack has no matching field on the activity, and
    // unbind needs the view to detach the listener.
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
    XunheDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a repeat unbind fail the check above.
    this.target = null;

    // Clears every field assigned in the constructor so the activity holds no views after unbind;
    // a new binding needs a matching line here.
    target.mapView = null;
    target.mRriveName = null;
    target.mXunhePeople = null;
    target.mXunheStartDate = null;
    target.mXunheEndDate = null;
    target.mXunheTotalTime = null;
    target.mXunheremark = null;
    target.scrollView = null;
    target.gridView = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.view10 = null;
    target.view11 = null;
    target.view12 = null;
    target.mTVReportResult = null;
    target.reportProblemLayout = null;
    target.imageView = null;

    // Drops the listener that captured the target, then forgets the view itself.
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
