/*
 * Binds TousuDetailActivity to its layout by looking up text, image, button and layout views into
 * the activity's fields. Six views also get a debouncing click listener that calls the matching
 * activity method. Five of those clickable views are stored in activity fields as well, while the
 * back button is tracked only here. unbind reverses both steps, nulling each activity field and
 * detaching each listener, and may be called only once per binding.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TousuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as spent.
   */
  private TousuDetailActivity target;

  private View viewTousuDetailRenling;

  private View viewTousuConfirm;

  private View viewTousuDeal;

  private View viewTousuDetailRiverView;

  private View viewTousuDetailTypeView;

  private View viewTitleBtnLeft;

  @UiThread
  public TousuDetailActivity_ViewBinding(TousuDetailActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TousuDetailActivity_ViewBinding(final TousuDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTousuNo = Utils.findRequiredViewAsType(source, R.id.tousu_detail_no, "field 'mTousuNo'", TextView.class);
    target.mTousuStatus = Utils.findRequiredViewAsType(source, R.id.tousu_detail_status, "field 'mTousuStatus'", TextView.class);
    target.mTousuRiver = Utils.findRequiredViewAsType(source, R.id.tousu_detail_river, "field 'mTousuRiver'", TextView.class);
    target.mTousuAddr = Utils.findRequiredViewAsType(source, R.id.tousu_detail_realaddr, "field 'mTousuAddr'", TextView.class);
    target.mTousuTime = Utils.findRequiredViewAsType(source, R.id.tousu_detail_time, "field 'mTousuTime'", TextView.class);
    target.personType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'personType'", TextView.class);
    // The description names both the field and the method, so a missing id produces an exception
    // that shows every use of this view.
    view = Utils.findRequiredView(source, R.id.tousu_detail_renling, "field 'mBtTousuRenling' and method 'doTousuRenling'");
    // castView throws if the view under tousu_detail_renling is not a Button. The same instance
    // then receives the listener below, so field and click target cannot diverge.
    target.mBtTousuRenling = Utils.castView(view, R.id.tousu_detail_renling, "field 'mBtTousuRenling'", Button.class);
    viewTousuDetailRenling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTousuRenling(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousu_confirm, "field 'tousu_confirm' and method 'tousuConfirmClick'");
    target.tousu_confirm = Utils.castView(view, R.id.tousu_confirm, "field 'tousu_confirm'", Button.class);
    viewTousuConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tousuConfirmClick and tousuDealClick take no view, so the click source is discarded.
        target.tousuConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tousu_deal, "field 'tousu_deal' and method 'tousuDealClick'");
    target.tousu_deal = Utils.castView(view, R.id.tousu_deal, "field 'tousu_deal'", Button.class);
    viewTousuDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tousuDealClick();
      }
    });
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.statue_img, "field 'statusImg'", ImageView.class);
    // mRenLingSelectView and mDealLayout are bound as plain View, so any view type in the layout
    // is accepted.
    target.mRenLingSelectView = Utils.findRequiredView(source, R.id.tousu_detail_renling_select_view, "field 'mRenLingSelectView'");
    view = Utils.findRequiredView(source, R.id.tousu_detail_river_view, "field 'mLayoutRiver' and method 'doSelectRiver'");
    // mLayoutRiver and mLayoutType are plain View fields, so no cast happens before the listener
    // is attached.
    target.mLayoutRiver = view;
    viewTousuDetailRiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRiver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousu_detail_type_view, "field 'mLayoutType' and method 'doSelectType'");
    target.mLayoutType = view;
    viewTousuDetailTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectType(p0);
      }
    });
    target.mTVRiverName = Utils.findRequiredViewAsType(source, R.id.feedback_river_name, "field 'mTVRiverName'", TextView.class);
    target.mTVType = Utils.findRequiredViewAsType(source, R.id.feedback_type, "field 'mTVType'", TextView.class);
    target.mTVContent = Utils.findRequiredViewAsType(source, R.id.tousu_detail_content, "field 'mTVContent'", TextView.class);
    target.mDealLayout = Utils.findRequiredView(source, R.id.tousu_detail_deal_layout, "field 'mDealLayout'");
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
    // Reading target into a local and nulling the field before cleanup means a repeated unbind
    // throws IllegalStateException rather than failing on an already-null view.
    TousuDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any activity code reading
    // them after unbind sees null.
    target.mTousuNo = null;
    target.mTousuStatus = null;
    target.mTousuRiver = null;
    target.mTousuAddr = null;
    target.mTousuTime = null;
    target.personType = null;
    target.mBtTousuRenling = null;
    target.tousu_confirm = null;
    target.tousu_deal = null;
    target.statusImg = null;
    target.mRenLingSelectView = null;
    target.mLayoutRiver = null;
    target.mLayoutType = null;
    target.mTVRiverName = null;
    target.mTVType = null;
    target.mTVContent = null;
    target.mDealLayout = null;

    // Listeners are removed because each anonymous listener holds the final target, which would
    // keep the activity reachable from the views.
    viewTousuDetailRenling.setOnClickListener(null);
    viewTousuDetailRenling = null;
    viewTousuConfirm.setOnClickListener(null);
    viewTousuConfirm = null;
    viewTousuDeal.setOnClickListener(null);
    viewTousuDeal = null;
    viewTousuDetailRiverView.setOnClickListener(null);
    viewTousuDetailRiverView = null;
    viewTousuDetailTypeView.setOnClickListener(null);
    viewTousuDetailTypeView = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
