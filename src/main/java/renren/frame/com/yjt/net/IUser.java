/*
 * HTTP login client with two methods that post the same three fields to the same endpoint. They
 * differ only in the declared reply type: one DriverBean for a driver, or a list of Shipper
 * records for a shipper. The caller must pick the method that matches the response it expects.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.DriverBean;
import renren.frame.com.yjt.entity.Shipper;

public interface IUser {
    @Post("app$common/login")
    CommonRet<DriverBean> loginForDriver(@Param("user_uname") String loginName,
                                         @Param("user_pwd") String password,@Param("user_state") String userState);

    @Post("app$common/login")
    CommonRet<List<Shipper>> loginForShipper(@Param("user_uname") String loginName,
                                         @Param("user_pwd") String password,@Param("user_state") String userState);
}
