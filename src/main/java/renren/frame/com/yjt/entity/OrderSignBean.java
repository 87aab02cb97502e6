package renren.frame.com.yjt.entity;

/**
 * desc:签收单; sign_file is a path relative to the image host
 */
public class OrderSignBean {
    /**
     * Null until set. Prepend the image host before loading the path.
     */
    private String sign_file;

    public String getSign_file() {
        return sign_file;
    }

    public void setSign_file(String sign_file) {
        this.sign_file = sign_file;
    }
}
