/*
 * Declares a POST call that fetches the address list one page at a time.
 */
package renren.frame.com.yjt.urgency.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.urgency.entity.AddressListBean;

/**
 * Each call sends the token together with limit and page for paging, and narrows the results by
 * app_area, a search text and user_group. The server returns a CommonRet that wraps the list of
 * entries.
 */
public interface AddressListNet {
    /**
     * 通讯录:  app$pushmessage/listAddressList
     */
    @Post("app$pushmessage/listAddressList")
    CommonRet<List<AddressListBean>> listAddressList(@Param("$token")  String $token ,
                                                     @Param("limit")  int limit,
                                                     @Param("page")  int page ,
                                                     @Param("app_area")  String app_area ,
                                                     @Param("search")  String search ,
                                                     @Param("user_group") String user_group
                                                     );
}
