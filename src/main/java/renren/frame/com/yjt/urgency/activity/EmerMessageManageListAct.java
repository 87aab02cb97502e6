/*
 * Lists, searches and acts on the push messages the user manages. onResume, the keyboard search,
 * pull-to-refresh and load-more all go through loadData, which always sends the current search
 * text with a page number. listPushMessage then merges that page into the adapter and switches the
 * empty view. Row commands come back through OnMessageManageLogic: edits open EmerMessageSaveAct,
 * and audit and delete pass through a yes/no dialog to auditEntity and deleteEntity, whose replies
 * reload page 1 in afterCommand. The read-feedback dialog keeps its views in fields so that
 * listPushMessageRef can fill them when its reply arrives.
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.libframe.utils.ImageUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.urgency.adapter.ManageMessageAdapter;
import renren.frame.com.yjt.urgency.adapter.MessageRefAdapter;
import renren.frame.com.yjt.urgency.entity.MessageRefBean;
import renren.frame.com.yjt.urgency.logic.OnMessageManageLogic;
import renren.frame.com.yjt.urgency.net.MessageManageListNet;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * 消息管理: paged list of the messages the user manages, with the row commands the server grants
 * (update, audit, delete, read feedback). The header adds a new message; a row opens it read-only.
 * Replies arrive in the methods named after the MessageManageListNet calls.
 */
public class EmerMessageManageListAct extends BaseActivity implements View.OnClickListener, OnMessageManageLogic {

    @InjectSrv(MessageManageListNet.class)
    private MessageManageListNet messageManageListNet;

    private ExSwipeRefreshLayout refreshLayout;
    private EditText etSearch;
    private ImageView ivCancel;
    private ManageMessageAdapter mAdapter;
    private EmptyViewUtils eu;
    /**
     * Empty until the first onResume, which reloads it from preferences, so every request uses the
     * token current at the last resume.
     */
    private String token = "";

