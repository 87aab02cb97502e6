/*
 * Assigns the header, search, list, refresh-layout, empty-state and confirm view fields of
 * EmerUserSelectListAct from the layout, one field per id, and nulls them again in unbind. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set first, and unbind may be called only once.
 */
package renren.frame.com.yjt.urgency.activity;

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

public class EmerUserSelectListAct_ViewBinding implements Unbinder {
  private EmerUserSelectListAct target;

  @UiThread
  public EmerUserSelectListAct_ViewBinding(EmerUserSelectListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmerUserSelectListAct_ViewBinding(EmerUserSelectListAct target, View source) {
    this.target = target;

    // Any missing id or wrong view class makes binding throw, with the field named in the message.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // The list uses the platform id android.R.id.list, not an app id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    // Must be the framework's ExSwipeRefreshLayout in the layout, or the type check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    // emptyImg, emptyText and emptyView are bound here, so the layout must contain these ids.
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // The field name matches the id exactly, unlike the camel-case fields above.
    target.ll_back_ground = Utils.findRequiredViewAsType(source, R.id.ll_back_ground, "field 'll_back_ground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmerUserSelectListAct target = this.target;
    // A second call throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, one for one; a field added there must also
    // be nulled here.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.etSearch = null;
    target.ivCancel = null;
    target.tvMore = null;
    target.tvSelect = null;
    target.list = null;
    target.refreshLayout = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyView = null;
    target.search = null;
    target.tvConfirm = null;
    target.ll_back_ground = null;
  }
}
