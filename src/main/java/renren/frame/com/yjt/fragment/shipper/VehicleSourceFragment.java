/*
 * Shows a paged, pull-to-refresh list of vehicle sources, and lets the user filter the list, open
 * an entry or act on a row. Every request goes through loadData, which sends the stored token and
 * the three search filters to the injected network service. The reply arrives in
 * listHallVehicleSource, which fills the adapter, tells the refresh layout whether another page
 * may exist, and shows or hides the empty view. The adapter gets this fragment as its
 * OnHallVehicleSourceLogic, and onAssemble fetches one record whose reply, in loadVehicleSource,
 * opens the confirmation screen. Injection in onViewCreated has to run before the first loadData,
 * which is called from onResume.
 */
package renren.frame.com.yjt.fragment.shipper;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import renren.frame.com.yjt.activity.common.TakeGoodsViewAct;
import renren.frame.com.yjt.activity.shipper.ConfirmVehicleAct;
import renren.frame.com.yjt.adapter.HallVehicleSourceAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.logic.OnHallVehicleSourceLogic;
import renren.frame.com.yjt.net.VehicleSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class VehicleSourceFragment extends BaseFragment
        implements View.OnClickListener, OnHallVehicleSourceLogic {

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
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    /**
     * Stays null until InjectSrvProcessor.process runs in onViewCreated, and loadData dereferences
     * it.
     */
    @InjectSrv(VehicleSourceNet.class)
    private VehicleSourceNet vehicleSourceNet;

    private View view;
    private Unbinder unbinder;

    private HallVehicleSourceAdapter mAdapter;
    EmptyViewUtils eu;
    /**
     * Empty until onResume reads it from preferences, so any request sent before that carries an
     * empty token.
     */
    private String token = "";
    private String ownerAppArea = "";
    AlertDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vehicle_source_fragment, null);
        // The binder is kept so that onDestroyView can null every @BindView field again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection runs first because init wires listeners that call loadData, and loadData needs
        // vehicleSourceNet.
        InjectSrvProcessor.process(this);
        init(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, refreshLayout and the other bound views are null, and
        // listHallVehicleSource checks for that.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again on every resume, so a token saved while another screen was open
        // applies to the next request.
        this.token = SPUtils.getString(getActivity(), "token");
        this.ownerAppArea = SPUtils.getString(getActivity(), "app_area");
        // The refreshing flag is raised before the request so that the reply sees isRefreshing()
        // true when it hands the data to the adapter.
        this.refreshLayout.setRefreshing(true);
        loadData(1);
    }

    private void init(View view) {
        this.headerText.setText("车源大厅");
        this.headerRightText1.setVisibility(View.VISIBLE);
        this.headerLeftImage.setVisibility(View.GONE);
        this.headerRightText.setVisibility(View.GONE);
        this.search.setVisibility(View.VISIBLE);
        this.search.setOnClickListener(this);

        this.refreshLayout = view.findViewById(R.id.refreshLayout);
        this.refreshLayout.setup(this.list);
        this.eu = new EmptyViewUtils(this);
        this.list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        // Converts 10 dp to pixels for the screen density; for example, at density 2 the gap is 20
        // px.
        this.list.setDividerHeight(ImageUtils.dip2px(getActivity(), 10));
        // Pages count from 1, the same number that refresh and onResume pass to loadData.
        this.refreshLayout.configInitPageNum(1);
        this.refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            // currenPage is chosen by the refresh layout and is passed through unchanged.
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        // The adapter outlives the view, so after the view is recreated the same adapter and its
        // rows are attached to the new ListView.
        if (this.mAdapter == null) {
            this.mAdapter = new HallVehicleSourceAdapter(getActivity(), this);
        }
        this.list.setAdapter(this.mAdapter);
        ItemListener itemListener = new ItemListener();
        this.list.setOnItemClickListener(itemListener);
    }

    private void loadData(int pageNo) {
        // Asks for 10 rows of page pageNo, with the fixed arguments "3" and "" and the current
        // filters; the result comes back asynchronously in listHallVehicleSource.
        vehicleSourceNet.listHallVehicleSource(token, 10, pageNo, "3", searchSourceNo, searchStartDate, searchEndDate, "");
    }

    /**
     * Callback for the hall list request; the name matches the net call, so renaming either side
     * breaks the link. A failed request (ret null) shows "加载失败" in the else branch.
     */
    public void listHallVehicleSource(CommonRet<List<SbdVehicleSourceBean>> ret) {
        if (refreshLayout == null) return; // a late reply after the view was destroyed (unbound)
        if (ret != null && ret.success) {
            // The row count is taken before the merge so the code can tell whether this page added
            // any rows.
            int count_at_first = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (this.refreshLayout.isLoadMore()) {
                // More pages are assumed only when rows were added and the total is a multiple of
                // the page size; with a page size of 10, 20 rows gives true, while 25 rows, or 20
                // rows that did not change, gives false.
                this.refreshLayout.setLoadResult(count_at_first != mAdapter.getCount() && (mAdapter.getCount() % refreshLayout.getPageSize() == 0), "没有数据");
            }
        } else {
                QMUITipDialogUtils.fail(getActivity(), ret != null ? ret.text : "加载失败");
        }
        // This runs after both success and failure, so a failed first load with an empty adapter
        // still shows the empty view.
        if (mAdapter.isEmpty()) {
            this.eu.setEmptyImg(R.mipmap.gz);
            this.eu.setEmptyText("没有数据");
            this.eu.show();
        } else {
            this.eu.hide();
        }
        // The spinner is cleared on every path after the guard, including on failure.
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void lazyinitData() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                showSearchDialog();
                break;
        }
    }

    @Override
    public void onAssemble(SbdVehicleSourceBean entity) {
        // The loading dialog opened here is closed at the start of loadVehicleSource, whatever the
        // outcome.
        this.showLoadingDialog("请稍候");
        vehicleSourceNet.loadVehicleSource(token, entity.getId());
    }

    /**
     * Reply to onAssemble; on success the record and its amount, under "fee", go to
     * ConfirmVehicleAct.
     */
    public void loadVehicleSource(CommonRet<SbdVehicleSourceBean> ret) {
        this.closeLoading();
        if (ret != null && ret.success) {
            SbdVehicleSourceBean entity = ret.data;
            Intent intent = new Intent(getActivity(), ConfirmVehicleAct.class);
            intent.putExtra("bean", entity);
            intent.putExtra("fee", entity.getAmount());
            startActivity(intent);
        } else {
            QMUITipDialogUtils.fail(getActivity(), ret != null ? ret.text : "加载失败");
        }
    }

    /**
     * 搜索框
     */
    private String searchSourceNo = "";
    private String searchStartDate = "";
    private String searchEndDate = "";

    /**
     * Builds a new dialog on every call, filled in from the stored filters, and keeps it in the
     * dialog field so the search button can dismiss it.
     */
    private void showSearchDialog() {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_goods_source_search, null);

        View view = inflate.findViewById(R.id.search_view);
        EditText sourceNo = inflate.findViewById(R.id.source_no);
        TextView startDate = inflate.findViewById(R.id.start_date);
        TextView endDate = inflate.findViewById(R.id.end_date);
        TextView searchCommit = inflate.findViewById(R.id.search_commit);
        TextView resetCommit = inflate.findViewById(R.id.reset_commit);

        RelativeLayout rvStartDate = inflate.findViewById(R.id.rv_start_date);
        RelativeLayout rvEndDate = inflate.findViewById(R.id.rv_end_date);

        final TextView tv_source_no = inflate.findViewById(R.id.tv_source_no);

        tv_source_no.setText("车源编号");

        sourceNo.setText(searchSourceNo);
        startDate.setText(searchStartDate);
        endDate.setText(searchEndDate);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        dialog = builder.create();

        rvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date into the TextView only; the stored filter
                // changes when the search button is pressed.
                CommonUtil.showSingleDatePicker(getActivity(), new StringBuilder(), startDate);
            }
        });

        rvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showSingleDatePicker(getActivity(), new StringBuilder(), endDate);
            }
        });

        resetCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset clears both the fields and the stored filters, but it neither reloads nor
                // closes the dialog, so the list keeps its old rows until the next search or
                // refresh.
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
                // Trimmed text becomes the filter, so input made only of spaces is stored as an
                // empty string.
                searchSourceNo = sourceNo.getText().toString().trim();
                searchStartDate = startDate.getText().toString().trim();
                searchEndDate = endDate.getText().toString().trim();

                // Same order as in onResume: raise the refreshing flag, then ask for page 1.
                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Opens the detail screen only for rows whose issue type, compared as a string, equals "3";
     * taps on other rows do nothing.
     */
    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SbdVehicleSourceBean itemAtPosition = (SbdVehicleSourceBean) parent.getItemAtPosition(position);
            if (CommonUtil.StringValueOf(itemAtPosition.getIssue_type()).equals("3")) {
                Intent intent = new Intent(getActivity(), TakeGoodsViewAct.class);
                intent.putExtra("bean", itemAtPosition);
                startActivity(intent);
            }
        }

    }

}
