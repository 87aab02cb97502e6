/*
 * Screen where a shipper picks a payment method for a goods source or a vehicle-source order, then
 * saves or submits it and, when chosen, pays through Alipay or WeChat. The static launchers pack a
 * bean, a `topay_type` tag and optional image bytes into the Intent; `onCreate` unpacks them, and
 * `changeChecked` writes the chosen `payment_style` ("1" to "4") onto whichever bean is present.
 * The commit or publish button sets `publishFlag` and calls `commitData`, which starts a network
 * call. Results come back through public methods whose names match those calls, which then finish
 * the screen, publish, or start a payment. Alipay runs on a worker thread and reports back through
 * `mHandler`.
 */
package renren.frame.com.yjt.activity.shipper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.PayResult;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.net.ElepayNet;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.net.VehicleSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

/**
 * Only one of `goodsEntity` and `orderEntity` is set per launch, chosen by `topayType`, and every
 * later branch tests one of them or the tag.
 */
public class SendGoodsPayAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.image_wallet)
    ImageView imageWallet;
    @BindView(R.id.pay_wallet)
    RelativeLayout payWallet;
    @BindView(R.id.image_cash)
    ImageView imageCash;
    @BindView(R.id.pay_cash)
    RelativeLayout payCash;
    @BindView(R.id.image_alipay)
    ImageView imageAlipay;
    @BindView(R.id.pay_alipay)
    RelativeLayout payAlipay;
    @BindView(R.id.image_wx)
    ImageView imageWx;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.publish)
    TextView publish;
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
    @BindView(R.id.select_wallet)
    ImageView selectWallet;
    @BindView(R.id.select_cash)
    ImageView selectCash;
    @BindView(R.id.select_alipay)
    ImageView selectAlipay;
    @BindView(R.id.select_wx)
    ImageView selectWx;

    @InjectSrv(ElepayNet.class)
    private ElepayNet elepayNet;
    @InjectSrv(GoodsSourceNet.class)
    private GoodsSourceNet goodsSourceNet;
    @InjectSrv(VehicleSourceNet.class)
    private VehicleSourceNet vehicleSourceNet;

    /**
     * Filled for the "sbdGoodsSource" and "callCarGoodsSource" launches; otherwise stays null.
     */
    private SbdGoodsSourceBean goodsEntity;
    private OrderBean orderEntity;
    /**
     * One of "sbdGoodsSource", "callCarGoodsSource" or "vehicleSource" when started through the
     * launchers below; it selects the title, the bean type and the submit route.
     */
    private String topayType = "";
    private String token = "";
    private IWXAPI api;
    /**
     * Set just before `commitData`: false saves only, true saves and then pays or publishes once
     * the save callback arrives.
     */
    private boolean publishFlag = false;
    /**
     * Copied from the bean at submit time so the later save callbacks route payment by the method
     * chosen when the button was pressed.
     */
    private String paymentStyle = "";
    /**
     * Passed unchanged to the goods-source save calls; the vehicle-source launcher adds no images,
     * so these are null on that path.
     */
    private byte[] img, img2, img3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_goods_pay_act);
        ButterKnife.bind(this);

        // The bean is cast to the type its tag implies; a tag that matches neither branch leaves
        // both beans null.
        topayType = CommonUtil.StringValueOf(getIntent().getStringExtra("topay_type"));
        if (topayType.equals("callCarGoodsSource") || topayType.equals("sbdGoodsSource")) {
            goodsEntity = (SbdGoodsSourceBean) getIntent().getSerializableExtra("bean");
        } else if (topayType.equals("vehicleSource")) {
            orderEntity = (OrderBean) getIntent().getSerializableExtra("bean");
        }

        img = getIntent().getByteArrayExtra("img");
        img2 = getIntent().getByteArrayExtra("img2");
        img3 = getIntent().getByteArrayExtra("img3");
        // Must run after the beans are read, because `init` writes defaults onto them and shows
        // their amount.
        init();
        initWxPay();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // `msg.obj` is the map returned by `payV2` in the worker thread below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.s("支付成功");
                        // Only that status closes the screen; any other status leaves it open with
                        // no message.
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Tags the Alipay result message so `handleMessage` can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    private void init() {
        token = SPUtils.getString(this, "token");
        if (topayType.equals("sbdGoodsSource")) {
            headerText.setText("我要发货");
        } else if (topayType.equals("callCarGoodsSource")) {
            headerText.setText("我要叫车");
        } else if (topayType.equals("vehicleSource")) {
            headerText.setText("我要装货");
        }
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        payAlipay.setOnClickListener(this);
        payCash.setOnClickListener(this);
        payWallet.setOnClickListener(this);
        payWx.setOnClickListener(this);
        commit.setOnClickListener(this);
        publish.setOnClickListener(this);

        // Defaults to `payment_style` "1", the same value `changeChecked(0)` (wallet) writes, so
        // submitting without tapping a method uses it.
        if (goodsEntity != null) {
            goodsEntity.setPayment_style("1");
            goodsEntity.setPayment("");
            amount.setText(goodsEntity.getAmount());
        }
        if (orderEntity != null) {
            // Vehicle-source orders hide the save-only button, leaving `publish` as the only way
            // to submit.
            commit.setVisibility(View.GONE);
            orderEntity.setPayment_style("1");
            orderEntity.setPayment("");
            amount.setText(orderEntity.getAmount());
        }
    }


    private void initWxPay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * 发布货源跳转带参
     */
    public static void launchSbdGoodsSource(Activity activity, SbdGoodsSourceBean entity, byte[] img, byte[] img2, byte[] img3) {
        Intent it = new Intent(activity, SendGoodsPayAct.class);
        it.putExtra("bean", entity);
        it.putExtra("topay_type", "sbdGoodsSource");
        it.putExtra("img", img);
        it.putExtra("img2", img2);
        it.putExtra("img3", img3);
        activity.startActivity(it);
        activity.finish();
    }


    /**
     * 叫车货源跳转带参
     */
    public static void launchCallcarGoodsSource(Activity activity, SbdGoodsSourceBean entity, byte[] img, byte[] img2, byte[] img3) {
        Intent it = new Intent(activity, SendGoodsPayAct.class);
        it.putExtra("bean", entity);
        it.putExtra("topay_type", "callCarGoodsSource");
        it.putExtra("img", img);
        it.putExtra("img2", img2);
        it.putExtra("img3", img3);
        activity.startActivity(it);
        activity.finish();
    }


    /**
     * 装货，跳转到支付方式页面
     */
    public static void launchSbdVehicleSource(Activity activity, OrderBean entity) {
        Intent it = new Intent(activity, SendGoodsPayAct.class);
        it.putExtra("bean", entity);
        it.putExtra("topay_type", "vehicleSource");
        activity.startActivity(it);
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.pay_wallet:
                changeChecked(0);
                break;
            case R.id.pay_cash:
                changeChecked(1);
                break;
            case R.id.pay_alipay:
                changeChecked(2);
                break;
            case R.id.pay_wx:
                changeChecked(3);
                break;
            case R.id.commit://保存
                publishFlag = false;
                commitData();
                break;
            case R.id.publish://保存并提交
                publishFlag = true;
                commitData();
                break;
        }
    }


    /**
     * Goods sources are always saved first, whatever the method; payment or publishing waits for
     * the save callback and `publishFlag`. Vehicle orders go straight to a payment route: choosing
     * Alipay gives `changeChecked(2)`, then `payment_style` "3", then
     * `submitVehicleSourceByalipayApp`. The Alipay and WeChat routes open no loading dialog, and
     * their callbacks close none.
     */
    private void commitData() {
        if (topayType.equals("sbdGoodsSource") || topayType.equals("callCarGoodsSource")) {
            // Read here from the bean that `changeChecked` updated.
            paymentStyle = CommonUtil.StringValueOf(goodsEntity.getPayment_style());
            if (topayType.equals("sbdGoodsSource")) {//提交发货
                showLoadingDialog("正在保存");
                goodsSourceNet.saveSbdGoodsSource(token, goodsEntity, img, img2, img3);
            } else if (topayType.equals("callCarGoodsSource")) {//提交叫车
                showLoadingDialog("正在保存");
                goodsSourceNet.saveCallcarGoodsSource(token, goodsEntity, img, img2, img3);
            }
        } else if (topayType.equals("vehicleSource")) {//提交装货订单
            paymentStyle = CommonUtil.StringValueOf(orderEntity.getPayment_style());
            if (paymentStyle.equals("3")) {//支付宝
                elepayNet.submitVehicleSourceByalipayApp(token, orderEntity.get$vehicle_source_id(), "3", orderEntity);
            } else if (paymentStyle.equals("4")) {//微信
                elepayNet.submitVehicleSourceBywxApp(token, orderEntity.get$vehicle_source_id(), "4", orderEntity);
            } else if (paymentStyle.equals("1") || paymentStyle.equals("2")) {//现金、钱包
                showLoadingDialog("正在保存");
                vehicleSourceNet.comfirmSbdVehicleSource(token, orderEntity);
            }
        }
    }

    /**
     * 普通货源发布
     */
    public void saveSbdGoodsSource(CommonRet<Map<String, Object>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            String id = ret.data.get("id").toString();
            if (!publishFlag) {
                ToastUtils.s("保存成功,请在[我的货源]中查看");
                finish();
            } else {
                if (paymentStyle.equals("3")) {//支付宝
                    elepayNet.submitGoodsSourceByalipayApp(token, id);
                } else if (paymentStyle.equals("4")) {//微信
                    elepayNet.submitGoodsSourceBywxApp(token, id);
                } else {//现金、钱包
                    showLoadingDialog("正在提交");
                    goodsSourceNet.publishSbdGoodsSource(token, id);
                }
            }
        } else {
            // A null result falls back to a fixed message; otherwise the server's `text` is shown.
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "保存失败");
        }
    }


    /**
     * 提交普通货源
     */
    public void publishSbdGoodsSource(CommonRet ret) {
        closeLoading();
        if (ret != null && ret.success) {
            ToastUtils.s("提交成功,请在[我的货源]中查看");
            finish();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "提交失败");
        }
    }


    /**
     * 叫车发布
     */
    public void saveCallcarGoodsSource(CommonRet<Map<String, Object>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            String id = ret.data.get("id").toString();
            if (!publishFlag) {
                ToastUtils.s("保存成功,请在[我的货源]中查看");
                finish();
            } else {
                if (paymentStyle.equals("3")) {//支付宝
                    elepayNet.submitGoodsSourceByalipayApp(token, id);
                } else if (paymentStyle.equals("4")) {//微信
                    elepayNet.submitGoodsSourceBywxApp(token, id);
                } else {//现金、钱包
                    showLoadingDialog("正在提交");
                    goodsSourceNet.publishSbdGoodsSource(token, id);
                }
            }
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "保存失败");
        }
    }

    /**
     * `payV2` blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to `mHandler`, where only the success status finishes the screen.
     */
    public void submitGoodsSourceByalipayApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            final String orderInfo = ret.data.get("orderInfo").toString();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(SendGoodsPayAct.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "支付失败");
        }
    }


    /**
     * Copies each signing field from the server response into the request and hands it to the
     * WeChat SDK. The screen finishes right after sending, so the payment outcome is not handled
     * in this class.
     */
    public void submitGoodsSourceBywxApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            PayReq req = new PayReq();
            req.appId = ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId = ret.data.get("prepayid").toString();
            req.nonceStr = ret.data.get("noncestr").toString();
            req.timeStamp = ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();
            api.sendReq(req);
            finish();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "支付失败");
        }
    }


    /**
     * Same worker-thread Alipay flow as `submitGoodsSourceByalipayApp`, started from the
     * vehicle-order route in `commitData`.
     */
    public void submitVehicleSourceByalipayApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            final String orderInfo = ret.data.get("orderInfo").toString();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(SendGoodsPayAct.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "支付失败");
        }
    }


    /**
     * Same request building as `submitGoodsSourceBywxApp`; this screen also finishes as soon as
     * the request is sent.
     */
    public void submitVehicleSourceBywxApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            PayReq req = new PayReq();
            req.appId = ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId = ret.data.get("prepayid").toString();
            req.nonceStr = ret.data.get("noncestr").toString();
            req.timeStamp = ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();
            api.sendReq(req);
            finish();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "支付失败");
        }
    }


    /**
     * 装货订单确认 (现金、钱包)
     */
    public void comfirmSbdVehicleSource(CommonRet ret) {
        closeLoading();
        if (ret != null && ret.success) {
            ToastUtils.s("支付成功,请在[我的订单]中查看");
            finish();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "支付失败");
        }
    }

    /**
     * 支付方式切换
     */
    private void changeChecked(int i) {
        if (i == 0) {
            selectWallet.setImageResource(R.mipmap.select);
            selectCash.setImageResource(R.mipmap.circular);
            selectAlipay.setImageResource(R.mipmap.circular);
            selectWx.setImageResource(R.mipmap.circular);
        } else if (i == 1) {
            selectWallet.setImageResource(R.mipmap.circular);
            selectCash.setImageResource(R.mipmap.select);
            selectAlipay.setImageResource(R.mipmap.circular);
            selectWx.setImageResource(R.mipmap.circular);
        } else if (i == 2) {
            selectWallet.setImageResource(R.mipmap.circular);
            selectCash.setImageResource(R.mipmap.circular);
            selectAlipay.setImageResource(R.mipmap.select);
            selectWx.setImageResource(R.mipmap.circular);
        } else if (i == 3) {
            selectWallet.setImageResource(R.mipmap.circular);
            selectCash.setImageResource(R.mipmap.circular);
            selectAlipay.setImageResource(R.mipmap.circular);
            selectWx.setImageResource(R.mipmap.select);
        }

        if (goodsEntity != null) {
            goodsEntity.setPayment_style(String.valueOf(i + 1));
            goodsEntity.setPayment("");//付款通道
        }
        if (orderEntity != null) {
            orderEntity.setPayment_style(String.valueOf(i + 1));
            orderEntity.setPayment("");//付款通道
        }
    }

}
