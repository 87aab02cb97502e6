/*
 * Shows the user's account change log as a paged list. Pull-to-refresh asks for page 1, and
 * load-more asks for the page number the refresh layout supplies; both go through loadData, which
 * requests 10 rows per page with the token and user id. listUserAccountLog takes the response,
 * merges it into the adapter, tells the layout whether more pages may follow, toggles the empty
 * view and stops the spinner. onResume rereads credentials and reloads page 1 each time the screen
 * comes to the front.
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
import renren.frame.com.yjt.adapter.AccountChangeAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.UserAccountLogBean;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class AccountChangeAct extends BaseActivity implements View.OnClickListener {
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
     * Filled from SPUtils in onResume, before the first request is sent.
     */
    private String token = "";
    private String userId = "";
    private AccountChangeAdapter mAdapter;
    EmptyViewUtils eu;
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
        headerText.setText("账户变更日志");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);
        //设置分隔线
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(this, 1));
        // Pages are numbered from 1, matching the loadData(1) calls on refresh and resume.
        refreshLayout.configInitPageNum(1);
        //刷新
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });

        if (this.mAdapter == null) {
            this.mAdapter = new AccountChangeAdapter(this);
        }
        list.setAdapter(mAdapter);


        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener) ;
    }
    private void loadData(int pageNo) {
        userInfoNet.listUserAccountLog(token,userId,10,pageNo);
    }

    public void listUserAccountLog(CommonRet<List<UserAccountLogBean>> ret) {
        if (ret != null && ret.success) {
            // The size before merging lets the next step tell whether this page added rows.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data,refreshLayout.isRefreshing());
            // More pages are reported only when rows were added and the total is a whole multiple
            // of the page size: with 10 per page, 10 rows plus 10 new gives 20 and more may
            // follow, plus 5 gives 15 and loading stops, and plus 0 leaves the count unchanged and
            // also stops.
            if ( refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(count!=mAdapter.getCount()&&mAdapter.getCount()%refreshLayout.getPageSize()==0, "没有数据");
            }
        } else if (ret != null) {
            QMUITipDialogUtils.fail(this,ret.text);
        }
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Runs after success, failure and null alike, so the spinner stops whatever the response
        // was.
        refreshLayout.setRefreshing(false);
    }
    @Override
    public void onResume(){
        super.onResume();
        token = SPUtils.getString(this,"token");
        userId = SPUtils.getString(this,"user_id");
        // Refreshing is switched on before the request, so isRefreshing() is true when the
        // response reaches setDataSource for this first page.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;

        }

    }
    private class ItemListener implements AdapterView.OnItemClickListener  {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked row's item is read back from the adapter; the handler does nothing else
            // with it.
            UserAccountLogBean UserAccountLogBean=(UserAccountLogBean) parent.getItemAtPosition(position);

        }
    }
}
