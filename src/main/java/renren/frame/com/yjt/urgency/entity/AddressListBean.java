package renren.frame.com.yjt.urgency.entity;

/**
 * A contact in the address book; user_img is a path relative to the image host.
 */
public class AddressListBean {
    private String id;
    private String user_nickname;
    private String user_phone;
    private String user_img;
    private String group_name;
    /**
     * Local selection state of the pick list, not sent by the server.
     */
    private boolean btnSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * The getter is named getBtnSelect, not isBtnSelect; callers use this name.
     */
    public boolean getBtnSelect() {
        return btnSelect;
    }

    public void setBtnSelect(boolean btnSelect) {
        this.btnSelect = btnSelect;
    }
}
