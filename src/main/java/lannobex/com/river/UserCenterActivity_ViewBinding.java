/*
 * Binds UserCenterActivity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required id under the source root, stores typed views into the activity's fields,
 * and wraps each handler in a DebouncingOnClickListener so rapid repeat taps are dropped. Every
 * clickable view is also kept in a field of this object so unbind can detach its listener. The
 * lookups need the activity's layout already set. unbind works once and throws
 * IllegalStateException on a second call.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * UserCenterActivity绑定{@link Unbinder}.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind also checks it to reject a second call.
   */
  private UserCenterActivity target;

  /**
   * Kept only so unbind can clear the listener; the same view is also stored as the target's
   * mBtLogin.
   */
  private View viewUsercenterLogin;

  private View viewUsercenterPhoto;

  private View viewUsercenterXunheTab;

  private View viewUsercenterReportTab;

  private View viewMainIndex;

  private View viewMainComplain;

  private View viewMainPersoncenter;

  private View viewBankContentDoReq;

  private View viewTitleBtnLeft;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as root, so every id below must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error Utils raises when the id is missing; one lookup
    // serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.usercenter_login, "field 'mBtLogin' and method 'doLogin'");
    // castView checks that the view is a Button and names the field in the failure message
    // otherwise.
    target.mBtLogin = Utils.castView(view, R.id.usercenter_login, "field 'mBtLogin'", Button.class);
    viewUsercenterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin(p0);
      }
    });
    // Field-only bindings: these get no listener, so they have no entry in this object's view
    // fields or in unbind's listener section.
    target.mBankView = Utils.findRequiredViewAsType(source, R.id.want_bank_view, "field 'mBankView'", RelativeLayout.class);
    target.mTVName = Utils.findRequiredViewAsType(source, R.id.usercenter_name, "field 'mTVName'", TextView.class);
    target.mTVJiedao = Utils.findRequiredViewAsType(source, R.id.usercenter_jiedaoname, "field 'mTVJiedao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usercenter_photo, "field 'mPhotoView' and method 'doClickPhoto'");
    target.mPhotoView = Utils.castView(view, R.id.usercenter_photo, "field 'mPhotoView'", ImageView.class);
    viewUsercenterPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickPhoto(p0);
      }
    });
    // Method-only binding: the activity gets no field, just the click callback, so this object
    // alone keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.usercenter_xunhe_tab, "method 'onClickXunHeTab'");
    viewUsercenterXunheTab = view;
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
    view = Utils.findRequiredView(source, R.id.bank_content_do_req, "method 'doReqRecord'");
    viewBankContentDoReq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doReqRecord takes no argument, so the clicked view is dropped.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // Reading target and then nulling it makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor; a field added there needs a matching
    // line here.
    target.mBtLogin = null;
    target.mBankView = null;
    target.mTVName = null;
    target.mTVJiedao = null;
    target.mPhotoView = null;

    // Each listener holds the target captured in the constructor, so removing it stops the views
    // from referencing the activity through this binding.
    viewUsercenterLogin.setOnClickListener(null);
    viewUsercenterLogin = null;
    viewUsercenterPhoto.setOnClickListener(null);
    viewUsercenterPhoto = null;
    viewUsercenterXunheTab.setOnClickListener(null);
    viewUsercenterXunheTab = null;
    viewUsercenterReportTab.setOnClickListener(null);
    viewUsercenterReportTab = null;
    viewMainIndex.setOnClickListener(null);
    viewMainIndex = null;
    viewMainComplain.setOnClickListener(null);
    viewMainComplain = null;
    viewMainPersoncenter.setOnClickListener(null);
    viewMainPersoncenter = null;
    viewBankContentDoReq.setOnClickListener(null);
    viewBankContentDoReq = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
