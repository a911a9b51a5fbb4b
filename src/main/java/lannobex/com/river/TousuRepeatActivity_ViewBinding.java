/*
 * Binds TousuRepeatActivity to its layout. The constructor fills three activity fields: a search
 * EditText, a Button and a RelativeLayout. It attaches debouncing click listeners that call doBack
 * and doSearch, keeping those two views so unbind can detach them. unbind nulls the fields and
 * listeners, and throws if called twice.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TousuRepeatActivity_ViewBinding implements Unbinder {
  private TousuRepeatActivity target;

  private View viewTitleBtnLeft;

  private View viewTousuRepeatSearch;

  @UiThread
  public TousuRepeatActivity_ViewBinding(TousuRepeatActivity target) {
    // Searches the decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TousuRepeatActivity_ViewBinding(final TousuRepeatActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEditText'", EditText.class);
    // mBtSearch is only a field and gets no listener here; doSearch is triggered by the
    // tousu_repeat_search view instead.
    target.mBtSearch = Utils.findRequiredViewAsType(source, R.id.title_comm_btn_right, "field 'mBtSearch'", Button.class);
    target.mBankView = Utils.findRequiredViewAsType(source, R.id.want_bank_view, "field 'mBankView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_btn_left, "method 'doBack'");
    viewTitleBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousu_repeat_search, "method 'doSearch'");
    viewTousuRepeatSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TousuRepeatActivity target = this.target;
    // A second unbind finds target null and throws rather than touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mBtSearch = null;
    target.mBankView = null;

    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
    viewTousuRepeatSearch.setOnClickListener(null);
    viewTousuRepeatSearch = null;
  }
}
