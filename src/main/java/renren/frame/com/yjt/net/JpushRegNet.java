/*
 * Sends a push registration id for the given user to the server, authenticated by token.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import renren.frame.com.yjt.entity.CommonRet;

public interface JpushRegNet {
    @Post("app$basic/saveRegistrationId")
    CommonRet saveRegistrationId(@Param("$token") String token,@Param("user_id")String user_id,@Param("registration_id")String registration_id);
}