    /**
     * Views of the read-feedback dialog, set while it is open.
     */
    private MessageRefAdapter refAdapter;
    private TextView tvRefEmpty;
    /**
     * Each onReadRef replaces these fields, so a reply fills whichever dialog was opened last.
     */
    private ListView refList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_message_manage_list_act);
        // Must run here, because onResume, which follows, uses refreshLayout, etSearch and
        // mAdapter.
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.header_text)).setText("消息管理");
        ((TextView) findViewById(R.id.header_right_text)).setText("新增");
        // The listener is on header_right_text1, not on the header_right_text label set above;
        // onClick switches on this id.
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares trimmed text, so a field of only spaces still hides the clear icon.
                ivCancel.setVisibility(s.toString().trim().equals("") ? View.GONE : View.VISIBLE);
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The null check is needed because event is null for soft-keyboard actions; either the
            // search action or an Enter key starts again from page 1.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Refreshing is set before loading so that listPushMessage, which passes
                // isRefreshing() to the adapter, treats the reply as page 1.
                refreshLayout.setRefreshing(true);
                loadData(1);
                return true;
            }
            return false;
        });

        ListView list = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(this, 2));
        // Pages count from 1, matching the literal 1 that refresh, search and resume pass.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(view -> loadData(1));
        // The layout supplies the next page number; loadData always asks for 10 rows per page.
        refreshLayout.setOnLoadMoreListener((view, currenPage) -> loadData(currenPage));
        // The second this is the OnMessageManageLogic that receives the row commands onUpdate,
        // onAudit, onDelete and onReadRef.
        mAdapter = new ManageMessageAdapter(this, this);
        list.setAdapter(mAdapter);
        // A row opens the message read-only.
        list.setOnItemClickListener((parent, view, position, id) -> {
            PushMessageBean bean = (PushMessageBean) parent.getItemAtPosition(position);
            Intent intent = new Intent(this, EmerMessageSaveAct.class);
            intent.putExtra("pushMessageId", bean.getId());
            // onUpdate sends the same id without readMode.
            intent.putExtra("readMode", "1");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // EmerMessageSaveAct returns no result, so coming back always reloads page 1.
        token = SPUtils.getString(this, "token");
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    private void loadData(int pageNo) {
        String search = etSearch.getText().toString().trim();
        // Arguments are token, page size 10, page number, the trimmed search text and two empty
        // strings.
        messageManageListNet.listPushMessage(token, 10, pageNo, search, "", "");
    }

    public void listPushMessage(CommonRet<List<PushMessageBean>> ret) {
        if (ret != null && ret.success) {
            // The row count before merging lets the load-more check tell whether this page added
            // anything.
            int count = mAdapter.getCount();
            // The second argument tells the adapter whether this reply answers a refresh or a
            // load-more.
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            // More pages are allowed only if rows were added and the total is a multiple of the
            // page size: with size 10, going from 10 to 20 rows allows more, while going from 10
            // to 15 stops with "没有数据".
            if (refreshLayout.isLoadMore())
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有数据");
        } else if (ret != null) {
            QMUITipDialogUtils.fail(this, ret.text);
        }
        // Runs for success, failure and null replies alike, so the empty view is updated and the
        // spinner below is always stopped.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                // No id: EmerMessageSaveAct creates a new message.
                startActivity(new Intent(this, EmerMessageSaveAct.class));
                break;
            case R.id.iv_cancel:
                // Clearing hides the icon through afterTextChanged but does not reload; the next
                // search or pull does.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onUpdate(PushMessageBean bean) {
        Intent intent = new Intent(this, EmerMessageSaveAct.class);
        intent.putExtra("pushMessageId", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onAudit(PushMessageBean bean) {
        // The dialogs call auditEntity / deleteEntity by name with the id on confirmation.
        QMUIDialogUtils.MsgYesNoDialog(this, "确定要审核发布吗？", this, "auditEntity", bean.getId());
    }

    @Override
    public void onDelete(PushMessageBean bean) {
        QMUIDialogUtils.MsgYesNoDialog(this, "确定要删除吗？", this, "deleteEntity", bean.getId());
    }

    /**
     * Called by the confirmed dialog; the loading dialog stays up until afterCommand closes it.
     */
    public void auditEntity(String id) {
        showLoadingDialog("请稍候");
        messageManageListNet.audit(token, id);
    }

    public void deleteEntity(String id) {
        showLoadingDialog("请稍候");
        messageManageListNet.delete(token, id);
    }

    public void audit(CommonRet ret) {
        afterCommand(ret, "审核成功!");
    }

    public void delete(CommonRet ret) {
        afterCommand(ret, "删除成功!");
    }

    /**
     * closeLoading runs first for any reply, null included; only success reloads page 1 and shows
     * okText.
     */
    private void afterCommand(CommonRet ret, String okText) {
        closeLoading();
        if (ret != null && ret.success) {
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this, okText);
        } else if (ret != null) {
            QMUITipDialogUtils.fail(this, ret.text);
        }
    }

    /**
     * 反馈情况: a dialog listing the recipients of the message with their read state.
     */
    @Override
    public void onReadRef(PushMessageBean bean) {
        // Inflated without a parent because the AlertDialog provides its own container.
        View view = getLayoutInflater().inflate(R.layout.emer_message_ref_dialog, null);
        tvRefEmpty = (TextView) view.findViewById(R.id.tv_ref_empty);
        refList = (ListView) view.findViewById(R.id.ref_list);
        refAdapter = new MessageRefAdapter(this);
        refList.setAdapter(refAdapter);
        // The close button only dismisses. The request goes out after the views are stored, so the
        // reply always finds them set.
        new AlertDialog.Builder(this).setView(view).setPositiveButton("关闭", null).show();
        // Asks for up to 200 recipients on page 1; the dialog has no load-more.
        messageManageListNet.listPushMessageRef(token, 200, 1, bean.getId(), "", "");
    }

    public void listPushMessageRef(CommonRet<List<MessageRefBean>> ret) {
        if (ret != null && ret.success) {
            refAdapter.setDataSource(ret.data);
            // Set on success as well, so an empty recipient list shows "没有数据".
            tvRefEmpty.setText("没有数据");
        } else {
            // On failure the adapter keeps its current rows, and the placeholder shows the server
            // text, or "加载失败" for a null reply.
            tvRefEmpty.setText(ret != null ? ret.text : "加载失败");
        }
        // Exactly one of the placeholder and the list is visible, depending on whether the adapter
        // has rows.
        boolean empty = refAdapter.isEmpty();
        tvRefEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        refList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
