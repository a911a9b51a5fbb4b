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
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private UserCenterActivity target;

  private View view2131165486;

  private View view2131165488;

  private View view2131165495;

  private View view2131165491;

  private View view2131165336;

  private View view2131165335;

  private View view2131165337;

  private View view2131165204;

  private View view2131165441;

  /**
   * Binds against the activity's decor view, so the content view must already be set or the
   * required lookups below will throw.
   */
  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method; it appears in the exception if
    // the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.usercenter_login, "field 'mBtLogin' and method 'doLogin'");
    target.mBtLogin = Utils.castView(view, R.id.usercenter_login, "field 'mBtLogin'", Button.class);
    // Kept so unbind can detach the listener later; it is the same view stored in mBtLogin.
    view2131165486 = view;
    // The debouncing listener ignores further clicks until the main looper re-enables it, so a
    // rapid double tap calls doLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin(p0);
      }
    });
    target.mBankView = Utils.findRequiredViewAsType(source, R.id.want_bank_view, "field 'mBankView'", RelativeLayout.class);
    target.mTVName = Utils.findRequiredViewAsType(source, R.id.usercenter_name, "field 'mTVName'", TextView.class);
    target.mTVJiedao = Utils.findRequiredViewAsType(source, R.id.usercenter_jiedaoname, "field 'mTVJiedao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usercenter_photo, "field 'mPhotoView' and method 'doClickPhoto'");
    target.mPhotoView = Utils.castView(view, R.id.usercenter_photo, "field 'mPhotoView'", ImageView.class);
    view2131165488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_xunhe_tab, "method 'onClickXunHeTab'");
    view2131165495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXunHeTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_report_tab, "method 'onClickReportTab'");
    view2131165491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_index, "method 'doIndexBottom'");
    view2131165336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIndexBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_complain, "method 'doTousuBottom'");
    view2131165335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTousuBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_personcenter, "method 'doUser'");
    view2131165337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUser(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_content_do_req, "method 'doReqRecord'");
    view2131165204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doReqRecord takes no argument, so the clicked view is dropped.
        target.doReqRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_left, "method 'doBack'");
    view2131165441 = view;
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
    // Only the first call succeeds; a second call throws instead of failing on the already-cleared
    // view fields.
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtLogin = null;
    target.mBankView = null;
    target.mTVName = null;
    target.mTVJiedao = null;
    target.mPhotoView = null;

    // Each anonymous listener holds the activity, so clearing it lets the activity be collected
    // even if a view outlives it.
    view2131165486.setOnClickListener(null);
    view2131165486 = null;
    view2131165488.setOnClickListener(null);
    view2131165488 = null;
    view2131165495.setOnClickListener(null);
    view2131165495 = null;
    view2131165491.setOnClickListener(null);
    view2131165491 = null;
    view2131165336.setOnClickListener(null);
    view2131165336 = null;
    view2131165335.setOnClickListener(null);
    view2131165335 = null;
    view2131165337.setOnClickListener(null);
    view2131165337 = null;
    view2131165204.setOnClickListener(null);
    view2131165204 = null;
    view2131165441.setOnClickListener(null);
    view2131165441 = null;
  }
}
