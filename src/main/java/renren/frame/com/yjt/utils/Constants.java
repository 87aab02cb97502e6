/*
 * Shared string keys and fixed values: keys for user data, option codes for add or edit, flags for
 * message permissions, a pattern for mobile numbers and the page size for lists. Every field is a
 * static final primitive or String set to a literal, so Java copies the value into each class that
 * reads it. Changing a value means recompiling those classes as well.
 */
package renren.frame.com.yjt.utils;

public class Constants {

     /**
      * These keys are matched by their exact text. Changing one of the values breaks any lookup
      * still made with the old text.
      */
     public final static String USER_TOKEN ="token";
     public final static String USER_JPUSH_ID ="registerId"; //极光注册Id
     public final static String USER_STATE ="user_state";
     public final static String USER_ID ="user_id";
     public final static String USER_GENDER = "user_gender";
     public final static String USER_PHONE ="user_phone";
     public final static String USER_NAME ="user_uname";
     public final static String USER_PWD ="user_pwd";
     public final static String USER_TYPE ="user_type";
     public final static String USER_APPROVE_STATE ="approve_state";
     public final static String USER_IMG ="user_img";//头像图片
     /**
      * Marker values, not keys. The code that reads them compares against these exact uppercase
      * strings.
      */
     public final static String CONSTANT_NOLOGIN ="NOLOGIN";
     public final static String CONSTANT_NOTOKEN ="NOTOKEN";//账号token过期
     public final static String USER_DRIVER_STATE ="driver_state";//司机状态
     public final static String USER_SHIPPER_ID="shipper_id";//货源人ID
     public final static String USER_VEHICLE_ID ="vehicle_id";//车源人ID
     public final static String USER_DRIVER_ID ="driver_id";//司机ID
     public final static String USER_DRIVER_PHONE ="driver_phone";//司机手机号
     public final static String USER_NICKNAME ="user_nickname";
     public final static String BANNER_FLAG_OWNER ="owner";
     public final static String BANNER_FLAG_CARRIER ="carrier";
     public final static String BANNER_FLAG_DRIVER ="driver";
     public final static String CHECK_USER ="check_user"; // 是否验证用户
     public final static String TOPAY_ORDER_SOURCE ="orderSource";
     public final static String TOPAY_VEHICLE_SOURCE ="vehicleSource";
     public final static String USER_BUSINESS_SPOT_NAME="business_spot_name";
     public final static String USER_BUSINESS_SPOT="business_spot";
     public final static String CHECK_USER_TEXT ="check_user_text";

     public final static String CHECK_PASSWORD ="check_password";
     public final static String CHECK_PASSWORD_TEXT ="check_password_text";
     public final static String USER_WORK_STATE ="work_state";
     public final static String TOPAY_SBD_GOODS_SOURCE ="sbdGoodsSource";
     public final static String CONSTANT_FINISH_APP = "sbd.MainAct.finish";


     /**
      * A pair of option codes that a screen can receive to choose between creating and editing.
      */
     public final static String OPT_ADD ="add"; //新建
     public final static String OPT_UPDATE ="update"; //编辑

     public final static String PUSH_MESSAGE_ID ="push_message_id"; //消息id


     public final static String USER_APP_AREA = "app_area";//省市区CODE
     public final static String USER_APP_AREA_NAME = "app_area_name";//省市区NAME
     public final static String USER_APP_AREA_CODE = "app_area_code";

    public final static String APP_MSG_AUDIT_FLAG = "app_msg_audit_flag";
    public final static String APP_MSG_DELETE_FLAG = "app_msg_delete_flag";
    public final static String APP_MSG_UPDATE_FLAG = "app_msg_update_flag";
    public final static String APP_MSG_LIST_FLAG = "app_msg_list_flag";

    public final static String ISREAD ="is_read"; //是否已读

    public final static String TOPAY_CALLCAR_GOODS_SOURCE ="callCarGoodsSource";

    public static final String TITLE="龙港应急通";

    /**
     * Matches exactly 11 digits that begin with 13x, 15x where x is not 4, 17x, 18x, 145 or 147.
     * For example, 13812345678 passes, while 15412345678 and any 10-digit number fail.
     */
    public static final String CONSTANT_ISMOBILE="^(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[57])[0-9]{8}$";

    public static final String CONSTANT_OFFLINE= "OFFLINE";//离线登录

    /**
     * Ten rows per page, so three pages hold at most 30 rows.
     */
    public static final int pageLimit=10;//每页10条数据

}
