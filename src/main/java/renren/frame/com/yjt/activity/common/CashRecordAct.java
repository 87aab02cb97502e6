/*
 * Shows the current user's withdrawal records as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views and wires the list, refresh layout and adapter once, and each onResume
 * reloads the stored credentials and requests page 1. loadData sends a request for one page.
 * listCashRecord applies a returned page to the adapter, decides whether more pages may exist, and
 * then toggles the empty view. The refresh layout's refreshing flag is shared state: it is set
 * before a request and read while a result is applied, so its order matters.
 */
package renren.frame.com.yjt.activity.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.libframe.utils.ImageUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.adapter.CashRecordAdapter;
import renren.frame.com.yjt.entity.CashRecordBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class CashRecordAct extends BaseActivity implements View.OnClickListener{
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
    /**
     * Created in init; listCashRecord shows it or hides it after every result, whether the request
     * succeeded or failed.
     */
    EmptyViewUtils eu;

    private CashRecordAdapter mAdapter;
    /**
     * Both start empty and are refilled from SPUtils on every onResume before that method's
     * request, so a changed login is picked up when the screen returns.
     */
    private String token = "";
    private String userId = "";

    @InjectSrv(UserInfoNet.class)
    private UserInfoNet userInfoNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_change);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        headerText.setText("提现记录");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        refreshLayout = (ExSwipeRefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        // The divider is 1dp, converted to pixels for the current screen density.
        list.setDividerHeight(ImageUtils.dip2px(this, 1));

        //设置初始页为1
        refreshLayout.configInitPageNum(1);
        // A pull-down always restarts from page 1, matching the initial page configured above.
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                //默认pageNo=1
                loadData(1);
            }
        });
        // The page number comes from the refresh layout's own counter, which begins at the
        // configured initial page of 1.
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        // Creates the adapter only once, so the list keeps the same adapter instance.
        if (mAdapter == null) {
            mAdapter = new CashRecordAdapter(this);
        }
        list.setAdapter(mAdapter);
        ItemListener clistener = new ItemListener();
        list.setOnItemClickListener(clistener);
    }

    private void loadData(int pageNo) {
        // Each request asks for 10 records per page.
        userInfoNet.listCashRecord(token,userId,10,pageNo);
    }

    /**
     * Applies a page result to the list; it also runs the failure path when the result is null or
     * unsuccessful.
     */
    public void listCashRecord(CommonRet<List<CashRecordBean>> ret){
        if (null != ret && ret.success) {
            //设置分页结果
            int oldcount = mAdapter.getCount();
            // isRefreshing() is read here, before the last line of this method clears it, so the
            // adapter can tell a refresh apart from a load-more.
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only if the count grew and is a whole multiple of the
                // page size; for example, with a page size of 10, going from 10 to 20 rows allows
                // another load, 10 to 15 ends it, and an unchanged 20 ends it.
                refreshLayout.setLoadResult(
                        (oldcount != mAdapter.getCount()) && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有数据");
            }
        } else {
            // The adapter is left as it was, so rows already shown stay visible after a failure.
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        }
        // Runs for both outcomes, so a failed first load also shows the empty view.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Clears the spinner last, after the refresh flag has already been used above.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        token = SPUtils.getString(this, "token");
        userId = SPUtils.getString(this,"user_id");
        // Setting refreshing before the request lets listCashRecord see a refresh when the page-1
        // result arrives.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parrent, View view, int position, long id) {
            CashRecordBean msg = (CashRecordBean) parrent.getItemAtPosition(position);
        }
    }
}
