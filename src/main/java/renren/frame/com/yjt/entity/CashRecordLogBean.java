/*
 * Holds one withdrawal record as plain strings: id, amount, creation date, the operating user's
 * name, and the status as both a code and display text. Every member is a plain getter or setter
 * with no checks or conversion, so each value is null until it is set.
 */
package renren.frame.com.yjt.entity;

/**
 * desc:提现记录实体
 */

public class CashRecordLogBean {
    private String id;
    /**
     * The amount is kept as text, so any arithmetic needs parsing by the caller.
     */
    private String cash_amount;
    private String create_date;
    private String opt_user_name;
    /**
     * Holds the status code, while cash_status_text holds its label. Nothing here keeps the two
     * consistent.
     */
    private String cash_status;
    private String cash_status_text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getOpt_user_name() {
        return opt_user_name;
    }

    public void setOpt_user_name(String opt_user_name) {
        this.opt_user_name = opt_user_name;
    }

    public String getCash_status() {
        return cash_status;
    }

    public void setCash_status(String cash_status) {
        this.cash_status = cash_status;
    }

    public String getCash_status_text() {
        return cash_status_text;
    }

    public void setCash_status_text(String cash_status_text) {
        this.cash_status_text = cash_status_text;
    }
}
