/*
 * Binds the unload list of DriverUnloadOneFragment: a ListView, an ExSwipeRefreshLayout, and an
 * empty-state LinearLayout with its ImageView and TextView. Each is looked up by id under the
 * given root. unbind releases the fragment and nulls those fields.
 */
package renren.frame.com.yjt.fragment.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import renren.frame.com.yjt.R;

public class DriverUnloadOneFragment_ViewBinding implements Unbinder {
  private DriverUnloadOneFragment target;

  @UiThread
  public DriverUnloadOneFragment_ViewBinding(DriverUnloadOneFragment target, View source) {
    this.target = target;

    // Because the platform id android.R.id.list is used, the layout's ListView must carry
    // @android:id/list. A missing or mistyped view throws an exception that names the field.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverUnloadOneFragment target = this.target;
    // Only the first unbind gets past this check, because the line below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyText = null;
  }
}
