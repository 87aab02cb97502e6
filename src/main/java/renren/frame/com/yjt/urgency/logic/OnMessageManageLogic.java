/*
 * Callback contract for the actions on one pushed message in the message list: audit, delete,
 * edit, and viewing read feedback.
 */
package renren.frame.com.yjt.urgency.logic;

import renren.frame.com.yjt.entity.PushMessageBean;

/**
 * 消息界面点击事件
 */
public interface OnMessageManageLogic {
    void onAudit(PushMessageBean bean);   //审核
    void onDelete(PushMessageBean bean);  //删除
    void onUpdate(PushMessageBean bean);  //修改
    void onReadRef(PushMessageBean bean); //反馈情况
}
