/*
 * HTTP client for the order lifecycle: saving and loading orders, paged lists for owners and
 * drivers, owner and driver state actions, unloading with a signed file, the order log and sign
 * list, and mutual scoring. Every call sends the session under "$token". Single-order actions take
 * the order id under "id", while the log, sign and score calls use "order_id".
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
import renren.frame.com.yjt.entity.OrderLog;
import renren.frame.com.yjt.entity.OrderScore;
import renren.frame.com.yjt.entity.OrderSignBean;
import renren.frame.com.yjt.entity.OrderUnloadBean;

public interface OrderNet {
    @Post("app$order/saveOrder")
    CommonRet<Map<String, Object>> saveOrder(@Param("$token") String token, @MapParam OrderBean order);

    /**
     * Owner list, paged by limit and page and filtered by area, issue type, status, date range,
     * truck flag and order number.
     */
    @Post("app$order/getOrderbyOwner")
    CommonRet<List<OrderBean>> getOrderbyOwner(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                               @Param("owner_app_area") String owner_app_area, @Param("issue_type") String issue_type,
                                               @Param("status") String status, @Param("start_date") String start_date,
                                               @Param("end_date") String end_date, @Param("truck_flag") String truck_flag,
                                               @Param("order_no") String order_no);

    /**
     * Takes the same filters as the owner list but is keyed by driver_id instead of owner area.
     */
    @Post("app$order/getOrderbyDriver")
    CommonRet<List<OrderBean>> getOrderbyDriver(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                @Param("driver_id") String driver_id, @Param("issue_type") String issue_type,
                                                @Param("status") String status, @Param("start_date") String start_date,
                                                @Param("end_date") String end_date, @Param("truck_flag") String truck_flag,
                                                @Param("order_no") String order_no);

    @Post("app$order/loadOrder")
    CommonRet<OrderBean> loadOrder(@Param("$token") String token, @Param("id") String id);

    /**
     * Owner-side action on one order. The delete and submit calls that follow have the same shape.
     */
    @Post("app$order/ownerReturnOrder")
    CommonRet ownerReturnOrder(@Param("$token") String token, @Param("id") String id);

    @Post("app$order/deleteOrder")
    CommonRet deleteOrder(@Param("$token") String token, @Param("id") String id);

    @Post("app$order/submitOrder")
    CommonRet submitOrder(@Param("$token") String token, @Param("id") String id);

    /**
     * Driver-side actions on one order: return it, accept it, or receive its goods.
     */
    @Post("app$order/driverReturnOrder")
    CommonRet driverReturnOrder(@Param("$token") String token, @Param("id") String id);

    @Post("app$order/driverReceive")
    CommonRet driverReceive(@Param("$token") String token, @Param("id") String id);

    @Post("app$order/driverReceiveOrderGoods")
    CommonRet driverReceiveOrderGoods(@Param("$token") String token, @Param("id") String id);

    /**
     * Paged list of unload records for a driver. Unlike the order lists, it has no status filter.
     */
    @Post("app$order/getUnloadGoodsList")
    CommonRet<List<OrderUnloadBean>> getUnloadGoodsList(@Param("$token") String token, @Param("limit") int limit, @Param("page") int page,
                                                        @Param("driver_id") String driver_id, @Param("issue_type") String issue_type,
                                                        @Param("start_date") String start_date,
                                                        @Param("end_date") String end_date, @Param("truck_flag") String truck_flag,
                                                        @Param("order_no") String order_no);

    /**
     * Sends both the order id and the unload record id, with the signed file as the sign_file
     * part.
     */
    @Post("app$order/unloadGoods")
    CommonRet unloadGoods(@Param("$token") String token, @Param("order_id") String order_id,
                          @Param("id") String id, @FileParam(formName = "sign_file") byte[] sign_file);

    @Post("app$order/listOrderLog")
    CommonRet<List<OrderLog>> listOrderLog(@Param("$token") String token, @Param("order_id") String order_id);

    @Post("app$order/getOrderSignList")
    CommonRet<List<OrderSignBean>> getOrderSignList(@Param("$token") String token, @Param("order_id") String order_id);

    /**
     * The carrier scores the owner with owner_score and a comment in content_back, and the next
     * call adds a follow-up comment.
     */
    @Post("app$order/carrierToScore")
    CommonRet carrierToScore(@Param("$token") String token, @Param("order_id") String order_id,
                             @Param("owner_score") String owner_score,
                             @Param("content_back") String content_back);

    @Post("app$order/carrierToScoreAppend")
    CommonRet carrierToScoreAppend(@Param("$token") String token, @Param("order_id") String order_id,
                                   @Param("append_content_back") String append_content_back);

    /**
     * The owner scores the carrier with carrier_score and content, and the next call adds a
     * follow-up comment.
     */
    @Post("app$order/ownerToScore")
    CommonRet ownerToScore(@Param("$token") String token, @Param("order_id") String order_id,
                           @Param("carrier_score") String carrier_score, @Param("content") String content);

    @Post("app$order/ownerToScoreAppend")
    CommonRet ownerToScoreAppend(@Param("$token") String token, @Param("order_id") String order_id,
                                 @Param("append_content") String append_content);

    /**
     * Loads the score data for one order.
     */
    @Post("app$order/loadOrderScore")
    CommonRet<OrderScore> loadOrderScore(@Param("$token") String token, @Param("order_id") String order_id);
}
