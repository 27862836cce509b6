package com.alirezabdn.whyfinal.widget;

/**
 * Stand-in for the whyfinal library's pager view type (com.alirezabdn.whyfinal, not served): what
 * an accessibility page action reads of the pager it acts on.
 */
public interface PagerView {
    int getCurrentItem();
}
