/*
 * Callbacks for the actions an owner can take on their own goods source: delete, edit, publish,
 * return, or show it on a map.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.SbdGoodsSourceBean;

public interface OnMyGoodsSourceLogic {
    void onDelete(SbdGoodsSourceBean goodsSource);

    void onUpdate(SbdGoodsSourceBean goodsSource);

    void onPublish(SbdGoodsSourceBean goodsSource);

    void onReturn(SbdGoodsSourceBean goodsSource);

    void onShowMap(SbdGoodsSourceBean goodsSource);
}
