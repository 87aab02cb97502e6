/*
 * HTTP client for goods sources, covering the owner's own entries, the public hall listing and
 * driver pickup. The single-record actions take the token and the record id. The saves send the
 * bean's fields plus up to three image parts, and the lists are paged with limit and page.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.FileParam;
import com.libframe.xhttp.annotation.MapParam;
import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.GoodsSourceTypeBean;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;

public interface GoodsSourceNet {

    /**
     * Loads one goods source by its id.
     */
    @Post("app$sbd/loadSdbGoodsSource")
    CommonRet<SbdGoodsSourceBean> loadSdbGoodsSource(@Param("$token") String token, @Param("id") String id);

    /**
     * Delete, publish and return below share one shape: token plus id, and a CommonRet with no
     * typed payload.
     */
    @Post("app$sbd/deleteSbdGoodsSource")
    CommonRet deleteSbdGoodsSource(@Param("$token") String token, @Param("id") String id);

    @Post("app$sbd/publishSbdGoodsSource")
    CommonRet publishSbdGoodsSource(@Param("$token") String token, @Param("id") String id);

    @Post("app$sbd/returnSbdGoodsSource")
    CommonRet returnSbdGoodsSource(@Param("$token") String token, @Param("id") String id);

    @Post("app$sbd/saveSbdGoodsSource")
    CommonRet<Map<String,Object>> saveSbdGoodsSource(@Param("$token") String token, @MapParam SbdGoodsSourceBean goodsSource,
                                                   @FileParam(formName = "img_path") byte[] img_path,
                                                   @FileParam(formName = "img_path2") byte[] img_path2,
                                                   @FileParam(formName = "img_path3") byte[] img_path3);

    /**
     * The callcar load and save work the same way as the sbd pair above but use their own endpoint
     * paths.
     */
    @Post("app$sbd/loadCallcarGoodsSource")
    CommonRet<SbdGoodsSourceBean> loadCallcarGoodsSource(@Param("$token") String token, @Param("id") String id);

    @Post("app$sbd/saveCallcarGoodsSource")
    CommonRet<Map<String,Object>> saveCallcarGoodsSource(@Param("$token") String token, @MapParam SbdGoodsSourceBean goodsSource,
                                                   @FileParam(formName = "img_path") byte[] img_path,
                                                   @FileParam(formName = "img_path2") byte[] img_path2,
                                                   @FileParam(formName = "img_path3") byte[] img_path3);

    /**
     * Lists the owner's goods sources page by page, filtered by area, issue type,
     * publish/receive/order flags, source number and a date range.
     */
    @Post("app$hall/listOwnerGoodsSource")
    CommonRet<List<SbdGoodsSourceBean>> listOwnerGoodsSource(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                           @Param("owner_app_area") String owner_app_area, @Param("issue_type") String issue_type,
                                                           @Param("publish_flag") String publish_flag, @Param("driver_receive_flag") String driver_receive_flag,
                                                           @Param("create_order_flag") String create_order_flag,
                                                           @Param("source_no") String source_no,
                                                           @Param("start_date") String start_date,
                                                           @Param("end_date") String end_date);

    /**
     * Hall listing with fewer filters than the owner list: no area and no status flags, only issue
     * type, source number and dates.
     */
    @Post("app$hall/listHallGoodsSource")
    CommonRet<List<SbdGoodsSourceBean>> listHallGoodsSource(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                          @Param("issue_type") String issue_type,@Param("source_no") String source_no,
                                                          @Param("start_date") String start_date,
                                                          @Param("end_date") String end_date);

    /**
     * Assigns the goods source with this id to the given driver.
     */
    @Post("app$sbd/driverReceiveSbdSource")
    CommonRet driverReceiveSbdSource(@Param("$token") String token, @Param("id") String id, @Param("driver_id") String driver_id);

    /**
     * Returns every goods source type and needs only the token.
     */
    @Post("app$hall/listgoodsSourceType")
    CommonRet<List<GoodsSourceTypeBean>> listgoodsSourceType(@Param("$token") String token);
}
