/*
 * Declares two POST calls for the unread-message badge: the total unread count for a user, and the
 * unread counts split by message level. Both calls send the token and user_id.
 */
package renren.frame.com.yjt.urgency.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.urgency.entity.NoReadBean;
import renren.frame.com.yjt.urgency.entity.NoReadGroupBean;

public interface PushMessageReadNet {
    /**
     * 未读消息总数:app$pushmessage/countNoReadMessage
     */
    @Post("app$pushmessage/countNoReadMessage")
    CommonRet<NoReadBean> countNoReadMessage(@Param("$token") String $token ,
                                             @Param("user_id") String user_id  );
    /**
     * 各个等级未读消息数量：app$pushmessage/countNoReadMessageGroup
     */
    @Post("app$pushmessage/countNoReadMessageGroup")
    CommonRet<List<NoReadGroupBean>> countNoReadMessageGroup(@Param("$token") String $token ,
                                                             @Param("user_id") String user_id  );
}
