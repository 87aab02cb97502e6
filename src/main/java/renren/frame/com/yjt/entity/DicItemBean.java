package renren.frame.com.yjt.entity;

import renren.frame.com.yjt.urgency.entity.DicBean;

/**
 * desc:数据字典项, the same entry as DicBean (itemKey, itemText)
 */

public class DicItemBean extends DicBean {
}
