/*
 * Builds the driver's order management page: a header with a search icon over a row of tabs and a
 * ViewPager that has one page per title. When the view is created, init configures the header once
 * and then calls showFragment. That method installs a FragmentStatePagerAdapter and links the
 * TabLayout to it. Each page is a child fragment whose arguments carry its position and a status
 * string derived from that position. Tapping search opens the order list activity.
 */
package renren.frame.com.yjt.fragment.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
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
import renren.frame.com.yjt.activity.driver.DriverOrderListAct;

public class DriverOrderFragment extends BaseFragment implements View.OnClickListener {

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
    /**
     * The array length sets the page count, the tab labels and the tab mode, so adding or removing
     * a title changes all three.
     */
    private String[] titles = new String[]{"待接单", "待取货", "待收货", "待评价", "已完成"};
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.driver_order_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
        // Unlike DriverMyFragment, setup runs once per view creation here, not on every resume.
        init(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init(View view) {
        headerText.setText("订单管理");
        // The right-side container stays visible only so that the search icon inside it shows; its
        // text is hidden on the next lines.
        headerRightText1.setVisibility(View.VISIBLE);
        headerLeftImage.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(this);
        showFragment();
    }

    private void showFragment() {
        // With five titles the limit is 4, so every page stays alive once created and is not
        // rebuilt when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        // Child fragment manager is used because the pages are nested inside this fragment and
        // must follow its lifecycle.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fg;
                // Only the third tab, index 2, uses DriverUnloadOneFragment; every other index
                // gets a DriverOrderOneFragment with the same kind of arguments.
                if (position == 2) {
                    fg = new DriverUnloadOneFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", position);
                    // Status is the one-based index as a string, e.g. position 0 gives "1" and
                    // position 2 gives "3", so page order must match the status numbering the
                    // pages expect.
                    bundle.putString("status", (position + 1) + "");
                    fg.setArguments(bundle);
                } else {
                    fg = new DriverOrderOneFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", position);
                    bundle.putString("status", (position + 1) + "");
                    fg.setArguments(bundle);
                }
                return fg;
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every
                // page instead of keeping existing fragments.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        });
        // Six or more titles switch to scrollable tabs; the current five fit side by side in fixed
        // mode.
        if (titles.length >= 6) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // This must come after setAdapter, since the tabs are created from the adapter's count and
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        // Only the search icon has this fragment as its listener, so the single case covers every
        // click that arrives.
        switch (v.getId()) {
            case R.id.search:
                Intent intent = new Intent(getActivity(), DriverOrderListAct.class);
                startActivity(intent);
                break;
        }
    }
}
