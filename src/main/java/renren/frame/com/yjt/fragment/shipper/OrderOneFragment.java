/*
 * Shows a shipper's order list in pages of ten, filtered by the "status" argument. Page 1 is
 * reloaded on pull-to-refresh, on resume, when the tab becomes visible and after any successful
 * change, and further pages are appended on load-more. Requests go out through the injected
 * OrderNet and ElepayNet services, and each reply comes back to the public method named after its
 * request, which closes the loading dialog and reloads the list or shows a tip. Row actions reach
 * the fragment through the OnShipperOrderLogic callbacks from the adapter. Submit, delete and
 * withdraw first open a yes/no dialog that is given this fragment and the name of the public
 * method that sends the request. The isCreate flag, set in onViewCreated and cleared in
 * onDestroyView, guards the list loads and the list reply.
 */
package renren.frame.com.yjt.fragment.shipper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.libframe.utils.ImageUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MapRoutePlanningAct;
import renren.frame.com.yjt.activity.common.OrderJudgeAct;
import renren.frame.com.yjt.activity.common.OrderJudgeViewAct;
import renren.frame.com.yjt.activity.common.OrderLogListAct;
import renren.frame.com.yjt.activity.common.OrderSignFileListAct;
import renren.frame.com.yjt.activity.common.OrderViewAct;
import renren.frame.com.yjt.adapter.ShipperOrderAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.OrderScore;
import renren.frame.com.yjt.entity.PayResult;
import renren.frame.com.yjt.logic.OnShipperOrderLogic;
import renren.frame.com.yjt.net.ElepayNet;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class OrderOneFragment extends BaseFragment implements OnShipperOrderLogic {

    private View view;
    private ShipperOrderAdapter mAdapter;
    /**
     * Bound by ButterKnife in onCreateView and looked up again by the same id in init, so both
     * assignments reach the same view.
     */
    @BindView(android.R.id.list)   ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    /**
     * Null until InjectSrvProcessor.process runs in onViewCreated, so no list request can be sent
     * before that point.
     */
    @InjectSrv(OrderNet.class)   private OrderNet orderNet = null;
    Unbinder          unbinder;
    /**
     * True only between onViewCreated and onDestroyView, the window in which the bound views
     * exist.
     */
    private boolean isCreate = false;
    @BindView(R.id.emptyView)           LinearLayout  emptyView;
    @BindView(R.id.emptyText)           TextView      emptyText;
    @BindView(R.id.emptyImg)            ImageView     emptyImg;
    EmptyViewUtils eu;
    /**
     * Read from the "status" argument (default "0") and sent as a filter with every list request.
     */
    private String status ;
    /**
     * Both values stay empty strings until init reads them from shared preferences.
     */
    private String token ="";
    private String ownerAppArea ="";
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not applied;
        // ButterKnife then binds the fields to this view.
        view = inflater.inflate(R.layout.order_one_fragment,null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Services are injected before anything can send a request. getArguments() must not return
        // null, so the fragment has to be created with an arguments Bundle.
        InjectSrvProcessor.process(this);
        status =  getArguments().getString("status","0");
        init(view);
        initWxPay();
        // Set last, so onResume and setUserVisibleHint start loading only once the views, adapter
        // and services are ready.
        isCreate = true;
    }

    private IWXAPI api;
    private void initWxPay(){
        api = WXAPIFactory.createWXAPI(getActivity(),"YOUR_WX_APP_ID");
    }

    private void init(View view){
        token =  SPUtils.getString(getActivity(),"token");
        ownerAppArea =  SPUtils.getString(getActivity(),"app_area");
        eu = new EmptyViewUtils(OrderOneFragment.this);
        list = (ListView) view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        // Rows are separated by a 10dp gap in a light grey, converted to pixels for the current
        // screen density.
        list.setDividerHeight(ImageUtils.dip2px(getActivity().getApplicationContext(), 10));
        // Pages are numbered from 1, which matches the loadData(1) calls used for every reload.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // The layout tracks the page number; the reply for this page is appended by
                // getOrderbyOwner.
                loadData(currenPage);
            }
        });


        refreshLayout.configInitPageNum(1);
        // The fragment can outlive its view, so the adapter and its rows are kept and attached to
        // each new ListView.
        if(mAdapter == null){
            mAdapter = new ShipperOrderAdapter(getActivity(),this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new Listener());
    }
    private void loadData(int pageNo){
        // Requests page pageNo of 10 orders, passing the stored token, area and status; the reply
        // arrives in getOrderbyOwner.
        orderNet.getOrderbyOwner(token,10,pageNo,ownerAppArea,"3,4",this.status,"","","","");
    }
    public void getOrderbyOwner(CommonRet<List<OrderBean>> ret){
        if(!isCreate) return; // a late reply after the view was destroyed
        if(ret!=null&&ret.success){
            // The row count from before the update lets the code tell whether this page added
            // anything.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()){

                // More pages are offered only if rows were added and the total is a whole number
                // of pages. With a page size of 10, going from 20 to 30 rows keeps load-more on,
                // while 20 to 27, or 20 to 20, ends it with the no-more-data message.
                refreshLayout.setLoadResult((count != mAdapter.getCount()) && mAdapter.getCount()%refreshLayout.getPageSize()==0,"没有更多数据");
            }
        }
        // This also runs when the request failed, so an empty adapter shows the empty view either
        // way.
        if(mAdapter.isEmpty()){
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("无数据");
            eu.show();
        }else{
            eu.hide();
        }
        // Cleared on every reply, success or not, so the isRefreshing guards in onResume and
        // setUserVisibleHint let the next reload start.
        refreshLayout.setRefreshing(false);
    }
    @Override
    public void lazyinitData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1, so changes made in the opened activities
        // show up; not while a load is still on its way, whose reply would be appended to this one's.
        if (isCreate && !refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before onViewCreated. The flag stops loading against views
        // that do not exist yet. A load already on its way is not started again.
        if (isVisibleToUser && isCreate && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases the bound views when the view is destroyed, while the fragment
        // itself may live on; isCreate goes back to false so nothing touches them until a new view.
        unbinder.unbind();
        isCreate = false;
    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Opens the order detail screen with the whole bean and, as a separate extra, its
            // amount.
            OrderBean itemAtPosition = (OrderBean)parent.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), OrderViewAct.class);
            intent.putExtra("bean",itemAtPosition);
            intent.putExtra("fee",itemAtPosition.getAmount());
            startActivity(intent);

        }
    }

    @Override
    public void onUpdate(OrderBean entity) {
    }
    @Override
    public void onPublish(OrderBean entity) {

        // Per the existing comments, "3" pays through Alipay and "4" through WeChat, while "1" or
        // "2" confirm and then submit directly. Any other value does nothing, and a null payment
        // style throws here.
        String paymentStyle = entity.getPayment_style();
        if(paymentStyle.equals("3")){//支付宝支付
            elepayNet.submitOrderByalipayApp(token,entity.getId());
        }else if(paymentStyle.equals("4")){//微信支付
            elepayNet.submitOrderBywxApp(token,entity.getId());
        }else if(paymentStyle.equals("1")||paymentStyle.equals("2")){
            QMUIDialogUtils.MsgYesNoDialog(getActivity(),"确定要提交订单吗？",this,"publishEntity",entity.getId());
        }
    }
    public void publishEntity(String id){
        // The loading dialog stays open until submitOrder receives the reply.
        showLoadingDialog("请稍候");
        orderNet.submitOrder(token,id);
    }
    public void submitOrder(CommonRet ret){
        closeLoading();
        if(ret!=null&&ret.success){
            // A successful submit reloads page 1 so the row shows its new state.
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(getActivity(),"发布成功!");
        }else{
            // A failed request (ret null) shows "发布失败".
            QMUITipDialogUtils.fail(getActivity(),ret!=null?ret.text:"发布失败");
        }
    }

    // 支付宝支付结果消息
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * builds the fragment. That lets the pay thread hand its result back to that thread for the
     * toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Only result status "9000" gives feedback; every other status is ignored
                    // silently.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.s("支付成功");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Injected by the same InjectSrvProcessor call as orderNet; used only by onPublish for the two
     * app-payment requests.
     */
    @InjectSrv(ElepayNet.class)        private ElepayNet  elepayNet = null;
    public void submitOrderByalipayApp(CommonRet<Map<String, Object>> ret){
        if(ret!=null&&ret.success){

            // The reply data must contain "orderInfo", or toString() throws a
            // NullPointerException.
            final String orderInfo = ret.data.get("orderInfo").toString();   // 订单信息
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the Alipay flow finishes, so its result map is posted to
                    // mHandler as SDK_PAY_FLAG instead of being handled on this thread.
                    Map<String,String> result = alipay.payV2(orderInfo,true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            QMUITipDialogUtils.fail(getActivity(),ret!=null?ret.text:"支付失败");
        }
    }

    /**
     * 微信支付
     * @param ret
     */
    public void submitOrderBywxApp(CommonRet<Map<String, Object>> ret){
        if(ret!=null&&ret.success){
            // Each of the seven keys must be present in the reply data, since toString() is called
            // on every value without a null check.
            PayReq req = new PayReq();

            req.appId = ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId =ret.data.get("prepayid").toString();
            req.nonceStr =ret.data.get("noncestr").toString();
            req.timeStamp = ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();

            api.sendReq(req);
        }else{
            QMUITipDialogUtils.fail(getActivity(),ret!=null?ret.text:"支付失败");
        }
    }
    @Override
    public void onDelete(OrderBean entity) {
        // Asks for confirmation, then calls deleteEntity by name with the order id.
        QMUIDialogUtils.MsgYesNoDialog(getActivity(),"确定要删除订单吗？",this,"deleteEntity",entity.getId());
    }

    public void deleteEntity(String id){
        showLoadingDialog("请稍候");
        orderNet.deleteOrder(token,id);
    }
    /**
     * On success page 1 is reloaded; on failure the server's text is shown, or "删除失败" when there
     * is no reply.
     */
    public void deleteOrder(CommonRet ret){
        closeLoading();
        if(ret!=null&&ret.success){
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(getActivity(),"删除成功!");
        }else{
            QMUITipDialogUtils.fail(getActivity(),ret!=null?ret.text:"删除失败");
        }
    }

    @Override
    public void onCancel(OrderBean entity) {
        // Asks for confirmation, then calls returnEntity by name with the order id.
        QMUIDialogUtils.MsgYesNoDialog(getActivity(),"确定要撤回订单吗？",this,"returnEntity",entity.getId());
    }

    public void returnEntity(String id){
        showLoadingDialog("请稍候");
        orderNet.ownerReturnOrder(token,id);
    }

    /**
     * Follows the same pattern as deleteOrder: close the loading dialog, then reload page 1 on
     * success or show the server's text on failure.
     */
    public void ownerReturnOrder(CommonRet ret){

        closeLoading();
        if(ret!=null&&ret.success){
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(getActivity(),"订单退回成功!");
        }else{
            QMUITipDialogUtils.fail(getActivity(),ret!=null?ret.text:"退回失败");
        }
    }

    @Override
    public void onJudge(OrderBean entity) {

        // StringValueOf turns the active code into a string before the comparison. Only codes
        // "B06" and "A08" open the rating screen, with userType "1"; any other code shows the tip
        // instead.
        String activeCode = CommonUtil.StringValueOf(entity.getActive_code());
        if(activeCode.equals("B06")||activeCode.equals("A08")){
            Intent intent = new Intent(getActivity(), OrderJudgeAct.class);
            intent.putExtra("userType","1");
            intent.putExtra("orderId",entity.getId());
            startActivity(intent);

        }else{
            QMUITipDialogUtils.success(getActivity(),"只有已签收的订单才能评价!");
        }
    }

    @Override
    public void onViewSignFile(OrderBean entity) {

        Intent intent = new Intent(getActivity(), OrderSignFileListAct.class);
        intent.putExtra("order_id",entity.getId());
        startActivity(intent);
    }

    @Override
    public void onViewOrderLog(OrderBean entity) {

        Intent intent = new Intent(getActivity(), OrderLogListAct.class);
        intent.putExtra("order_id",entity.getId());
        startActivity(intent);
    }

    @Override
    public void onViewScore(OrderBean entity) {
        // The score is fetched first, and loadOrderScore opens the viewer once the reply arrives.
        showLoadingDialog("请稍候");
        orderNet.loadOrderScore(token,entity.getId());
    }

    @Override
    public void onShowMap(OrderBean entity) {
        String consignerLatitude = CommonUtil.StringValueOf(entity.getConsigner_latitude());
        String consignerLongitude = CommonUtil.StringValueOf(entity.getConsigner_longitude());
        String consigneeLatitude = CommonUtil.StringValueOf(entity.getConsignee_latitude());
        String consigneeLongitude = CommonUtil.StringValueOf(entity.getConsignee_longitude());
        // All four coordinates must be non-empty. A non-numeric value would still make
        // Double.valueOf throw NumberFormatException.
        if(!consignerLatitude.equals("") && !consignerLongitude.equals("") && !consigneeLatitude.equals("") && !consigneeLongitude.equals("")) {
            Intent intent = new Intent(getActivity(), MapRoutePlanningAct.class);
            intent.putExtra("lat1", Double.valueOf(consignerLatitude));
            intent.putExtra("lng1", Double.valueOf(consignerLongitude));
            intent.putExtra("lat2", Double.valueOf(consigneeLatitude));
            intent.putExtra("lng2", Double.valueOf(consigneeLongitude));
            intent.putExtra("consigner_address", entity.getConsigner_address());
            intent.putExtra("consignee_address", entity.getConsignee_address());
            startActivity(intent);
        }else{
            QMUITipDialogUtils.info(getActivity(),"路线不存在");
        }
    }

    @Override
    public void onPhone(String phone) {

        checkPermission(phone);
    }

    /**
     * 检查打电话权限
     */
    private void checkPermission(String phone){

        //权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Runtime permission checks apply from Android 6.0 (API 23) on; below that, the
            // manifest grant is enough and the call is placed at once.
            int hasPermission = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CALL_PHONE);
            if(hasPermission!= PackageManager.PERMISSION_GRANTED)
            {
                //未获得权限,请求权限
                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                // Request code 0 is used. The result is delivered to onRequestPermissionsResult,
                // which only passes it on to super.
                requestPermissions(permissions,0x0);
            }else{
                callPhone(phone); //拨打电话
            }
        }
        else
        {
            callPhone(phone); //拨打电话
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 拨打电话
     * @param phone
     */
    private void callPhone(String phone){

        // ACTION_CALL dials the number at once instead of opening the dialer, which is why
        // CALL_PHONE is checked first.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data=Uri.parse("tel:"+phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Passes the loaded score to the viewer screen as "bean"; a failed request shows "加载失败" or the
     * server's text.
     */
    public void loadOrderScore(CommonRet<OrderScore> ret) {

        closeLoading();
        if(ret!=null&&ret.success){
            OrderScore entity = ret.data;
            Intent intent = new Intent(getActivity(), OrderJudgeViewAct.class);
            intent.putExtra("bean",entity);
            startActivity(intent);

        }else{
            QMUITipDialogUtils.fail(getActivity(),ret!=null?ret.text:"加载失败");
        }
    }

}
