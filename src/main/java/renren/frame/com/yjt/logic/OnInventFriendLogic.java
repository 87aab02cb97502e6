/*
 * Single callback for deleting one invited friend record.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.InventFriendBean;

public interface OnInventFriendLogic {
    void onDelete(InventFriendBean friend);
}
