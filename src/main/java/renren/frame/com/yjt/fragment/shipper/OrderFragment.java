/*
 * Shows the shipper's order center: a ViewPager of five order lists with a TabLayout on top, and a
 * search icon that opens ShipperOrderListAct. init runs from onViewCreated after binding; it sets
 * the header and calls showFragment. showFragment installs an adapter whose pages are new
 * OrderOneFragment instances. Each page gets its tab position and a status code string in its
 * arguments; getItem holds the mapping from tab to code.
 */
package renren.frame.com.yjt.fragment.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.processor.InjectSrvProcessor;

import java.util.ArrayList;
import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.shipper.ShipperOrderListAct;

/**
 * 货主订单中心
 */
public class OrderFragment extends BaseFragment implements View.OnClickListener {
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
    private Unbinder unbinder;
    private View view;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Titles in page order; the length sets the page count, the offscreen limit and the tab mode,
     * so a title added here also needs a status case in getItem.
     */
    private String[] tabTitles = new String[]{"待支付", "待接单", "待收货", "待评价", "已完成"};
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.order_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
        init(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init(View view) {
        headerText.setText("订单管理");
        // The right header area stays visible but its text is hidden; the search icon is shown and
        // sends clicks to onClick.
        headerRightText1.setVisibility(View.VISIBLE);
        headerLeftImage.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(this);
        showFragment();
    }

    private void showFragment() {
        // With five titles the limit is 4, so all five pages are kept alive around the current one
        // while paging.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        // The child FragmentManager ties the page fragments to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                OrderOneFragment orderOneFragment = new OrderOneFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                // Status codes do not follow tab order: position 0 sends "1", 1 sends "5", 2 sends
                // "6", 3 sends "3" and 4 sends "4"; e.g. the awaiting-receipt tab at position 2
                // gets status "6".
                if (position == 0) {
                    bundle.putString("status", "1");
                } else if (position == 1) {
                    bundle.putString("status", "5");
                } else if (position == 2) {
                    bundle.putString("status", "6");
                } else if (position == 3) {
                    bundle.putString("status", "3");
                } else if (position == 4) {
                    bundle.putString("status", "4");
                }
                orderOneFragment.setArguments(bundle);
                return orderOneFragment;
            }

            @Override
            public int getItemPosition(Object object) {
                //重写方法, 结果返回 POSITION_NONE，系统会移除该view
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Five titles is below six, so the tabs use MODE_FIXED and share the width; six or more
        // would switch to scrolling tabs.
        if (tabTitles.length >= 6) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Runs after setAdapter so the tabs are built from getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                Intent intent = new Intent(getActivity(), ShipperOrderListAct.class);
                startActivity(intent);
                break;
        }
    }
}
