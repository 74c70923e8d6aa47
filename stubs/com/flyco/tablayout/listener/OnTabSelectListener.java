/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener, which no Maven registry serves: told when a
 * tap selects another tab, or taps the tab already selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
