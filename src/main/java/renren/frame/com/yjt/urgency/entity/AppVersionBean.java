package renren.frame.com.yjt.urgency.entity;

/**
 * App version data; app_inner_version is a numeric string compared with the installed versionCode.
 */
public class AppVersionBean {
    private String app_version;
    /**
     * A numeric string such as "12", not an int; this, not app_version, is the value compared with
     * the installed versionCode.
     */
    private String app_inner_version;
    private String app_remark;

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_inner_version() {
        return app_inner_version;
    }

    public void setApp_inner_version(String app_inner_version) {
        this.app_inner_version = app_inner_version;
    }

    public String getApp_remark() {
        return app_remark;
    }

    public void setApp_remark(String app_remark) {
        this.app_remark = app_remark;
    }
}
