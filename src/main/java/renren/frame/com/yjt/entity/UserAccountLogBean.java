/*
 * Holds one entry of a user's account change log: what changed, the amount, who recorded it, the
 * account and frozen figures, and a deal number. Every field is a string with a plain getter and
 * setter, null until set. The class is not Serializable.
 */
package renren.frame.com.yjt.entity;

public class UserAccountLogBean {
	private String id;//ID
	private String app_area;//APPArea
	private String user_id;//UserID
	private String change_content;//发生内容
	/**
	 * Money kept as text. Parsing with BigDecimal keeps it exact: new BigDecimal("0.1").add(new
	 * BigDecimal("0.2")) gives 0.3, while 0.1 + 0.2 as doubles gives 0.30000000000000004.
	 */
	private String amount;//金额 单位元
	private String create_date;//创建日期
	private String create_user_name;//创建人名称
	private String create_user_code;//创建人代码
	/**
	 * The account and frozen figures are stored separately from amount. Nothing here checks that
	 * they add up.
	 */
	private String account;//账户
	private String freeze_account;//冻结金额
	/**
	 * Nothing here generates the deal number or checks it for uniqueness.
	 */
	private String deal_num;//流水号
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getApp_area() {
		return app_area;
	}
	public void setApp_area(String app_area) {
		this.app_area = app_area;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getChange_content() {
		return change_content;
	}
	public void setChange_content(String change_content) {
		this.change_content = change_content;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getCreate_user_name() {
		return create_user_name;
	}
	public void setCreate_user_name(String create_user_name) {
		this.create_user_name = create_user_name;
	}
	public String getCreate_user_code() {
		return create_user_code;
	}
	public void setCreate_user_code(String create_user_code) {
		this.create_user_code = create_user_code;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getFreeze_account() {
		return freeze_account;
	}
	public void setFreeze_account(String freeze_account) {
		this.freeze_account = freeze_account;
	}
	public String getDeal_num() {
		return deal_num;
	}
	public void setDeal_num(String deal_num) {
		this.deal_num = deal_num;
	}
	
	
	
	
}
