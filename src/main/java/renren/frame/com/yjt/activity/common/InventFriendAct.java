/*
 * Lists the user's invited friends as a paged list with pull-to-refresh and load-more, and lets
 * the user add or delete friends. onResume reloads the stored credentials and requests page 1, and
 * listInventFriend applies each returned page together with the end-of-list and empty-view logic.
 * The header's right-hand button opens a dialog whose save button sends an add request.
 * addInventFriend dismisses that dialog and reloads only on success. Deletion goes from the
 * adapter's onDelete callback, through a confirmation dialog, to deleteEntity and then
 * deleteInventFriend, which reloads page 1.
 */
package renren.frame.com.yjt.activity.common;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import renren.frame.com.yjt.adapter.InventFriendAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.InventFriendBean;
import renren.frame.com.yjt.logic.OnInventFriendLogic;
import renren.frame.com.yjt.net.InventNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class InventFriendAct extends BaseActivity implements View.OnClickListener, OnInventFriendLogic{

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
     * Shown or hidden after every list result in listInventFriend.
     */
    EmptyViewUtils eu;
    /**
     * Set by showAddDialog and dismissed by addInventFriend, so a successful add result needs a
     * dialog opened first.
     */
    AlertDialog dialog;
    private InventFriendAdapter mAdapter;
    /**
     * Refilled from SPUtils on every onResume, so each request made after that uses the current
     * login.
     */
    private String token = "";
    private String driverId = "";
    private String userId = "";
    private String searchPhone = "";
    @InjectSrv(InventNet.class)
    private InventNet inventNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sbdvehicle_source_list_act);
        ButterKnife.bind(this);
        init();
    }


    @Override
    public void onResume() {
        super.onResume();
        token = SPUtils.getString(this, "token");
        driverId = SPUtils.getString(this, "driver_id");
        userId = SPUtils.getString(this, "user_id");
        // Setting refreshing before the request lets listInventFriend treat the page-1 result as a
        // refresh.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }


    private void init() {
        headerText.setText("我的好友");
        // The right header button is shown with the label below, and its click opens the
        // add-friend dialog.
        headerRightText1.setVisibility(View.VISIBLE);
        headerLeftImage.setOnClickListener(this);
        headerRightText.setVisibility(View.VISIBLE);
        headerRightText.setText("邀请好友");
        headerRightText1.setOnClickListener(this);
        search.setVisibility(View.GONE);


        refreshLayout = (ExSwipeRefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        // Gaps between friend rows are 10dp, converted to pixels.
        list.setDividerHeight(ImageUtils.dip2px(this, 10));
        //设置初始页为1
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                //默认pageNo=1
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (mAdapter == null) {
            // The activity is passed both as context and as the OnInventFriendLogic that receives
            // onDelete.
            mAdapter = new InventFriendAdapter(this, this);
        }
        list.setAdapter(mAdapter);
    }

    private void loadData(int pageNo) {
        // Asks for 10 friends per page for the current user, with an empty final argument.
        inventNet.listInventFriend(token,10,pageNo,userId,"");
    }

    public void listInventFriend(CommonRet<List<InventFriendBean>> ret){
        if (null != ret && ret.success) {
            //设置分页结果
            int oldcount = mAdapter.getCount();
            // isRefreshing() is read before the final line of this method clears it, so the
            // adapter can tell a refresh apart from an appended page.
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // Another page is assumed only when the count grew and is a multiple of the page
                // size; for example, with a page size of 10, going from 10 to 20 rows allows more,
                // 20 to 23 stops.
                refreshLayout.setLoadResult(
                        (oldcount != mAdapter.getCount()) && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有数据");
            }
        } else {
            // The adapter is left unchanged on failure, so earlier rows remain visible.
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        }
        // Runs after both outcomes, so an empty list shows its placeholder even when the load
        // failed.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else {
            eu.hide();
        }
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                showAddDialog();
                break;
        }
    }

    private void showAddDialog(){
        View inflate = getLayoutInflater().inflate(R.layout.dialog_invent_friend, null);
        // Only the inner view is used as the dialog's content; the EditText and save button are
        // found in that same inflated tree.
        View invent_friend_view = inflate.findViewById(R.id.invent_friend_view);
        final EditText to_user_phone = (EditText) inflate.findViewById(R.id.to_user_phone);
        final TextView save = (TextView) inflate.findViewById(R.id.save);

        //设置初始化信息
        to_user_phone.setText("");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(invent_friend_view);
        dialog = builder.create();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toUserPhone = CommonUtil.StringValueOf(to_user_phone.getText().toString().trim());
                // Input is trimmed first, so a phone made only of spaces counts as empty and sends
                // no request.
                if(toUserPhone.equals("")){
                    QMUITipDialogUtils.info(InventFriendAct.this,"请输入好友手机号");
                    return;
                }
                // The dialog stays open here; it is closed only when addInventFriend sees a
                // success, so a failed add lets the user retry.
                inventNet.addInventFriend(token,userId,toUserPhone);
            }
        });

        dialog.show();
    }

    public void addInventFriend(CommonRet ret){
        closeLoading();
        if((null != ret) && ret.success){
            // Reloads from page 1 with the refresh flag set, so the new friend appears in a
            // replaced list.
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this,"添加成功!");
            dialog.dismiss();
        }else{
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "添加失败");
        }
    }


    @Override
    public void onDelete(InventFriendBean entity) {
        // The confirmation is given the method name as a string along with the entity id, so
        // renaming deleteEntity must keep this argument in step.
        QMUIDialogUtils.MsgYesNoDialog(this,"确定要删除好友记录吗？",this,"deleteEntity", entity.getId());
    }


    public void deleteEntity(String id){
        // The loading dialog opened here is closed in deleteInventFriend.
        showLoadingDialog("请稍候");
        inventNet.deleteInventFriend(token,id);
    }


    public void deleteInventFriend(CommonRet ret){
        closeLoading();
        if((null != ret) && ret.success){
            // A successful delete reloads page 1 so the list no longer shows the removed record.
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this,"删除成功!");
        }else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "删除失败");
        }
    }
}
