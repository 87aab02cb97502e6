/*
 * Callbacks for the update and delete actions on one cash account record.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.CashAccountBean;

public interface OnCashAccountLogic {
    void onUpdate(CashAccountBean cashAccount);

    void onDelete(CashAccountBean cashAccount);
}
