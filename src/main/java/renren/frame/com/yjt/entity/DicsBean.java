/*
 * Groups data-dictionary lists, one List<DicItemBean> per dictionary, such as approval state, cash
 * status, gender, payment and pay types, finance statuses and truck transport status. Each list
 * has its own getter and setter. No list is initialized, so every getter returns null until its
 * setter has run, and callers must check before iterating.
 */
package renren.frame.com.yjt.entity;

import java.util.List;

/**
 * desc:数据字典
 */

public class DicsBean {
    /**
     * Seventeen lists share this one declaration. Their names mix camelCase (approveState,
     * drivingCardType, yesNo) and underscore spellings, so keep each spelling as it is when adding
     * or renaming one.
     */
    private List<DicItemBean>
            approveState, cash_status, connect_type, drivingCardType, gender, issue_type, payment, pay_type
            , unload_type, yesNo, msg_type, shipper_class,
            /*
            *企业融资借款申请状态
            */
            finance_log_type,
            finance_type,
            /*
            * 放款类型
            */
            payment_style,
            /*
            * 融资状态
            */
            finance_status,

            /*
            汽车运输指标    按批次
            * */
            truck_trans_status;

    /**
     * Returns the stored reference itself, so a caller who changes the list also changes what this
     * bean holds.
     */
    public List<DicItemBean> getApproveState() {
        return approveState;
    }

    /**
     * Stores the given reference as is, and null is accepted.
     */
    public void setApproveState(List<DicItemBean> approveState) {
        this.approveState = approveState;
    }

    /**
     * Like every getter here, returns null until setCash_status has been called.
     */
    public List<DicItemBean> getCash_status() {
        return cash_status;
    }

    public void setCash_status(List<DicItemBean> cash_status) {
        this.cash_status = cash_status;
    }

    public List<DicItemBean> getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(List<DicItemBean> connect_type) {
        this.connect_type = connect_type;
    }

    public List<DicItemBean> getDrivingCardType() {
        return drivingCardType;
    }

    public void setDrivingCardType(List<DicItemBean> drivingCardType) {
        this.drivingCardType = drivingCardType;
    }

    public List<DicItemBean> getGender() {
        return gender;
    }

    public void setGender(List<DicItemBean> gender) {
        this.gender = gender;
    }

    public List<DicItemBean> getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(List<DicItemBean> issue_type) {
        this.issue_type = issue_type;
    }

    public List<DicItemBean> getPayment() {
        return payment;
    }

    public void setPayment(List<DicItemBean> payment) {
        this.payment = payment;
    }

    public List<DicItemBean> getPay_type() {
        return pay_type;
    }

    public void setPay_type(List<DicItemBean> pay_type) {
        this.pay_type = pay_type;
    }

    public List<DicItemBean> getUnload_type() {
        return unload_type;
    }

    public void setUnload_type(List<DicItemBean> unload_type) {
        this.unload_type = unload_type;
    }

    /**
     * Items for yes/no choices. Like the other dictionaries, they are whatever DicItemBean entries
     * the setter received.
     */
    public List<DicItemBean> getYesNo() {
        return yesNo;
    }

    public void setYesNo(List<DicItemBean> yesNo) {
        this.yesNo = yesNo;
    }

    public List<DicItemBean> getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(List<DicItemBean> msg_type) {
        this.msg_type = msg_type;
    }

    public List<DicItemBean> getShipper_class() {
        return shipper_class;
    }

    public void setShipper_class(List<DicItemBean> shipper_class) {
        this.shipper_class = shipper_class;
    }

    /**
     * finance_log_type and finance_type are separate dictionaries with independent setters.
     * Setting one does not fill the other.
     */
    public List<DicItemBean> getFinance_log_type() {
        return finance_log_type;
    }

    public void setFinance_log_type(List<DicItemBean> finance_log_type) {
        this.finance_log_type = finance_log_type;
    }

    public List<DicItemBean> getFinance_type() {
        return finance_type;
    }

    public void setFinance_type(List<DicItemBean> finance_type) {
        this.finance_type = finance_type;
    }

    /**
     * Returns the payment-style dictionary, or null if it was never set.
     */
    public List<DicItemBean> getPayment_style() {
        return payment_style;
    }

    public void setPayment_style(List<DicItemBean> payment_style) {
        this.payment_style = payment_style;
    }

    public List<DicItemBean> getFinance_status() {
        return finance_status;
    }

    public void setFinance_status(List<DicItemBean> finance_status) {
        this.finance_status = finance_status;
    }

    /**
     * The last dictionary declared. Adding another means extending the shared declaration and
     * writing its getter and setter the same way.
     */
    public List<DicItemBean> getTruck_trans_status() {
        return truck_trans_status;
    }

    /**
     * Stores the list without copying or checking it, so an empty list and null are both kept as
     * given.
     */
    public void setTruck_trans_status(List<DicItemBean> truck_trans_status) {
        this.truck_trans_status = truck_trans_status;
    }
}
