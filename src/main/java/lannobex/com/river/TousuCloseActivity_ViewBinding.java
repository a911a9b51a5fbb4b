/*
 * Binds TousuCloseActivity's content EditText and routes the back and submit buttons to doBack and
 * doClose through debouncing listeners. unbind reverses this and may run only once.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TousuCloseActivity_ViewBinding implements Unbinder {
  private TousuCloseActivity target;

  private View viewTitleBtnLeft;

  private View viewFeedbackSubmit;

  @UiThread
  public TousuCloseActivity_ViewBinding(TousuCloseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TousuCloseActivity_ViewBinding(final TousuCloseActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails at bind time if feedback_tousu_content is missing or is not an
    // EditText.
    target.mEDTousuContent = Utils.findRequiredViewAsType(source, R.id.feedback_tousu_content, "field 'mEDTousuContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_btn_left, "method 'doBack'");
    viewTitleBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'doClose'");
    // The submit button is stored here but not assigned to a field, so unbind can detach its
    // listener later.
    viewFeedbackSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doClose takes no argument, so the clicked view is dropped.
        target.doClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TousuCloseActivity target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEDTousuContent = null;

    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
    viewFeedbackSubmit.setOnClickListener(null);
    viewFeedbackSubmit = null;
  }
}
