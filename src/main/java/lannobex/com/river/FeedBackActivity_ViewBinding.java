/*
 * Binds FeedBackActivity's text fields and five click targets to its layout and removes them on
 * unbind. Three TextViews and two EditTexts are set as fields. The river row is both a field and a
 * click target that calls doChooseRiver. The back button, address row, feedback_tousu_view row and
 * submit view get only DebouncingOnClickListener instances, which call doBack, doChooseAddr,
 * doSelectType and saveData. Each clickable view is kept in a private field so unbind can clear
 * its listener.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other four clickable views are held
   * the same way.
   */
  private View viewFeedbackRiverView;

  private View viewTitleBtnLeft;

  private View viewFeedbackAddrView;

  private View viewFeedbackTousuView;

  private View viewFeedbackSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the activity window's decor view as the search root, so every id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTVRiverName = Utils.findRequiredViewAsType(source, R.id.feedback_river_name, "field 'mTVRiverName'", TextView.class);
    target.mTVType = Utils.findRequiredViewAsType(source, R.id.feedback_type, "field 'mTVType'", TextView.class);
    target.mTVAddress = Utils.findRequiredViewAsType(source, R.id.feedback_address, "field 'mTVAddress'", TextView.class);
    target.mEDAddrDesc = Utils.findRequiredViewAsType(source, R.id.feedback_address_desc, "field 'mEDAddrDesc'", EditText.class);
    target.mEDTousuContent = Utils.findRequiredViewAsType(source, R.id.feedback_tousu_content, "field 'mEDTousuContent'", EditText.class);
    // mRiverLayout is stored as a plain View, so no cast is needed, unlike the typed fields above.
    view = Utils.findRequiredView(source, R.id.feedback_river_view, "field 'mRiverLayout' and method 'doChooseRiver'");
    target.mRiverLayout = view;
    viewFeedbackRiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooseRiver(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_left, "method 'doBack'");
    viewTitleBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_addr_view, "method 'doChooseAddr'");
    viewFeedbackAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooseAddr(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tousu_view, "method 'doSelectType'");
    viewFeedbackTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSelectType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'saveData'");
    viewFeedbackSubmit = view;
    // saveData takes no argument, so the clicked view v is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVRiverName = null;
    target.mTVType = null;
    target.mTVAddress = null;
    target.mEDAddrDesc = null;
    target.mEDTousuContent = null;
    target.mRiverLayout = null;

    // Removing the listeners means the views stop holding the anonymous classes, which capture the
    // activity.
    viewFeedbackRiverView.setOnClickListener(null);
    viewFeedbackRiverView = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
    viewFeedbackAddrView.setOnClickListener(null);
    viewFeedbackAddrView = null;
    viewFeedbackTousuView.setOnClickListener(null);
    viewFeedbackTousuView = null;
    viewFeedbackSubmit.setOnClickListener(null);
    viewFeedbackSubmit = null;
  }
}
