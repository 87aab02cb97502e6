/*
 * Carries a registration result as plain text fields read and written through getters and setters,
 * with no checks or logic. Every field is a String that starts null and is returned exactly as
 * set. The state fields such as approve_state, driver_state and shipper_state accept any text, so
 * the allowed values are kept by callers.
 */
package renren.frame.com.yjt.entity;

/**
 * 业务员用户注册信息类
 *
 */
public class RegisterReturnBean {
	
	private String id;
	
	/**
	 * Any string is accepted here; the class neither limits nor checks the state values.
	 */
	private String approve_state;
	
	/**
	 * user_id and account_id are separate fields, and nothing here checks that they match or
	 * derives one from the other.
	 */
	private String user_id;
	
	private String account_id;
	
	private String driver_state;
	
	private String shipper_state;
	
	/**
	 * Kept apart from driver_phone, so setting one phone number leaves the other null or
	 * unchanged.
	 */
	private String tell_phone;
	
	private String app_area;
	
	private String create_date;
	
	private String create_user;
	
	private String real_name;
	
	private String shipper_type;
	
	private String driver_phone;

	/**
	 * Through bean introspection getShipper_type maps to the property shipper_type, the same as
	 * the field name.
	 */
	public String getShipper_type() {
		return shipper_type;
	}

	public void setShipper_type(String shipper_type) {
		this.shipper_type = shipper_type;
	}

	public String getAccount_id() {
		return account_id;
	}

	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}

	public String getApp_area() {
		return app_area;
	}

	public void setApp_area(String app_area) {
		this.app_area = app_area;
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

	public String getCreate_user() {
		return create_user;
	}

	public void setCreate_user(String create_user) {
		this.create_user = create_user;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApprove_state() {
		return approve_state;
	}

	public void setApprove_state(String approve_state) {
		this.approve_state = approve_state;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getTell_phone() {
		return tell_phone;
	}

	public void setTell_phone(String tell_phone) {
		this.tell_phone = tell_phone;
	}

	public String getDriver_state() {
		return driver_state;
	}

	public void setDriver_state(String driver_state) {
		this.driver_state = driver_state;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getDriver_phone() {
		return driver_phone;
	}

	public void setDriver_phone(String driver_phone) {
		this.driver_phone = driver_phone;
	}
}
