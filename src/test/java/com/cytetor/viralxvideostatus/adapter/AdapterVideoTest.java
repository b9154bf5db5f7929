/*
 * Checks AdapterVideo under Robolectric: video rows show a title and counts shortened by
 * Confige.format, a tap hands that row's Videomodel to the callback, and an ad row sits at every
 * fourth position after the first and pushes the videos down. Thumbnails are expected to load
 * through Glide from an unescaped, trimmed path served by a local HttpServer. The ad test waits on
 * the main looper for the Facebook load to fail so the StartApp house ad is shown instead. Lists
 * are built with ListAdaptersTest's show, row and text helpers, so every row a test reads must fit
 * in the laid-out height.
 */
package com.cytetor.viralxvideostatus.adapter;

import static com.cytetor.viralxvideostatus.adapter.ListAdaptersTest.row;
import static com.cytetor.viralxvideostatus.adapter.ListAdaptersTest.show;
import static com.cytetor.viralxvideostatus.adapter.ListAdaptersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetor.viralxvideostatus.R;
import com.cytetor.viralxvideostatus.model.Videomodel;
import com.cytetor.viralxvideostatus.util.Confige;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdapterVideoTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own started Activity to
     * host its list.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Records, in order, each Videomodel the adapter passes to its tap callback, so a test can
     * compare it with the exact taps it expects.
     */
    private final List<Videomodel> tapped = new ArrayList<>();
    /**
     * Only the thumbnail test starts a server, so it stays null elsewhere and stopServer checks
     * before stopping it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of zero seconds, so open exchanges are not waited for.
            server.stop(0);
        }
    }

    /**
     * Ten videos share one thumbnail, and their counts grow with the index i: views 999 + i, likes
     * 1234 * i, downloads 1500000 * i. Row 0 therefore shows the raw 999 and 0, while row 1
     * crosses into K and M.
     */
    private static List<Videomodel> videos(String thumbnail) {
        List<Videomodel> videos = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            videos.add(new Videomodel("Video " + i, thumbnail, String.valueOf(999 + i), String.valueOf(1234 * i),
                    String.valueOf(1500000L * i)));
        }
        return videos;
    }

    @Test
    public void videoRowsShowTitleAndCountsAndHandTheirVideoOn() {
        List<Videomodel> videos = videos("http://127.0.0.1:1/none.png");
        // The list is 2400 high so that rows up to position 11, ads included, are laid out and can
        // be looked up.
        RecyclerView list = show(host, new AdapterVideo(host, videos, tapped::add), 2400);

        View row = row(list, 1);
        assertEquals("Video 1", text(row, R.id.videoTitle));
        // Row 1 counts: 1000 views gives 1K, 1234 likes gives 1.2K (cut, not rounded) and 1500000
        // downloads gives 1.5M. The view and like labels end in a bullet and a space, and the
        // download label has none.
        assertEquals("1K views \u2022 ", text(row, R.id.txtvideo_view));
        assertEquals("1.2K likes \u2022 ", text(row, R.id.txtvideo_like));
        assertEquals("1.5M downloads", text(row, R.id.txtvideo_download));
        // Row 0 stays under 1000, so its counts appear unshortened.
        assertEquals("999 views \u2022 ", text(row(list, 0), R.id.txtvideo_view));
        assertEquals("0 likes \u2022 ", text(row(list, 0), R.id.txtvideo_like));

        // Position 3 is still a video because the first ad comes at 4, so the tap hands on
        // videos.get(3).
        row(list, 3).performClick();
        assertEquals(Arrays.asList(videos.get(3)), tapped);

        // The ads at 4 and 8 push the videos down rather than taking their place.
        assertEquals(12, list.getAdapter().getItemCount());
        // Position 5 holds video 4, one step down past the ad at 4, and position 11 holds video 9,
        // two steps down past the ads at 4 and 8.
        assertEquals("Video 4", text(row(list, 5), R.id.videoTitle));
        row(list, 11).performClick();
        assertEquals(Arrays.asList(videos.get(3), videos.get(9)), tapped);
    }

    @Test
    public void thumbnailIsLoadedFromTheUnescapedPathOrShowsTheErrorImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 30 PNG, encoded once, because only the type of the resulting drawable is
        // checked.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The list is synchronized because the server records paths on its own thread while the
        // test reads them on the main one.
        List<String> requested = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this exact path is served: no context covers missing.png, so that row's load fails.
        server.createContext("/thumbs/1.png", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // The base has a leading space and JSON-escaped slashes, and the path below adds a
        // trailing space, so the server is reached only if the adapter unescapes and trims the
        // path.
        String base = " http:\\/\\/127.0.0.1:" + server.getAddress().getPort() + "\\/thumbs\\/";
        List<Videomodel> videos = videos(base + "1.png ");
        videos.set(1, new Videomodel("Gone", base + "missing.png", "1", "1", "1"));
        RecyclerView list = show(host, new AdapterVideo(host, videos, tapped::add), 2400);

        // A network load cross-fades from the placeholder to the decoded bitmap.
        TransitionDrawable loaded = (TransitionDrawable) awaitLoaded(row(list, 0));
        assertTrue(loaded.getDrawable(1) instanceof BitmapDrawable);
        // By now the server has seen exactly one request, with plain slashes and no spaces.
        assertEquals(Arrays.asList("/thumbs/1.png"), requested);
        Drawable failed = awaitLoaded(row(list, 1));
        // The failed load leaves the error drawable, recognised by the resource it was created
        // from.
        assertEquals(R.drawable.ic_load_image_error, shadowOf(failed).getCreatedFromResId());
    }

    /** Waits for Glide to replace the placeholder of a row's thumbnail. */
    private static Drawable awaitLoaded(View row) throws InterruptedException {
        ImageView image = row.findViewById(R.id.recyclerview_item_image);
        // The wait runs at most 500 rounds of 20 ms, about ten seconds, before it fails.
        for (int i = 0; i < 500; i++) {
            // Runs queued main-thread work, which is where Glide hands its result to the
            // ImageView.
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = image.getDrawable();
            // Null or the placeholder means Glide has not answered yet; anything else, a
            // cross-fade or the error image, ends the wait.
            if (drawable != null && shadowOf(drawable).getCreatedFromResId() != R.drawable.ic_load_image_placeholder) {
                return drawable;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Glide did not finish");
    }

    @Test
    public void adRowFallsBackToStartAppWhenFacebookFails() {
        AdapterVideo adapter = new AdapterVideo(host, videos("http://127.0.0.1:1/none.png"), tapped::add);
        RecyclerView list = show(host, adapter, 2400);
        // The Facebook SDK cannot run here, and answers onError about 500 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Position 4 is the first ad row.
        View row = row(list, 4);
        // Both Facebook views are hidden once the fallback takes over, leaving only the banner
        // container visible.
        assertEquals(View.GONE, row.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.scrollfbnativescroll).getVisibility());
        ViewGroup container = row.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The container holds one child, the house-ad view built from what StartAppNativeAd
        // loaded.
        assertEquals(1, container.getChildCount());
        String app = host.getPackageName();
        assertEquals(app, text(container, R.id.native_ad_title));
        assertEquals(app, text(container, R.id.native_ad_social_context));
        // StartAppNativeAd reports installs as "0", which the row shows after a Downloads prefix.
        assertEquals("Downloads: 0", text(container, R.id.native_ad_body));
        assertEquals("Sponsored", text(container, R.id.native_ad_sponsored_label));
        assertEquals("INSTALL", text(container, R.id.native_ad_call_to_action));
        assertTrue(((ImageView) container.findViewById(R.id.native_icon_view)).getDrawable() != null);

        // Binding the same holder again replaces its fallback ad rather than adding a second one.
        adapter.bindViewHolder((AdapterVideo.MyViewHolder) list.findViewHolderForAdapterPosition(4), 4);
        // Waits again for the second Facebook failure and fallback before counting the children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void everyFourthPositionButTheFirstIsAnAd() {
        // An empty thumbnail path is enough here because no row is laid out; only view types are
        // queried.
        AdapterVideo adapter = new AdapterVideo(host, videos(""), tapped::add);
        // The ad view type is read from a known ad position rather than hard-coded, so the test
        // holds whatever value the adapter uses.
        int ad = adapter.getItemViewType(4);
        for (int position = 0; position <= 12; position++) {
            // Position 0 is not an ad, even though 0 is a multiple of four.
            boolean isAd = position == 4 || position == 8 || position == 12;
            assertEquals("position " + position, isAd, adapter.getItemViewType(position) == ad);
        }
    }

    @Test
    public void countsAreCutToOneDecimalInTheLargestUnit() {
        // These are the edges of format. 999 stays as is, and 1000 is the first K. 999999 stays in
        // K as 999.9K because 999999 / 1000 is below 1000. B is the last unit, so 1234567890123
        // gives 12345 tenths of a billion and prints 1234.5B.
        assertEquals("999", Confige.format(999));
        assertEquals("1K", Confige.format(1000));
        assertEquals("1.2K", Confige.format(1299));
        assertEquals("999.9K", Confige.format(999999));
        assertEquals("1.5M", Confige.format(1500000));
        assertEquals("2B", Confige.format(2000000000L));
        assertEquals("1234.5B", Confige.format(1234567890123L));
    }
}
