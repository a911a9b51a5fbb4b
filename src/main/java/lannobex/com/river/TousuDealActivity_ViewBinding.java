/*
 * Connects a TousuDealActivity to its layout. The constructor looks up one RelativeLayout field
 * and seven clickable views. Each clickable view gets a debouncing click listener that forwards to
 * a handler on the activity, and the view is kept here so unbind can detach that listener. Binding
 * must happen after the layout exists, and unbind may run only once.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TousuDealActivity_ViewBinding implements Unbinder {
  private TousuDealActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Each listener captures the
   * activity, so a listener left attached keeps it reachable from the view tree.
   */
  private View viewUsercenterXunheTab;

  private View viewUsercenterReportTab;

  private View viewBankContentDoReq;

  private View viewTitleBtnLeft;

  private View viewMainIndex;

  private View viewMainComplain;

  private View viewMainPersoncenter;

  @UiThread
  public TousuDealActivity_ViewBinding(TousuDealActivity target) {
    // Searches the whole window decor view, so setContentView must already have run; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TousuDealActivity_ViewBinding(final TousuDealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not a RelativeLayout. A layout change therefore fails at bind time instead of
    // leaving a null for later.
    target.mBankView = Utils.findRequiredViewAsType(source, R.id.want_bank_view, "field 'mBankView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.usercenter_xunhe_tab, "method 'onClickXunHeTab'");
    viewUsercenterXunheTab = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap calls onClickXunHeTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXunHeTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_report_tab, "method 'onClickReportTab'");
    viewUsercenterReportTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_content_do_req, "method 'doReqRecord'");
    viewBankContentDoReq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doReqRecord takes no argument, so the clicked view is dropped here.
        target.doReqRecord();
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
    view = Utils.findRequiredView(source, R.id.main_index, "method 'doIndexBottom'");
    viewMainIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIndexBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_complain, "method 'doTousuBottom'");
    viewMainComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTousuBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_personcenter, "method 'doUser'");
    viewMainPersoncenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUser(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TousuDealActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mBankView is the only activity field bound here; the seven other views are click targets
    // only.
    target.mBankView = null;

    viewUsercenterXunheTab.setOnClickListener(null);
    viewUsercenterXunheTab = null;
    viewUsercenterReportTab.setOnClickListener(null);
    viewUsercenterReportTab = null;
    viewBankContentDoReq.setOnClickListener(null);
    viewBankContentDoReq = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
    viewMainIndex.setOnClickListener(null);
    viewMainIndex = null;
    viewMainComplain.setOnClickListener(null);
    viewMainComplain = null;
    viewMainPersoncenter.setOnClickListener(null);
    viewMainPersoncenter = null;
  }
}
