package renren.frame.com.yjt.urgency.entity;

/**
 * A contact group.
 */
public class GroupName {
    /**
     * The group's identifier; group_name is only the label shown.
     */
    private String id;
    private String group_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
