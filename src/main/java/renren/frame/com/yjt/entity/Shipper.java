/*
 * Holds one shipper's profile and review record as string fields with plain getters and setters.
 * Nothing here validates, defaults or converts, so every field is null until set. Unlike the two
 * source beans it does not implement Serializable. Java serialization of any object graph that
 * reaches a Shipper therefore fails with NotSerializableException.
 */
package renren.frame.com.yjt.entity;

public class Shipper {
	private String id;//ID FK
	/**
	 * shipper_state and approve_state further down are separate fields. Setting one does not
	 * change the other, so a caller moving a shipper through review must update both.
	 */
	private String shipper_state;//ShipperState 货主状态 1表示待审核 2表示审核通过
	private String real_name;//RealName 真实姓名
	private String shipper_sex;//ShipperSex 性别
	private String tell_phone;//TellPhone 联系电话
	private String company_name;//CompanyName 公司名称
	/**
	 * Two separate area codes with no name fields beside them. Nothing here derives app_area from
	 * area_id.
	 */
	private String area_id;//AreaID 区域
	private String company_address;//CompanyAddress 公司地址
	private String app_area;//AppArea App区域
	private String approve_id;//ApproveID 审批ID
	private String create_user;//CreateUser 创建用户ID
	private String create_date;//CreateDate 创建时间
	private String approve_state;//ApproveState 审核状态
	/**
	 * id, create_user and sys_user_id are three distinct ids, and this class enforces no relation
	 * between them.
	 */
	private String sys_user_id;//SysUserID 系统用户ID
	/**
	 * Stored and returned as given. There is no text field paired with it.
	 */
	private String user_img;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getShipper_state() {
		return shipper_state;
	}
	public void setShipper_state(String shipper_state) {
		this.shipper_state = shipper_state;
	}
	public String getReal_name() {
		return real_name;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public String getShipper_sex() {
		return shipper_sex;
	}
	public void setShipper_sex(String shipper_sex) {
		this.shipper_sex = shipper_sex;
	}
	public String getTell_phone() {
		return tell_phone;
	}
	public void setTell_phone(String tell_phone) {
		this.tell_phone = tell_phone;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getArea_id() {
		return area_id;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public String getCompany_address() {
		return company_address;
	}
	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}
	public String getApp_area() {
		return app_area;
	}
	public void setApp_area(String app_area) {
		this.app_area = app_area;
	}
	public String getApprove_id() {
		return approve_id;
	}
	public void setApprove_id(String approve_id) {
		this.approve_id = approve_id;
	}
	public String getCreate_user() {
		return create_user;
	}
	public void setCreate_user(String create_user) {
		this.create_user = create_user;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getApprove_state() {
		return approve_state;
	}
	public void setApprove_state(String approve_state) {
		this.approve_state = approve_state;
	}
	public String getSys_user_id() {
		return sys_user_id;
	}
	public void setSys_user_id(String sys_user_id) {
		this.sys_user_id = sys_user_id;
	}
	public String getUser_img() {
		return user_img;
	}
	public void setUser_img(String user_img) {
		this.user_img = user_img;
	} 
	
}
