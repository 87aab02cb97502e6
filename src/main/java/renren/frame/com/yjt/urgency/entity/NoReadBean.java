package renren.frame.com.yjt.urgency.entity;

/**
 * Total of unread messages; the count is a String, as in NoReadGroupBean.
 */
public class NoReadBean {
    /**
     * Held as text, so it must be parsed before any arithmetic.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
