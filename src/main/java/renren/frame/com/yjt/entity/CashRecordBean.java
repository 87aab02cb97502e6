/*
 * Holds one withdrawal record as returned by listCashRecord: every field CashRecordLogBean
 * carries, plus the receiving bank's name and account number as plain strings with getters and
 * setters.
 */
package renren.frame.com.yjt.entity;

/**
 * desc:提现记录, with the bank account the amount was paid to
 */
public class CashRecordBean extends CashRecordLogBean {
    private String bank_name;
    private String account_number;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }
}
