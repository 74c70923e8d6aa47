package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedPlayVideoActivity;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedWebViewActivity;
import com.alvatix.shouhushen.util.videoplayer.player.VideoView;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaren.lib.view.LikeView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** F5 and F6: the video page and the 3D web page, with like, collect and follow kept by the stand-in. */
public class FeaturedMediaTest extends FeaturedSupport {

    @Test
    public void videoPlaysAndLikeCollectFollowAreKept() {
        Object merchant = merchant("13900000001", "好家装饰");
        String id = item(merchant, "3", "video", "客厅实拍");
        Object me = login("13900000009").get("id");
        Intent intent = new Intent(app(), FeaturedPlayVideoActivity.class)
                .putExtra("id", id).putExtra("title", "客厅实拍").putExtra("playUrl", "http://127.0.0.1:1/video/a.mp4");
        FeaturedPlayVideoActivity video = Robolectric.buildActivity(FeaturedPlayVideoActivity.class, intent).setup().get();
        ViewGroup container = video.findViewById(R.id.container);
        waitFor(() -> container.getChildAt(0) instanceof VideoView
                && ((VideoView) container.getChildAt(0)).getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals("http://127.0.0.1:1/video/a.mp4", ((VideoView) container.getChildAt(0)).getUrl());
        assertEquals("好家装饰", text(video.findViewById(R.id.name_tv)));
        assertEquals("0", text(video.findViewById(R.id.like_num_tv)));

        video.findViewById(R.id.like_view).performClick();
        waitFor(() -> "1".equals(text(video.findViewById(R.id.like_num_tv))));
        assertTrue(((LikeView) video.findViewById(R.id.like_view)).isChecked());
        video.findViewById(R.id.collection_ll).performClick();
        waitFor(() -> enshrines(me, "collect") == 1);
        video.findViewById(R.id.fouce_tv).performClick();
        waitFor(() -> "已关注".equals(text(video.findViewById(R.id.fouce_tv))));
        assertEquals(1, enshrines(me, "giveLike"));
        assertEquals(1, enshrines(me, "focus"));

        video.findViewById(R.id.short_video_view).performClick();
        assertEquals(VideoView.STATE_PAUSED, ((VideoView) container.getChildAt(0)).getCurrentPlayState());
    }

    @Test
    public void webPageCarriesTheTokenAndFollowIsKept() {
        Object merchant = merchant("13900000001", "好家装饰");
        String id = item(merchant, "3", "3Dimg", "样板间");
        Object me = login("13900000009").get("id");
        String url = "http://127.0.0.1:1/3d/house";
        Intent intent = new Intent(app(), FeaturedWebViewActivity.class)
                .putExtra("id", id).putExtra("webUrl", url).putExtra("navigationTitle", "详情");
        FeaturedWebViewActivity page = Robolectric.buildActivity(FeaturedWebViewActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.mRootLayout)).getChildAt(0);
        waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("好家装饰", text(page.findViewById(R.id.name_tv)));
        String token = PreferencesUtils.getString(app(), "token");
        assertTrue(CookieManager.getInstance().getCookie(url).contains("X-Access-Token=" + token));

        page.findViewById(R.id.fouce_tv).performClick();
        waitForToast("已关注");
        assertEquals("已关注", text(page.findViewById(R.id.fouce_tv)));
        assertEquals(1, enshrines(me, "focus"));
    }
}
