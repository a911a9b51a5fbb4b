/*
 * Connects views in MainActivity's layout to the activity's fields and click handlers, and undoes
 * that connection. The constructor finds each view by id under a root view, fills the activity's
 * button and two text-view fields, and attaches click listeners that forward to the activity's
 * methods. It keeps each clickable view here so that unbind, which may run only once, can detach
 * them.
 */
package lannobex.com.river;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMainXunhe;

  private View viewMainIndex;

  private View viewMainComplain;

  private View viewMainPersoncenter;

  private View viewMainReportissue;

  private View viewMainTousudeal;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // method. One view here serves both as mBtXunhe and as the click source for doXunhe.
    view = Utils.findRequiredView(source, R.id.main_xunhe, "field 'mBtXunhe' and method 'doXunhe'");
    target.mBtXunhe = Utils.castView(view, R.id.main_xunhe, "field 'mBtXunhe'", Button.class);
    viewMainXunhe = view;
    // The debouncing listener ignores clicks that arrive before it re-enables, so a quick double
    // tap runs doXunhe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doXunhe(p0);
      }
    });
    target.mTVToday = Utils.findRequiredViewAsType(source, R.id.main_today_record, "field 'mTVToday'", TextView.class);
    target.mTVUncomplete = Utils.findRequiredViewAsType(source, R.id.main_uncomplete, "field 'mTVUncomplete'", TextView.class);
    // These views get a handler but no activity field, so the field here is the only reference
    // kept for removing the listener later.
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
    view = Utils.findRequiredView(source, R.id.main_reportissue, "method 'doReportIssue'");
    viewMainReportissue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doReportIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tousudeal, "method 'doTousu'");
    viewMainTousudeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTousu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtXunhe = null;
    target.mTVToday = null;
    target.mTVUncomplete = null;

    // Removing each listener lets go of the anonymous listener, which captured target, so the
    // views stop reaching the activity.
    viewMainXunhe.setOnClickListener(null);
    viewMainXunhe = null;
    viewMainIndex.setOnClickListener(null);
    viewMainIndex = null;
    viewMainComplain.setOnClickListener(null);
    viewMainComplain = null;
    viewMainPersoncenter.setOnClickListener(null);
    viewMainPersoncenter = null;
    viewMainReportissue.setOnClickListener(null);
    viewMainReportissue = null;
    viewMainTousudeal.setOnClickListener(null);
    viewMainTousudeal = null;
  }
}
