package renren.frame.com.yjt.urgency.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import renren.frame.com.yjt.R;

/**
 * Binds EmerAddressFragment's views. Each lookup fails at once, naming the field, if its id is
 * missing from the layout. The list must carry android.R.id.list, not an app id.
 */
public class EmerAddressFragment_ViewBinding implements Unbinder {
  private EmerAddressFragment target;

  @UiThread
  public EmerAddressFragment_ViewBinding(EmerAddressFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmerAddressFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.etSearch = null;
    target.ivCancel = null;
    target.tvMore = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyView = null;
    target.list = null;
  }
}
