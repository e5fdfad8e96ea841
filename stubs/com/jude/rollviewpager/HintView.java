// Stand-in for RollViewPager (com.jude:rollviewpager), which no registry serves: the page indicator's interface.
package com.jude.rollviewpager;

/** A page indicator: told how many pages there are, then which one shows. */
public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
