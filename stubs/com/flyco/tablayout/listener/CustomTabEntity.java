/*
 * Stand-in for FlycoTabLayout's CustomTabEntity, which no Maven registry serves: one tab's title
 * and its selected and unselected icon resources, read by CommonTabLayout.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
