/*
 * Holds one score record as text fields that refer to an order through order_id, filled and read
 * only through getters and setters. Each field is a String, null until set and returned unchanged,
 * with scores and dates left for callers to parse. Each text field and its matching date are set
 * separately, so changing append_content does not stamp append_content_date.
 */
package renren.frame.com.yjt.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the field set breaks reading back
 * instances serialized before the change; equals is not overridden, so matching two records goes
 * by their fields, not the objects.
 */
public class OrderScore implements Serializable{

	private String id;
	private String order_id;
	private String owner_app_area;
	private String carrier_app_area;
	private String driver_id;
	private String create_date;
	/**
	 * owner_score and carrier_score are independent strings; code that combines them must parse
	 * both and handle either one being null.
	 */
	private String owner_score;
	private String carrier_score;
	private String content;
	/**
	 * Kept apart from content, so setting content leaves content_back untouched and the reverse.
	 */
	private String content_back;
	private String append_content;
	private String append_content_back;
	private String append_content_date;
	private String append_content_back_date;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOwner_app_area() {
		return owner_app_area;
	}
	public void setOwner_app_area(String owner_app_area) {
		this.owner_app_area = owner_app_area;
	}
	public String getCarrier_app_area() {
		return carrier_app_area;
	}
	public void setCarrier_app_area(String carrier_app_area) {
		this.carrier_app_area = carrier_app_area;
	}
	public String getDriver_id() {
		return driver_id;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getOwner_score() {
		return owner_score;
	}
	public void setOwner_score(String owner_score) {
		this.owner_score = owner_score;
	}
	public String getCarrier_score() {
		return carrier_score;
	}
	public void setCarrier_score(String carrier_score) {
		this.carrier_score = carrier_score;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent_back() {
		return content_back;
	}
	public void setContent_back(String content_back) {
		this.content_back = content_back;
	}
	public String getAppend_content() {
		return append_content;
	}
	public void setAppend_content(String append_content) {
		this.append_content = append_content;
	}
	public String getAppend_content_back() {
		return append_content_back;
	}
	public void setAppend_content_back(String append_content_back) {
		this.append_content_back = append_content_back;
	}
	public String getAppend_content_date() {
		return append_content_date;
	}
	public void setAppend_content_date(String append_content_date) {
		this.append_content_date = append_content_date;
	}
	public String getAppend_content_back_date() {
		return append_content_back_date;
	}
	public void setAppend_content_back_date(String append_content_back_date) {
		this.append_content_back_date = append_content_back_date;
	}
	

	
}
