/*
 * Describes one goods-source type as four plain string fields with getters and setters: an id, a
 * display name, an image path and a starting price.
 */
package renren.frame.com.yjt.entity;

/**
 * desc:货源类型; img_path is a path relative to the image host
 */
public class GoodsSourceTypeBean {
    private String id;
    private String name;
    private String img_path;
    /**
     * The starting price is kept as text, so callers must parse it before doing arithmetic and
     * must handle a null or empty value.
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

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }
}
