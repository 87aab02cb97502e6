/*
 * Shows a paged, pull-to-refresh list of a driver's unloading orders, and opens signing, log, map
 * and call actions from each row. loadData sends the request through the injected OrderNet;
 * getUnloadGoodsList takes the reply, fills DriverUnloadAdapter and switches the empty view. Page
 * 1 is reloaded from onResume and on becoming visible, both gated by isCreate, which holds only
 * from the end of onViewCreated to onDestroyView. OrderNet has to be injected in onViewCreated
 * before init, since every request uses it.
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
import renren.frame.com.yjt.activity.common.OrderLogListAct;
import renren.frame.com.yjt.activity.driver.SignOrderAct;
import renren.frame.com.yjt.activity.driver.UnloadViewAct;
import renren.frame.com.yjt.adapter.DriverUnloadAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderUnloadBean;
import renren.frame.com.yjt.logic.OnUnloadOrderLogic;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class DriverUnloadOneFragment extends BaseFragment implements OnUnloadOrderLogic {
    private View view;
    Unbinder unbinder;

    /**
     * Read by onResume, setUserVisibleHint and the list reply before they touch refreshLayout or
     * the adapter.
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
    EmptyViewUtils eu;

    /**
     * Created only when null, so it outlives the view and refills the rebuilt list.
     */
    private DriverUnloadAdapter mAdapter;

    /**
     * Taken from the "status" argument, with "0" as the default.
     */
    private String status;

    /**
     * Loaded from SPUtils in init and sent with each list request.
     */
    private String token = "";
    private String driverId = "";

    /**
     * Set by InjectSrvProcessor.process in onViewCreated.
     */
    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No parent is given to inflate, so the root's layout params are not applied.
        view = inflater.inflate(R.layout.order_one_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Comes first so orderNet exists before init and the first reload.
        InjectSrvProcessor.process(this);

        // Needs non-null arguments.
        status = getArguments().getString("status","0");
        init(view);
        isCreate = true;

    }

    private void init(View view){
        token = SPUtils.getString(getActivity(),"token");
        driverId = SPUtils.getString(getActivity(),"driver_id");

        eu = new EmptyViewUtils(this);
        // Looks up list and refreshLayout again after the ButterKnife bind.
        list = (ListView)view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));//颜色
        list.setDividerHeight(ImageUtils.dip2px(getActivity().getApplicationContext(),10));//分割线高度


        refreshLayout.configInitPageNum(1);
        // Pull-to-refresh always restarts at page 1.
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Load-more asks for whatever page the layout hands in.
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null) {
            // The adapter is given this fragment as its OnUnloadOrderLogic, which is how row
            // actions reach the methods below.
            mAdapter = new DriverUnloadAdapter(getActivity(),this);
        }
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new Listener());

    }

    /***获取列表*/
    private void loadData(int pageNo){
        // Ten rows per page; "3,4" is fixed, and the last four filters go as empty strings.
        orderNet.getUnloadGoodsList(token,10,pageNo,driverId,"3,4","","","","");
    }

    /**
     * List reply, named like the OrderNet request. A null or failed reply leaves the rows
     * untouched.
     */
    public void getUnloadGoodsList(CommonRet<List<OrderUnloadBean>> ret){
        // Dropped once the view is destroyed; the page reloads when its view is back.
        if (!isCreate) return;
        if (ret != null && ret.success) {
            int old = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, this.refreshLayout.isRefreshing());
            if (this.refreshLayout.isLoadMore()) {
                // With a page size of 10, going from 20 to 30 rows keeps load-more open. Going
                // from 20 to 27 rows, or getting no new rows, reports "no more data".
                this.refreshLayout.setLoadResult(old != mAdapter.getCount() && mAdapter.getCount() % this.refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }

        // Evaluated even after a null or failed reply, so an empty adapter always shows the "no
        // data" view.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("无数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Cleared unconditionally, so later lifecycle reloads are not blocked.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSignOrder(OrderUnloadBean entity) {
        // Opens signing with the row's bean and its amount as "fee".
        Intent it =new Intent(getActivity(), SignOrderAct.class);
        it.putExtra("bean",entity);
        it.putExtra("fee",entity.getAmount());
        startActivity(it);
    }

    @Override
    public void onViewOrderLog(String order_id) {
        // The order id comes straight from the adapter rather than from a bean.
        Intent it =new Intent(getActivity(), OrderLogListAct.class);
        it.putExtra("order_id",order_id);
        startActivity(it);
    }

    @Override
    public void onCallPhone(String consignee_mobile) {
        checkPermission(consignee_mobile);
    }

    @Override
    public void onShowMap(OrderUnloadBean entity) {
        String consignerLatitude = CommonUtil.StringValueOf(entity.getConsigner_latitude());
        String consignerLongitude = CommonUtil.StringValueOf(entity.getConsigner_longitude());
        String consigneeLatitude = CommonUtil.StringValueOf(entity.getConsignee_latitude());
        String consigneeLongitude = CommonUtil.StringValueOf(entity.getConsignee_longitude());

        // Shows a "route does not exist" tip when any of the four coordinates is empty. Otherwise
        // all four go to the route screen as doubles, with both addresses.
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
        // On 6.0 and later, a missing CALL_PHONE grant leads only to a permission request with
        // code 0. Otherwise the call goes out at once.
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
        // Dials straight away, which needs CALL_PHONE.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + consignee_mobile);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that the first resume, which happens before onViewCreated, does not use the
        // unset refreshLayout; nor while a load is still on its way, whose reply would be appended
        // to this one's.
        if(isCreate && !refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint may fire before the view is created, so isCreate gates the reload. A load
        // already on its way is not started again.
        if(isVisibleToUser&&isCreate&&!refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone until onViewCreated runs again, so nothing may reload into them.
        isCreate = false;
        unbinder.unbind();
    }

    /**
     * Tapping a row opens the unload details with the bean and its amount as "fee".
     */
    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OrderUnloadBean entity = (OrderUnloadBean)parent.getItemAtPosition(position);
            Intent it =new Intent(getActivity(), UnloadViewAct.class);
            it.putExtra("bean",entity);
            it.putExtra("fee",entity.getAmount());
            startActivity(it);
        }
    }
}
