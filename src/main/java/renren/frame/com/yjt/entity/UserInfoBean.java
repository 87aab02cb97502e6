/*
 * Carries a user's profile, account amounts, credit level, owner and carrier ratings, order counts
 * and approval state, all as strings behind plain getter and setter pairs. Values that look
 * numeric, such as scores, averages and counts, are never parsed here. Callers that do arithmetic
 * on them must parse the text and handle null or non-numeric values themselves.
 */
package renren.frame.com.yjt.entity;

public class UserInfoBean {

    /**
     * The identifier here is user_id rather than the id used in UserBean, so data meant for one
     * bean will not fill the other's identifier.
     */
    private String user_id;

    private String user_phone;

    private String user_img;

    private String app_area;

    private String account_id;

    /**
     * account, logistics_currency and freeze_account are independent strings. No value is derived
     * from them here, such as a balance net of the frozen amount.
     */
    private String account;

    private String logistics_currency;

    private String freeze_account;

    private String create_date;

    /**
     * credit_level, credit_level_nickname and credit_level_name are stored separately, and setting
     * the level does not fill either name.
     */
    private String credit_level;

    private String credit_level_nickname;

    private String credit_level_name;

    /**
     * Each score, degree and average is set on its own. owner_score_average is not computed from
     * owner_score, and the same holds for the carrier fields.
     */
    private String owner_score;

    private String carrier_score;

    private String owner_degree;

    private String carrier_degree;

    private String owner_score_average;

    private String carrier_score_average;

    private String driver_id;

    /**
     * Order counts are text, so "10" sorts before "9" when compared as strings. Parse them before
     * comparing or adding.
     */
    private String driver_order_count;

    private String owner_order_count;

    private String approve_state;

    /**
     * score is a separate value from owner_score and carrier_score, and its getter never combines
     * them.
     */
    private String score;

    /**
     * Accessors are not in field order, for example approve_state comes first. No behaviour
     * depends on this order.
     */
    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLogistics_currency() {
        return logistics_currency;
    }

    public void setLogistics_currency(String logistics_currency) {
        this.logistics_currency = logistics_currency;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getFreeze_account() {
        return freeze_account;
    }

    public void setFreeze_account(String freeze_account) {
        this.freeze_account = freeze_account;
    }

    public String getCredit_level() {
        return credit_level;
    }

    public void setCredit_level(String credit_level) {
        this.credit_level = credit_level;
    }

    public String getCredit_level_name() {
        return credit_level_name;
    }

    public void setCredit_level_name(String credit_level_name) {
        this.credit_level_name = credit_level_name;
    }

    public String getOwner_score() {
        return owner_score;
    }

    public void setOwner_score(String owner_score) {
        this.owner_score = owner_score;
    }

    public String getCarrier_score() {
        return carrier_score;
    }

    public void setCarrier_score(String carrier_score) {
        this.carrier_score = carrier_score;
    }

    public String getOwner_degree() {
        return owner_degree;
    }

    public void setOwner_degree(String owner_degree) {
        this.owner_degree = owner_degree;
    }

    public String getCarrier_degree() {
        return carrier_degree;
    }

    public void setCarrier_degree(String carrier_degree) {
        this.carrier_degree = carrier_degree;
    }

    public String getOwner_score_average() {
        return owner_score_average;
    }

    public void setOwner_score_average(String owner_score_average) {
        this.owner_score_average = owner_score_average;
    }

    public String getCarrier_score_average() {
        return carrier_score_average;
    }

    public void setCarrier_score_average(String carrier_score_average) {
        this.carrier_score_average = carrier_score_average;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_order_count() {
        return driver_order_count;
    }

    public void setDriver_order_count(String driver_order_count) {
        this.driver_order_count = driver_order_count;
    }

    public String getOwner_order_count() {
        return owner_order_count;
    }

    public void setOwner_order_count(String owner_order_count) {
        this.owner_order_count = owner_order_count;
    }

    /**
     * This accessor pair sits apart from the other credit accessors but reads and writes only
     * credit_level_nickname.
     */
    public String getCredit_level_nickname() {
        return credit_level_nickname;
    }

    public void setCredit_level_nickname(String credit_level_nickname) {
        this.credit_level_nickname = credit_level_nickname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
