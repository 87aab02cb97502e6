/*
 * Holds one user's account, area, role, driver, vehicle and message-flag values as plain strings,
 * each behind an unchecked getter and setter pair. Nothing is validated or converted. A field that
 * was never set stays null, and a caller reads back exactly what was last stored.
 */
package renren.frame.com.yjt.entity;

public class UserBean {

    /**
     * Starts as null like every other field here, and no setter rejects null or empty text, so
     * callers must check before using the value.
     */
    private String id;

    /**
     * Field names use snake_case to match the keys in the data that fills this bean, so renaming
     * a field or its accessor pair can leave it unfilled.
     */
    private String user_uname;

    private String user_nickname;

    private String user_type;

    /**
     * app_area, app_area_code and app_area_name are three separate strings, and setting one never
     * updates the others. Code that changes the area must set each one it relies on.
     */
    private String app_area;

    private String app_area_code;

    private String app_area_name;

    private String user_state;

    private String user_img;

    /**
     * The $ is part of the field name and of its accessors, get$registerId and set$registerId.
     * Under the key-matching rule noted above, a key spelled without the $ would leave this field
     * null.
     */
    private String $registerId;

    private String shipper_id;

    private String business_spot;

    /**
     * business_spot_name is stored apart from business_spot, and nothing here keeps the two in
     * step when either one is changed.
     */
    private String business_spot_name;

    private String driver_id;

    private String driver_phone;

    /**
     * approve_state, driver_state and work_state are kept as text with no allowed range, so
     * comparisons must use String.equals and must allow for null.
     */
    private String approve_state;

    private String driver_state;

    private String work_state;

    private String vehicle_id;

    /**
     * Like $registerId, the $ belongs to both the field and the get$token and set$token accessors,
     * so the key that fills this field must keep the $.
     */
    private String $token;

    private String user_gender;

    private String user_phone;

    /**
     * Each of the four app_msg flags is set separately. A null flag cannot be told apart from one
     * that was never filled.
     */
    private String app_msg_list_flag;

    private String app_msg_update_flag;

    private String app_msg_audit_flag;

    private String app_msg_delete_flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_uname() {
        return user_uname;
    }

    public void setUser_uname(String user_uname) {
        this.user_uname = user_uname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }

    public String getApp_area_code() {
        return app_area_code;
    }

    public void setApp_area_code(String app_area_code) {
        this.app_area_code = app_area_code;
    }

    public String getApp_area_name() {
        return app_area_name;
    }

    public void setApp_area_name(String app_area_name) {
        this.app_area_name = app_area_name;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    /**
     * Only the accessor names carry the $ into the property name. Renaming them without renaming
     * the field, or the other way round, breaks the pairing the key-matching rule depends on.
     */
    public String get$registerId() {
        return $registerId;
    }

    public void set$registerId(String $registerId) {
        this.$registerId = $registerId;
    }

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getBusiness_spot() {
        return business_spot;
    }

    public void setBusiness_spot(String business_spot) {
        this.business_spot = business_spot;
    }

    public String getBusiness_spot_name() {
        return business_spot_name;
    }

    public void setBusiness_spot_name(String business_spot_name) {
        this.business_spot_name = business_spot_name;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getWork_state() {
        return work_state;
    }

    public void setWork_state(String work_state) {
        this.work_state = work_state;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String get$token() {
        return $token;
    }

    public void set$token(String $token) {
        this.$token = $token;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getApp_msg_list_flag() {
        return app_msg_list_flag;
    }

    public void setApp_msg_list_flag(String app_msg_list_flag) {
        this.app_msg_list_flag = app_msg_list_flag;
    }

    public String getApp_msg_update_flag() {
        return app_msg_update_flag;
    }

    public void setApp_msg_update_flag(String app_msg_update_flag) {
        this.app_msg_update_flag = app_msg_update_flag;
    }

    public String getApp_msg_audit_flag() {
        return app_msg_audit_flag;
    }

    public void setApp_msg_audit_flag(String app_msg_audit_flag) {
        this.app_msg_audit_flag = app_msg_audit_flag;
    }

    /**
     * Last of the four message flags. Like the others, it returns null until its setter is called.
     */
    public String getApp_msg_delete_flag() {
        return app_msg_delete_flag;
    }

    public void setApp_msg_delete_flag(String app_msg_delete_flag) {
        this.app_msg_delete_flag = app_msg_delete_flag;
    }
}
