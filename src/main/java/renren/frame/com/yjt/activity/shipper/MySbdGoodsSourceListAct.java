/*
 * Shows the shipper's own goods sources in a paged, pull-to-refresh list, and lets each row be
 * published, paid for, edited, deleted, returned or shown on a map. Row actions come from the
 * adapter through the OnMyGoodsSourceLogic callbacks. Each one either opens a yes/no dialog or
 * sends a request on goodsSourceNet or elepayNet. Each request's result comes back through the
 * public method here with the same name, which takes a CommonRet. Every successful change, and
 * every onResume, reloads page 1 with the spinner on. The search dialog only changes the three
 * filter fields that loadData sends.
 */
package renren.frame.com.yjt.activity.shipper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.libframe.utils.ImageUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.CallCarViewAct;
import renren.frame.com.yjt.activity.common.MapRoutePlanningAct;
import renren.frame.com.yjt.activity.common.SendGoodsViewAct;
import renren.frame.com.yjt.adapter.MyGoodsSourceAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PayResult;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.logic.OnMyGoodsSourceLogic;
import renren.frame.com.yjt.net.ElepayNet;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class MySbdGoodsSourceListAct extends BaseActivity implements View.OnClickListener, OnMyGoodsSourceLogic {

    /**
     * Message code the Alipay worker thread uses to tag its result; handleMessage ignores any
     * other code.
     */
    private static final int SDK_PAY_FLAG = 1;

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
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private MyGoodsSourceAdapter mAdapter;

    /**
     * Login token sent with every request; it is empty until onResume reads it from SPUtils, and
     * each later resume reads it again.
     */
    private String token = "";
    EmptyViewUtils eu;
    @InjectSrv(GoodsSourceNet.class)
    private GoodsSourceNet goodsSourceNet;
    @InjectSrv(ElepayNet.class)
    private ElepayNet elepayNet;

    /**
     * Area value sent with each list request, also read in onResume.
     */
    private String ownerAppArea = "";
    /**
     * Search filters set only by the search dialog; while none is chosen they stay empty strings
     * and are sent as such.
     */
    private String searchSourceNo = "";
    private String searchStartDate = "";
    private String searchEndDate = "";

    /**
     * WeChat API handle created in onCreate; submitGoodsSourceBywxApp sends the payment request
     * through it.
     */
    private  IWXAPI api;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; only the status is checked, and any
                    // status other than success shows nothing.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sbdgoods_source_list_act);
        ButterKnife.bind(this);
        // init uses the views bound just above, so it must come after ButterKnife.bind.
        init();
        initWxPay();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.token = SPUtils.getString(this,"token");
        this.ownerAppArea = SPUtils.getString(this,"app_area");
        // The spinner is turned on before loadData(1) because listOwnerGoodsSource reads
        // isRefreshing when it applies the rows, and it stops the spinner when it is done.
        this.refreshLayout.setRefreshing(true);
        loadData(1);
    }

    private  void initWxPay(){
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
    }
    private void init() {
        headerText.setText("我的货源");
        headerRightText1.setVisibility(View.VISIBLE);
        headerLeftImage.setOnClickListener(this);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(this);
        this.refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // Attaches the list so pull-to-refresh and load-more work on it.
        this.refreshLayout.setup(list);
        this.eu = new EmptyViewUtils(this);
        final ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#f0f0f0"));
        this.list.setDivider(colorDrawable);
        this.list.setDividerHeight(ImageUtils.dip2px(this,10));
        // 配置初始分页页数
        refreshLayout.configInitPageNum(1);
        // 设置刷新监听器
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // 设置加载更多监听器
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        // The adapter gets this activity twice, as context and as its OnMyGoodsSourceLogic, so row
        // buttons call back into onPublish, onUpdate, onDelete, onReturn and onShowMap.
        if(mAdapter == null) {
            mAdapter = new MyGoodsSourceAdapter(this,this);
        }
        list.setAdapter(mAdapter);
        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);
    }

    private void loadData(int pageNo) {
        // Asks for 10 rows of the given page; the three search filters are sent last. The reply
        // arrives at listOwnerGoodsSource.
        this.goodsSourceNet.listOwnerGoodsSource(token,10,pageNo,ownerAppArea,"3,4","","","",searchSourceNo,searchStartDate,searchEndDate);
    }

    /**
     * A ret that is null (request failed) shows "加载失败" in the else branch, and the spinner is
     * still stopped below.
     */
    public void listOwnerGoodsSource(CommonRet<List<SbdGoodsSourceBean>> ret) {
        if(ret !=null && ret.success){
            // Row count before merging, so the code can tell whether this page added any rows.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data,this.refreshLayout.isRefreshing());
            if(this.refreshLayout.isLoadMore()) {
                // More pages are reported only if rows were added and the total is a whole
                // multiple of the page size; for example, with a page size of 10 and 10 rows
                // loaded, a page of 10 gives 20 (more may follow), while a page of 3 gives 13 (no
                // more).
                this.refreshLayout.setLoadResult(count!=mAdapter.getCount() && mAdapter.getCount() % this.refreshLayout.getPageSize() ==0,"没有数据");
            }
        }
        else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "加载失败");
        }
        // The empty view is chosen after both success and failure, so a failed first load still
        // shows it.
        if (mAdapter.isEmpty()){
            this.eu.setEmptyImg(R.mipmap.gz);
            this.eu.setEmptyText("没有数据");
            this.eu.show();
        }else {
            this.eu.hide();
        }
        this.refreshLayout.setRefreshing(false);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                this.finish();
                break;
            case R.id.search:
                this.showSearchDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublish(SbdGoodsSourceBean entity) {
        // Styles 1 and 2 publish after a confirm dialog, 3 goes through Alipay and 4 through
        // WeChat; any other value does nothing.
        String paymentStyle = CommonUtil.StringValueOf(entity.getPayment_style());
        if(paymentStyle.equals("1") || paymentStyle.equals("2")) {
            // The dialog receives this activity, the method name publishEntity as a string and the
            // row id; the publishEntity method below takes that id.
            QMUIDialogUtils.MsgYesNoDialog(this, "确定要发布货源吗？", this,"publishEntity",entity.getId());
        }
        else if(paymentStyle.equals("3")) {
            // Asks the server for an Alipay order; the reply lands in
            // submitGoodsSourceByalipayApp.
            this.elepayNet.submitGoodsSourceByalipayApp(token,entity.getId());
        }
        else if(paymentStyle.equals("4")) {
            // Asks the server for WeChat payment parameters; the reply lands in
            // submitGoodsSourceBywxApp.
            this.elepayNet.submitGoodsSourceBywxApp(token,entity.getId());
        }
    }
    public void publishEntity(String id){
        // The loading dialog is closed in publishSbdGoodsSource when the reply arrives.
        this.showLoadingDialog("请稍候");
        this.goodsSourceNet.publishSbdGoodsSource(token,id);
    }

    public void submitGoodsSourceByalipayApp(CommonRet<Map<String,Object>> ret) {
        if (ret != null && ret.success) {
            // The server's orderInfo is passed unchanged to the Alipay SDK.
            final String orderInfo = ret.data.get("orderInfo").toString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MySbdGoodsSourceListAct.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on payThread
                    // and not on the UI thread.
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
    public void submitGoodsSourceBywxApp(CommonRet<Map<String,Object>> ret) {
        if (ret != null && ret.success) {
            // Each PayReq field is copied from the matching key of the server reply. sendReq hands
            // the request to WeChat, and the payment outcome is not handled in this class.
            PayReq req = new PayReq();
            req.appId =ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId = ret.data.get("prepayid").toString();
            req.nonceStr =ret.data.get("noncestr").toString();
            req.timeStamp =ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();
            api.sendReq(req);
        }  else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "支付失败");
        }
    }
    public void publishSbdGoodsSource(CommonRet ret){
        this.closeLoading();
        if(ret !=null && ret.success){
            // After a successful publish, page 1 is reloaded so the row shows its new state.
            this.refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this, "发布成功!");
        }
        else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "发布失败");
        }
    }

    @Override
    public void onUpdate(SbdGoodsSourceBean entity) {
        String issueType = CommonUtil.StringValueOf(entity.getIssue_type());
        // The loading dialog is shown before the type check; loadSdbGoodsSource or
        // loadCallcarGoodsSource closes it.
        this.showLoadingDialog("请稍候");
        if(issueType.equals("3")){
            // Type 3 is reloaded and edited in SendGoods2Act, and type 4 in CallCar2Act.
            this.goodsSourceNet.loadSdbGoodsSource(token,entity.getId());
        }
        else if(issueType.equals("4")){
            this.goodsSourceNet.loadCallcarGoodsSource(token,entity.getId());
        }
    }
    public void loadSdbGoodsSource(CommonRet<SbdGoodsSourceBean> ret) {
        this.closeLoading();
        if(ret !=null && ret.success){
            SbdGoodsSourceBean entity = ret.data;
            Intent it = new Intent(this, SendGoods2Act.class);
            // Opens the editor with the server's fresh copy of the row, its goods source type, its
            // amount as fee and optFlag update.
            it.putExtra("goodsSourceTypeId",entity.getGoods_source_type());
            it.putExtra("optFlag","update");
            it.putExtra("fee",entity.getAmount());
            it.putExtra("bean",entity);
            startActivity(it);
        }
        else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "加载失败");
        }
    }
    public void loadCallcarGoodsSource(CommonRet<SbdGoodsSourceBean> ret) {
        this.closeLoading();
        if(ret !=null && ret.success){
            SbdGoodsSourceBean entity = ret.data;
            Intent it = new Intent(this, CallCar2Act.class);
            // Same as loadSdbGoodsSource, but sends the vehicle type instead of the goods source
            // type.
            it.putExtra("vehicleTypeId",entity.getVehicle_type_id());
            it.putExtra("optFlag","update");
            it.putExtra("fee",entity.getAmount());
            it.putExtra("bean",entity);
            startActivity(it);
        }
        else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "加载失败");
        }
    }
    @Override
    public void onDelete(SbdGoodsSourceBean entity) {
        // On confirm, the id goes to deleteEntity.
        QMUIDialogUtils.MsgYesNoDialog(this, "确定要删除吗？", this,"deleteEntity",entity.getId());
    }

    public void deleteEntity(String id){
        this.showLoadingDialog("请稍候");
        this.goodsSourceNet.deleteSbdGoodsSource(token,id);
    }

    public void deleteSbdGoodsSource(CommonRet ret) {
        this.closeLoading();
        if(ret !=null && ret.success){
            this.refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this, "删除成功!");
        }
        else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "删除失败");
        }
    }
    @Override
    public void onReturn(SbdGoodsSourceBean entity) {
        // On confirm, the id goes to returnEntity.
        QMUIDialogUtils.MsgYesNoDialog(this, "确定要退回货源吗？", this,"returnEntity",entity.getId());
    }
    @Override
    public void onShowMap(SbdGoodsSourceBean entity) {
        String consignerLatitude = CommonUtil.StringValueOf(entity.getConsigner_latitude());
        String consignerLongitude = CommonUtil.StringValueOf(entity.getConsigner_longitude());
        String consigneeLatitude = CommonUtil.StringValueOf(entity.getConsignee_latitude());
        String consigneeLongitude = CommonUtil.StringValueOf(entity.getConsignee_longitude());
        // The route opens only when all four coordinates are non-empty; otherwise an info tip is
        // shown.
        if(consignerLatitude.equals("") || consignerLongitude.equals("") || consigneeLatitude.equals("") || consigneeLongitude.equals("") ) {
            QMUITipDialogUtils.info(this, "路线不存在");
        }else {
            Intent intent = new Intent(MySbdGoodsSourceListAct.this, MapRoutePlanningAct.class);
            // lat1/lng1 is the consigner end and lat2/lng2 the consignee end.
            intent.putExtra("lat1", Double.valueOf(consignerLatitude));
            intent.putExtra("lng1", Double.valueOf(consignerLongitude));
            intent.putExtra("lat2", Double.valueOf(consigneeLatitude));
            intent.putExtra("lng2", Double.valueOf(consigneeLongitude));
            intent.putExtra("consigner_address", entity.getConsigner_address());
            intent.putExtra("consignee_address", entity.getConsignee_address());
            startActivity(intent);
        }
    }

    public void returnEntity(String id) {
        this.showLoadingDialog("请稍候");
        this.goodsSourceNet.returnSbdGoodsSource(token,id);
    }
    public void returnSbdGoodsSource(CommonRet ret) {
        this.closeLoading();
        if(ret !=null && ret.success){
            this.refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this, "退回成功!");
        }
        else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "退回失败");
        }
    }
    /**
     * A tap on a row opens a read-only view chosen by issue type; types other than 3 and 4 do
     * nothing.
     */
    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast relies on the adapter holding SbdGoodsSourceBean items.
            SbdGoodsSourceBean itemAtPosition = (SbdGoodsSourceBean) parent.getItemAtPosition(position);
            String issueType = CommonUtil.StringValueOf(itemAtPosition.getIssue_type());
            if (issueType.equals("3")) {
                Intent intent = new Intent(MySbdGoodsSourceListAct.this, SendGoodsViewAct.class);
                intent.putExtra("bean", itemAtPosition);
                startActivity(intent);
            } else if (issueType.equals("4")) {
                Intent intent = new Intent(MySbdGoodsSourceListAct.this, CallCarViewAct.class);
                intent.putExtra("bean", itemAtPosition);
                startActivity(intent);
            }
        }
    }
    /**
     * Holds the last dialog built by showSearchDialog so the search button can dismiss it; each
     * call replaces it.
     */
    AlertDialog dialog;

    private void showSearchDialog() {

        //加载布局
        LayoutInflater inflater = getLayoutInflater();
        View inflate = inflater.inflate(R.layout.dialog_goods_source_search, null);
        View view = inflate.findViewById(R.id.search_view);
        final EditText sourceNo = inflate.findViewById(R.id.source_no);
        final TextView startDate = inflate.findViewById(R.id.start_date);
        final TextView endDate = inflate.findViewById(R.id.end_date);
        TextView searchCommit = inflate.findViewById(R.id.search_commit);
        TextView resetCommit = inflate.findViewById(R.id.reset_commit);
        RelativeLayout rvStartDate = inflate.findViewById(R.id.rv_start_date);
        RelativeLayout rvEndDate = inflate.findViewById(R.id.rv_end_date);

        final TextView tvSourceNo = inflate.findViewById(R.id.tv_source_no);
        tvSourceNo.setText("货源编号");

        // The fields are filled with the current filters, so reopening the dialog shows the active
        // search.
        sourceNo.setText(searchSourceNo);
        startDate.setText(searchStartDate);
        endDate.setText(searchEndDate);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the search_view part of the inflated layout becomes the dialog's content.
        builder.setView(view);
        dialog = builder.create();
        rvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder date = new StringBuilder();
                // The start filter is read back from the startDate view when Search is pressed,
                // not from date.
                CommonUtil.showSingleDatePicker(MySbdGoodsSourceListAct.this, date, startDate);
            }
        });

        rvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder date = new StringBuilder();
                CommonUtil.showSingleDatePicker(MySbdGoodsSourceListAct.this, date, endDate);
            }
        });
        resetCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both the fields and the stored filters, but neither reloads nor
                // closes the dialog; the list keeps its rows until the next search or refresh.
                sourceNo.setText("");
                startDate.setText("");
                endDate.setText("");
                searchSourceNo = sourceNo.getText().toString().trim();
                searchStartDate = startDate.getText().toString().trim();
                searchEndDate = endDate.getText().toString().trim();
            }
        });
        searchCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed values become the new filters, page 1 is reloaded with the spinner
                // on, and the dialog closes.
                searchSourceNo = sourceNo.getText().toString().trim();
                searchStartDate = startDate.getText().toString().trim();
                searchEndDate = endDate.getText().toString().trim();
                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
