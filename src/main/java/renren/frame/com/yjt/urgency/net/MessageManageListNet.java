/*
 * Declares the POST calls behind the message screens: the paged message list, loading one message
 * by id, save, audit, delete, the contact group list and the paged per-recipient push list. Every
 * call sends the $token value first. Each list call returns a CommonRet that wraps a list. The
 * save, audit and delete calls return a raw CommonRet whose body type is not fixed here.
 */
package renren.frame.com.yjt.urgency.net;

import com.libframe.xhttp.annotation.FileParam;
import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.urgency.entity.GroupName;
import renren.frame.com.yjt.urgency.entity.MessageRefBean;

public interface MessageManageListNet {
    /**
     * 消息列表:app$pushmessage/listPushMessage
     */
    @Post("app$pushmessage/listPushMessage")
    CommonRet<List<PushMessageBean>> listPushMessage(@Param("$token") String $token ,
                                                     @Param("limit") int limit,
                                                     @Param("page") int page ,
                                                     @Param("search") String search ,
                                                     @Param("msg_type") String msg_type ,
                                                     @Param("msg_level") String msg_level
                                                     );
    /**
     * 消息封装:  app$pushmessage/listPushMessage
     */
    @Post("app$pushmessage/listPushMessage")
    CommonRet<List<PushMessageBean>> load(@Param("$token")  String $token ,
                                          @Param("id") String id
    );
    /**
     * 创建/修改消息:  app$pushmessage/save
     */
    @Post("app$pushmessage/save")
    CommonRet save(@Param("$token")  String $token ,
                   @Param("id") String id,
                   @Param("title") String title,
                   @Param("content") String content,
                   @Param("msg_type") String msg_type,
                   @Param("msg_level") String msg_level,
                   @Param("push_message_type") String push_message_type,
                   @Param("push_flag")  String push_flag,
                   @Param("message_user_ids") String message_user_ids,
                   @Param("message_user_idname") String message_user_idname,
                   @Param("$message_group_ids")  String message_group_ids,
                   @Param("location_longitude") String location_longitude,
                   @Param("location_latitude") String location_latitude,
                   @Param("other_phone_name") String other_phone_name,
                   @FileParam(formName = "img_file") byte[] img_file,
                   @Param("$other_file")  String other_file  ,
                   @Param("other_suffer") String other_suffer
    );
    /**
     * 审核:  app$pushmessage/audit
     */
    @Post("app$pushmessage/audit")
    CommonRet audit(@Param("$token")  String $token ,
                    @Param("id") String id );
    /**
     * 删除:  app$pushmessage/delete
     */
    @Post("app$pushmessage/delete")
    CommonRet delete(@Param("$token")  String $token ,
                     @Param("id") String id );
    /**
     * 联系人分组列表:  app$pushmessage/listUserGroup
     */
    @Post("app$pushmessage/listUserGroup")
    CommonRet<List<GroupName>> listUserGroup(@Param("$token")  String $token ,
                                                                        @Param("search") String search );
    /**
     * 消息推送列表:  app$pushmessage/listPushMessageRef
     */
    @Post("app$pushmessage/listPushMessageRef")
    CommonRet<List<MessageRefBean>> listPushMessageRef(@Param("$token")  String $token ,
                                                        @Param("limit") int limit,
                                                        @Param("page") int page ,
                                                        @Param("id") String id,
                                                        @Param("search") String search ,
                                                        @Param("read_flag") String read_flag
    );
}
