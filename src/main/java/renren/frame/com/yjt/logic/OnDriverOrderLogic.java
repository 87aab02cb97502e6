/*
 * Callbacks for each action a driver can take on one order: viewing its log, map, signed files and
 * score, accepting it, picking up goods, returning it, rating it, or dialing a phone number.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.OrderBean;

public interface OnDriverOrderLogic {
    void onViewOrderLog(OrderBean order);

    void onShowMap(OrderBean order);

    void onReceive(OrderBean order);

    void onPickUp(OrderBean order);

    void onReturn(OrderBean order);

    void onCallPhone(String phone);

    /**
     * 查看签收文件
     */
    void onViewSignFile(OrderBean order);

    void onJudge(OrderBean order);

    void onViewScore(OrderBean order);
}
