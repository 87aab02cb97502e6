/*
 * Shows the user's score change log as a paged list with pull-to-refresh and load-more. onResume
 * reads the token and user id from SPUtils and loads page 1. The refresh listener reloads page 1,
 * and the load-more listener requests the page the layout passes in, 10 rows per request through
 * UserInfoNet. listUserScoreLog merges each result into the adapter, tells the layout whether more
 * pages exist, toggles the empty view and ends the refresh indicator.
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
import renren.frame.com.yjt.adapter.ScoreChangeAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.UserScoreLogBean;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * 积分变更日志
 */
public class ScoreChangeAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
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
    EmptyViewUtils eu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_change);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        headerText.setText("积分变更日志");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);

        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(this.list);
        eu = new EmptyViewUtils(this);

        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(this, 1));


        // Pages are numbered from 1, matching the loadData(1) calls on refresh and resume.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // 下拉刷新从第一页重新加载
                loadData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // 加载下一页
                loadData(currenPage);
            }
        });

        // The adapter is created once and kept across reloads; later responses update its data
        // through setDataSource.
        if (this.mAdapter == null) this.mAdapter = new ScoreChangeAdapter(this);
        list.setAdapter(this.mAdapter);
        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);
    }


    private ScoreChangeAdapter mAdapter;

    private void loadData(int pageNo) {
        // Requests 10 rows per page. The end-of-list test in listUserScoreLog divides by
        // refreshLayout.getPageSize(), not by this constant.
        userInfoNet.listUserScoreLog(this.token, this.userId, 10, pageNo);
    }

    @InjectSrv(UserInfoNet.class)
    private UserInfoNet userInfoNet;

    /**
     * 积分变更日志列表数据
     */
    public void listUserScoreLog(CommonRet<List<UserScoreLogBean>> ret) {
        if (ret != null && ret.success) {
            // The row count is read before setDataSource so the check below can tell whether this
            // load added rows. The second argument passes whether a pull-to-refresh is in
            // progress.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());

            if (refreshLayout.isLoadMore()) {
                // More pages remain only if rows were added and the total is a multiple of the
                // page size. With a page size of 10, growing from 10 to 20 rows gives true.
                // Growing to 25, a short last page, gives false, and staying at 20 also gives
                // false.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有数据");
            }
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        }

        // This runs after failures too, so a first load that fails leaves the empty view showing.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else {
            eu.hide();
        }

        // Cleared on every path, so neither success nor failure leaves the indicator running.
        refreshLayout.setRefreshing(false);
    }

    private String token = "";
    private String userId = "";

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are reread on each resume and page 1 is reloaded, so returning to this
        // screen refetches the list.
        this.token = SPUtils.getString(this, "token");
        this.userId = SPUtils.getString(this, "user_id");

        this.refreshLayout.setRefreshing(true);
        this.loadData(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 积分日志点击项
     */
    private class ItemListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UserScoreLogBean mData = (UserScoreLogBean) parent.getItemAtPosition(position);
        }
    }
}
