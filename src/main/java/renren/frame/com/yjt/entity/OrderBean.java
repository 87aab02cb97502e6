/*
 * Holds one order record as a flat set of text fields that callers fill through setters and read
 * through getters, with no logic between them. Every field, including amounts, counts, coordinates
 * and dates, is a String that starts null and is stored and returned exactly as given, with no
 * parsing, trimming or checks. Many fields come as a code plus a display name, such as issue_type
 * with issue_type_name or payment_style with payment_style_name, and the class does nothing to
 * keep such a pair in step. The class is Serializable, so its set of fields is part of any
 * serialized form it is written in.
 */
package renren.frame.com.yjt.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or renaming any field makes bytes written before the change fail to read back with an
 * InvalidClassException.
 */
public class OrderBean implements Serializable{
	/**
	 * equals and hashCode are not overridden, so two beans holding the same id are still different
	 * objects in a HashSet or as map keys, and only the same instance matches itself.
	 */
	private String id;
	private String order_no;
	private String trans_no;
	private String issue_type;
	/**
	 * Kept as text, so any arithmetic needs a parse first; comparing with equals treats "10.5" and
	 * "10.50" as different values, and a null or empty value must be handled before parsing or it
	 * throws.
	 */
	private String amount;
	private String remark;
	private String self_no;
	private String driver_name;
	private String driver_id;
	private String driver_phone;
	
	/**
	 * The $ is part of the Java name; bean introspection turns get$vehicle_source_id into the
	 * property name $vehicle_source_id, so renaming the field or its accessors changes the name
	 * any property-based mapping sees.
	 */
	private String $vehicle_source_id;
	private String $dispatch_trans_order_detail;
	private String $dispatch_order_unload;
	
	private String issue_type_name;
	private String carrier_app_area;
	private String carrier_app_area_name;
	private String owner_app_area;
	private String owner_app_area_name;
	/**
	 * A separate field from driver_name and send_driver_name: setting one never changes the
	 * others, so code that needs the same name in several places must set each one.
	 */
	private String $driver_name;
	private String vehicle_id;
	/**
	 * Reached only through get$vehicle_num2 and set$vehicle_num2; it has no tie to vehicle_id,
	 * truck_vehicle_num or send_vehicle_num.
	 */
	private String $vehicle_num2;
	private String active_code;
	private String active_code_name;
	private String consigner_area;
	private String consigner_area_full_name;
	private String consigner_name;
	private String consigner_address;
	private String consigner_tel;
	private String consignee_area;
	private String consignee_name;
	private String consignee_area_full_name;
	private String consignee_address;
	private String consignee_tel;
	private String receive_date;
	private String send_date;
	/**
	 * The four coordinates are strings, so any distance or map code must parse each of them, and a
	 * null in any one of them stays null here.
	 */
	private String consigner_latitude;
	private String consigner_longitude;
	private String consignee_latitude;
	private String consignee_longitude;
	/**
	 * Set on its own and never computed from the four coordinate fields, so changing a coordinate
	 * leaves this value as it was unless the caller updates it too.
	 */
	private String total_distance;
	private String extra_service;
	private String extra_service_name;
	private String payment_style;
	private String payment;
	private String payment_text;
	private String create_date;
	private String goods_name;
	/**
	 * Counts, weight and volume are text as well; ordering them as strings puts "10" before "9",
	 * because "10".compareTo("9") is negative, so sorting needs parsed numbers.
	 */
	private String total_num;
	private String total_weight;
	private String total_volume;
	private String business_spot;
	/**
	 * Distinct from business_spot despite the shared name; get$business_spot and getBusiness_spot
	 * read different fields.
	 */
	private String $business_spot;
	private String to_business_spot;
	/**
	 * Likewise distinct from to_business_spot, with its own accessors.
	 */
	private String $to_business_spot;
	private String truck_flag;
	private String truck_id;
	private String truck_vehicle_num;
	/**
	 * A second driver id kept apart from driver_id; nothing links the two or checks that they
	 * differ.
	 */
	private String driver_id2;
	private String send_driver_name;
	/**
	 * A second vehicle id kept apart from vehicle_id, with the same lack of any link between them.
	 */
	private String vehicle_id2;
	private String send_vehicle_num;
	private String vehicle_type_id;
	private String vehicle_type_name;
	private String payment_style_name;
	private String driver_credit_level;
	private String driver_credit_level_name;
	private String driver_credit_level_nickname;
	
