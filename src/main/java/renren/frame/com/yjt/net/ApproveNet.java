/*
 * Declarative HTTP client for the approval endpoints that cover driver, vehicle and shipper
 * identity data. Each method posts to the path in its annotation. Plain parameters go as form
 * fields named by @Param, and byte arrays go as file parts under their formName. Every call sends
 * the session under "$token".
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.FileParam;
import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.Map;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.DriverBean;
import renren.frame.com.yjt.entity.Shipper;
import renren.frame.com.yjt.entity.VehicleBean;

public interface ApproveNet {
    /**
     * 获取司机信息
     */
    @Post("app$approve/getDriverInfo")
    CommonRet<DriverBean> getDriverInfo(@Param("$token")String token,@Param("driver_id")String userId);
    /**
     * 获取车辆信息
     */
    @Post("app$approve/getVehicleInfo")
    CommonRet<VehicleBean> getVehicleInfo(@Param("$token")String token,@Param("driver_id")String userId);

    /**
     * Sends the driver's phone, name and ID card number along with approve_id and five image
     * parts: a real photo, both sides of the ID card and both sides of the driving licence. The
     * server replies with a loose key/value map instead of a typed bean.
     */
    @Post("app$approve/saveDriverApprove")
    CommonRet<Map<String,Object>> saveDriverApprove(@Param("$token")String token, @Param("driver_id")String userId,
                                                           @Param("driver_phone")String driverPhone,@Param("approve_id")String approveId,
                                                           @Param("driver_name")String driverName,
                                                           @Param("id_card")String IDcard,
                                                           @FileParam(formName = "real_pic") byte[] real_pic,
                                                           @FileParam(formName = "id_card_front_pic") byte[] id_card_front_pic,
                                                           @FileParam(formName = "id_card_reverse_pic") byte[] id_card_reverse_pic,
                                                           @FileParam(formName = "driving_licence_front") byte[] driving_licence_front,
                                                           @FileParam(formName = "driving_licence_reverse") byte[] driving_licence_reverse);
    /**
     * Posts the vehicle record under "id", keyed to the driver by driver_id, with the plate
     * number, type, maximum weight and maximum volume sent as strings, plus three images: the
     * vehicle photo and the main and secondary pages of the driving license.
     */
    @Post("app$approve/saveVehicle")
    CommonRet<Map<String,Object>> saveVehicle(@Param("$token")String token, @Param("driver_id")String userId,
                                              @Param("id")String vehicleID,@Param("vehicle_num")String vehicleNumber,
                                              @Param("vehicle_type")String vehicleType,
                                              @Param("weight_max")String weight,
                                              @Param("volume_max")String volume,
                                              @FileParam(formName = "vehicle_pic") byte[] vehicle_pic,
                                              @FileParam(formName = "driving_license_main_pic") byte[] driving_license_main_pic,
                                              @FileParam(formName = "driving_license_vice_pic") byte[] driving_license_vice_pic);
    /**
     * Unlike the driver and vehicle lookups, this one is keyed by app_area instead of a driver id.
     */
    @Post("app$approve/getShipperInfo")
    CommonRet<Shipper> getShipperInfo(@Param("$token")String token, @Param("app_area")String app_area);
    /**
     * Uploads a single user image for the record whose id is given.
     */
    @Post("app$approve/uploadAreaUserImg")
    CommonRet<Map<String,Object>> uploadAreaUserImg(@Param("$token")String token,@Param("id")String id,
                                                    @FileParam(formName = "user_img") byte[] user_img);
}
