/*
 * Holds one withdrawal account as seven string fields, each with a plain getter and setter. Being
 * Serializable, the whole object is written field by field when it travels in an Intent extra.
 */
package renren.frame.com.yjt.entity;

import java.io.Serializable;

/**
 * desc:提现账户; travels in an Intent as "bean" to the edit screen
 */
public class CashAccountBean implements Serializable {
    /**
     * The id identifies the account and is kept as a string like every other field.
     */
    private String id;
    /**
     * The account type code and its display text are set independently; nothing here keeps them in
     * step.
     */
    private String account_type;
    private String account_type_text;
    private String account_name;
    /**
     * The account number is kept as text, so leading zeros and separators survive unchanged.
     */
    private String account_number;
    private String bank_name;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAccount_type_text() {
        return account_type_text;
    }

    public void setAccount_type_text(String account_type_text) {
        this.account_type_text = account_type_text;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
