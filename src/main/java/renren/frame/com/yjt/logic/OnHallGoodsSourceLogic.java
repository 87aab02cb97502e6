/*
 * Callbacks for the two actions offered on a hall goods source: showing it on a map or receiving
 * it.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.SbdGoodsSourceBean;

public interface OnHallGoodsSourceLogic {
    void onShowMap(SbdGoodsSourceBean goodsSource);

    void onReceive(SbdGoodsSourceBean goodsSource);
}
