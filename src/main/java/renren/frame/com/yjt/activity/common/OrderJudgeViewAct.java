/*
 * Shows an OrderScore passed in the Intent as two identical blocks, each with score text, five
 * stars, a comment and an optional added comment. showBlock fills one block from its raw strings
 * and views, so both sides follow the same rules. Nothing is fetched or edited here.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.OrderScore;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * Read-only view of an order's ratings (extra "bean", an OrderScore): the shipper's rating of the
 * carrier (carrier_score, content, append_content) and the driver's rating of the owner
 * (owner_score, content_back, append_content_back).
 */
public class OrderJudgeViewAct extends BaseActivity {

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
    @BindView(R.id.image_score)
    ImageView imageScore;
    @BindView(R.id.tv_carrier_score)
    TextView tvCarrierScore;
    @BindView(R.id.image_star_1)
    ImageView imageStar1;
    @BindView(R.id.image_star_2)
    ImageView imageStar2;
    @BindView(R.id.image_star_3)
    ImageView imageStar3;
    @BindView(R.id.image_star_4)
    ImageView imageStar4;
    @BindView(R.id.image_star_5)
    ImageView imageStar5;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.append_content)
    TextView appendContent;
    @BindView(R.id.image_score_1)
    ImageView imageScore1;
    @BindView(R.id.tv_owner_score)
    TextView tvOwnerScore;
    @BindView(R.id.image_star_owner_1)
    ImageView imageStarOwner1;
    @BindView(R.id.image_star_owner_2)
    ImageView imageStarOwner2;
    @BindView(R.id.image_star_owner_3)
    ImageView imageStarOwner3;
    @BindView(R.id.image_star_owner_4)
    ImageView imageStarOwner4;
    @BindView(R.id.image_star_owner_5)
    ImageView imageStarOwner5;
    @BindView(R.id.content_back)
    TextView contentBack;
    @BindView(R.id.append_content_back)
    TextView appendContentBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_judge_view_act);
        // Binding must follow setContentView and come before any of the annotated fields are used.
        ButterKnife.bind(this);
        headerText.setText("评价查看");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(v -> finish());
        OrderScore bean = (OrderScore) getIntent().getSerializableExtra("bean");
        // Without a bean only the header is set, and both blocks keep their layout defaults.
        if (bean == null) return;
        showBlock(bean.getCarrier_score(), tvCarrierScore,
                new ImageView[]{imageStar1, imageStar2, imageStar3, imageStar4, imageStar5},
                bean.getContent(), content, bean.getAppend_content(), appendContent);
        showBlock(bean.getOwner_score(), tvOwnerScore,
                new ImageView[]{imageStarOwner1, imageStarOwner2, imageStarOwner3, imageStarOwner4, imageStarOwner5},
                bean.getContent_back(), contentBack, bean.getAppend_content_back(), appendContentBack);
    }

    /**
     * An empty score means that side has not rated yet; an added comment is shown only when there
     * is one.
     */
    private void showBlock(String score, TextView tvScore, ImageView[] stars, String text, TextView tvText,
                           String append, TextView tvAppend) {
        score = CommonUtil.StringValueOf(score);
        // Score "3.0" gives n = 3 and the text "3.0分": the text keeps the raw string while the
        // stars use the truncated integer. An empty score gives n = 0 and "未评价".
        int n = score.equals("") ? 0 : (int) Double.parseDouble(score);
        tvScore.setText(score.equals("") ? "未评价" : score + "分");
        for (int i = 0; i < stars.length; i++) {
            // n of 5 or more lights every star, and 0 lights none.
            stars[i].setImageResource(i < n ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        tvText.setText(CommonUtil.StringValueOf(text));
        append = CommonUtil.StringValueOf(append);
        tvAppend.setText(append.equals("") ? "" : "追加评价：" + append);
        // With no added comment the view is hidden rather than left blank, so it takes no space.
        tvAppend.setVisibility(append.equals("") ? View.GONE : View.VISIBLE);
    }
}
