/*
 * Connects ChangePasswordActivity's annotated fields to views in its layout and later clears them.
 * The one-argument constructor searches the activity's decor view. The two-argument one looks up
 * each id in source and casts it to the field's type, and Utils.findRequiredViewAsType throws if a
 * view is absent or of another type. unbind drops the activity reference and nulls every field.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the activity window's decor view as the search root, so every id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.mTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.title_btn_left, "field 'mTitleBtnLeft'", ImageButton.class);
    target.mTitleCommBtnLeft = Utils.findRequiredViewAsType(source, R.id.title_comm_btn_left, "field 'mTitleCommBtnLeft'", Button.class);
    target.mTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'mTitleBtnRight'", ImageButton.class);
    target.mTitleCommBtnRight = Utils.findRequiredViewAsType(source, R.id.title_comm_btn_right, "field 'mTitleCommBtnRight'", Button.class);
    target.mTitleTextName = Utils.findRequiredViewAsType(source, R.id.title_text_name, "field 'mTitleTextName'", TextView.class);
    target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
    target.mTvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'mTvTishi'", TextView.class);
    target.mTvSume = Utils.findRequiredViewAsType(source, R.id.tv_sume, "field 'mTvSume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBtnLeft = null;
    target.mTitleCommBtnLeft = null;
    target.mTitleBtnRight = null;
    target.mTitleCommBtnRight = null;
    target.mTitleTextName = null;
    target.mEtPassword1 = null;
    target.mEtPassword2 = null;
    target.mTvTishi = null;
    target.mTvSume = null;
  }
}
