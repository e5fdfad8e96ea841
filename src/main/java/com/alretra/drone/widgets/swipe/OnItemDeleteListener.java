/*
 * Deletion callbacks taking a position with a direction or an OptRecordBean, a per-index
 * deletability query, and an item-click callback taking two ints.
 */
package com.alretra.drone.widgets.swipe;

import com.elnotix.bean.OptRecordBean;

public interface OnItemDeleteListener {
    /**
     * @param position  删除的索引
     * @param direction 删除的方向
     */
    void onDelete(int position, int direction);

    void onDeleteItem(int position, OptRecordBean optRecordBean);//删除

    boolean isCandelete(int i);

    void onItemClick(int position, int a);
}
