/*
 * Shows a paged list of push messages for the signed-in user, with a free-text search and a dialog
 * that filters by message type and level. onViewCreated fills the injected network services before
 * init uses them. init reads token and user id from preferences, requests the type and level
 * dictionaries, and wires refresh, load-more, search and click handlers. Every reload goes through
 * loadData, which sends the current search text and the chosen type and level keys. Results come
 * in through the public getDics and listUserMessage methods, which update the dictionaries, the
 * adapter and the empty view. The filter fields are shared between the search dialog, the two
 * pickers and loadData.
 */
package renren.frame.com.yjt.urgency.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.PushMessageInfoAct;
import renren.frame.com.yjt.adapter.PushMessageAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.net.PushMessageNet;
import renren.frame.com.yjt.urgency.entity.DicBean;
import renren.frame.com.yjt.urgency.entity.DicBeans;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class EmerMessageFragment extends BaseFragment implements View.OnClickListener{
    private Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private PushMessageAdapter mAdapter;
    private String userId;
    private String token;
    private AlertDialog dialog;
    private TextView tvMsgType;
    private TextView tvMsgLevel;
    private String status;
    EmptyViewUtils eu;
    private View view;
    private boolean isCreate = false;
    private String ownerAppArea = "";
    /**
     * The Value fields hold the dictionary key sent with each request, and the Text fields hold
     * the label shown in the dialog. Empty strings mean no filter is chosen.
     */
    private String msgTypeValue = "";
    private String msgTypeText = "";
    private String msgLevelValue = "";
    private String msgLevelText = "";
    /**
     * Position preselected in the matching picker. -1 means nothing is preselected.
     */
    private int msgTypeIndex = -1;
    private int msgLevelIndex = -1;
    /**
     * Empty until getDics succeeds, so the pickers open with no items before then.
     */
    private List<DicBean> msgTypeList = new ArrayList<>();
    private List<DicBean> msgLevelList = new ArrayList<>();

    /**
     * Sets only the key. msgTypeText and msgTypeIndex are left as they are, and the new key is
     * used from the next loadData call.
     */
    public void setMsgTypeValue(String msgTypeValue) {
        this.msgTypeValue = msgTypeValue;
    }

    public void setMsgTypeText(String msgTypeText) {
        this.msgTypeText = msgTypeText;
    }

    // 注入消息接口/
    @InjectSrv(PushMessageNet.class)
    private PushMessageNet pushMessageNet ;

    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;

    /**
     * Left empty because loading is driven by onResume and onHiddenChanged.
     */
    @Override
    public void lazyinitData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.emer_address_list_act, null);
        // The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before init, because init calls pushMessageNet.getDics right away and the field
        // is still null until this call fills it.
        InjectSrvProcessor.process(this);
        init(view);
        isCreate = true;
    }

    private void init(View view){
        token = SPUtils.getString(getActivity(),"token");
        eu = new EmptyViewUtils(this);
        list = (ListView) view.findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);
        userId = SPUtils.getString(getActivity() , "user_id");
        token = SPUtils.getString(getActivity() , "token");
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 2));
        // The dictionaries are requested once each time the view is created. The pickers depend on
        // the response arriving through getDics.
        pushMessageNet.getDics(token);
        // The first page is number 1. A refresh always asks for page 1, and load-more receives the
        // next page number from the layout.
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
        // The adapter is created only when the field is null, so it survives view recreation and
        // keeps its rows until the next result replaces them.
        if(mAdapter == null)
            mAdapter = new PushMessageAdapter(getActivity());
        list.setAdapter(mAdapter);
        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);

        etSearch.setHint("请输入消息标题或内容");
        ivCancel.setVisibility(View.GONE);
        ivCancel.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the trimmed text is non-empty, so input of only
                // spaces keeps it hidden.
                if(!etSearch.getText().toString().trim().equals("")){
                    ivCancel.setVisibility(View.VISIBLE);
                }else{
                    ivCancel.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handler = false;
            // A search runs on the keyboard's search action or on an Enter key event. The listener
            // returns true only in that case, so other editor actions keep their default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH||(event!=null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER)){
                handler = true;
                refreshLayout.setRefreshing(true);
                loadData(1);
            }
            return handler;
        });

    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads page 1 on every resume and keeps the current search text and filters.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again, not when it is hidden.
        if(!hidden){
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    private void loadData(int pageNo){
        String search = etSearch.getText().toString().trim();
        // Requests pages of 10 items with the trimmed search text and the stored type and level
        // keys.
        pushMessageNet.listUserMessage(token,10,pageNo,userId, search, msgTypeValue, msgLevelValue);
    }

    /**
     * A null result is ignored. On failure the previous lists stay in place. On success both lists
     * are replaced by the data in the response.
     */
    public void getDics(CommonRet<DicBeans> ret) {
        if (ret == null) return;
        if (ret.success) {
            msgTypeList = ret.data.getPush_msg_type();
            msgLevelList = ret.data.getMsg_level();
        }
    }

    public void listUserMessage(CommonRet<List<PushMessageBean>> ret)
    {
        if(ret != null && ret.success)
        {
            // The row count before the update is kept so the code can tell whether this page added
            // anything.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data ,refreshLayout.isRefreshing());
            if(refreshLayout.isLoadMore())
                refreshLayout.setLoadResult((count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0),"没有数据");
        }
        else
        {
            // Shows the server's text when a result exists, and a fixed "加载失败" message when the
            // result is null.
            QMUITipDialogUtils.fail(getActivity(),ret != null ? ret.text : "加载失败");
        }
        // Runs after both success and failure, so the empty view always follows the adapter's
        // current row count.
        if(mAdapter.isEmpty()){
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        }
        else {
            eu.hide();
        }
        // Stops the refresh indicator on every path, including failure.
        refreshLayout.setRefreshing(false);
    }

    private class ItemListener implements  AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            PushMessageBean click = (PushMessageBean) parent.getItemAtPosition(position);
            // Opens the detail screen and passes the clicked message's id as a string extra named
            // "id".
            String refId = CommonUtil.StringValueOf(click.getId());
            Intent intent = new Intent(getActivity(), PushMessageInfoAct.class);
            intent.putExtra("id", refId);
            startActivity(intent);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Clearing the text does not reload. The list changes only on the next search,
                // refresh or resume.
                etSearch.setText("");
                ivCancel.setVisibility(View.GONE);
                break;
            case R.id.tv_more:
                showSearchDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a new dialog layout on each call and points tvMsgType and tvMsgLevel at its labels.
     * The select callbacks below write to those labels, so they always update the most recently
     * opened dialog. The labels start with the last committed type and level texts.
     */
    private void showSearchDialog() {
        // 加载dialog的xml文件
        LayoutInflater layoutInflater = getLayoutInflater();
        final View viewContent = layoutInflater.inflate(R.layout.dialog_pushmessage_list_search, null);
        // Only the search_view subtree is used as the dialog's content.
        View viewDialog = viewContent.findViewById(R.id.search_view);
        tvMsgType = (TextView) viewContent.findViewById(R.id.tv_msg_type);
        tvMsgLevel = (TextView) viewContent.findViewById(R.id.tv_msg_level);

        LinearLayout rvMsgType = (LinearLayout) viewContent.findViewById(R.id.rv_msg_type);
        LinearLayout rvMsgLevel = (LinearLayout) viewContent.findViewById(R.id.rv_msg_level);
        final TextView searchCommit = (TextView) viewContent.findViewById(R.id.search_commit);
        final TextView resetCommit = (TextView) viewContent.findViewById(R.id.reset_commit);

        tvMsgType.setText(msgTypeText);
        tvMsgLevel.setText(msgLevelText);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(viewDialog);
        dialog = builder.create();

        rvMsgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgTypeDialogShow();
            }
        });
        rvMsgLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgLevelDialogShow();
            }
        });
        resetCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset clears the labels, the texts, the keys and both picker indices together,
                // then reloads page 1 with no type or level filter.
                tvMsgLevel.setText("");
                tvMsgType.setText("");
                msgLevelText = "";
                msgLevelValue = "";
                msgTypeText = "";
                msgTypeValue = "";
                msgTypeIndex = -1;
                msgLevelIndex = -1;
                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });
        searchCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys were already stored by the select callbacks when each item was picked.
                // This step copies the labels back into the text fields and reloads page 1.
                msgLevelText = tvMsgLevel.getText().toString().trim();
                msgTypeText = tvMsgType.getText().toString().trim();
                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });
        dialog.show();
        // 设置Dialog背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Builds the picker items from the dictionary texts and preselects the item whose text equals
     * the current label. For example, a label of "B" with items ["A","B"] gives index 1. If no
     * item matches, msgTypeIndex keeps its previous value. The call passes this fragment and the
     * name of the public method selectMsgType.
     */
    private void msgTypeDialogShow() {
        String[] items = new String[msgTypeList.size()];
        ArrayList<String> aryItems = new ArrayList();
        for (DicBean dic : msgTypeList) {
            aryItems.add(dic.getItemText());
        }
        aryItems.toArray(items);
        String msgType = tvMsgType.getText().toString().trim();
        if (!msgType.equals("")) {
            for (int i=0; i<aryItems.size(); i++) {
                String itemText = aryItems.get(i);
                if (msgType.equals(itemText)) {
                    msgTypeIndex = i;
                    break;
                }
            }
        }
        QMUIDialogUtils.MenuDialog(getActivity(), items, this, "selectMsgType", msgTypeIndex);
    }

    /**
     * An empty choice changes nothing. The key is found by matching text, and the first entry wins
     * when texts repeat. If no entry matches, the label changes but the stored key and text do
     * not.
     */
    public void selectMsgType(String msgType) {
        if (msgType.equals("")) return;
        tvMsgType.setText(msgType);
        for (DicBean dic : msgTypeList) {
            String itemText = dic.getItemText();
            if (msgType.equals(itemText)) {
                msgTypeValue = dic.getItemKey();
                msgTypeText = dic.getItemText();
                break;
            }
        }
    }

    /**
     * Works like msgTypeDialogShow, using the level dictionary, the level label, msgLevelIndex and
     * selectMsgLevel.
     */
    private void msgLevelDialogShow() {
        String[] items = new String[msgLevelList.size()];
        ArrayList<String> aryItems = new ArrayList();
        for (DicBean dic : msgLevelList) {
            aryItems.add(dic.getItemText());
        }
        aryItems.toArray(items);
        String msgLevel = tvMsgLevel.getText().toString().trim();
        if (!msgLevel.equals("")) {
            for (int i=0; i<aryItems.size(); i++) {
                String itemText = aryItems.get(i);
                if (msgLevel.equals(itemText)) {
                    msgLevelIndex = i;
                    break;
                }
            }
        }
        QMUIDialogUtils.MenuDialog(getActivity(), items, this, "selectMsgLevel", msgLevelIndex);
    }

    /**
     * Works like selectMsgType, storing the matched level key and text.
     */
    public void selectMsgLevel(String msgLevel) {
        if (msgLevel.equals("")) return;
        tvMsgLevel.setText(msgLevel);
        for (DicBean dic : msgLevelList) {
            String itemText = dic.getItemText();
            if (msgLevel.equals(itemText)) {
                msgLevelValue = dic.getItemKey();
                msgLevelText = dic.getItemText();
                break;
            }
        }
    }
}
