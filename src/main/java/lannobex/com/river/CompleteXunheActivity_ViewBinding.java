/*
 * Binds CompleteXunheActivity's fields and click handlers to its layout and undoes that on unbind.
 * The constructor finds twelve item views, the end button and the remark EditText. It attaches
 * DebouncingOnClickListener instances that forward clicks to doCommit, doBack and doAddReport.
 * Each view that carries a listener is also kept in a private field, so unbind can detach the
 * listener before dropping the reference.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteXunheActivity_ViewBinding implements Unbinder {
  private CompleteXunheActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the back and add-report views are held
   * the same way.
   */
  private View viewXunheEndBt;

  private View viewTitleBtnLeft;

  private View viewXunheEndAddReport;

  @UiThread
  public CompleteXunheActivity_ViewBinding(CompleteXunheActivity target) {
    // Uses the activity window's decor view as the search root, so every id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteXunheActivity_ViewBinding(final CompleteXunheActivity target, View source) {
    this.target = target;

    View view;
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
    // The end button is both a field and a click target, so it is fetched once as a plain View,
    // cast for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.xunhe_end_bt, "field 'mBtEnd' and method 'doCommit'");
    target.mBtEnd = Utils.castView(view, R.id.xunhe_end_bt, "field 'mBtEnd'", Button.class);
    viewXunheEndBt = view;
    // DebouncingOnClickListener suppresses quick repeat clicks, so a fast double tap does not
    // reach doCommit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCommit(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_tourRemark, "field 'etRemark'", EditText.class);
    // The back button has no field; only its click is routed, to doBack.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "method 'doBack'");
    viewTitleBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xunhe_end_add_report, "method 'doAddReport'");
    viewXunheEndAddReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAddReport(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteXunheActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mBtEnd = null;
    target.etRemark = null;

    // Removing the listeners means the views stop holding the anonymous classes, which capture the
    // activity.
    viewXunheEndBt.setOnClickListener(null);
    viewXunheEndBt = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
    viewXunheEndAddReport.setOnClickListener(null);
    viewXunheEndAddReport = null;
  }
}
