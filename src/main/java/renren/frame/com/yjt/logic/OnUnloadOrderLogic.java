/*
 * Callbacks for one unload record: phoning, signing the order or showing it on a map. Viewing the
 * log takes only the order ID string rather than the record.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.OrderUnloadBean;

public interface OnUnloadOrderLogic {

    void onCallPhone(String phone);

    void onSignOrder(OrderUnloadBean unloadOrder);

    void onShowMap(OrderUnloadBean unloadOrder);
    void onViewOrderLog(String orderID);
}
