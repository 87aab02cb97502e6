package renren.frame.com.yjt.entity;

/**
 * desc:轮播图; banner_img is a path relative to the image host, banner_url the page it opens
 */
public class BannerBean {
    /**
     * A relative path. The image host must be prefixed before loading.
     */
    private String banner_img;
    private String description;
    /**
     * The page opened from this banner. It is kept as a plain string.
     */
    private String banner_url;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
