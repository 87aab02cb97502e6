/*
 * Recharge form for an account: the user types an amount and picks Alipay or WeChat Pay, and Save
 * sends an order request through ElepayNet. The server reply comes into rechargeByAlipayApp or
 * rechargeByWxApp. The Alipay path runs the blocking PayTask call on a new thread and posts its
 * result to mHandler, which toasts and closes the screen on success. The WeChat path fills a
 * PayReq from the reply, hands it to the WeChat API and closes at once. payStyle carries the
 * chosen method from the selector clicks to commitData.
 */
package renren.frame.com.yjt.activity.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PayResult;
import renren.frame.com.yjt.net.ElepayNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class AccountRechargeAct extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.image_recharge_amount)
    ImageView imageRechargeAmount;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.recharge_amount)
    EditText rechargeAmount;
    @BindView(R.id.image_alipay)
    ImageView imageAlipay;
    @BindView(R.id.select_alipay)
    ImageView selectAlipay;
    @BindView(R.id.pay_alipay)
    RelativeLayout payAlipay;
    @BindView(R.id.image_wx)
    ImageView imageWx;
    @BindView(R.id.select_wx)
    ImageView selectWx;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.save)
    TextView save;
    @InjectSrv(ElepayNet.class)
    private ElepayNet elepayNet;
    private String token = "";
    private String accountId = "";
    /**
     * "0" selects Alipay and "1" WeChat; init sets "0", so Alipay is used if the user never
     * touches the selector.
     */
    private String payStyle = "";
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built by a field initializer while the activity is constructed, so it is tied to the main
     * looper, and handleMessage runs where finish and toasts are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Any other status leaves the screen open and shows nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.s("支付成功");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_recharge_act);
        ButterKnife.bind(this);
        // The account to recharge comes from the launching intent's account_id extra.
        accountId = CommonUtil.StringValueOf(getIntent().getStringExtra("account_id"));
        init();
        // initWxPay must run before any WeChat reply arrives, since rechargeByWxApp uses api
        // without a null check.
        initWxPay();
    }

    private void init() {
        // The token is read once here, so it is not reread while this screen stays open.
        token = SPUtils.getString(this, "token");
        headerText.setText("账户充值");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        payAlipay.setOnClickListener(this);
        payWx.setOnClickListener(this);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
        payStyle = "0";

    }

    private void initWxPay() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.pay_alipay:
                changeChecked(0);
                break;
            case R.id.pay_wx:
                changeChecked(1);
                break;
            case R.id.save:
                commitData();
                break;
            case R.id.cancel:
                finish();
                break;

        }
    }

    /**
     * 0 picks Alipay and 1 WeChat, swapping the two check images; any other value changes nothing.
     */
    private void changeChecked(int i) {
        if (i == 0) {
            selectAlipay.setImageResource(R.mipmap.select);
            selectWx.setImageResource(R.mipmap.circular);
            payStyle = "0";
        } else if (i == 1) {
            selectAlipay.setImageResource(R.mipmap.circular);
            selectWx.setImageResource(R.mipmap.select);
            payStyle = "1";
        }
    }

    private void commitData() {
        // Only an empty amount after trimming is rejected; otherwise the text is sent as typed.
        String rechargeAmount1 = rechargeAmount.getText().toString().trim();
        if (rechargeAmount1.equals("")) {
            QMUITipDialogUtils.info(this, "请输入充值金额");
        } else {
            // init and changeChecked only ever set payStyle to "0" or "1", so exactly one of the
            // two requests is sent.
            if (payStyle.equals("0")) {
                elepayNet.rechargeByAlipayApp(token, accountId, rechargeAmount1);
            } else if (payStyle.equals("1")) {
                elepayNet.rechargeByWxApp(token, accountId, rechargeAmount1);
            }
        }
    }

    public void rechargeByAlipayApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            // A reply without orderInfo throws NullPointerException here, before any thread
            // starts.
            final String orderInfo = ret.data.get("orderInfo").toString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(AccountRechargeAct.this);
                    // payV2 returns only when the payment flow ends, which is why it runs on its
                    // own thread rather than the main one.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map travels as msg.obj under SDK_PAY_FLAG, so handleMessage can
                    // parse it on the main thread.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (ret != null) {
            QMUITipDialogUtils.fail(this, ret.text);
        }
    }


    /**
     * Set in initWxPay during onCreate.
     */
    private IWXAPI api;

    public void rechargeByWxApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            PayReq req = new PayReq();
            // Each of the seven keys must be present in the reply; a missing one throws
            // NullPointerException at its toString.
            req.appId = ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId = ret.data.get("prepayid").toString();
            req.nonceStr = ret.data.get("noncestr").toString();
            req.timeStamp = ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();
            api.sendReq(req);
            // The screen closes right after the request is handed off, so the WeChat payment
            // outcome is not observed here.
            finish();
        } else if (ret != null) {
            QMUITipDialogUtils.fail(this, ret.text);
        }
    }
}
