/*
 * Drives the second bottom tab of MainActivity. openFeaturedTab builds MainActivity, taps that tab
 * and empties the started-intent queue. page then waits until the pager has made a
 * FeaturedFragment with the wanted STATUS argument and a view. Items and banners are seeded in
 * StandInServer before the screen opens. The tests then check list counts on the fragment's
 * RecyclerView, paging through SmartRefreshLayout, a failure injected by swapping a server route,
 * and the intent each item tap produces.
 */
package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.fragment.FeaturedFragment;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.StandInServer;

/** The 精选 tab of the main screen, its banner and category lists, and where a tap leads. */
public class FeaturedHomeTest extends FeaturedSupport {

    /**
     * Set by openFeaturedTab and read by page and the tests, so openFeaturedTab must run first.
     */
    private MainActivity main;

    private void openFeaturedTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_tab_layout)).getChildAt(1).performClick();
        while (nextScreen() != null) ; // the start's permission request
    }

    /** The tab's page, once the pager has made it. */
    private FeaturedFragment page(String status) {
        // A one-element array lets the lambda hand its result out. If several fragments match, the
        // last one wins.
        FeaturedFragment[] page = new FeaturedFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is skipped, because list() reads through getView().
                if (f instanceof FeaturedFragment && status.equals(f.getArguments().getString(FeaturedFragment.STATUS)) && f.getView() != null) {
                    page[0] = (FeaturedFragment) f;
                }
            }
            // waitFor keeps calling this until a matching fragment with a view exists.
            return page[0] != null;
        });
        return page[0];
    }

    private static RecyclerView list(FeaturedFragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void bannerAndCategoryListsWithPagingAndCollectTab() {
        Object merchant = merchant("13900000001", "好家装饰");
        // 23 items in category 1 make more than two pages of ten, so both the first page and a
        // load-more can be checked.
        for (int i = 0; i < 23; i++) {
            item(merchant, "1", "article", "活动" + i);
        }
        // A single category 2 item. Both banners point at it, and it is later the user's collect.
        String tiles = item(merchant, "2", "article", "瓷砖");
        banner("feature", tiles);
        banner("home", tiles);

        openFeaturedTab();
        // The banner's pager is the first child of convenient_banner.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenient_banner)).getChildAt(0);
        waitFor(() -> bannerPages.getAdapter().getCount() == 1);
        FeaturedFragment activities = page("1");
        // The list shows the first ten of the 23 items, not all of them.
        waitFor(() -> list(activities).getAdapter().getItemCount() == 10);
        pullUpAndDown(activities.getView().findViewById(R.id.refreshLayout), list(activities));
        // page("2") is looked up again on each check, so the wait also covers the pager making
        // that fragment.
        waitFor(() -> list(page("2")).getAdapter().getItemCount() == 1);

        // 收藏: nothing without login, the user's collection once logged in
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.sliding_tab_layout)).getChildAt(0);
        // The fifth tab of the strip, the first child of sliding_tab_layout, is the
        // FEATURED_COLLECT page.
        tabs.getChildAt(4).performClick();
        FeaturedFragment collect = page(FeaturedFragment.FEATURED_COLLECT);
        waitFor(() -> collect.getView().findViewById(R.id.no_data_tv).getVisibility() == View.VISIBLE);
        Object me = login("13900000009").get("id");
        // The collect row is written straight into the server's store for the logged-in user.
        row("choicenessEnshrine", "userId", me, "choicenessId", tiles, "type", "collect");
        // Leaving the collect tab and returning to it makes it load again after login. The one
        // collect row gives one list item.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(4).performClick();
        waitFor(() -> list(collect).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFailedLoadMoreIsRetriedAndShowsTheNextPage() {
        Object merchant = merchant("13900000001", "好家装饰");
        for (int i = 0; i < 23; i++) {
            item(merchant, "1", "article", "活动" + i);
        }
        openFeaturedTab();
        FeaturedFragment activities = page("1");
        SmartRefreshLayout layout = activities.getView().findViewById(R.id.refreshLayout);
        waitFor(() -> list(activities).getAdapter().getItemCount() == 10);
        // Waits until the first load has fully settled, so the autoLoadMore call below starts a
        // fresh load.
        waitFor(() -> layout.getState() == RefreshState.None);
        // The next page fails once: the list keeps its first page.
        StandInServer.Endpoint real = server.route("choiceness/getChoicenessListByNotLogin", r -> StandInServer.Envelope.fail(500, "服务器繁忙"));
        try {
            assertTrue(layout.autoLoadMore());
            waitForToast("服务器繁忙");
            waitFor(() -> layout.getState() == RefreshState.None);
            // The failed page adds nothing, so the count stays at 10.
            assertEquals(10, list(activities).getAdapter().getItemCount());
        } finally {
            server.route("choiceness/getChoicenessListByNotLogin", real);
        }
        // Pulling up again brings the second page, not the third.
        assertTrue(layout.autoLoadMore());
        waitFor(() -> list(activities).getAdapter().getItemCount() > 10);
        // 20 means 10 kept plus the ten items of page two. Had the failed page been counted as
        // loaded, the retry would add only the last 3, giving 13.
        assertEquals(20, list(activities).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensThePageOfItsShowType() {
        Object merchant = merchant("13900000001", "好家装饰");
        // One item for each show type, all in category 1, in the order the list shows them.
        String article = item(merchant, "1", "article", "文章");
        String house = item(merchant, "1", "3Dimg", "样板间");
        String video = item(merchant, "1", "video", "视频");
        item(merchant, "1", "img", "图片");

        openFeaturedTab();
        FeaturedFragment page = page("1");
        waitFor(() -> list(page).getAdapter().getItemCount() == 4);
        Intent next = tap(page, 0);
        assertEquals("com.alvatix.shouhushen.ui.featured.activity.FeaturedDetailsActivity", next.getComponent().getClassName());
        assertEquals(article, next.getStringExtra("id"));
        next = tap(page, 1);
        assertEquals("com.alvatix.shouhushen.ui.featured.activity.FeaturedWebViewActivity", next.getComponent().getClassName());
        assertEquals(house, next.getStringExtra("id"));
        // The 3D and video items carry URLs that end in their seeded titles.
        assertEquals("http://127.0.0.1:1/3d/样板间", next.getStringExtra("webUrl"));
        next = tap(page, 2);
        assertEquals("com.alvatix.shouhushen.ui.featured.activity.FeaturedPlayVideoActivity", next.getComponent().getClassName());
        assertEquals(video, next.getStringExtra("id"));
        assertEquals("http://127.0.0.1:1/video/视频.mp4", next.getStringExtra("playUrl"));
        // The img item opens no screen, so tap returns null. Its row still shows a like count of
        // 1.
        assertNull(tap(page, 3));
        assertEquals("1", text(itemView(list(page), 3).findViewById(R.id.like_num_tv)));
    }

    /** The user scrolls the item into view and taps it; answers the screen it opens. */
    private Intent tap(FeaturedFragment page, int position) {
        // Scrolling first makes the RecyclerView bind the row, so itemView can return it.
        list(page).scrollToPosition(position);
        itemView(list(page), position).performClick();
        return nextScreen();
    }
}
