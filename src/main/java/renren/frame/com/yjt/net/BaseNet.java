/*
 * HTTP client for shared basic data: banners filtered by a flag, car types filtered by issue type
 * and order visibility, and cancelling the current user, which sends only the token.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;

import renren.frame.com.yjt.entity.BannerBean;
import renren.frame.com.yjt.entity.CarTypeBean;
import renren.frame.com.yjt.entity.CommonRet;

public interface BaseNet {
    @Post("app$basic/listBanner")
    CommonRet<List<BannerBean>> listBanner(@Param("$token") String token, @Param("banner_flag") String flag);

    @Post("app$basic/getCarTypes")
    CommonRet<List<CarTypeBean>> getCarTypes(@Param("$token") String token, @Param("issue_type") String issue_type, @Param("show_in_order") String show_in_order);

    @Post("app$basic/cancelUser")
    CommonRet cancelUser(@Param("$token") String token);
}
