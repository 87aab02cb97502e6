/*
 * HTTP client for account access: phone verification codes, registration, login and password
 * resets. No call here sends a "$token", so each one works before a session exists. The
 * password-change call identifies the user by user_id instead.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.Map;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.RegisterReturnBean;
import renren.frame.com.yjt.entity.UserBean;

public interface LoginNet {

    @Post("app$login/validateValiCode")
    CommonRet<Map<String, Object>> validateValiCode(@Param("user_phone") String phone);

    @Post("app$login/getValidCode")
    CommonRet<Map<String, Object>> getValidCode(@Param("user_phone") String phone);

    /**
     * Registers with the phone, the verification code, the password, user type, the inviting
     * person's phone, name and gender. The reply is a RegisterReturnBean.
     */
    @Post("app$login/register")
    CommonRet<RegisterReturnBean> register(@Param("user_phone") String user_phone, @Param("vali_code") String vali_code, @Param("user_pwd") String user_pwd,
                              @Param("user_type") String user_type, @Param("invite_person_phone") String invite_person_phone,
                              @Param("user_name") String user_name,@Param("gender")String gender);

    @Post("app$login/login")
    CommonRet<UserBean> login(@Param("user_uname") String username, @Param("user_pwd") String password);

    /**
     * Resets the password for a phone number by sending a verification code, and uses different
     * field names (username, validatecode, pwd) from the other calls.
     */
    @Post("app$login/resetPwd")
    CommonRet<Map<String, Object>> resetPwd(@Param("username") String phone, @Param("validatecode") String code, @Param("pwd") String pwd);

    /**
     * Changes the password for a user id by sending the original password with the new one.
     */
    @Post("app$login/resetPwdByOriPwd")
    CommonRet<Map<String, Object>> resetPwdByOriPwd(@Param("user_id") String id, @Param("ori_pwd") String ori_pwd, @Param("new_pwd") String new_pwd);
}
