/*
 * Checks the category detail screen: it is started with a category id, loads only that category's
 * items ten at a time, and pages and refreshes through the shared pull helper. A tap on a row
 * starts the web page screen with the tapped item's id and page address.
 */
package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedTypeDetailsActivity;
import com.alvatix.shouhushen.ui.personal.activity.AgreementWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The category grid lists its category's items, pages and refreshes; a tap opens that item's page. */
public class FeaturedTypeDetailsTest extends FeaturedSupport {

    @Test
    public void listsTheCategoryAndOpensTheTappedItem() {
        // One item goes in category 1 and twenty-three in category 2, so the screen must skip the
        // first, and the 23 match the 10, 20, 23 counts pullUpAndDown waits for.
        Object merchant = merchant("13900000001", "好家装饰");
        item(merchant, "1", "article", "活动一");
        String first = item(merchant, "2", "article", "瓷砖");
        for (int i = 0; i < 22; i++) {
            item(merchant, "2", "article", "地板" + i);
        }

        Intent intent = new Intent(app(), FeaturedTypeDetailsActivity.class).putExtra("categoryId", "2");
        FeaturedTypeDetailsActivity activity = Robolectric.buildActivity(FeaturedTypeDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        pullUpAndDown(activity.findViewById(R.id.refreshLayout), list);

        // The last pull down leaves the first page loaded, so row 0 is the first category 2 item
        // inserted, and its jumpUrl arrives as webUrl.
        itemView(list, 0).performClick();
        Intent next = nextScreen();
        assertEquals(AgreementWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getStringExtra("id"));
        assertEquals("http://127.0.0.1:1/page/瓷砖", next.getStringExtra("webUrl"));
    }
}
