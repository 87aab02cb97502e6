package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.urgency.entity.DicBeans;
import renren.frame.com.yjt.urgency.entity.MessageConfigBean;

/**
 * Messages as their recipient sees them: the dictionaries, the own message list and one message.
 */
public interface PushMessageNet {

    /**
     * Sends only the login token.
     */
    @Post("app$pushmessage/getDics")
    CommonRet<DicBeans> getDics(@Param("$token") String token);

    /**
     * Pages with limit and page. search, msg_type and msg_level are passed through as given.
     */
    @Post("app$pushmessage/listUserMessage")
    CommonRet<List<PushMessageBean>> listUserMessage(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                     @Param("user_id") String user_id, @Param("search") String search,
                                                     @Param("msg_type") String msg_type, @Param("msg_level") String msg_level);

    /**
     * Loads the message and marks it read, with the reader's position.
     */
    @Post("app$pushmessage/getMessageInfo")
    CommonRet<PushMessageBean> getMessageInfo(@Param("id") String id, @Param("longitude") String longitude,
                                              @Param("latitude") String latitude);

    /**
     * Loads the message without marking it read.
     */
    @Post("app$pushmessage/getMessageInfo2")
    CommonRet<PushMessageBean> getMessageInfo2(@Param("id") String id);

    /**
     * Sends no token, only app_area. The two getMessageInfo calls also send no token.
     */
    @Post("app$pushmessage/loadPushMessageConfigInfo")
    CommonRet<MessageConfigBean> loadPushMessageConfigInfo(@Param("app_area") String app_area);
}
