// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout), which no registry
// serves: the all-in-one listener; of its callbacks the project uses refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

/**
 * Unlike the library's interface, declares none of its header, footer or state-change callbacks.
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
