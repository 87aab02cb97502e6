/*
 * Callback for the item a user picks from the address list.
 */
package renren.frame.com.yjt.urgency.logic;

import renren.frame.com.yjt.urgency.entity.AddressListBean;

/**
 *   收件人选择事件
 */
public interface OnUserSelectLogic {
    void onSelectClick(AddressListBean bean);
}
