/*
 * Wires ReGeocoderActivity's save button to both the mBtSave field and doSave, and its back button
 * to doBack, each through a debouncing click listener. unbind clears the field and both listeners
 * and may run only once.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReGeocoderActivity_ViewBinding implements Unbinder {
  private ReGeocoderActivity target;

  private View viewTitleCommBtnRight;

  private View viewTitleBtnLeft;

  @UiThread
  public ReGeocoderActivity_ViewBinding(ReGeocoderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReGeocoderActivity_ViewBinding(final ReGeocoderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_comm_btn_right, "field 'mBtSave' and method 'doSave'");
    // The same view serves as field and click target; castView checks that it is a Button before
    // assigning it.
    target.mBtSave = Utils.castView(view, R.id.title_comm_btn_right, "field 'mBtSave'", Button.class);
    viewTitleCommBtnRight = view;
    // The debouncing wrapper drops clicks that arrive before the main thread runs again after one
    // is handled, so a fast double tap calls doSave once.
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
    ReGeocoderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtSave = null;

    viewTitleCommBtnRight.setOnClickListener(null);
    viewTitleCommBtnRight = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
