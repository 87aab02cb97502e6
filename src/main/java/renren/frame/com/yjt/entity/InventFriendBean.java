/*
 * Describes one friend invitation: the invited phone number, when the invitation was created and
 * whether that friend has registered. Each is a string with a plain getter and setter.
 */
package renren.frame.com.yjt.entity;

/**
 * desc:邀请好友; register_flag "1" means the friend has registered
 */
public class InventFriendBean {
    private String id;
    private String to_user_phone;
    private String create_date;
    /**
     * This is a string, not a boolean, so test it with "1".equals(getRegister_flag()); that form
     * also needs no separate null check.
     */
    private String register_flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo_user_phone() {
        return to_user_phone;
    }

    public void setTo_user_phone(String to_user_phone) {
        this.to_user_phone = to_user_phone;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getRegister_flag() {
        return register_flag;
    }

    public void setRegister_flag(String register_flag) {
        this.register_flag = register_flag;
    }
}
