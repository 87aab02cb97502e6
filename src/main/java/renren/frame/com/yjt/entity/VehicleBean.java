/*
 * Describes one vehicle as string fields with plain getters and setters. It holds the id and plate
 * number, the type as a code together with its text, the maximum weight and volume, and three
 * picture paths: the vehicle photo and two driving-licence pictures. No setter checks or converts
 * its value, so whatever the server or a form supplies is kept as given.
 */
package renren.frame.com.yjt.entity;

/**
 * desc:车辆信息; the picture fields are paths relative to the image host
 */
public class VehicleBean {
    private String id;
    private String vehicle_num;
    private String vehicle_type;
    /**
     * The type code and its text are separate fields, so setting one does not update the other; a
     * caller that changes the code must set the text as well.
     */
    private String vehicle_type_text;
    /**
     * Capacities are strings, so parse them before comparing or summing them, and expect null or
     * non-numeric text.
     */
    private String weight_max;
    private String volume_max;
    /**
     * The three picture fields are independent: each stays null until it is set, and none is
     * derived from another.
     */
    private String vehicle_pic;
    private String driving_license_main_pic;
    private String driving_license_vice_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_type_text() {
        return vehicle_type_text;
    }

    public void setVehicle_type_text(String vehicle_type_text) {
        this.vehicle_type_text = vehicle_type_text;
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

    public String getVehicle_pic() {
        return vehicle_pic;
    }

    public void setVehicle_pic(String vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }

    public String getDriving_license_main_pic() {
        return driving_license_main_pic;
    }

    public void setDriving_license_main_pic(String driving_license_main_pic) {
        this.driving_license_main_pic = driving_license_main_pic;
    }

    public String getDriving_license_vice_pic() {
        return driving_license_vice_pic;
    }

    public void setDriving_license_vice_pic(String driving_license_vice_pic) {
        this.driving_license_vice_pic = driving_license_vice_pic;
    }
}
