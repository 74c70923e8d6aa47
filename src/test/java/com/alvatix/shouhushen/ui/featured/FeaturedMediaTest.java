/*
 * Checks FeaturedPlayVideoActivity and FeaturedWebViewActivity with a logged-in user and data
 * seeded in StandInServer. The video test likes and collects, then follows on the merchant page
 * started for a result and hands that result back with answer. It then reopens the video to see
 * the kept state and unfollows. The web test seeds a focus row first, then checks the loaded URL,
 * the token cookie and the unfollow. After each action, enshrines(me, type) is read to see what
 * the server kept.
 */
package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedMerchantDetailsActivity;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedPlayVideoActivity;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedWebViewActivity;
import com.alvatix.shouhushen.util.videoplayer.player.VideoView;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaren.lib.view.LikeView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The video page and the 3D web page, with like, collect and follow kept by the stand-in. */
public class FeaturedMediaTest extends FeaturedSupport {

    /**
     * The extras are the id, title and playUrl the activity reads. Each call builds a new screen
     * for the same item.
     */
    private static FeaturedPlayVideoActivity openVideo(String id) {
        Intent intent = new Intent(app(), FeaturedPlayVideoActivity.class)
                .putExtra("id", id).putExtra("title", "客厅实拍").putExtra("playUrl", "http://127.0.0.1:1/video/a.mp4");
        return Robolectric.buildActivity(FeaturedPlayVideoActivity.class, intent).setup().get();
    }

    @Test
    public void videoPlaysAndLikeCollectFollowAreKept() {
        Object merchant = merchant("13900000001", "好家装饰");
        String id = item(merchant, "3", "video", "客厅实拍");
        Object me = login("13900000009").get("id");
        FeaturedPlayVideoActivity video = openVideo(id);
        ViewGroup container = video.findViewById(R.id.container);
        ProgressBar progress = video.findViewById(R.id.progress_bar);
        // playing: the player is in place and the progress bar runs (to its end at once: duration 0)
        waitFor(() -> container.getChildAt(0) instanceof VideoView && progress.getProgress() == 100);
        assertEquals("好家装饰", text(video.findViewById(R.id.name_tv)));
        // No giveLike row exists yet, so the count starts at 0.
        assertEquals("0", text(video.findViewById(R.id.like_num_tv)));

        video.findViewById(R.id.like_view).performClick();
        waitFor(() -> "1".equals(text(video.findViewById(R.id.like_num_tv))));
        // The LikeView's checked state follows the like.
        assertTrue(((LikeView) video.findViewById(R.id.like_view)).isChecked());
        video.findViewById(R.id.collection_ll).performClick();
        // The collect has no counter on this screen, so the test waits on the server's row
        // instead.
        waitFor(() -> enshrines(me, "collect") == 1);
        assertEquals(1, enshrines(me, "giveLike"));

        // following on the merchant page shows here once the user is back
        video.findViewById(R.id.featured_business_ll).performClick();
        // The merchant page is started for a result asynchronously, so the test waits until it is
        // queued before taking it.
        waitFor(() -> shadowOf(video).peekNextStartedActivityForResult() != null);
        Intent forResult = shadowOf(video).getNextStartedActivityForResult().intent;
        FeaturedMerchantDetailsActivity shop = start(forResult);
        waitFor(() -> "好家装饰".equals(text(shop.findViewById(R.id.name_tv))));
        shop.findViewById(R.id.follow_tv).performClick();
        waitFor(() -> "已关注".equals(text(shop.findViewById(R.id.follow_tv))));
        answer(video, shop);
        // The follow made on the merchant page appears here once its result has been delivered to
        // the video screen.
        assertEquals("已关注", text(video.findViewById(R.id.fouce_tv)));

        // reopened, the page shows the collect and the follow; a tap on 已关注 unfollows
        FeaturedPlayVideoActivity again = openVideo(id);
        waitFor(() -> "已关注".equals(text(again.findViewById(R.id.fouce_tv))));
        // The collected icon is checked through the resource its drawable was created from.
        assertEquals(R.mipmap.ic_video_collectioned, shadowOf(((ImageView) again.findViewById(R.id.collection_iv)).getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.fouce_tv).performClick();
        waitFor(() -> "关注".equals(text(again.findViewById(R.id.fouce_tv))));
        assertEquals(0, enshrines(me, "focus"));

        // The tap goes to the first video screen, not the reopened one. The TextView that find
        // returns under short_video_view shows the paused label.
        video.findViewById(R.id.short_video_view).performClick();
        TextView paused = find(video.findViewById(R.id.short_video_view), TextView.class);
        assertEquals("已暂停", text(paused));
        assertEquals(View.VISIBLE, paused.getVisibility());
    }

    @Test
    public void webPageCarriesTheTokenAndShowsTheKeptFollow() {
        Object merchant = merchant("13900000001", "好家装饰");
        String id = item(merchant, "3", "3Dimg", "样板间");
        Object me = login("13900000009").get("id");
        // The focus row is written before the page opens, so the page must read it while loading.
        row("choicenessEnshrine", "userId", me, "choicenessId", id, "type", "focus");
        String url = "http://127.0.0.1:1/3d/house";
        Intent intent = new Intent(app(), FeaturedWebViewActivity.class)
                .putExtra("id", id).putExtra("webUrl", url).putExtra("navigationTitle", "详情");
        FeaturedWebViewActivity page = Robolectric.buildActivity(FeaturedWebViewActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.mRootLayout)).getChildAt(0);
        // The page loads the given webUrl unchanged.
        waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("好家装饰", text(page.findViewById(R.id.name_tv)));
        // Login stores the token in preferences, and the page must put it in an X-Access-Token
        // cookie for this URL.
        String token = PreferencesUtils.getString(app(), "token");
        assertTrue(CookieManager.getInstance().getCookie(url).contains("X-Access-Token=" + token));

        assertEquals("已关注", text(page.findViewById(R.id.fouce_tv)));

        page.findViewById(R.id.fouce_tv).performClick();
        // Unfollowing removes the focus row, so the label goes back and the count drops to 0.
        waitForToast("已取消关注");
        assertEquals("关注", text(page.findViewById(R.id.fouce_tv)));
        assertEquals(0, enshrines(me, "focus"));
    }
}
