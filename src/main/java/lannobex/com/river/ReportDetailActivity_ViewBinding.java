/*
 * Fills ReportDetailActivity's five complaint-detail text fields from the layout and routes the
 * back button to doBack through a debouncing listener. unbind nulls the fields and detaches that
 * listener.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  private View viewTitleBtnLeft;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // contain all five.
    target.mTousuNo = Utils.findRequiredViewAsType(source, R.id.tousu_detail_no, "field 'mTousuNo'", TextView.class);
    target.mTousuStatus = Utils.findRequiredViewAsType(source, R.id.tousu_detail_status, "field 'mTousuStatus'", TextView.class);
    target.mTousuRiver = Utils.findRequiredViewAsType(source, R.id.tousu_detail_river, "field 'mTousuRiver'", TextView.class);
    target.mTousuAddr = Utils.findRequiredViewAsType(source, R.id.tousu_detail_realaddr, "field 'mTousuAddr'", TextView.class);
    target.mTousuTime = Utils.findRequiredViewAsType(source, R.id.tousu_detail_time, "field 'mTousuTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_left, "method 'doBack'");
    // Kept so unbind can remove the click listener; the back button has no field of its own.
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
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.mTousuNo = null;
    target.mTousuStatus = null;
    target.mTousuRiver = null;
    target.mTousuAddr = null;
    target.mTousuTime = null;

    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
