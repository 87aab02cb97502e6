/*
 * Declares the logged-in user's account requests: the profile and customer-service info, the
 * withdrawal accounts (list, save, delete), withdrawal applications and records, and the account
 * and score logs. Each annotated method posts its parameters as form fields to one server path and
 * returns a CommonRet that wraps the reply. Every call sends the login token as "$token".
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.entity.CashAccountBean;
import renren.frame.com.yjt.entity.CashRecordBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.UserAccountLogBean;
import renren.frame.com.yjt.entity.UserInfoBean;
import renren.frame.com.yjt.entity.UserScoreLogBean;

public interface UserInfoNet {

    /**
     * The user_id is sent next to the token, so the call names the user explicitly.
     */
    @Post("app$user/getUserInfo")
    CommonRet<UserInfoBean> getUserInfo(@Param("$token") String token, @Param("user_id") String user_id);

    /**
     * 客服信息: tell_phone, wechat, qq
     */
    @Post("app$user/getCustomServiceInfo")
    CommonRet<Map<String, Object>> getCustomServiceInfo(@Param("$token") String token);

    /**
     * limit and page are passed through unchanged, so paging is done on the server; the same pair
     * drives the three list calls below.
     */
    @Post("app$user/listCashAccount")
    CommonRet<List<CashAccountBean>> listCashAccount(@Param("$token") String token, @Param("user_id") String user_id,
                                                     @Param("limit") int limit, @Param("page") int page);

    /**
     * All eleven values go as separate form fields. The reply is an untyped CommonRet, so callers
     * can read only its success flag and text.
     */
    @Post("app$user/saveCashAccount")
    CommonRet saveCashAccount(@Param("$token") String token, @Param("id") String id, @Param("account_type") String account_type,
                              @Param("user_id") String user_id, @Param("app_area") String app_area,
                              @Param("account_name") String account_name, @Param("account_number") String account_number,
                              @Param("bank_name") String bank_name, @Param("status") String status,
                              @Param("account_id") String account_id, @Param("remark") String remark);

    /**
     * Only the token and the record id are sent.
     */
    @Post("app$user/deleteCashAccount")
    CommonRet deleteCashAccount(@Param("$token") String token, @Param("id") String id);

    /**
     * money goes as text exactly as the caller formats it, and no number check happens here.
     */
    @Post("app$user/cashApply")
    CommonRet cashApply(@Param("$token") String token, @Param("user_id") String user_id, @Param("app_area") String app_area,
                        @Param("money") String money, @Param("cash_account_id") String cash_account_id,
                        @Param("account_type") String account_type);

    /**
     * Each record arrives as a CashRecordBean, so the bank name and account number come with every
     * row.
     */
    @Post("app$user/listCashRecord")
    CommonRet<List<CashRecordBean>> listCashRecord(@Param("$token") String token, @Param("user_id") String user_id,
                                                   @Param("limit") int limit, @Param("page") int page);

    @Post("app$user/listUserAccountLog")
    CommonRet<List<UserAccountLogBean>> listUserAccountLog(@Param("$token") String token, @Param("user_id") String user_id,
                                                           @Param("limit") int limit, @Param("page") int page);

    /**
     * Same paging as the account log, but the rows are UserScoreLogBean.
     */
    @Post("app$user/listUserScoreLog")
    CommonRet<List<UserScoreLogBean>> listUserScoreLog(@Param("$token") String token, @Param("user_id") String user_id,
                                                       @Param("limit") int limit, @Param("page") int page);
}
