/*
 * Binds seven views from a layout to fields of a HeDaogatherActivity and later clears them. The
 * constructors look each view up by resource id under a source view and assign it to the activity
 * field, and unbind nulls those fields and the stored target.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class HeDaogatherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the bindings as cleared.
   */
  private HeDaogatherActivity target;

  @UiThread
  public HeDaogatherActivity_ViewBinding(HeDaogatherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeDaogatherActivity_ViewBinding(HeDaogatherActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not the given class,
    // and the string names the field in that message.
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_btn_left, "field 'mTitleLeft'", ImageButton.class);
    target.mTitleCommBtnRight = Utils.findRequiredViewAsType(source, R.id.title_comm_btn_right, "field 'mTitleCommBtnRight'", Button.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_text_name, "field 'mTitleName'", TextView.class);
    target.mXzHedaoList = Utils.findRequiredViewAsType(source, R.id.xz_hedao_list, "field 'mXzHedaoList'", ListView.class);
    target.mXzHedaoRefreshView = Utils.findRequiredViewAsType(source, R.id.xz_hedao_refreshview, "field 'mXzHedaoRefreshView'", XRefreshView.class);
    target.mMainTodayRecord = Utils.findRequiredViewAsType(source, R.id.main_today_record, "field 'mMainTodayRecord'", TextView.class);
    target.mMainUncomplete = Utils.findRequiredViewAsType(source, R.id.main_uncomplete, "field 'mMainUncomplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeDaogatherActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding.
    target.mTitleLeft = null;
    target.mTitleCommBtnRight = null;
    target.mTitleName = null;
    target.mXzHedaoList = null;
    target.mXzHedaoRefreshView = null;
    target.mMainTodayRecord = null;
    target.mMainUncomplete = null;
  }
}