	/**
	 * Accessors follow the JavaBeans get/set pattern; Introspector lowers the first letter after
	 * get or set, so getDriver_credit_level_nickname yields the property
	 * driver_credit_level_nickname, matching the field name.
	 */
	public String getDriver_credit_level_nickname() {
		return driver_credit_level_nickname;
	}
	public void setDriver_credit_level_nickname(String driver_credit_level_nickname) {
		this.driver_credit_level_nickname = driver_credit_level_nickname;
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

	public String getPayment_style_name() {
		return payment_style_name;
	}
	public void setPayment_style_name(String payment_style_name) {
		this.payment_style_name = payment_style_name;
	}

	public String getVehicle_type_name() {
		return vehicle_type_name;
	}
	public void setVehicle_type_name(String vehicle_type_name) {
		this.vehicle_type_name = vehicle_type_name;
	}
	public String getId() {
		return id;
	}
	/**
	 * Stores the value as passed, null included; String is immutable, so the bean shares no
	 * mutable state with its caller.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getTrans_no() {
		return trans_no;
	}
	public void setTrans_no(String trans_no) {
		this.trans_no = trans_no;
	}
	public String getIssue_type() {
		return issue_type;
	}
	public void setIssue_type(String issue_type) {
		this.issue_type = issue_type;
	}
	public String getIssue_type_name() {
		return issue_type_name;
	}
	public void setIssue_type_name(String issue_type_name) {
		this.issue_type_name = issue_type_name;
	}
	public String getCarrier_app_area() {
		return carrier_app_area;
	}
	public void setCarrier_app_area(String carrier_app_area) {
		this.carrier_app_area = carrier_app_area;
	}
	public String getCarrier_app_area_name() {
		return carrier_app_area_name;
	}
	public void setCarrier_app_area_name(String carrier_app_area_name) {
		this.carrier_app_area_name = carrier_app_area_name;
	}
	public String getOwner_app_area() {
		return owner_app_area;
	}
	public void setOwner_app_area(String owner_app_area) {
		this.owner_app_area = owner_app_area;
	}
	public String getOwner_app_area_name() {
		return owner_app_area_name;
	}
	public void setOwner_app_area_name(String owner_app_area_name) {
		this.owner_app_area_name = owner_app_area_name;
	}
	public String getDriver_id() {
		return driver_id;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	/**
	 * Returns $driver_name, not driver_name; the two getters differ only by the $ in their names.
	 */
	public String get$driver_name() {
		return $driver_name;
	}
	public void set$driver_name(String $driver_name) {
		this.$driver_name = $driver_name;
	}
	public String getVehicle_id() {
		return vehicle_id;
	}
	public void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}
	public String get$vehicle_num2() {
		return $vehicle_num2;
	}
	public void set$vehicle_num2(String $vehicle_num2) {
		this.$vehicle_num2 = $vehicle_num2;
	}
	public String getActive_code() {
		return active_code;
	}
	public void setActive_code(String active_code) {
		this.active_code = active_code;
	}
	public String getActive_code_name() {
		return active_code_name;
	}
	public void setActive_code_name(String active_code_name) {
		this.active_code_name = active_code_name;
	}
	public String getConsigner_area() {
		return consigner_area;
	}
	public void setConsigner_area(String consigner_area) {
		this.consigner_area = consigner_area;
	}
	public String getConsigner_area_full_name() {
		return consigner_area_full_name;
	}
	public void setConsigner_area_full_name(String consigner_area_full_name) {
		this.consigner_area_full_name = consigner_area_full_name;
	}
	public String getConsigner_name() {
		return consigner_name;
	}
	public void setConsigner_name(String consigner_name) {
		this.consigner_name = consigner_name;
	}
	public String getConsigner_address() {
		return consigner_address;
	}
	public void setConsigner_address(String consigner_address) {
		this.consigner_address = consigner_address;
	}
	public String getConsigner_tel() {
		return consigner_tel;
	}
	public void setConsigner_tel(String consigner_tel) {
		this.consigner_tel = consigner_tel;
	}
	public String getConsignee_area() {
		return consignee_area;
	}
	public void setConsignee_area(String consignee_area) {
		this.consignee_area = consignee_area;
	}
	public String getConsignee_name() {
		return consignee_name;
	}
	public void setConsignee_name(String consignee_name) {
		this.consignee_name = consignee_name;
	}
	public String getConsignee_area_full_name() {
		return consignee_area_full_name;
	}
	public void setConsignee_area_full_name(String consignee_area_full_name) {
		this.consignee_area_full_name = consignee_area_full_name;
	}
	public String getConsignee_address() {
		return consignee_address;
	}
	public void setConsignee_address(String consignee_address) {
		this.consignee_address = consignee_address;
	}
	public String getConsignee_tel() {
		return consignee_tel;
	}
	public void setConsignee_tel(String consignee_tel) {
		this.consignee_tel = consignee_tel;
	}
	public String getReceive_date() {
		return receive_date;
	}
	public void setReceive_date(String receive_date) {
		this.receive_date = receive_date;
	}
	public String getSend_date() {
		return send_date;
	}
	public void setSend_date(String send_date) {
		this.send_date = send_date;
	}
	public String getConsigner_latitude() {
		return consigner_latitude;
	}
	public void setConsigner_latitude(String consigner_latitude) {
		this.consigner_latitude = consigner_latitude;
	}
	public String getConsigner_longitude() {
		return consigner_longitude;
	}
	public void setConsigner_longitude(String consigner_longitude) {
		this.consigner_longitude = consigner_longitude;
	}
	public String getConsignee_latitude() {
		return consignee_latitude;
	}
	public void setConsignee_latitude(String consignee_latitude) {
		this.consignee_latitude = consignee_latitude;
	}
	public String getConsignee_longitude() {
		return consignee_longitude;
	}
	public void setConsignee_longitude(String consignee_longitude) {
		this.consignee_longitude = consignee_longitude;
	}
	/**
	 * Returns the distance text as stored, with no unit and no check that it is a number.
	 */
	public String getTotal_distance() {
		return total_distance;
	}
	public void setTotal_distance(String total_distance) {
		this.total_distance = total_distance;
	}
	public String getExtra_service() {
		return extra_service;
	}
	public void setExtra_service(String extra_service) {
		this.extra_service = extra_service;
	}
	public String getExtra_service_name() {
		return extra_service_name;
	}
	public void setExtra_service_name(String extra_service_name) {
		this.extra_service_name = extra_service_name;
	}
	public String getPayment_style() {
		return payment_style;
	}
	public void setPayment_style(String payment_style) {
		this.payment_style = payment_style;
	}
	public String getPayment() {
		return payment;
	}
	public void setPayment(String payment) {
		this.payment = payment;
	}
	public String getPayment_text() {
		return payment_text;
	}
	public void setPayment_text(String payment_text) {
		this.payment_text = payment_text;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getTotal_num() {
		return total_num;
	}
	public void setTotal_num(String total_num) {
		this.total_num = total_num;
	}
	public String getTotal_weight() {
		return total_weight;
	}
	public void setTotal_weight(String total_weight) {
		this.total_weight = total_weight;
	}
	public String getTotal_volume() {
		return total_volume;
	}
	public void setTotal_volume(String total_volume) {
		this.total_volume = total_volume;
	}
	public String getBusiness_spot() {
		return business_spot;
	}
	public void setBusiness_spot(String business_spot) {
		this.business_spot = business_spot;
	}
	/**
	 * Reads $business_spot; getBusiness_spot is the accessor for the other field.
	 */
	public String get$business_spot() {
		return $business_spot;
	}
	public void set$business_spot(String $business_spot) {
		this.$business_spot = $business_spot;
	}
	public String getTo_business_spot() {
		return to_business_spot;
	}
	public void setTo_business_spot(String to_business_spot) {
		this.to_business_spot = to_business_spot;
	}
	public String get$to_business_spot() {
		return $to_business_spot;
	}
	public void set$to_business_spot(String $to_business_spot) {
		this.$to_business_spot = $to_business_spot;
	}
	public String getTruck_flag() {
		return truck_flag;
	}
	public void setTruck_flag(String truck_flag) {
		this.truck_flag = truck_flag;
	}
	public String getTruck_id() {
		return truck_id;
	}
	public void setTruck_id(String truck_id) {
		this.truck_id = truck_id;
	}
	public String getTruck_vehicle_num() {
		return truck_vehicle_num;
	}
	public void setTruck_vehicle_num(String truck_vehicle_num) {
		this.truck_vehicle_num = truck_vehicle_num;
	}
	public String getDriver_id2() {
		return driver_id2;
	}
	public void setDriver_id2(String driver_id2) {
		this.driver_id2 = driver_id2;
	}
	public String getSend_driver_name() {
		return send_driver_name;
	}
	public void setSend_driver_name(String send_driver_name) {
		this.send_driver_name = send_driver_name;
	}
	public String getVehicle_id2() {
		return vehicle_id2;
	}
	public void setVehicle_id2(String vehicle_id2) {
		this.vehicle_id2 = vehicle_id2;
	}
	public String getSend_vehicle_num() {
		return send_vehicle_num;
	}
	public void setSend_vehicle_num(String send_vehicle_num) {
		this.send_vehicle_num = send_vehicle_num;
	}
	/**
	 * Returns the whole value as one String, unchanged from what set$dispatch_trans_order_detail
	 * stored.
	 */
	public String get$dispatch_trans_order_detail() {
		return $dispatch_trans_order_detail;
	}
	public void set$dispatch_trans_order_detail(String $dispatch_trans_order_detail) {
		this.$dispatch_trans_order_detail = $dispatch_trans_order_detail;
	}
	public String get$dispatch_order_unload() {
		return $dispatch_order_unload;
	}
	public void set$dispatch_order_unload(String $dispatch_order_unload) {
		this.$dispatch_order_unload = $dispatch_order_unload;
	}
	public String getVehicle_type_id() {
		return vehicle_type_id;
	}
	public void setVehicle_type_id(String vehicle_type_id) {
		this.vehicle_type_id = vehicle_type_id;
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
	public String getSelf_no() {
		return self_no;
	}
	public void setSelf_no(String self_no) {
		this.self_no = self_no;
	}
	public String get$vehicle_source_id() {
		return $vehicle_source_id;
	}
	public void set$vehicle_source_id(String $vehicle_source_id) {
		this.$vehicle_source_id = $vehicle_source_id;
	}
	/**
	 * Reads driver_name, which the class never copies into or out of $driver_name or
	 * send_driver_name.
	 */
	public String getDriver_name() {
		return driver_name;
	}
	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}
	public String getDriver_phone() {
		return driver_phone;
	}
	public void setDriver_phone(String driver_phone) {
		this.driver_phone = driver_phone;
	}

	
}
