/*
 * HTTP client for invited friends: a paged list per user that can be filtered by friend phone,
 * deleting one record by id, and adding a friend's phone under a user.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.InventFriendBean;

public interface InventNet {

    @Post("app$invent/listInventFriend")
    CommonRet<List<InventFriendBean>> listInventFriend(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                        @Param("user_id") String user_id, @Param("friend_phone") String friend_phone);

    @Post("app$invent/deleteInventFriend")
    CommonRet deleteInventFriend(@Param("$token") String token, @Param("id") String id);

    @Post("app$invent/addInventFriend")
    CommonRet addInventFriend(@Param("$token") String token, @Param("user_id") String user_id, @Param("friend_phone") String friend_phone);
}
