/*
 * Declares the vehicle-source requests: two listings, loading one source, saving it with up to
 * three pictures, publishing, returning and deleting it, and the shipper's confirmation that
 * creates an order. Each annotated method posts its arguments to one server path with the login
 * token as "$token" and returns a CommonRet. Apart from the two listings, which page with limit
 * and page, each call acts on a single source or order.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.FileParam;
import com.libframe.xhttp.annotation.MapParam;
import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;

public interface VehicleSourceNet {

    /**
     * The hall listing filters by issue type, source number, a start and end date, and the owner's
     * area; every filter is a string that is sent as given.
     */
    @Post("app$hall/listHallVehicleSource")
    CommonRet<List<SbdVehicleSourceBean>> listHallVehicleSource(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                                @Param("issue_type") String issue_type, @Param("source_no") String source_no,
                                                                @Param("start_date") String start_date,
                                                                @Param("end_date") String end_date,
                                                                @Param("owner_app_area") String owner_app_area);

    /**
     * The per-driver listing filters on three flag strings: published, confirmed by the owner, and
     * order created. The filters are sent as given, and interpreting them is left to the server.
     */
    @Post("app$hall/listDriverVehicleSource")
    CommonRet<List<SbdVehicleSourceBean>> listDriverVehicleSource(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                                  @Param("driver_id") String driver_id, @Param("issue_type") String issue_type,
                                                                  @Param("publish_flag") String publish_flag, @Param("owner_confirm_flag") String owner_confirm_flag,
                                                                  @Param("create_order_flag") String create_order_flag,
                                                                  @Param("source_no") String source_no,
                                                                  @Param("start_date") String start_date,
                                                                  @Param("end_date") String end_date);

    /**
     * Returns one source by its id as a typed SbdVehicleSourceBean.
     */
    @Post("app$sbd/loadVehicleSource")
    CommonRet<SbdVehicleSourceBean> loadVehicleSource(@Param("$token") String token, @Param("id") String id);

    @Post("app$sbd/saveSbdVehicleSource")
    CommonRet<Map<String,Object>> saveSbdVehicleSource(@Param("$token") String token, @MapParam SbdVehicleSourceBean vehicleSource,
                                                       @FileParam(formName = "img_path") byte[] img_path,
                                                       @FileParam(formName = "img_path2") byte[] img_path2,
                                                       @FileParam(formName = "img_path3") byte[] img_path3);

    /**
     * Publish, return and delete each take only the token and the source id. They return an
     * untyped CommonRet, so only its success flag and text can be read.
     */
    @Post("app$sbd/publishVehicleSource")
    CommonRet publishVehicleSource(@Param("$token") String token, @Param("id") String id);

    @Post("app$sbd/returnVehicleSource")
    CommonRet returnVehicleSource(@Param("$token") String token, @Param("id") String id);

    @Post("app$sbd/deleteVehicleSource")
    CommonRet deleteVehicleSource(@Param("$token") String token, @Param("id") String id);

    /**
     * 货主确认车源并生成订单(钱包/现金支付)
     */
    @Post("app$sbd/comfirmSbdVehicleSource")
    CommonRet comfirmSbdVehicleSource(@Param("$token") String token, @MapParam OrderBean order);
}
