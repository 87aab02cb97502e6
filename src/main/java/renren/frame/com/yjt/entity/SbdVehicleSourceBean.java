/*
 * Holds one vehicle-source posting: the driver and vehicle offering capacity, the route with an
 * optional through address, the price and bargaining setting, the shipper's confirmation, and the
 * publish and order status. Every field is a string that starts null. Setters store what they
 * receive and getters return it unchanged, so weights, dates and money need parsing by the caller.
 * Code fields and their display fields are set independently, and nothing here keeps them
 * consistent.
 */
package renren.frame.com.yjt.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class's
 * members. Changing the fields alters it and breaks reading of earlier serialized copies.
 */
public class SbdVehicleSourceBean implements Serializable{
	private String id;//ID FK
    private String issue_type;//IssueType 发布类型 1表示货主发布2表示司机发布货源到车源
	private String source_no;//SourceNo 发布编号
	private String driver_id;//DriverID 驾驶员ID
	private String vehicle_id;//VehicleID 车辆ID
	private String vehicle_type;//VehicleType 车辆类型
	/**
	 * Capacities are strings, so they must be compared as numbers after parsing. As text,
	 * "900".compareTo("2000") is positive because '9' sorts after '2', even though 900 is the
	 * smaller load.
	 */
	private String weight_max;//WeightMax 最大载重 单位千克
	private String volume_max;//VolumeMax 体积
	private String start_area;//StartArea 起始地区
	private String start_address;//StartAddress 起始地址（具体地址）
	private String end_area;//EndArea 目标地区
	private String end_address;//EndAddress 目标地址（具体地址）
	/**
	 * A single string, so this class does not fix how several through-points would be separated.
	 * It keeps whatever text is set.
	 */
	private String byway_address;//BywayAddress 途经地址
	private String start_date;//StartDate 发车时间
	private String create_date;//CreateDate 发布时间
	private String amount;//Amount 金额
	private String remark;//Remark 备注
	/**
	 * Stored as given, so values other than "1" and "0", including null, are accepted.
	 * "1".equals(getIs_bargain()) treats every such value as not bargaining without throwing.
	 */
	private String is_bargain;//IsBargain 是否议价 1表示是 0表示否
	private String bargain_phone;//BargainPhone 议价电话
	/**
	 * The confirmation flag and its date are separate fields. Setting the flag to "1" or "2"
	 * leaves owner_confirm_date as it was, so a caller must set both.
	 */
	private String owner_confirm_flag;//OwnerConfirmFlag 货主接单标志 0表示待接单 1表示已同意接单 2表示已拒绝接单
	private String owner_confirm_date;//OwnerConfirmDate 货主接单时间
	private String create_order_flag;//CreateOrderFlag 是否生成订单
	private String create_order_date;//CreateOrderDate 生成订单时间
	private String owner_app_area;//OwnerAppArea
	/**
	 * By its comment, code 2 here means something different from code 2 in SbdGoodsSourceBean, and
	 * code 8 appears only here. A status string from one bean should not be read with the other
	 * bean's table. No transition order is enforced by the setter.
	 */
	private String publish_flag;//发布状态0未支付 1已支付 2表示成交 3表示开始运输 4表示等待评论 5表示已完成   9表示关闭订单   8表示订单异常
	private String publish_date;//发布时间
	
	/**
	 * Display names for start_area, end_area and vehicle_type. They are filled separately, so
	 * changing a code leaves its name stale.
	 */
	private String start_area_name;
	private String end_area_name;
	private String vehicle_type_name;
	private String goods_source_type_text;
	private String owner_confirm_flag_text;
	private String is_bargain_text;
	private String driver_name;
	private String owner_name;
	private String driver_image;
	private String issue_type_name;
	/**
	 * Shown beside vehicle_id, but not linked to it in this class.
	 */
	private String vehicle_num;
	
