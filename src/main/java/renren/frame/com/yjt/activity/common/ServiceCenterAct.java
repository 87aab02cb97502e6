/*
 * Shows the customer service phone, QQ and WeChat contacts fetched from the server. onCreate
 * inflates the layout, binds the views, wires click handling in init and then starts the request
 * in showData. getCustomServiceInfo(CommonRet) takes the response, closes the loading dialog and
 * then either fills the three rows or shows the failure text.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class ServiceCenterAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.image_service_phone)
    ImageView imageServicePhone;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.rv_service_phone)
    RelativeLayout rvServicePhone;
    @BindView(R.id.image_service_qq)
    ImageView imageServiceQq;
    @BindView(R.id.service_qq)
    TextView serviceQq;
    @BindView(R.id.rv_service_qq)
    RelativeLayout rvServiceQq;
    @BindView(R.id.image_service_wechat)
    ImageView imageServiceWechat;
    @BindView(R.id.service_wechat)
    TextView serviceWechat;
    @BindView(R.id.rv_service_wechat)
    RelativeLayout rvServiceWechat;

    /**
     * Filled by the framework through InjectSrv rather than assigned in this class; showData uses
     * it to send the request.
     */
    @InjectSrv(UserInfoNet.class)
    private UserInfoNet userInfoNet;
    /**
     * Empty until showData replaces it with the stored value.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_center_act);
        // Binding must follow setContentView, since it looks views up in the inflated layout. It
        // must also come before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
        showData();
    }

    private void init() {
        headerText.setText("客服中心");
        // The right-hand header block is hidden, so this screen shows no header action.
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        rvServicePhone.setOnClickListener(this);
        rvServiceWechat.setOnClickListener(this);
        rvServiceQq.setOnClickListener(this);
    }

    private void showData() {
        token = SPUtils.getString(this, "token");
        // The dialog stays up until getCustomServiceInfo(CommonRet) calls closeLoading.
        showLoadingDialog("请稍候!");
        userInfoNet.getCustomServiceInfo(token);
    }

    /**
     * Closes the loading dialog first so it is dismissed on every path. A null response gets
     * nothing beyond that.
     */
    public void getCustomServiceInfo(CommonRet<Map<String,Object>> ret) {
        closeLoading();
        if(null != ret && ret.success){
            // Each value is read by key from the response map and turned into a string before
            // being appended after its label.
            String service_phone = CommonUtil.StringValueOf(ret.data.get("tell_phone"));
            String wechat = CommonUtil.StringValueOf(ret.data.get("wechat"));
            String qq = CommonUtil.StringValueOf(ret.data.get("qq"));
            servicePhone.setText("客服电话  "+service_phone);
            serviceQq.setText("客服QQ    "+qq);
            serviceWechat.setText("客服微信  "+wechat);

        }else if(null != ret){
            //失败信息提示
            QMUITipDialogUtils.fail(this,ret.text);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
