package renren.frame.com.yjt.urgency.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.urgency.activity.EmerMainAct;
import renren.frame.com.yjt.urgency.entity.NoReadGroupBean;
import renren.frame.com.yjt.urgency.net.PushMessageReadNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * Home tab of the emergency module: the unread count of each message type (1 weather, 2 system
 * notice, 3 task, 4 rescue plan) and their total. A tile opens the message tab filtered to its
 * type; the total row opens it unfiltered. The counts arrive in countNoReadMessageGroup.
 */
public class EmerHomeFragment2 extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_weather_count)
    TextView tvWeatherCount;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_weather_date)
    TextView tvWeatherDate;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    @BindView(R.id.tv_disaster_count)
    TextView tvDisasterCount;
    @BindView(R.id.tv_disaster)
    TextView tvDisaster;
    @BindView(R.id.tv_disaster_date)
    TextView tvDisasterDate;
    @BindView(R.id.ll_disaster)
    LinearLayout llDisaster;
    @BindView(R.id.tv_task_count)
    TextView tvTaskCount;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_task_date)
    TextView tvTaskDate;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_rescue_count)
    TextView tvRescueCount;
    @BindView(R.id.tv_rescue)
    TextView tvRescue;
    @BindView(R.id.tv_rescue_date)
    TextView tvRescueDate;
    @BindView(R.id.ll_rescue)
    LinearLayout llRescue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data_pic)
    ImageView ivNoDataPic;
    @BindView(R.id.tv_no_data_text)
    TextView tvNoDataText;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.image_fh)
    ImageView imageFh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.image_warn)
    ImageView imageWarn;
    @BindView(R.id.fh)
    LinearLayout fh;

    @InjectSrv(PushMessageReadNet.class)
    private PushMessageReadNet pushMessageReadNet;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_* attributes on the layout's root are not
        // applied.
        View view = inflater.inflate(R.layout.emer_home_fragment2, null);
        // Kept so onDestroyView can null the bound views again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run before onResume, because loadData uses the injected pushMessageReadNet.
        InjectSrvProcessor.process(this);
        llWeather.setOnClickListener(this);
        llDisaster.setOnClickListener(this);
        llTask.setOnClickListener(this);
        llRescue.setOnClickListener(this);
        fh.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide switching gives no onResume, so coming back into view reloads the counts.
        if (!hidden) loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields; the tvTime check in countNoReadMessageGroup relies on it.
        unbinder.unbind();
    }

    @Override
    public void lazyinitData() {
    }

    private void loadData() {
        // When not logged in, both values are "", since SPUtils gives "" for missing keys.
        pushMessageReadNet.countNoReadMessageGroup(SPUtils.getString(getActivity(), "token"),
                SPUtils.getString(getActivity(), "user_id"));
    }

    public void countNoReadMessageGroup(CommonRet<List<NoReadGroupBean>> ret) {
        // The view may be gone when a late reply arrives.
        if (tvTime == null) return;
        // On a failed reply, the no-data view is shown and the counts from the last good reply
        // stay on screen.
        boolean ok = ret != null && ret.success && ret.data != null;
        llNoData.setVisibility(ok ? View.GONE : View.VISIBLE);
        if (!ok) return;
        // Every tile's date is the device's current day, not a date taken from the messages.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int total = 0;
        for (NoReadGroupBean bean : ret.data) {
            String type = CommonUtil.StringValueOf(bean.getMsg_type());
            String count = CommonUtil.StringValueOf(bean.getCount1());
            // Each tile is {title, count, date}. A msg_type outside 1 to 4 gets no tile and is
            // left out of the total.
            TextView[] tile = type.equals("1") ? new TextView[]{tvWeather, tvWeatherCount, tvWeatherDate}
                    : type.equals("2") ? new TextView[]{tvDisaster, tvDisasterCount, tvDisasterDate}
                    : type.equals("3") ? new TextView[]{tvTask, tvTaskCount, tvTaskDate}
                    : type.equals("4") ? new TextView[]{tvRescue, tvRescueCount, tvRescueDate} : null;
            if (tile == null) continue;
            // The title changes only when the server sends non-empty text. That title is what
            // onClick passes on.
            if (!CommonUtil.StringValueOf(bean.getMsg_type_text()).equals("")) tile[0].setText(bean.getMsg_type_text());
            tile[1].setText(count);
            tile[2].setText(today);
            // For example, counts "2", "0" and "5" give a total of 7.
            total += Integer.parseInt(count);
        }
        tvMessage.setText(String.valueOf(total));
        tvTime.setText(today);
        // The warning icon shows only when some message is unread; an empty list gives 0 and hides
        // it.
        imageWarn.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing when the fragment sits in any other activity.
        if (!(getActivity() instanceof EmerMainAct)) return;
        EmerMainAct main = (EmerMainAct) getActivity();
        switch (v.getId()) {
            case R.id.ll_weather:
                main.showMessageType("1", tvWeather.getText().toString());
                break;
            case R.id.ll_disaster:
                main.showMessageType("2", tvDisaster.getText().toString());
                break;
            case R.id.ll_task:
                main.showMessageType("3", tvTask.getText().toString());
                break;
            case R.id.ll_rescue:
                main.showMessageType("4", tvRescue.getText().toString());
                break;
            case R.id.fh:
                // An empty type and title ask for all messages, unfiltered.
                main.showMessageType("", "");
                break;
        }
    }
}
