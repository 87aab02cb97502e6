/*
 * Shows a paged, pull-to-refresh list of a driver's orders filtered by the "status" argument, and
 * runs the driver's order actions from its rows. loadData sends the request through the injected
 * OrderNet, and getOrderbyDriver takes the list reply, fills the adapter and switches the empty
 * view. Taking, returning and picking up an order each ask for confirmation in a dialog, call
 * OrderNet, and reload page 1 on success. The isCreate flag, set after init and cleared in
 * onDestroyView, gates the lifecycle reloads and the list reply. OrderNet must be injected before
 * init, since every request goes through it.
 */
package renren.frame.com.yjt.fragment.driver;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import com.libframe.utils.ImageUtils;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MapRoutePlanningAct;
import renren.frame.com.yjt.activity.common.OrderJudgeAct;
import renren.frame.com.yjt.activity.common.OrderJudgeViewAct;
import renren.frame.com.yjt.activity.common.OrderLogListAct;
import renren.frame.com.yjt.activity.common.OrderSignFileListAct;
import renren.frame.com.yjt.activity.common.OrderViewAct;
import renren.frame.com.yjt.adapter.DriverOrderAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.OrderScore;
import renren.frame.com.yjt.logic.OnDriverOrderLogic;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class DriverOrderOneFragment extends BaseFragment implements OnDriverOrderLogic {

    private View view;
    Unbinder unbinder;

    /**
     * True only from the end of onViewCreated until onDestroyView; onResume and setUserVisibleHint
     * read it before touching refreshLayout.
     */
    private boolean isCreate = false;

    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    /**
     * Built in init from this fragment; it shows or hides the empty state after each list reply.
     */
    EmptyViewUtils eu;

    /**
     * Kept across view recreations: init creates it only when null, so a rebuilt view reuses the
     * same adapter and its rows.
     */
    private DriverOrderAdapter mAdapter;

    /**
     * Filter taken from the "status" argument, "0" when absent; it is sent with every list
     * request.
     */
    private String status;
    /**
     * Read from SPUtils in init and sent with every OrderNet call; empty until then.
     */
    private String token = "";
    private String driverId = "";

    /**
     * Filled by InjectSrvProcessor.process in onViewCreated; it is null before that, so no request
     * may be made earlier.
     */
    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not applied from a container.
        view = inflater.inflate(R.layout.order_one_fragment, null);
        // Binds the @BindView fields; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before init so that orderNet is set when the first load goes out.
        InjectSrvProcessor.process(this);

        // getArguments() must not be null, so the fragment has to be created with a Bundle.
        status = getArguments().getString("status","0");
        init(view);
        // Set last, so lifecycle reloads start only once the list and adapter exist.
        isCreate = true;
    }

    @Override
    public void lazyinitData() {

    }

    private void init(View view){
        // Read once per view creation; a change in the stored values takes effect when the view is
        // rebuilt.
        token = SPUtils.getString(getActivity(),"token");
        driverId = SPUtils.getString(getActivity(),"driver_id");

        eu = new EmptyViewUtils(this);
        // Looks up the same ids ButterKnife already bound, assigning the fields again.
        list = (ListView)view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));//颜色
        list.setDividerHeight(ImageUtils.dip2px(getActivity().getApplicationContext(),10));//分割线高度


        refreshLayout.configInitPageNum(1);
        // A pull always asks for page 1.
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Load-more requests whatever page number the layout hands in.
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null) {
            // The adapter gets this fragment as its OnDriverOrderLogic, which is how the row
            // actions below reach it.
            mAdapter = new DriverOrderAdapter(getActivity(),this);
        }
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new Listener());

    }

    /***获取列表*/
    private void loadData(int pageNo){

        // Ten rows per page; "3,4" is a fixed filter, and the four trailing filters are passed as
        // empty strings.
        orderNet.getOrderbyDriver(token,10,pageNo,driverId,"3,4",status,"","","","");
    }

    /**
     * Handles a list reply; the name matches the OrderNet request in loadData. A null or failed
     * reply leaves the rows as they are, but it still updates the empty view and stops the
     * spinner.
     */
    public void getOrderbyDriver(CommonRet<List<OrderBean>> ret){
        // Dropped once the view is destroyed; the page reloads when its view is back.
        if (!isCreate) return;
        if (ret != null && ret.success) {
            int old = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, this.refreshLayout.isRefreshing());
            if (this.refreshLayout.isLoadMore()) {
                // Example with a page size of 10: going from 10 to 20 rows gives 20 % 10 == 0 and
                // a change, so more pages may follow. Going from 10 to 15 rows, or getting no new
                // rows, reports no more, with the text "no more data".
                this.refreshLayout.setLoadResult(old != mAdapter.getCount() && mAdapter.getCount() % this.refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }

        // Checked even after a failed reply, so a first load that fails shows the empty image and
        // "no data".
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("无数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Always cleared, so the next onResume or visibility change can start a load again.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every return to the fragment, but not on the first resume before
        // onViewCreated has run, nor while a load is still on its way: two page-1 replies would
        // both land, the second appended.
        if(isCreate && !refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists; isCreate keeps refreshLayout from
        // being used while null. No second load starts while one from onResume is on its way.
        if(isVisibleToUser&&isCreate&&!refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone until onViewCreated runs again, so nothing may reload into them.
        isCreate = false;
        unbinder.unbind();
    }

    /**
     * Opens the order view for the tapped row, passing the whole OrderBean and its amount as
     * "fee".
     */
    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OrderBean entity = (OrderBean)parent.getItemAtPosition(position);
            Intent it =new Intent(getActivity(), OrderViewAct.class);
            it.putExtra("bean",entity);
            it.putExtra("fee",entity.getAmount());
            startActivity(it);
        }
    }


    @Override
    public void onReceive(OrderBean entity) {
        // Asks whether to take the order. The dialog gets this fragment, the method name
        // "receiveEntity" and the order id, so renaming receiveEntity breaks the link.
        QMUIDialogUtils.MsgYesNoDialog(getActivity(),"确定要接单吗？",this,"receiveEntity",entity.getId());
    }

    public void receiveEntity(String  order_id){
        // The loading dialog stays up until driverReceive closes it.
        showLoadingDialog("请稍候");
        orderNet.driverReceive(token,order_id);
    }

    /**
     * Reply to the take request. Success reloads page 1 with the spinner on and shows "order
     * taken"; failure shows the server's text; a null reply only closes the loading dialog.
     */
    public void driverReceive(CommonRet ret){
        closeLoading();
        if (ret != null && ret.success) {
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(getActivity(),"接单成功!");
        }else if (ret != null){
            QMUITipDialogUtils.fail(getActivity(),ret.text);
        }
    }


    @Override
    public void onReturn(OrderBean entity) {
        // Same confirm-then-call pattern as onReceive, asking whether to return the order;
        // returnEntity is named by string.
        QMUIDialogUtils.MsgYesNoDialog(getActivity(),"确定要退单吗？",this,"returnEntity",entity.getId());
    }

    public void returnEntity(String  order_id){
        showLoadingDialog("请稍候");
        orderNet.driverReturnOrder(token,order_id);
    }

    /**
     * Reply to the return request: success reloads page 1 and shows "returned"; failure shows
     * ret.text.
     */
    public void driverReturnOrder(CommonRet ret){
        closeLoading();
        if (ret != null && ret.success) {
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(getActivity(),"退单成功!");
        }else if (ret != null){
            QMUITipDialogUtils.fail(getActivity(),ret.text);
        }
    }

    @Override
    public void onPickUp(OrderBean entity) {
        // Asks whether to pick up the goods; pickupEntity is named by string and receives the
        // order id.
        QMUIDialogUtils.MsgYesNoDialog(getActivity(),"确定要提单吗？",this,"pickupEntity",entity.getId());
    }

    public void pickupEntity(String  order_id){
        showLoadingDialog("请稍候");
        orderNet.driverReceiveOrderGoods(token,order_id);
    }

    /**
     * Reply to the pick-up request: success reloads page 1 and shows "picked up"; failure shows
     * ret.text.
     */
    public void driverReceiveOrderGoods(CommonRet ret){
        closeLoading();
        if (ret != null && ret.success) {
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(getActivity(),"提货成功!");
        }else if (ret != null){
            QMUITipDialogUtils.fail(getActivity(),ret.text);
        }
    }

    @Override
    public void onJudge(OrderBean entity) {
        // Only active codes B07 or A09 open the rating screen, as user type "3". Any other code
        // shows a tip that only orders the shipper has rated can be rated.
        String activeCode = CommonUtil.StringValueOf(entity.getActive_code());
        if(activeCode.equals("B07")||activeCode.equals("A09")){
            Intent it =new Intent(getActivity(), OrderJudgeAct.class);
            it.putExtra("userType","3");
            it.putExtra("orderId",entity.getId());
            startActivity(it);
        }else{
            QMUITipDialogUtils.success(getActivity(),"只有货主已评价的订单才能评价!");
        }
    }

    @Override
    public void onViewSignFile(OrderBean entity) {
        Intent it =new Intent(getActivity(), OrderSignFileListAct.class);
        it.putExtra("order_id",entity.getId());
        startActivity(it);
    }

    @Override
    public void onViewOrderLog(OrderBean entity) {
        Intent it =new Intent(getActivity(), OrderLogListAct.class);
        it.putExtra("order_id",entity.getId());
        startActivity(it);
    }

    @Override
    public void onViewScore(OrderBean entity) {
        // The loading dialog opened here is closed in loadOrderScore when the score reply arrives.
        showLoadingDialog("请稍候");
        orderNet.loadOrderScore(token,entity.getId());
    }

    @Override
    public void onCallPhone(String consignee_mobile) {
        checkPermission(consignee_mobile);

    }

    @Override
    public void onShowMap(OrderBean entity) {
        String consignerLatitude = CommonUtil.StringValueOf(entity.getConsigner_latitude());
        String consignerLongitude = CommonUtil.StringValueOf(entity.getConsigner_longitude());
        String consigneeLatitude = CommonUtil.StringValueOf(entity.getConsignee_latitude());
        String consigneeLongitude = CommonUtil.StringValueOf(entity.getConsignee_longitude());

        // If any coordinate is empty after StringValueOf, a "route does not exist" tip is shown.
        // When all four are present, they are parsed as doubles for the route screen.
        if(consignerLatitude.equals("")||consignerLongitude.equals("")||consigneeLatitude.equals("")||consigneeLongitude.equals("")){
            QMUITipDialogUtils.info(getActivity(),"路线不存在");
        }else{
            Intent it =new Intent(getActivity(), MapRoutePlanningAct.class);
            it.putExtra("lat1",Double.valueOf(consignerLatitude));
            it.putExtra("lng1",Double.valueOf(consignerLongitude));
            it.putExtra("lat2",Double.valueOf(consigneeLatitude));
            it.putExtra("lng2",Double.valueOf(consigneeLongitude));

            it.putExtra("consigner_address",entity.getConsigner_address());
            it.putExtra("consignee_address",entity.getConsignee_address());
            startActivity(it);
        }
    }

    //权限申请
    private void checkPermission(String consignee_mobile){
        // Below Android 6.0 the install-time grant covers CALL_PHONE, so the call goes out at
        // once. From 6.0 on, a missing grant only triggers a request with code 0, and this path
        // does not place the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            } else {
                callPhone(consignee_mobile);
            }
        } else {
            callPhone(consignee_mobile);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void callPhone(String consignee_mobile) {
        Intent intent = new Intent();
        // ACTION_CALL dials without a dialer step, which is why checkPermission checks CALL_PHONE
        // first.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + consignee_mobile);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Reply to onViewScore: success opens the rating view with the OrderScore; failure shows
     * ret.text; a null reply only closes the loading dialog.
     */
    public void loadOrderScore(CommonRet<OrderScore> ret){
        closeLoading();
        if (ret != null && ret.success) {
            OrderScore entity = ret.data;
            Intent it =new Intent(getActivity(), OrderJudgeViewAct.class);
            it.putExtra("bean",entity);
            startActivity(it);
        }else if (ret != null){
            QMUITipDialogUtils.fail(getActivity(),ret.text);
        }

    }

}
