/*
 * Connects HeDaoRecordActivity's annotated fields to the views of its layout. The constructor
 * looks up each id under a root view and assigns the view to the matching field, and unbind clears
 * them again. ButterKnife.bind(this) in the activity runs the one-argument constructor, which
 * takes the window's decor view as the root, so setContentView must already have run.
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

public class HeDaoRecordActivity_ViewBinding implements Unbinder {
  private HeDaoRecordActivity target;

  @UiThread
  public HeDaoRecordActivity_ViewBinding(HeDaoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeDaoRecordActivity_ViewBinding(HeDaoRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field description in the message.
    target.mTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.title_btn_left, "field 'mTitleBtnLeft'", ImageButton.class);
    target.mTitleCommBtnLeft = Utils.findRequiredViewAsType(source, R.id.title_comm_btn_left, "field 'mTitleCommBtnLeft'", Button.class);
    target.mTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'mTitleBtnRight'", ImageButton.class);
    target.mTitleCommBtnRight = Utils.findRequiredViewAsType(source, R.id.title_comm_btn_right, "field 'mTitleCommBtnRight'", Button.class);
    target.mTitleTextName = Utils.findRequiredViewAsType(source, R.id.title_text_name, "field 'mTitleTextName'", TextView.class);
    target.mHedaoName = Utils.findRequiredViewAsType(source, R.id.hedao_name, "field 'mHedaoName'", TextView.class);
    target.mBtAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'mBtAdd'", Button.class);
    target.mBtSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'mBtSave'", Button.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  /**
   * Subclasses that override this must call it. A second call throws instead of clearing twice,
   * and target is dropped first, so the binding keeps no activity reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeDaoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBtnLeft = null;
    target.mTitleCommBtnLeft = null;
    target.mTitleBtnRight = null;
    target.mTitleCommBtnRight = null;
    target.mTitleTextName = null;
    target.mHedaoName = null;
    target.mBtAdd = null;
    target.mBtSave = null;
    target.mListview = null;
  }
}
