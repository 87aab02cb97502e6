/*
 * Reads the token and order id, draws the stars from score, then asks OrderNet for the order's
 * existing ratings. If this side's score is already present, the screen switches to append mode
 * with the stars fixed at that score. Submit picks one of four OrderNet calls from appendMode and
 * isOwner. All four result methods funnel into scored, which closes the loading dialog and then
 * either finishes or shows the returned text.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderScore;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

/**
 * Rates an order (extras "orderId" and "userType": "1" the shipper rates the carrier through
 * ownerToScore, "3" the driver rates the owner through carrierToScore). When loadOrderScore shows
 * that this side has already rated, the stars are locked and the text is sent as an added comment
 * (ownerToScoreAppend / carrierToScoreAppend).
 */
public class OrderJudgeAct extends BaseActivity implements View.OnClickListener {

    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;

    /**
     * The order of these ids sets the score: a tap on the third id gives 3.
     */
    private final int[] starIds = {R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5};
    private TextView tvScore;
    private EditText etContent;
    private String token, orderId;
    private boolean isOwner;
    /**
     * Defaults to 5, so a first rating submitted without tapping any star sends "5".
     */
    private int score = 5;
    private boolean appendMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_judge_act);
        token = SPUtils.getString(this, "token");
        orderId = CommonUtil.StringValueOf(getIntent().getStringExtra("orderId"));
        // Any userType other than "1", including a missing extra, counts as the non-owner side and
        // uses the carrier calls.
        isOwner = "1".equals(getIntent().getStringExtra("userType"));
        ((TextView) findViewById(R.id.header_text)).setText("评价");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        for (int id : starIds) findViewById(id).setOnClickListener(this);
        tvScore = (TextView) findViewById(R.id.tv_score);
        etContent = (EditText) findViewById(R.id.et_content);
        // The stars are drawn before the request so that the default score shows while it runs.
        showScore();
        orderNet.loadOrderScore(token, orderId);
    }

    public void loadOrderScore(CommonRet<OrderScore> ret) {
        if (ret == null || !ret.success || ret.data == null) return;
        // The owner's own rating is carrier_score and the other side's is owner_score. An empty
        // value means this side has not rated yet, so the form stays in first-rating mode.
        String myScore = CommonUtil.StringValueOf(isOwner ? ret.data.getCarrier_score() : ret.data.getOwner_score());
        if (myScore.equals("")) return;
        appendMode = true;
        // Fractions are truncated, so "4.5" becomes score 4, four lit stars and "4分".
        score = (int) Double.parseDouble(myScore);
        showScore();
        etContent.setHint("请输入追加评价");
    }

    private void showScore() {
        // Lights stars with index below score. For example, score 3 lights indices 0 to 2 and
        // turns off 3 and 4; any score of 5 or more lights all five.
        for (int i = 0; i < starIds.length; i++) {
            ((ImageView) findViewById(starIds[i])).setImageResource(
                    i < score ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        tvScore.setText(score + "分");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left_image) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        } else if (!appendMode) {
            // A star: the score is its position, 1 to 5.
            for (int i = 0; i < starIds.length; i++) {
                if (starIds[i] == v.getId()) score = i + 1;
            }
            showScore();
        }
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // A first rating may have empty text, but an added comment must have some; this check runs
        // before the loading dialog, so nothing needs closing on this early return.
        if (appendMode && content.equals("")) {
            QMUITipDialogUtils.info(this, "请输入追加评价");
            return;
        }
        showLoadingDialog("正在提交");
        if (appendMode && isOwner) orderNet.ownerToScoreAppend(token, orderId, content);
        else if (appendMode) orderNet.carrierToScoreAppend(token, orderId, content);
        else if (isOwner) orderNet.ownerToScore(token, orderId, String.valueOf(score), content);
        else orderNet.carrierToScore(token, orderId, String.valueOf(score), content);
    }

    public void ownerToScore(CommonRet ret) {
        scored(ret);
    }

    public void carrierToScore(CommonRet ret) {
        scored(ret);
    }

    public void ownerToScoreAppend(CommonRet ret) {
        scored(ret);
    }

    public void carrierToScoreAppend(CommonRet ret) {
        scored(ret);
    }

    private void scored(CommonRet ret) {
        // Closes the loading dialog opened in submit before either outcome.
        closeLoading();
        if (ret != null && ret.success) {
            ToastUtils.s("评价成功");
            finish();
        } else {
            // A null result shows the fixed failure text; otherwise the result's own text is shown
            // and the screen stays open for another try.
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "评价失败");
        }
    }
}
