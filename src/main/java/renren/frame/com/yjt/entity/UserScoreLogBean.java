/*
 * Records one change to a user's score as strings: the amount changed, the values before and
 * after, the kind of change and its date. Nothing checks that prev_score plus change_score equals
 * next_score, for example 10 + 5 = 15. Any such rule belongs to the code that fills the bean.
 */
package renren.frame.com.yjt.entity;

public class UserScoreLogBean {

    private String id;
    private String app_area;
    private String user_wealth_id;
    private String user_id;
    private String type;
    /**
     * The three score fields are text. Parse them before any arithmetic, because null or
     * non-numeric text passes through the setters unchanged.
     */
    private String change_score;
    private String prev_score;
    private String next_score;
    private String opt_type;
    private String create_date;
    /**
     * type_name is stored beside type, and setting type never updates type_name.
     */
    private String type_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }

    public String getChange_score() {
        return change_score;
    }

    public void setChange_score(String change_score) {
        this.change_score = change_score;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getNext_score() {
        return next_score;
    }

    public void setNext_score(String next_score) {
        this.next_score = next_score;
    }

    public String getOpt_type() {
        return opt_type;
    }

    public void setOpt_type(String opt_type) {
        this.opt_type = opt_type;
    }

    public String getPrev_score() {
        return prev_score;
    }

    public void setPrev_score(String prev_score) {
        this.prev_score = prev_score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * user_wealth_id and user_id are independent, and nothing here links the two.
     */
    public String getUser_wealth_id() {
        return user_wealth_id;
    }

    public void setUser_wealth_id(String user_wealth_id) {
        this.user_wealth_id = user_wealth_id;
    }
}
