/*
 * Lets the user pick message recipients from a paged, searchable address list that can also be
 * filtered by user group. Ids and names chosen earlier arrive as comma-separated intent extras and
 * are kept in two sets. Those sets are the selection state across pages, searches and filters.
 * Each loaded page is checked against the id set so rows show as selected. The injected services
 * send requests with the stored token, area, search text and group id, and the public methods
 * listAddressList, listUserGroup and selectReadFlag take the responses and menu choices.
 * Confirming joins both sets back into comma-separated strings and returns them as the activity
 * result.
 */
package renren.frame.com.yjt.urgency.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.libframe.utils.ImageUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.urgency.adapter.UserSelectAdapter;
import renren.frame.com.yjt.urgency.entity.AddressListBean;
import renren.frame.com.yjt.urgency.entity.GroupName;
import renren.frame.com.yjt.urgency.logic.OnUserSelectLogic;
import renren.frame.com.yjt.urgency.net.AddressListNet;
import renren.frame.com.yjt.urgency.net.MessageManageListNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class EmerUserSelectListAct extends BaseActivity implements View.OnClickListener, OnUserSelectLogic {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(android.R.id.list)
    ListView list;    //显示数据
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;       //刷新控件
    EmptyViewUtils eu;
    private UserSelectAdapter mAdapter;        //列表数据适配器

    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.search)
    ImageView search;

    @InjectSrv(AddressListNet.class)
    private AddressListNet addressListNet;
    @InjectSrv(MessageManageListNet.class)
    private MessageManageListNet messageManageListNet;

    private AlertDialog dialog;
    private TextView tvStartDate, tvReadFlag;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String userId;

    /**
     * Selection state for the whole screen, not just the visible page. Ids and names sit in
     * separate sets, so they are not paired, and two users with the same nickname leave a single
     * name entry.
     */
    private Set<String> userUserIdSet = new HashSet<>();
    private Set<String> userUserNameSet = new HashSet<>();
    /**
     * Holds only the rows of the most recent successful response; each response replaces it, and
     * select-all acts on it alone.
     */
    List<AddressListBean> allData = new ArrayList<>();

    private String token = "", areaId;
    private List<GroupName> gruopNameList = new ArrayList<>();

    private String userGroupId = "";
    private String userGroupName = "";
    /**
     * -1 means no entry is pre-checked when the group menu opens.
     */
    private int userGroupIndex = -1;

    @BindView(R.id.ll_back_ground)
    LinearLayout ll_back_ground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_user_select_list_act);
        // Views must be bound before init() touches them. The argument-less loadData() only reads
        // the passed-in selection; it does not request rows.
        ButterKnife.bind(this);
        init();
        loadData();
    }

    /**
     * 读取传入的已选用户
     */
    private void loadData() {
        String userIds = CommonUtil.StringValueOf(getIntent().getStringExtra("userIds"));
        String userNames = CommonUtil.StringValueOf(getIntent().getStringExtra("userNames"));

        // String.split drops trailing empty parts, so "7,9," gives ["7","9"]; an empty extra gives
        // [""], which the checks below skip.
        String[] userIdAry = userIds.split(",");
        String[] userIdNameAry = userNames.split(",");

        for (int i = 0; i < userIdAry.length; i++) {
            if (!userIdAry[i].equals("")) {
                userUserIdSet.add(userIdAry[i]);
            }
        }
        for (int i = 0; i < userIdNameAry.length; i++) {
            if (!userIdNameAry[i].equals("")) {
                userUserNameSet.add(userIdNameAry[i]);
            }
        }
    }

    /**
     * Page 1 is requested on every resume, including the first one right after onCreate. Token and
     * area are re-read here, so values changed elsewhere apply.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SPUtils.getString(this, "token");
        areaId = SPUtils.getString(this, "app_area");
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    /**
     * 初始化
     */
    private void init() {
        token = SPUtils.getString(this, "token");

        headerText.setText("选择消息发送人员");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        ivCancel.setVisibility(View.GONE);
        ivCancel.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);
        userId = SPUtils.getString(this, "user_id");
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(this, 2));
        // Paging starts at 1, which is the page number loadData(int) sends for a fresh list.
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
                loadData(currenPage);
            }
        });
        // The adapter is created once, and this activity is passed as its select logic so row
        // buttons reach onSelectClick.
        if (mAdapter == null) {
            mAdapter = new UserSelectAdapter(this, this);
        }
        list.setAdapter(mAdapter);

        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);
        etSearch.setHint("请输入用户姓名或手机号");
        etSearch.addTextChangedListener(new TextWatcher() {  //注册监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty; typing alone
                // never triggers a search.
                if (!etSearch.getText().toString().trim().equals("")) {
                    ivCancel.setVisibility(View.VISIBLE);
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }
        });
        // A search runs only on the keyboard search action or an Enter key event, and then
        // restarts from page 1.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                refreshLayout.setRefreshing(true);
                loadData(1);
                return true;
            }
            return false;
        });
        // Groups are fetched once, with the token read at the top of init().
        messageManageListNet.listUserGroup(token, "");
    }

    /**
     * On failure or a null response, the previous group list stays, which starts empty; these
     * names fill the group menu.
     */
    public void listUserGroup(CommonRet<List<GroupName>> ret) {
        if (ret == null) return;
        if (ret.success) {
            gruopNameList = ret.data;
        }
    }


    /**
     * Each page request asks for 200 rows and carries the current search text and selected group
     * id, so a later page keeps the same filters.
     */
    private void loadData(int pageNo) {
        String search = etSearch.getText().toString().trim();
        addressListNet.listAddressList(token, 200, pageNo, areaId, search, userGroupId);
    }

    public void listAddressList(CommonRet<List<AddressListBean>> ret) {
        if (ret != null && ret.success) {
            allData = ret.data;
            // The row count is taken before setDataSource so growth can be measured. Whether a
            // refresh is running is passed along before the refresh flag is cleared further down.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(allData, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only if this load added rows and the total is a multiple
                // of the page size. With a page size of 200, 200 growing to 400 allows another
                // load, and 400 growing to 450 does not.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有数据");
            }
            // The background follows this response's row count, not the adapter total.
            if (allData.size() == 0) {
                ll_back_ground.setBackground(getResources().getDrawable(R.drawable.dialog_top_tran));
            } else {
                ll_back_ground.setBackground(getResources().getDrawable(R.drawable.dialog_top));
            }
        } else {
            // On failure allData keeps the previous rows, so the re-marking below still runs on
            // them.
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        }

        // The empty view depends on the adapter's total rows, not on this response alone.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else {
            eu.hide();
        }
        refreshLayout.setRefreshing(false);
        // New beans come from the server unselected, so ids already in the set are marked again.
        // This keeps checks across refresh, paging and searches.
        for (AddressListBean bean : allData) {
            for (String s : userUserIdSet) {
                if (s.equals(bean.getId())) {
                    bean.setBtnSelect(true);
                    break;
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectClick(AddressListBean bean) {

        // Toggles one row and keeps both sets in step with the bean's flag.
        boolean check = bean.getBtnSelect();
        if (check) {
            bean.setBtnSelect(false);
            userUserIdSet.remove(bean.getId());
            userUserNameSet.remove(bean.getUser_nickname());
        } else {
            bean.setBtnSelect(true);
            userUserIdSet.add(bean.getId());
            userUserNameSet.add(bean.getUser_nickname());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.iv_cancel:
                etSearch.setText("");
                ivCancel.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                returnMsg();
                break;
            case R.id.tv_more:
                showSearchDialog();
                break;
            case R.id.tv_select:
                clickSelectBtn();
                break;
        }
    }

    private void clickSelectBtn() {
        // The mode is chosen by the button label. Select all adds only the rows of the current
        // response. Clearing empties both sets completely, which also drops ids from other pages
        // or passed in by the caller.
        if (tvSelect.getText().equals("全选")) {
            for (AddressListBean bean : allData) {
                bean.setBtnSelect(true);
                userUserIdSet.add(bean.getId());
                userUserNameSet.add(bean.getUser_nickname());
            }
            tvSelect.setText("全不选");
        } else {
            userUserIdSet.clear();
            userUserNameSet.clear();
            for (AddressListBean bean : allData) {
                bean.setBtnSelect(false);
            }
            tvSelect.setText("全选");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 弹出查询条件框
     */
    private void showSearchDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        // A fresh dialog is built on each open. The group label is pre-filled from userGroupName,
        // so the last committed group shows.
        View bookDlgLayout = inflater.inflate(R.layout.dialog_pushmessage_ref_search, null);
        View view = bookDlgLayout.findViewById(R.id.search_view);

        tvReadFlag = (TextView) bookDlgLayout.findViewById(R.id.tv_read_flag);
        tvStartDate = (TextView) bookDlgLayout.findViewById(R.id.tv_start_date);
        tvReadFlag.setHint("请选择用户分组");
        tvStartDate.setText("用户分组");

        RelativeLayout rvReadFlag = (RelativeLayout) bookDlgLayout.findViewById(R.id.rv_read_flag);
        TextView searchCommit = (TextView) bookDlgLayout.findViewById(R.id.search_commit);
        TextView resetCommit = (TextView) bookDlgLayout.findViewById(R.id.reset_commit);

        tvReadFlag.setText(userGroupName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        dialog = builder.create();

        rvReadFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgReadDialogShow();
            }
        });

        resetCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the whole group filter, including the menu index, then reloads page
                // 1 without it.
                tvReadFlag.setText("");
                userGroupId = "";
                userGroupName = "";
                userGroupIndex = -1;
                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });

        searchCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id was already set by selectReadFlag; only the displayed name is
                // copied here before reloading.
                userGroupName = tvReadFlag.getText().toString().trim();
                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void msgReadDialogShow() {
        // Names are listed in gruopNameList order, so a menu index matches a group's position
        // there.
        String[] items = new String[gruopNameList.size()];
        ArrayList<String> aryItems = new ArrayList<String>();
        for (GroupName bean : gruopNameList) {
            aryItems.add(bean.getGroup_name());
        }

        aryItems.toArray(items);
        String groupName = tvReadFlag.getText().toString().trim();
        // If the label is empty, userGroupIndex keeps its current value, -1 after a reset.
        if (groupName.equals("")) {
        } else {
            for (int i = 0; i <= (aryItems.size() - 1); i++) {
                String name = aryItems.get(i);
                if (groupName.equals(name)) {
                    userGroupIndex = i;
                    break;
                }
            }
        }
        // Passes this activity and the method name "selectReadFlag" along with the index to
        // pre-check.
        QMUIDialogUtils.MenuDialog(this, items, this, "selectReadFlag", userGroupIndex);
    }

    public void selectReadFlag(String name) {
        // An empty name changes nothing. Otherwise the label is set and the first group with that
        // exact name supplies the id and name.
        if (name.equals("")) return;
        tvReadFlag.setText(name);
        for (GroupName bean : gruopNameList) {
            String name1 = bean.getGroup_name();
            if (name.equals(name1)) {
                userGroupId = bean.getId();
                userGroupName = bean.getGroup_name();
                break;
            }
        }
    }


    /**
     * Row clicks do not change the selection; that only happens through onSelectClick.
     */
    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AddressListBean itemAtPosition = (AddressListBean) parent.getItemAtPosition(position);
        }
    }

    private void returnMsg() {
        String userIds = "";
        String userNames = "";
        // Both strings end with a comma, such as "7,9," for ids {7, 9}, in HashSet iteration
        // order. loadData() accepts that format when the screen is opened again.
        for (String s : userUserIdSet) {
            userIds += s + ",";
        }
        for (String s : userUserNameSet) {
            userNames += s + ",";
        }

        // With no ids selected, a toast is shown and the screen stays open.
        if (userIds.equals("")) {
            ToastUtils.s("请选择发送消息的用户");
        } else {
            // The launching intent is reused, so its other extras go back to the caller together
            // with the two updated strings.
            Intent intent1 = getIntent();
            intent1.putExtra("userIds", userIds);
            intent1.putExtra("userNames", userNames);
            setResult(RESULT_OK, intent1);
            finish();
        }
    }
}
