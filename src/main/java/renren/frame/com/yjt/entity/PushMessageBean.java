/*
 * Holds one push message as text fields plus a list of CommandBean entries, with getters and
 * setters and no logic. Every field except command_list is a String, null until set and stored as
 * given; the recipient user ids and group ids are each held as one string, not a list, so
 * splitting them is up to callers. The counts in all_user_count and read_user_count are text that
 * nothing here derives from the recipient fields. Unlike the two order beans, the class does not
 * implement Serializable.
 */
package renren.frame.com.yjt.entity;

import java.util.List;

import renren.frame.com.yjt.urgency.entity.CommandBean;

/**
 * Because it is not Serializable, writing an instance through ObjectOutputStream throws
 * NotSerializableException.
 */
public class PushMessageBean {
	private String id;
	private String title;
	private String content;
	private String create_date;
	private String create_user_code;
	private String audit_date;
	private String audit_user_code;
	/**
	 * read_flag and read_date are set separately; marking a message read does not fill in its
	 * date.
	 */
	private String read_flag;
	private String read_date;
	private String msg_level;
	/**
	 * The code and text fields for level and type are independent, so a caller that changes
	 * msg_level must also change msg_level_text if both are shown.
	 */
	private String msg_level_text;
	private String msg_type;
	private String msg_type_text;
	private String location_longitude;
	private String location_latitude;
	
	private String push_flag;
	private String push_flag_text;
	private String push_message_type;
	private String push_message_type_text;
	/**
	 * All recipient ids sit in one string; the class does no splitting, so the separator and any
	 * duplicates are up to the code that builds and reads it.
	 */
	private String message_user_ids;
	private String message_user_idname;
	private String message_group_ids;
	/**
	 * Starts null rather than empty, so code that iterates it must check for null first.
	 */
	private List<CommandBean> command_list;
	/**
	 * Counts are strings, so comparing them as text puts "10" below "9"; parse both before
	 * checking how many of all_user_count have read the message.
	 */
	private String all_user_count;
	private String read_user_count;
	//是否审核打标
	private String audit_flag;
	//消息图片
	private String img_file;
	//其他文件
	private String other_file;
	private String other_phone_name;
	
	public String getPush_flag() {
		return push_flag;
	}
	public void setPush_flag(String push_flag) {
		this.push_flag = push_flag;
	}
	public String getAll_user_count() {
		return all_user_count;
	}
	public void setAll_user_count(String all_user_count) {
		this.all_user_count = all_user_count;
	}
	public String getRead_user_count() {
		return read_user_count;
	}
	public void setRead_user_count(String read_user_count) {
		this.read_user_count = read_user_count;
	}
	public String getAudit_flag() {
		return audit_flag;
	}
	public void setAudit_flag(String audit_flag) {
		this.audit_flag = audit_flag;
	}
	public String getImg_file() {
		return img_file;
	}
	public void setImg_file(String img_file) {
		this.img_file = img_file;
	}
	public String getOther_file() {
		return other_file;
	}
	public void setOther_file(String other_file) {
		this.other_file = other_file;
	}
	public String getMsg_level() {
		return msg_level;
	}
	public void setMsg_level(String msg_level) {
		this.msg_level = msg_level;
	}
	public String getMsg_level_text() {
		return msg_level_text;
	}
	public void setMsg_level_text(String msg_level_text) {
		this.msg_level_text = msg_level_text;
	}
	public String getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
	public String getMsg_type_text() {
		return msg_type_text;
	}
	public void setMsg_type_text(String msg_type_text) {
		this.msg_type_text = msg_type_text;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getCreate_user_code() {
		return create_user_code;
	}
	public void setCreate_user_code(String create_user_code) {
		this.create_user_code = create_user_code;
	}
	public String getAudit_date() {
		return audit_date;
	}
	public void setAudit_date(String audit_date) {
		this.audit_date = audit_date;
	}
	public String getAudit_user_code() {
		return audit_user_code;
	}
	public void setAudit_user_code(String audit_user_code) {
		this.audit_user_code = audit_user_code;
	}
	public String getRead_flag() {
		return read_flag;
	}
	public void setRead_flag(String read_flag) {
		this.read_flag = read_flag;
	}
	public String getRead_date() {
		return read_date;
	}
	public void setRead_date(String read_date) {
		this.read_date = read_date;
	}
	public String getLocation_longitude() {
		return location_longitude;
	}
	public void setLocation_longitude(String location_longitude) {
		this.location_longitude = location_longitude;
	}
	public String getLocation_latitude() {
		return location_latitude;
	}
	public void setLocation_latitude(String location_latitude) {
		this.location_latitude = location_latitude;
	}
	/**
	 * Returns the same list object that was stored, not a copy, so changes made through it alter
	 * the bean's list.
	 */
	public List<CommandBean> getCommand_list() {
		return command_list;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getCommand_list.
	 */
	public void setCommand_list(List<CommandBean> command_list) {
		this.command_list = command_list;
	}
	public String getPush_flag_text() {
		return push_flag_text;
	}
	public void setPush_flag_text(String push_flag_text) {
		this.push_flag_text = push_flag_text;
	}
	public String getPush_message_type() {
		return push_message_type;
	}
	public void setPush_message_type(String push_message_type) {
		this.push_message_type = push_message_type;
	}
	public String getPush_message_type_text() {
		return push_message_type_text;
	}
	public void setPush_message_type_text(String push_message_type_text) {
		this.push_message_type_text = push_message_type_text;
	}
	public String getMessage_user_ids() {
		return message_user_ids;
	}
	public void setMessage_user_ids(String message_user_ids) {
		this.message_user_ids = message_user_ids;
	}
	public String getMessage_user_idname() {
		return message_user_idname;
	}
	public void setMessage_user_idname(String message_user_idname) {
		this.message_user_idname = message_user_idname;
	}
	public String getMessage_group_ids() {
		return message_group_ids;
	}
	public void setMessage_group_ids(String message_group_ids) {
		this.message_group_ids = message_group_ids;
	}
	public String getOther_phone_name() {
		return other_phone_name;
	}
	public void setOther_phone_name(String other_phone_name) {
		this.other_phone_name = other_phone_name;
	}
	
	

}
