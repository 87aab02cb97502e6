/*
 * Holds one goods-source posting as a flat record of strings: the sending and receiving ends, the
 * cargo, the price, the driver who takes it, and its publish and order status. Every field starts
 * null, and each setter stores its argument as given with no check, trimming or conversion.
 * Numbers, dates and flags therefore all travel as text, and any parsing falls to the caller. Raw
 * codes sit beside paired display fields such as area names and flag texts. Nothing here derives
 * one from the other, so whoever fills a code must also fill its text, or the two can disagree.
 */
package renren.frame.com.yjt.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the Java runtime computes one from the
 * class's shape. Adding, removing or retyping a member changes that number, and copies serialized
 * before the change will then fail to read back.
 */
public class SbdGoodsSourceBean implements Serializable{
	/**
	 * Kept as a string. Nothing here generates it or checks it for null or uniqueness, so two
	 * beans may carry the same value.
	 */
	private String id;//FK+ID
	/**
	 * The code is compared as text wherever it is read: "1" is not the same as "01" or " 1". Any
	 * other string, or null, is stored without complaint.
	 */
	private String issue_type;//发布类型  1表示货主发布2表示司机发布货源到车源
    private String source_no;//SourceNo 发布编号
    private String owner_app_area;//OwnerAppArea 货主APP区域编码
    private String consigner_area;//ConsignerArea 发货地区编码
    private String consigner_name;//ConsignerName 发货人名称
    private String consigner_address;//ConsignerAddress 发货地址
    private String consigner_tel;//ConsignerTel 发货电话
    private String consignee_area;//ConsigneeArea 收货地区编码
    private String consignee_name;//ConsigneeName 收货人名称
    private String consignee_address;//ConsigneeAddress 收货地址
    private String consignee_tel;//ConsigneeTel 收货电话
    /**
     * Dates here and below are plain strings with no format enforced. Sorting them by string
     * comparison only gives time order if every writer uses the same zero-padded, year-first
     * layout.
     */
    private String receive_date;//ReceiveDate 提货时间
    private String send_date;//SendDate 送货时间
    private String remark;//Remark 其他备注
    private String create_date;//CreateDate 创建时间
    /**
     * A single string, so this class does not fix how more than one service would be combined; it
     * keeps whatever text is set.
     */
    private String extra_service;//'ExtraService 附加服务' 1表示搬运2表示回单
    private String goods_name;//GoodsName 货物名称
    /**
     * Quantities, value, distance and money are strings. To add or compare them the caller must
     * parse them, for example new BigDecimal("12.50") for an amount. A null value then throws
     * NullPointerException and an empty one throws NumberFormatException, at the parse rather than
     * here.
     */
    private String total_num;//TotalNum 总数量
    private String total_weight;//TotalWeight 总重量
    private String total_volume;//TotalVolume 总体积
    private String declare_value;//DeclareValue 货物申报价值
    private String total_distance;//TotalDistance 里程
    private String amount;//Amount 金额
    private String create_user;//CreateUser 创建用户ID
    private String bargain_phone;//BargainPhone 议价电话
    /**
     * The receive flag and its date are separate fields, and setting the flag leaves the date
     * untouched. A caller that marks a pickup must set both.
     */
    private String driver_receive_flag;//DriverReceiveFlag 司机接货标志
    private String driver_receive_date;//DriverReceiveDate 接单时间
    private String create_order_flag;//CreateOrderFlag 是否生成订单
    private String create_order_date;//CreateOrderDate 生成订单时间
    /**
     * Null until a driver is assigned. Nothing here checks it against driver_name further down.
     */
    private String driver_id;//DriverID 承接司机ID
    private String goods_source_type;//货源类型
    private String goods_image;//货物图片
    /**
     * The status code is stored as given, and no transition order is enforced. setPublish_flag
     * accepts a jump from 0 straight to 5, or a move back out of 9, as readily as the next step.
     */
    private String publish_flag;//发布状态0未支付 1已支付  2已派车 3表示开始运输 4表示等待评论 5表示已完成   9表示关闭订单
    private String publish_date;//发布时间
    /**
     * Both are strings. The style code has its own text field further down that is filled
     * separately.
     */
    private String payment_style;//付款方式
    private String payment;//付款花费
    
    /**
     * Display names for the two area codes above. They are set on their own, so changing
     * consigner_area does not refresh consigner_area_name.
     */
    private String consigner_area_name;//发货地区名称
    private String consignee_area_name;//收货地区名称
    
    /**
     * Text forms of the codes above. If a loader sets publish_flag to "1" but never sets
     * publish_flag_text, getPublish_flag_text returns null.
     */
    private String goods_source_type_text;//货源类型文本
    private String publish_flag_text;
    private String driver_receive_flag_text;
    /**
     * Only the text form of the bargain setting is carried in this class. There is no raw code
     * field beside it.
     */
    private String is_bargain_text;
    private String payment_style_text;
    private String payment_text;
    
    /**
     * Display values for the people behind ids such as driver_id and create_user. This class does
     * not tie them together, so driver_name can remain after driver_id changes.
     */
    private String driver_name;
    private String owner_name;
    private String shipper_image;
    private String issue_type_name;
    
