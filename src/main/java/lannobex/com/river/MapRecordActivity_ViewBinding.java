/*
 * Connects MapRecordActivity's views to its fields and click methods. The constructor looks up the
 * two status text views and wraps doSave and doBack in debouncing click listeners, and unbind
 * undoes all of it. The one-argument constructor searches the window's decor view, so the layout
 * must already be set.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapRecordActivity_ViewBinding implements Unbinder {
  private MapRecordActivity target;

  private View viewTitleCommBtnRight;

  private View viewTitleBtnLeft;

  @UiThread
  public MapRecordActivity_ViewBinding(MapRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapRecordActivity_ViewBinding(final MapRecordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type,
    // naming the field in the message.
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.title_boot_name, "field 'mTvSave'", TextView.class);
    target.mGpsStatus = Utils.findRequiredViewAsType(source, R.id.map_gps_statuss, "field 'mGpsStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_comm_btn_right, "method 'doSave'");
    viewTitleCommBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave(p0);
      }
    });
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
    MapRecordActivity target = this.target;
    // A second unbind throws because the first cleared target; the stored views let both click
    // listeners be detached here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mGpsStatus = null;

    viewTitleCommBtnRight.setOnClickListener(null);
    viewTitleCommBtnRight = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
