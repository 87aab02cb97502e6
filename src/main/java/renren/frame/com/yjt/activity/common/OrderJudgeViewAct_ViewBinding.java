/*
 * Binds the views of an OrderJudgeViewAct screen to that activity's fields and later releases
 * them, following the ButterKnife binding pattern. The constructor looks up each view by resource
 * id under a root view and stores it in the matching activity field. The fields cover a header
 * bar, a carrier score with five star images and two text blocks, and an owner score with its own
 * five stars and two text blocks. unbind reverses the work by nulling every field the constructor
 * set. The binding holds the activity only until the first unbind call, and any further call is
 * rejected.
 */
package renren.frame.com.yjt.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class OrderJudgeViewAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads its null state to detect a repeated
   * call.
   */
  private OrderJudgeViewAct target;

  @UiThread
  public OrderJudgeViewAct_ViewBinding(OrderJudgeViewAct target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderJudgeViewAct_ViewBinding(OrderJudgeViewAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name only goes into that error message.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageScore = Utils.findRequiredViewAsType(source, R.id.image_score, "field 'imageScore'", ImageView.class);
    target.tvCarrierScore = Utils.findRequiredViewAsType(source, R.id.tv_carrier_score, "field 'tvCarrierScore'", TextView.class);
    // The carrier's five stars are separate fields bound one by one, image_star_1 through
    // image_star_5, rather than a collection.
    target.imageStar1 = Utils.findRequiredViewAsType(source, R.id.image_star_1, "field 'imageStar1'", ImageView.class);
    target.imageStar2 = Utils.findRequiredViewAsType(source, R.id.image_star_2, "field 'imageStar2'", ImageView.class);
    target.imageStar3 = Utils.findRequiredViewAsType(source, R.id.image_star_3, "field 'imageStar3'", ImageView.class);
    target.imageStar4 = Utils.findRequiredViewAsType(source, R.id.image_star_4, "field 'imageStar4'", ImageView.class);
    target.imageStar5 = Utils.findRequiredViewAsType(source, R.id.image_star_5, "field 'imageStar5'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.appendContent = Utils.findRequiredViewAsType(source, R.id.append_content, "field 'appendContent'", TextView.class);
    target.imageScore1 = Utils.findRequiredViewAsType(source, R.id.image_score_1, "field 'imageScore1'", ImageView.class);
    target.tvOwnerScore = Utils.findRequiredViewAsType(source, R.id.tv_owner_score, "field 'tvOwnerScore'", TextView.class);
    // The owner's five stars mirror the carrier's set with their own ids, so both rows can be
    // driven independently.
    target.imageStarOwner1 = Utils.findRequiredViewAsType(source, R.id.image_star_owner_1, "field 'imageStarOwner1'", ImageView.class);
    target.imageStarOwner2 = Utils.findRequiredViewAsType(source, R.id.image_star_owner_2, "field 'imageStarOwner2'", ImageView.class);
    target.imageStarOwner3 = Utils.findRequiredViewAsType(source, R.id.image_star_owner_3, "field 'imageStarOwner3'", ImageView.class);
    target.imageStarOwner4 = Utils.findRequiredViewAsType(source, R.id.image_star_owner_4, "field 'imageStarOwner4'", ImageView.class);
    target.imageStarOwner5 = Utils.findRequiredViewAsType(source, R.id.image_star_owner_5, "field 'imageStarOwner5'", ImageView.class);
    target.contentBack = Utils.findRequiredViewAsType(source, R.id.content_back, "field 'contentBack'", TextView.class);
    target.appendContentBack = Utils.findRequiredViewAsType(source, R.id.append_content_back, "field 'appendContentBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field itself has
    // been reset.
    OrderJudgeViewAct target = this.target;
    // A second unbind reaches this throw because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to these views; any code reading them
    // afterwards gets null.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageScore = null;
    target.tvCarrierScore = null;
    target.imageStar1 = null;
    target.imageStar2 = null;
    target.imageStar3 = null;
    target.imageStar4 = null;
    target.imageStar5 = null;
    target.content = null;
    target.appendContent = null;
    target.imageScore1 = null;
    target.tvOwnerScore = null;
    target.imageStarOwner1 = null;
    target.imageStarOwner2 = null;
    target.imageStarOwner3 = null;
    target.imageStarOwner4 = null;
    target.imageStarOwner5 = null;
    target.contentBack = null;
    target.appendContentBack = null;
  }
}
