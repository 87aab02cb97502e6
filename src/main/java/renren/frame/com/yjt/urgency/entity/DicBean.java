package renren.frame.com.yjt.urgency.entity;

/**
 * One dictionary entry: the key that is sent and the text that is shown.
 */
public class DicBean {
    /**
     * The value sent. itemText is only for display, so matching should go by this key.
     */
    private String itemKey;
    private String itemText;

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }
}
