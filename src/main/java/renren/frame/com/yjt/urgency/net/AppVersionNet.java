/*
 * Declares a POST call that fetches the version record for a given app_code, wrapped in a
 * CommonRet.
 */
package renren.frame.com.yjt.urgency.net;

import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.urgency.entity.AppVersionBean;

public interface AppVersionNet {
    /**
     * 获取app版本： app$pushmessage/getAppVersion
     */
    @Post("app$pushmessage/getAppVersion")
    CommonRet<AppVersionBean> getAppVersion(@Param("app_code")  String app_code );


}
