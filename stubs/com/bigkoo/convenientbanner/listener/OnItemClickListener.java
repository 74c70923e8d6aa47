/*
 * Stand-in for ConvenientBanner's OnItemClickListener, which no Maven registry serves: told the
 * data position of a tapped banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
