/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator, which no Maven registry serves: names the
 * layout of a banner page and makes the Holder that fills a page inflated from it.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
