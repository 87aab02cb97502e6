/*
 * Holds one driver's profile as strings: identity and contact data, licence details, area and
 * address, and the ids of related carrier, vehicle, system user, approval and bank account
 * records. It also keeps state, creator, creation date and picture paths. Each field has a plain
 * getter and setter with no checks, so all values start null, and ages, years and dates stay text
 * that callers must parse.
 */
package renren.frame.com.yjt.entity;

public class DriverBean {
    private String id;//司机基本信息id
    private String driver_team;//所属司机team
    private String driver_name;// 司机姓名
    private String driver_sex;// 司机性别
    /**
     * Kept as text, so comparing ages needs parsing, and a non-numeric value is stored without
     * complaint.
     */
    private String driver_age;// 司机年龄
    private String driver_phone;// 司机手机
    private String driving_card_type;//驾驶证类型
    /**
     * Also text, e.g. "5" rather than the number 5.
     */
    private String driving_year;//驾驶证年限
    /**
     * app_area and area_id are set independently, and nothing keeps them consistent.
     */
    private String app_area;//app区域
    private String area_id;//区域id
    private String address;//地址
    private String driver_desc;// 司机简述
    private String driver_urgent_name;// 紧急联系人名
    private String driver_urgent_phone;//紧急联系人电话
    private String remark;//备注
    /**
     * carrier_id, vehicle_id, sys_user_id, approve_id and bank_account_id only hold ids. This
     * class never checks that the referenced records exist.
     */
    private String carrier_id;// 承运商id
    private String vehicle_id;// 车辆id
    private String sys_user_id;//系统用户id
    private String driver_state;// 司机状态
    private String approve_id;// 审核表id
    private String bank_account_id;//银行账号id
    private String create_user;// 创建人
    /**
     * The four document picture fields and real_pic hold paths only. Nothing here loads or checks
     * the files.
     */
    private String id_card_front_pic;//身份证图片路径(正)
    private String id_card_reverse_pic;//身份证图片路径(反)
    private String driving_licence_front;//驾驶证图片路径(正)
    private String driving_licence_reverse;//驾驶证图片路径(反)
    private String real_pic;//真实头像
    private String create_date;//生成日期
    /**
     * Holds the identity number itself, while id_card_front_pic and id_card_reverse_pic hold the
     * card pictures.
     */
    private String id_card;//身份证
    /**
     * The accessors below are not in field order, so find a member by name rather than position.
     */
    public String getId() {
        return id;
    }

    /**
     * Stored unchanged, and null or empty values are accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_team() {
        return driver_team;
    }

    public void setDriver_team(String driver_team) {
        this.driver_team = driver_team;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    /**
     * Returns the age text as stored, or null if never set.
     */
    public String getDriver_age() {
        return driver_age;
    }

    public void setDriver_age(String driver_age) {
        this.driver_age = driver_age;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    /**
     * No format check, so an empty or malformed number is stored unchanged.
     */
    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getDriver_desc() {
        return driver_desc;
    }

    public void setDriver_desc(String driver_desc) {
        this.driver_desc = driver_desc;
    }

    public String getDriver_urgent_name() {
        return driver_urgent_name;
    }

    public void setDriver_urgent_name(String driver_urgent_name) {
        this.driver_urgent_name = driver_urgent_name;
    }

    public String getDriver_urgent_phone() {
        return driver_urgent_phone;
    }

    /**
     * Stored as given, with no check that it differs from driver_phone.
     */
    public void setDriver_urgent_phone(String driver_urgent_phone) {
        this.driver_urgent_phone = driver_urgent_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDriving_card_type() {
        return driving_card_type;
    }

    /**
     * Stores the licence type text without checking it against any dictionary.
     */
    public void setDriving_card_type(String driving_card_type) {
        this.driving_card_type = driving_card_type;
    }

    public String getDriving_year() {
        return driving_year;
    }

    public void setDriving_year(String driving_year) {
        this.driving_year = driving_year;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getApp_area() {
        return app_area;
    }

    public void setApp_area(String app_area) {
        this.app_area = app_area;
    }

    public String getBank_account_id() {
        return bank_account_id;
    }

    public void setBank_account_id(String bank_account_id) {
        this.bank_account_id = bank_account_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getDriver_state() {
        return driver_state;
    }

    /**
     * Any string is accepted. No allowed set of states is enforced here.
     */
    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    /**
     * Returns the linked system user's id as stored, or null.
     */
    public String getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }
    public String getId_card_front_pic() {
        return id_card_front_pic;
    }

    public void setId_card_front_pic(String id_card_front_pic) {
        this.id_card_front_pic = id_card_front_pic;
    }
    public String getId_card_reverse_pic() {
        return id_card_reverse_pic;
    }

    public void setId_card_reverse_pic(String id_card_reverse_pic) {
        this.id_card_reverse_pic = id_card_reverse_pic;
    }
    public String getDriving_licence_front() {
        return driving_licence_front;
    }

    public void setDriving_licence_front(String driving_licence_front) {
        this.driving_licence_front = driving_licence_front;
    }
    public String getDriving_licence_reverse() {
        return driving_licence_reverse;
    }

    public void setDriving_licence_reverse(String driving_licence_reverse) {
        this.driving_licence_reverse = driving_licence_reverse;
    }

    public String getReal_pic() {
        return real_pic;
    }

    /**
     * Only the path string is stored. Replacing it does not touch the picture it pointed to.
     */
    public void setReal_pic(String real_pic) {
        this.real_pic = real_pic;
    }
    public String getId_card() {
        return id_card;
    }

    /**
     * Stored as given, with no length or checksum validation.
     */
    public void setId_card(String id_card) {
        this.id_card = id_card;
    }


}
