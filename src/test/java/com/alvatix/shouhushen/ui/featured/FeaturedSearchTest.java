/*
 * Checks FeaturedSearchActivity: the history chips shown on open, the refusal of an empty search,
 * a search started from a suggestion chip, and the history written to preferences under
 * search_history_data. A second screen reads back the history the first one wrote. Both tests
 * start from a history of two entries, 装修 and 欧式, as the value stored in the second test shows.
 */
package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedSearchActivity;
import com.alvatix.shouhushen.util.FlowLayout;
import com.alvatix.shouhushen.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Search with history chips; the request carries the keyword; an empty keyword is refused. */
public class FeaturedSearchTest extends FeaturedSupport {

    @Test
    public void searchesByKeywordAndKeepsHistory() {
        Object merchant = merchant("13900000001", "好家装饰");
        item(merchant, "1", "article", "欧式客厅");
        String wanted = item(merchant, "3", "article", "现代简约卧室");
        item(merchant, "3", "article", "田园厨房");

        FeaturedSearchActivity activity = Robolectric.buildActivity(FeaturedSearchActivity.class).setup().get();
        FlowLayout history = activity.findViewById(R.id.historyFlowLayout);
        // Before any search, only the two starting entries are shown.
        assertEquals(2, history.getChildCount());
        activity.findViewById(R.id.search_tv).performClick();
        waitForToast("请输入关键字搜索");

        ((TextView) ((FlowLayout) activity.findViewById(R.id.search_find_flowLayout)).getChildAt(0)).performClick();
        EditText input = activity.findViewById(R.id.search_et);
        assertEquals("现代简约", input.getText().toString());
        activity.findViewById(R.id.search_tv).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Of the three titles, only 现代简约卧室 contains the keyword 现代简约, so one row comes back.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The history area is hidden while results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.historyRl).getVisibility());

        itemView(list, 0).performClick();
        Intent next = nextScreen();
        assertEquals("com.alvatix.shouhushen.ui.featured.activity.FeaturedDetailsActivity", next.getComponent().getClassName());
        assertEquals(wanted, next.getStringExtra("id"));

        FeaturedSearchActivity again = Robolectric.buildActivity(FeaturedSearchActivity.class).setup().get();
        FlowLayout chips = again.findViewById(R.id.historyFlowLayout);
        // The new keyword is appended after the two starting entries, at index 2.
        assertEquals(3, chips.getChildCount());
        assertEquals("现代简约", ((TextView) chips.getChildAt(2)).getText().toString());
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedStoresEachHistoryEntryOnce() {
        ActivityController<FeaturedSearchActivity> controller = Robolectric.buildActivity(FeaturedSearchActivity.class).setup();
        // recreate destroys and rebuilds the activity. The search below must still store its
        // keyword once.
        controller.recreate();
        FeaturedSearchActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.search_et)).setText("卧室");
        activity.findViewById(R.id.search_tv).performClick();
        // Entries are stored as one string, each entry prefixed by "|": the two starting ones,
        // then 卧室 once.
        assertEquals("|装修|欧式|卧室", PreferencesUtils.getString(app(), "search_history_data"));
    }
}
