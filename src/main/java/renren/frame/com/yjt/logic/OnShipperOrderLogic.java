/*
 * Callbacks for the actions a shipper can take on one order, from editing, publishing and
 * cancelling it to phoning, viewing its log and signed files, and rating it or reading its score.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.OrderBean;

public interface OnShipperOrderLogic {
    void onDelete(OrderBean order);

    void onUpdate(OrderBean order);

    void onPublish(OrderBean order);

    void onCancel(OrderBean order);

    void onShowMap(OrderBean order);

    void onPhone(String phone);

    void onViewOrderLog(OrderBean order);

    void onViewSignFile(OrderBean order);

    void onJudge(OrderBean order);

    void onViewScore(OrderBean order);
}
