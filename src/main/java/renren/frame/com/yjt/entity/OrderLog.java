/*
 * Holds one step of an order's tracking history: when it was recorded, the full name of the area
 * where it happened and the name of the process step, all kept as strings.
 */
package renren.frame.com.yjt.entity;

/**
 * desc:订单跟踪记录
 */
public class OrderLog {
    private String create_date;
    private String area_full_name;
    private String process_code_name;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public void setArea_full_name(String area_full_name) {
        this.area_full_name = area_full_name;
    }

    public String getProcess_code_name() {
        return process_code_name;
    }

    public void setProcess_code_name(String process_code_name) {
        this.process_code_name = process_code_name;
    }
}
