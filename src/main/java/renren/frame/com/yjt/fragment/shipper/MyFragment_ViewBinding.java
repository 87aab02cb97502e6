/*
 * Connects MyFragment's twenty @BindView fields to views in its inflated layout and clears them on
 * request. ButterKnife.bind in MyFragment.onCreateView creates this object, which finds every view
 * once in the constructor. MyFragment.onDestroyView calls unbind to null the same fields. The
 * constructor and unbind cover the same twenty fields, so a field added to one list must also be
 * added to the other.
 */
package renren.frame.com.yjt.fragment.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.utils.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not an
    // instance of the given class; the quoted field name is used in that error.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // Bound as CircleImageView, so the layout's image_user view must be of that type or the lookup
    // fails.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", RelativeLayout.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", ImageView.class);
    target.userGoods = Utils.findRequiredViewAsType(source, R.id.user_goods, "field 'userGoods'", RelativeLayout.class);
    target.imageInvent = Utils.findRequiredViewAsType(source, R.id.image_invent, "field 'imageInvent'", ImageView.class);
    target.userInvent = Utils.findRequiredViewAsType(source, R.id.user_invent, "field 'userInvent'", RelativeLayout.class);
    target.imageService = Utils.findRequiredViewAsType(source, R.id.image_service, "field 'imageService'", ImageView.class);
    target.userService = Utils.findRequiredViewAsType(source, R.id.user_service, "field 'userService'", RelativeLayout.class);
    target.imageWallet = Utils.findRequiredViewAsType(source, R.id.image_wallet, "field 'imageWallet'", ImageView.class);
    target.userWallet = Utils.findRequiredViewAsType(source, R.id.user_wallet, "field 'userWallet'", RelativeLayout.class);
    target.imageSetting = Utils.findRequiredViewAsType(source, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    target.userSetting = Utils.findRequiredViewAsType(source, R.id.user_setting, "field 'userSetting'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'userMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind throw rather
    // than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageUser = null;
    target.userInfo = null;
    target.imageGoods = null;
    target.userGoods = null;
    target.imageInvent = null;
    target.userInvent = null;
    target.imageService = null;
    target.userService = null;
    target.imageWallet = null;
    target.userWallet = null;
    target.imageSetting = null;
    target.userSetting = null;
    target.userName = null;
    target.imageMessage = null;
    target.userMessage = null;
  }
}
