/*
 * Binds each view field of EmerMoreFragment to its view in an inflated layout and clears those
 * fields again on unbind. The constructor looks up every id in the given root and stores the cast
 * view in the matching fragment field. Lookups must succeed for every id, so a layout missing one
 * of these views fails at bind time instead of at first use. unbind drops the fragment reference
 * first, which makes a second unbind fail.
 */
package renren.frame.com.yjt.urgency.fragment;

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

public class EmerMoreFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and the first unbind.
	 */
	private EmerMoreFragment target;

	/**
	 * Each lookup passes a field description used in the error message when a view is missing or
	 * has the wrong type.
	 */
	@UiThread
	public EmerMoreFragment_ViewBinding(EmerMoreFragment target, View source) {
		this.target = target;

		target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
		target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
		target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", RelativeLayout.class);
		target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", ImageView.class);
		target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", LinearLayout.class);
		target.imageInvent = Utils.findRequiredViewAsType(source, R.id.image_invent, "field 'imageInvent'", ImageView.class);
		target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", LinearLayout.class);
		target.imageWallet = Utils.findRequiredViewAsType(source, R.id.image_wallet, "field 'imageWallet'", ImageView.class);
		target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", LinearLayout.class);
		target.imageService = Utils.findRequiredViewAsType(source, R.id.image_service, "field 'imageService'", ImageView.class);
		target.rlExit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
		target.imageUnlogin = Utils.findRequiredViewAsType(source, R.id.image_unlogin, "field 'imageUnlogin'", ImageView.class);
		target.rlUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_unlogin, "field 'rlUnlogin'", LinearLayout.class);
		target.imageVersion = Utils.findRequiredViewAsType(source, R.id.image_version, "field 'imageVersion'", ImageView.class);
		target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
		target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
		// vVersion is declared as a plain View, so it is looked up without a type cast.
		target.vVersion = Utils.findRequiredView(source, R.id.v_version, "field 'vVersion'");
		target.rlCancelUser = Utils.findRequiredViewAsType(source, R.id.rl_cancel_user, "field 'rlCancelUser'", LinearLayout.class);
		target.rlMessageManage = Utils.findRequiredViewAsType(source, R.id.rl_message_manage, "field 'rlMessageManage'", LinearLayout.class);
		target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EmerMoreFragment target = this.target;
		// Clearing target before nulling the fields means a repeated call hits this check and
		// throws IllegalStateException instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageUser = null;
		target.userName = null;
		target.userInfo = null;
		target.imageGoods = null;
		target.rlPhone = null;
		target.imageInvent = null;
		target.rlPwd = null;
		target.imageWallet = null;
		target.rlSetting = null;
		target.imageService = null;
		target.rlExit = null;
		target.imageUnlogin = null;
		target.rlUnlogin = null;
		target.imageVersion = null;
		target.rlVersion = null;
		target.tvVersion = null;
		target.vVersion = null;
		target.rlCancelUser = null;
		target.rlMessageManage = null;
		target.tvPrivacy = null;
	}
}