	/**
	 * Three forms of the driver's credit level, each set on its own. Nothing here derives the name
	 * or nickname from the level.
	 */
	private String driver_credit_level;
	private String driver_credit_level_name;
	private String driver_credit_level_nickname;
	/**
	 * Plain accessors. Getters return the stored string or null, and setters overwrite it without
	 * checks.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIssue_type() {
		return issue_type;
	}
	public void setIssue_type(String issue_type) {
		this.issue_type = issue_type;
	}
	public String getSource_no() {
		return source_no;
	}
	public void setSource_no(String source_no) {
		this.source_no = source_no;
	}
	public String getDriver_id() {
		return driver_id;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	public String getVehicle_id() {
		return vehicle_id;
	}
	public void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}
	public String getVehicle_type() {
		return vehicle_type;
	}
	public void setVehicle_type(String vehicle_type) {
		this.vehicle_type = vehicle_type;
	}
	public String getWeight_max() {
		return weight_max;
	}
	public void setWeight_max(String weight_max) {
		this.weight_max = weight_max;
	}
	public String getVolume_max() {
		return volume_max;
	}
	public void setVolume_max(String volume_max) {
		this.volume_max = volume_max;
	}
	public String getStart_area() {
		return start_area;
	}
	public void setStart_area(String start_area) {
		this.start_area = start_area;
	}
	public String getStart_address() {
		return start_address;
	}
	public void setStart_address(String start_address) {
		this.start_address = start_address;
	}
	public String getEnd_area() {
		return end_area;
	}
	public void setEnd_area(String end_area) {
		this.end_area = end_area;
	}
	public String getEnd_address() {
		return end_address;
	}
	public void setEnd_address(String end_address) {
		this.end_address = end_address;
	}
	public String getByway_address() {
		return byway_address;
	}
	public void setByway_address(String byway_address) {
		this.byway_address = byway_address;
	}
	public String getStart_date() {
		return start_date;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getIs_bargain() {
		return is_bargain;
	}
	public void setIs_bargain(String is_bargain) {
		this.is_bargain = is_bargain;
	}
	public String getBargain_phone() {
		return bargain_phone;
	}
	public void setBargain_phone(String bargain_phone) {
		this.bargain_phone = bargain_phone;
	}
	public String getOwner_confirm_flag() {
		return owner_confirm_flag;
	}
	public void setOwner_confirm_flag(String owner_confirm_flag) {
		this.owner_confirm_flag = owner_confirm_flag;
	}
	public String getOwner_confirm_date() {
		return owner_confirm_date;
	}
	public void setOwner_confirm_date(String owner_confirm_date) {
		this.owner_confirm_date = owner_confirm_date;
	}
	public String getCreate_order_flag() {
		return create_order_flag;
	}
	public void setCreate_order_flag(String create_order_flag) {
		this.create_order_flag = create_order_flag;
	}
	public String getCreate_order_date() {
		return create_order_date;
	}
	public void setCreate_order_date(String create_order_date) {
		this.create_order_date = create_order_date;
	}
	public String getOwner_app_area() {
		return owner_app_area;
	}
	public void setOwner_app_area(String owner_app_area) {
		this.owner_app_area = owner_app_area;
	}
	public String getPublish_flag() {
		return publish_flag;
	}
	public void setPublish_flag(String publish_flag) {
		this.publish_flag = publish_flag;
	}
	public String getPublish_date() {
		return publish_date;
	}
	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}
	public String getStart_area_name() {
		return start_area_name;
	}
	public void setStart_area_name(String start_area_name) {
		this.start_area_name = start_area_name;
	}
	public String getEnd_area_name() {
		return end_area_name;
	}
	public void setEnd_area_name(String end_area_name) {
		this.end_area_name = end_area_name;
	}
	public String getVehicle_type_name() {
		return vehicle_type_name;
	}
	public void setVehicle_type_name(String vehicle_type_name) {
		this.vehicle_type_name = vehicle_type_name;
	}
	public String getGoods_source_type_text() {
		return goods_source_type_text;
	}
	public void setGoods_source_type_text(String goods_source_type_text) {
		this.goods_source_type_text = goods_source_type_text;
	}
	public String getOwner_confirm_flag_text() {
		return owner_confirm_flag_text;
	}
	public void setOwner_confirm_flag_text(String owner_confirm_flag_text) {
		this.owner_confirm_flag_text = owner_confirm_flag_text;
	}
	
	
	public String getIs_bargain_text() {
		return is_bargain_text;
	}
	public void setIs_bargain_text(String is_bargain_text) {
		this.is_bargain_text = is_bargain_text;
	}
	public String getDriver_name() {
		return driver_name;
	}
	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}
	public String getOwner_name() {
		return owner_name;
	}
	public void setOwner_name(String owner_name) {
		this.owner_name = owner_name;
	}
	public String getDriver_image() {
		return driver_image;
	}
	public void setDriver_image(String driver_image) {
		this.driver_image = driver_image;
	}
	public String getIssue_type_name() {
		return issue_type_name;
	}
	public void setIssue_type_name(String issue_type_name) {
		this.issue_type_name = issue_type_name;
	}
	public String getVehicle_num() {
		return vehicle_num;
	}
	public void setVehicle_num(String vehicle_num) {
		this.vehicle_num = vehicle_num;
	}
	public String getDriver_credit_level() {
		return driver_credit_level;
	}
	public void setDriver_credit_level(String driver_credit_level) {
		this.driver_credit_level = driver_credit_level;
	}
	public String getDriver_credit_level_name() {
		return driver_credit_level_name;
	}
	public void setDriver_credit_level_name(String driver_credit_level_name) {
		this.driver_credit_level_name = driver_credit_level_name;
	}
	public String getDriver_credit_level_nickname() {
		return driver_credit_level_nickname;
	}
	public void setDriver_credit_level_nickname(String driver_credit_level_nickname) {
		this.driver_credit_level_nickname = driver_credit_level_nickname;
	}
	
	/**
	 * Three image path slots declared after the other accessors, which changes nothing in how Java
	 * reaches them. Each slot is independent, and an unset one reads as null.
	 */
	private String img_path;
	private String img_path2;
	private String img_path3;
	public String getImg_path() {
		return img_path;
	}
	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}
	public String getImg_path2() {
		return img_path2;
	}
	public void setImg_path2(String img_path2) {
		this.img_path2 = img_path2;
	}
	public String getImg_path3() {
		return img_path3;
	}
	public void setImg_path3(String img_path3) {
		this.img_path3 = img_path3;
	}
	
}
