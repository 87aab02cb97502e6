/*
 * Holds one message type, its display text and a count, all as strings; count1 is text rather than
 * a number, so callers must parse it before any arithmetic.
 */
package renren.frame.com.yjt.urgency.entity;

public class NoReadGroupBean {
    private String msg_type;
    private String count1;
    private String msg_type_text;

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getMsg_type_text() {
        return msg_type_text;
    }

    public void setMsg_type_text(String msg_type_text) {
        this.msg_type_text = msg_type_text;
    }
}
