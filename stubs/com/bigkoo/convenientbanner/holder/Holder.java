/*
 * Stand-in for ConvenientBanner's Holder, which no Maven registry serves: binds one banner page.
 * initView runs from the constructor with the page's view; updateUI shows one data item.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
