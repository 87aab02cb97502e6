package renren.frame.com.yjt.entity;

/**
 * desc:待卸货订单, an order row plus order_id, vehicle_num and area_name; travels in an Intent as "bean"
 */
public class OrderUnloadBean extends OrderBean {
    /**
     * These three fields sit beside those inherited from OrderBean and stay null unless set.
     */
    private String order_id;
    private String vehicle_num;
    private String area_name;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
