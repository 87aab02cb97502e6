/*
 * Holds one vehicle type as four strings (id, name, image path and start price), each with a plain
 * getter and setter.
 */
package renren.frame.com.yjt.entity;

/**
 * desc:车型; image_path is a path relative to the image host
 */
public class CarTypeBean {
    private String id;
    private String name;
    private String image_path;
    /**
     * The start price is kept as text, so any arithmetic on it needs parsing first.
     */
    private String start_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }
}
