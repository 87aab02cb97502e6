/*
 * Groups twenty separate lists of DicBean entries behind matching getter and setter pairs, one
 * list per category such as gender, payment or message type. The fields are declared in scattered
 * spots between the accessors, but each of the twenty has exactly one pair. Setters store the
 * caller's list reference itself and getters return that same reference. A list changed after it
 * is set is therefore seen through the bean, and a category never set reads as null rather than
 * empty.
 */
package renren.frame.com.yjt.urgency.entity;

import java.util.List;

public class DicBeans {
    /**
     * Field names mix camelCase and underscore styles, and each accessor keeps its field's exact
     * spelling: yesNo pairs with getYesNo, while payment_style pairs with getPayment_style.
     */
    private List<DicBean> yesNo;
    private List<DicBean> payment_style;
    private List<DicBean> connect_type;
    private List<DicBean> finance_type;
    private List<DicBean> drivingCardType;

    private List<DicBean> finance_log_type;
    /**
     * push_msg_type here and push_message_type below are two distinct lists with separate
     * accessors; filling one leaves the other untouched.
     */
    private List<DicBean> push_msg_type;
    private List<DicBean> gender;
    private List<DicBean> msg_level;

    private List<DicBean> msg_type;

    private List<DicBean> cash_status;
    private List<DicBean> issue_type;
    private List<DicBean> push_message_type;

    public List<DicBean> getFinance_log_type() {
        return finance_log_type;
    }

    public void setFinance_log_type(List<DicBean> finance_log_type) {
        this.finance_log_type = finance_log_type;
    }

    public List<DicBean> getPush_msg_type() {
        return push_msg_type;
    }

    public void setPush_msg_type(List<DicBean> push_msg_type) {
        this.push_msg_type = push_msg_type;
    }

    public List<DicBean> getPayment_style() {
        return payment_style;
    }

    public void setPayment_style(List<DicBean> payment_style) {
        this.payment_style = payment_style;
    }

    /**
     * Declared among the accessors rather than with the fields above, but it is an ordinary
     * instance field like the rest.
     */
    private List<DicBean> truck_trans_status;


    public List<DicBean> getTruck_trans_status() {
        return truck_trans_status;
    }

    public void setTruck_trans_status(List<DicBean> truck_trans_status) {
        this.truck_trans_status = truck_trans_status;
    }

    public List<DicBean> getGender() {
        return gender;
    }

    public void setGender(List<DicBean> gender) {
        this.gender = gender;
    }

    public List<DicBean> getCash_status() {
        return cash_status;
    }

    public void setCash_status(List<DicBean> cash_status) {
        this.cash_status = cash_status;
    }

    public List<DicBean> getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(List<DicBean> issue_type) {
        this.issue_type = issue_type;
    }

    public List<DicBean> getPush_message_type() {
        return push_message_type;
    }

    public void setPush_message_type(List<DicBean> push_message_type) {
        this.push_message_type = push_message_type;
    }

    public List<DicBean> getDrivingCardType() {
        return drivingCardType;
    }

    public void setDrivingCardType(List<DicBean> drivingCardType) {
        this.drivingCardType = drivingCardType;
    }

    private List<DicBean> shipper_class;


    public List<DicBean> getMsg_level() {
        return msg_level;
    }

    public void setMsg_level(List<DicBean> msg_level) {
        this.msg_level = msg_level;
    }

    public List<DicBean> getYesNo() {
        return yesNo;
    }

    public void setYesNo(List<DicBean> yesNo) {
        this.yesNo = yesNo;
    }

    /**
     * approveState and push_flag are also declared mid-class; approveState's accessors sit at the
     * very end, apart from this declaration.
     */
    private List<DicBean> approveState;
    private List<DicBean> push_flag;

    public List<DicBean> getPush_flag() {
        return push_flag;
    }

    public void setPush_flag(List<DicBean> push_flag) {
        this.push_flag = push_flag;
    }

    public List<DicBean> getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(List<DicBean> msg_type) {
        this.msg_type = msg_type;
    }

    public List<DicBean> getFinance_type() {
        return finance_type;
    }

    public void setFinance_type(List<DicBean> finance_type) {
        this.finance_type = finance_type;
    }

    /**
     * pay_type and payment are separate lists, each with its own pair below, so one does not stand
     * in for the other.
     */
    private List<DicBean> pay_type;
    private List<DicBean> payment;


    public List<DicBean> getPay_type() {
        return pay_type;
    }

    public void setPay_type(List<DicBean> pay_type) {
        this.pay_type = pay_type;
    }

    public List<DicBean> getPayment() {
        return payment;
    }

    public void setPayment(List<DicBean> payment) {
        this.payment = payment;
    }

    public List<DicBean> getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(List<DicBean> connect_type) {
        this.connect_type = connect_type;
    }

    /**
     * unload_type is the last field declared; its accessors follow at once, and the accessors for
     * shipper_class and approveState come after it.
     */
    private List<DicBean> unload_type;



    public List<DicBean> getUnload_type() {
        return unload_type;
    }

    public void setUnload_type(List<DicBean> unload_type) {
        this.unload_type = unload_type;
    }

    public List<DicBean> getShipper_class() {
        return shipper_class;
    }

    public void setShipper_class(List<DicBean> shipper_class) {
        this.shipper_class = shipper_class;
    }

    public List<DicBean> getApproveState() {
        return approveState;
    }

    public void setApproveState(List<DicBean> approveState) {
        this.approveState = approveState;
    }


}
