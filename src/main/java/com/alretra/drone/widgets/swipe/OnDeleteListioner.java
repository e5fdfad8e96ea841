/*
 * Deletion callbacks taking a position with a direction or a record, plus a per-index deletability
 * query.
 */
package com.alretra.drone.widgets.swipe;

import com.elnotix.bean.OptRecordBean;

public interface OnDeleteListioner {

    void onDelete(int position, int direction);

    void onDeleteItem(int position, OptRecordBean optRecordBean);//删除

    boolean isCandelete(int i);
}
