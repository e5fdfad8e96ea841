/*
 * Position-based callback: may-delete check, delete action, and back handling.
 */
package com.lxj.feedback.widget;

public interface OnDeleteListioner {
    public boolean isCandelete(int position);
    public void onDelete(int position);
    public void onBack();
}
