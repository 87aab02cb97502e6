/*
 * HTTP client for the payment endpoints. Each operation comes as an Alipay and WeChat pair that
 * differ only in path: topping up an account by amount, and paying for an order, a goods source or
 * a vehicle source. Each reply is a key/value map.
 */
package renren.frame.com.yjt.net;

import com.libframe.xhttp.annotation.MapParam;
import com.libframe.xhttp.annotation.Param;
import com.libframe.xhttp.annotation.Post;

import java.util.Map;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderBean;

public interface ElepayNet {

    /**
     * The amount is sent as a string in the money field, together with the account to credit.
     */
    @Post("elepay/rechargeByAlipayApp")
    CommonRet<Map<String, Object>> rechargeByAlipayApp(@Param("$token") String token, @Param("account_id") String account_id, @Param("money") String money);
    @Post("elepay/rechargeByWxApp")
    CommonRet<Map<String, Object>> rechargeByWxApp(@Param("$token") String token, @Param("account_id") String account_id, @Param("money") String money);

    /**
     * Order payments send the order's id under "order_id", while goods-source payments below send
     * it under "id".
     */
    @Post("elepay/submitOrderByalipayApp")
    CommonRet<Map<String,Object>> submitOrderByalipayApp(@Param("$token")String token, @Param("order_id") String id);
    @Post("elepay/submitOrderBywxApp")
    CommonRet<Map<String,Object>> submitOrderBywxApp(@Param("$token")String token, @Param("order_id") String id);

    @Post("elepay/submitGoodsSourceByalipayApp")
    CommonRet<Map<String,Object>> submitGoodsSourceByalipayApp(@Param("$token")String token, @Param("id") String id);
    @Post("elepay/submitGoodsSourceBywxApp")
    CommonRet<Map<String,Object>> submitGoodsSourceBywxApp(@Param("$token")String token, @Param("id") String id);

    @Post("elepay/submitVehicleSourceByalipayApp")
    CommonRet<Map<String,Object>> submitVehicleSourceByalipayApp(@Param("$token")String token,
                                                                 @Param("$vehicle_source_id") String id,
                                                                 @Param("payment_style") String payment_style,
                                                                 @MapParam OrderBean order);
    @Post("elepay/submitVehicleSourceBywxApp")
    CommonRet<Map<String,Object>> submitVehicleSourceBywxApp(@Param("$token")String token,
                                                                 @Param("$vehicle_source_id") String id,
                                                                 @Param("payment_style") String payment_style,
                                                                 @MapParam OrderBean order);
}