    /**
     * The vehicle type id and its text are set independently, like the other code and text pairs.
     */
    private String vehicle_type_id;
    private String vehicle_type_text;
    
    /**
     * Coordinates are strings, and total_distance is not computed from them here. Math on them
     * needs Double.parseDouble, which throws NullPointerException on null and
     * NumberFormatException on "".
     */
    private String consigner_latitude;
    private String consigner_longitude;
    private String consignee_latitude;
    private String consignee_longitude;
	/**
	 * Each getter returns the field exactly as stored, or null if it was never set. Each setter
	 * overwrites it with no check, so the accessors can be called in any order.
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
	public String getOwner_app_area() {
		return owner_app_area;
	}
	public void setOwner_app_area(String owner_app_area) {
		this.owner_app_area = owner_app_area;
	}
	public String getConsigner_area() {
		return consigner_area;
	}
	public void setConsigner_area(String consigner_area) {
		this.consigner_area = consigner_area;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getExtra_service() {
		return extra_service;
	}
	public void setExtra_service(String extra_service) {
		this.extra_service = extra_service;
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
	public String getDeclare_value() {
		return declare_value;
	}
	public void setDeclare_value(String declare_value) {
		this.declare_value = declare_value;
	}
	public String getTotal_distance() {
		return total_distance;
	}
	public void setTotal_distance(String total_distance) {
		this.total_distance = total_distance;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCreate_user() {
		return create_user;
	}
	public void setCreate_user(String create_user) {
		this.create_user = create_user;
	}
	public String getBargain_phone() {
		return bargain_phone;
	}
	public void setBargain_phone(String bargain_phone) {
		this.bargain_phone = bargain_phone;
	}
	public String getDriver_receive_flag() {
		return driver_receive_flag;
	}
	public void setDriver_receive_flag(String driver_receive_flag) {
		this.driver_receive_flag = driver_receive_flag;
	}
	public String getDriver_receive_date() {
		return driver_receive_date;
	}
	public void setDriver_receive_date(String driver_receive_date) {
		this.driver_receive_date = driver_receive_date;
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
	public String getDriver_id() {
		return driver_id;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	public String getGoods_source_type() {
		return goods_source_type;
	}
	public void setGoods_source_type(String goods_source_type) {
		this.goods_source_type = goods_source_type;
	}
	public String getGoods_image() {
		return goods_image;
	}
	public void setGoods_image(String goods_image) {
		this.goods_image = goods_image;
	}
	/**
	 * Returns the raw status code. Comparing with "5".equals(bean.getPublish_flag()) yields false
	 * for a null flag instead of throwing NullPointerException.
	 */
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
	public String getConsigner_area_name() {
		return consigner_area_name;
	}
	public void setConsigner_area_name(String consigner_area_name) {
		this.consigner_area_name = consigner_area_name;
	}
	public String getConsignee_area_name() {
		return consignee_area_name;
	}
	public void setConsignee_area_name(String consignee_area_name) {
		this.consignee_area_name = consignee_area_name;
	}
	public String getGoods_source_type_text() {
		return goods_source_type_text;
	}
	public void setGoods_source_type_text(String goods_source_type_text) {
		this.goods_source_type_text = goods_source_type_text;
	}
	public String getPublish_flag_text() {
		return publish_flag_text;
	}
	public void setPublish_flag_text(String publish_flag_text) {
		this.publish_flag_text = publish_flag_text;
	}
	public String getDriver_receive_flag_text() {
		return driver_receive_flag_text;
	}
	public void setDriver_receive_flag_text(String driver_receive_flag_text) {
		this.driver_receive_flag_text = driver_receive_flag_text;
	}
	public String getIs_bargain_text() {
		return is_bargain_text;
	}
	public void setIs_bargain_text(String is_bargain_text) {
		this.is_bargain_text = is_bargain_text;
	}
	public String getPayment_style_text() {
		return payment_style_text;
	}
	public void setPayment_style_text(String payment_style_text) {
		this.payment_style_text = payment_style_text;
	}
	public String getPayment_text() {
		return payment_text;
	}
	public void setPayment_text(String payment_text) {
		this.payment_text = payment_text;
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
	public String getShipper_image() {
		return shipper_image;
	}
	public void setShipper_image(String shipper_image) {
		this.shipper_image = shipper_image;
	}
	public String getIssue_type_name() {
		return issue_type_name;
	}
	public void setIssue_type_name(String issue_type_name) {
		this.issue_type_name = issue_type_name;
	}
	public String getVehicle_type_id() {
		return vehicle_type_id;
	}
	public void setVehicle_type_id(String vehicle_type_id) {
		this.vehicle_type_id = vehicle_type_id;
	}
	public String getVehicle_type_text() {
		return vehicle_type_text;
	}
	public void setVehicle_type_text(String vehicle_type_text) {
		this.vehicle_type_text = vehicle_type_text;
	}
	/**
	 * Latitude and longitude are stored and returned as separate strings. Setting one never
	 * touches the other, so a half-updated point is possible.
	 */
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
	 * Declared after the accessors, which has no effect on how Java reaches them. These three
	 * image slots are separate from goods_image above, and nothing here links them.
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
