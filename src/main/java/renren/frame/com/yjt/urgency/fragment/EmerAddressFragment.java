/*
 * Shows a paged, searchable contact list for the area saved in preferences, and dials the phone
 * number of the entry the user taps. loadData asks addressListNet for ten rows of a page, using
 * the saved token, the area and the trimmed search text. listAddressList takes the result, fills
 * mAdapter, sets the load-more state and toggles the empty view. Page one is reloaded on resume,
 * when the fragment is shown again, on pull-to-refresh and on the keyboard search action, while
 * load-more asks for later pages.
 */
package renren.frame.com.yjt.urgency.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.net.PushMessageNet;
import renren.frame.com.yjt.urgency.adapter.AddressListAdapter;
import renren.frame.com.yjt.urgency.entity.AddressListBean;
import renren.frame.com.yjt.urgency.net.AddressListNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

/**
 * 应急通讯录列表，点击条目拨打电话
 */
public class EmerAddressFragment extends BaseFragment implements View.OnClickListener {

    @InjectSrv(AddressListNet.class)
    private AddressListNet addressListNet;
    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;
    @InjectSrv(PushMessageNet.class)
    private PushMessageNet pushMessageNet;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    private View view;
    private Unbinder unbinder;
    //搜索输入框
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private String token = "";
    private String userId;
    private boolean isCreate = false;
    private String ownerAppArea = "";
    private String status;

    EmptyViewUtils eu;

    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(android.R.id.list)
    ListView list;


    /**
     * Survives onDestroyView because the fragment instance outlives its view; init creates it only
     * once and attaches it to each new ListView.
     */
    private AddressListAdapter mAdapter;


    private String areaId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.emer_address_list_act, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
        init(view);
        isCreate = true;
    }

    private void init(View view) {
        // app令牌
        token = SPUtils.getString(getActivity(), "token");
        areaId = SPUtils.getString(getActivity(), "app_area");
        ivCancel.setVisibility(View.GONE);
        ivCancel.setOnClickListener(this);
        tvMore.setVisibility(View.GONE);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);

        // 获取用户id
        userId = SPUtils.getString(getActivity(), "user_id");


        //设置分隔线
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 2));
        //设置接口数据的起始页
        refreshLayout.configInitPageNum(1);
        // 配置刷新事件
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // Pull-to-refresh always restarts at page 1, the first page set by
                // configInitPageNum above.
                loadData(1);
            }
        });
        // 配置加载更多事件
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // The layout supplies the next page number; listAddressList later reports whether
                // further pages may exist.
                loadData(currenPage);
            }
        });


        if (mAdapter == null) {
            mAdapter = new AddressListAdapter(getActivity());
        }

        // 绑定适配器
        list.setAdapter(mAdapter);
        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);


        etSearch.setHint("请输入用户姓名或手机号");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows or hides the clear icon; typing does not reload the list, the search
                // action does.
                if (!etSearch.getText().toString().trim().equals("")) {
                    ivCancel.setVisibility(View.VISIBLE);
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }
        });

        // 键盘搜索按钮事件
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or an Enter key; event can be null for editor
            // actions, hence the null check. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                refreshLayout.setRefreshing(true);
                loadData(1);
                return true;
            }
            return false;
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, the first one after onViewCreated included, so coming
        // back from a call refreshes the list.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide do not resume, so becoming visible triggers the same
        // page-1 reload here.
        if (!hidden) {
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }


    @Override
    public void lazyinitData() {

    }

    //具体加载数据
    private void loadData(int currenPage) {
        // The box is read at request time, so load-more pages use whatever text is typed now, not
        // the text used for the first page.
        String search = etSearch.getText().toString().trim();
        addressListNet.listAddressList(token, 10, currenPage, areaId, search, "");
    }

    //通讯录
    public void listAddressList(CommonRet<List<AddressListBean>> ret) {
        if (ret != null && ret.success) {
            // The count taken before the update lets the load-more check tell whether this page
            // added any rows.
            int beforeLoadSize = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages are allowed only if the count grew and is a whole multiple of the
                // page size. With size 10, going from 10 rows to 20 allows more; going from 20 to
                // 27 gives 27 % 10 = 7 and stops with 没有数据.
                refreshLayout.setLoadResult(beforeLoadSize != mAdapter.getCount()
                        && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有数据");
            }
        } else if (ret != null)
            QMUITipDialogUtils.fail(getActivity(), ret.text);

        // Runs for success, failure and null results alike, so a failed first load with no earlier
        // rows still shows the placeholder; a null ret shows no error dialog.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else
            eu.hide();
        refreshLayout.setRefreshing(false);
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //拨打电话
    private void checkPermission(String phone) {
        // Below Android 6.0 the permission is granted at install time, so the call is placed
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.CALL_PHONE};
                // Only asks for the permission, with request code 0; this branch does not dial, so
                // nothing is called until a later tap finds the permission granted.
                requestPermissions(permissions, 0);
            } else {
                callPhone(phone);
            }
        } else {
            callPhone(phone);
        }
    }

    private void callPhone(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL places the call at once instead of opening the dialer, which is why
        // CALL_PHONE is checked first; for example, 12345 becomes tel:12345.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }



    private class ItemListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            AddressListBean item = (AddressListBean) parent.getItemAtPosition(position);
            String phone = CommonUtil.StringValueOf(item.getUser_phone());
            // An empty number shows a toast and skips both the permission check and the call.
            if (phone.equals("")) {
                ToastUtils.s("电话号码不存在");
            } else {
                checkPermission(phone);
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Clearing the box hides the icon but does not reload; the list keeps its current
                // results until the next search, refresh or resume.
                etSearch.setText("");
                ivCancel.setVisibility(View.GONE);
                break;
        }

    }


}
