/*
 * Checks the category, language, trending and notification adapters under Robolectric. Each test
 * binds sample models into a laid-out RecyclerView and reads the views of the bound rows, and for
 * the tappable lists it checks that a tap hands the row's own model to the callback.
 * AdapterVideoTest shares the static show, row and text helpers. Call show before row, because a
 * position has a view holder only once the list has been measured and laid out.
 */
package com.cytetor.viralxvideostatus.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetor.viralxvideostatus.R;
import com.cytetor.viralxvideostatus.model.DataNoti;
import com.cytetor.viralxvideostatus.model.LanguageCategory;
import com.cytetor.viralxvideostatus.model.TrendingCategory;
import com.cytetor.viralxvideostatus.model.VideoCategory;
import com.cytetor.viralxvideostatus.util.Confige;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** Shows the adapter in a RecyclerView of an Activity, at a size the window keeps, and lays its rows out. */
    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter, int height) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, height));
        // Measuring and laying out by hand binds the rows at once, without waiting for a frame.
        // Rows beyond the given height are not created, so row finds no holder for them.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException for a position that was not laid out, because
        // findViewHolderForAdapterPosition then returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // The view with that id must be a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * JUnit creates a new instance per test, so each test gets its own Activity and tap log.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Typed Object so that one log serves all three model types.
     */
    private final List<Object> tapped = new ArrayList<>();

    private static int backgroundRes(View row, int id) {
        // Robolectric records which drawable resource a Drawable was created from, so backgrounds
        // can be compared by resource id.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void categoryRowsShowNameAndCountAndHandTheirCategoryOn() {
        List<VideoCategory> categories = Arrays.asList(new VideoCategory("Love", "120"),
                new VideoCategory("Sad", "45"), new VideoCategory("Funny", "7"));
        RecyclerView list = show(host, new AdapterCatagories(host, categories, tapped::add), 800);

        for (int i = 0; i < categories.size(); i++) {
            View row = row(list, i);
            assertEquals(categories.get(i).getCategoryName(), text(row, R.id.categoryname));
            assertEquals(categories.get(i).getTotalVideo(), text(row, R.id.count));
            // Every category row's count group has the same fixed background, unlike the random
            // gradients of the language and trending lists.
            assertEquals(R.drawable.category_item6, backgroundRes(row, R.id.countgrp));
        }
        row(list, 1).performClick();
        // Only the tapped category is handed on, and exactly once.
        assertEquals(Arrays.asList(categories.get(1)), tapped);
    }

    @Test
    public void languageRowsShowNameOnAGradientAndHandTheirLanguageOn() {
        List<LanguageCategory> languages = Arrays.asList(new LanguageCategory("Hindi"),
                new LanguageCategory("Tamil"), new LanguageCategory("Punjabi"));
        RecyclerView list = show(host, new AdapterLanguage(host, languages, tapped::add), 800);

        for (int i = 0; i < languages.size(); i++) {
            assertEquals(languages.get(i).getLanguageName(), text(row(list, i), R.id.txt_artistname_item));
            // The gradient is picked at random, so the test can only check that it is one of
            // Confige.gradients.
            assertGradient(row(list, i));
        }
        row(list, 2).performClick();
        assertEquals(Arrays.asList(languages.get(2)), tapped);
    }

    @Test
    public void trendingRowsShowTagOnAGradientAndHandTheirTagOn() {
        List<TrendingCategory> tags = Arrays.asList(new TrendingCategory("#holi"),
                new TrendingCategory("#diwali"), new TrendingCategory("#cricket"));
        RecyclerView list = show(host, new AdapterTrending(host, tags, tapped::add), 800);

        for (int i = 0; i < tags.size(); i++) {
            assertEquals(tags.get(i).getTagName(), text(row(list, i), R.id.txt_artistname_item));
            assertGradient(row(list, i));
        }
        row(list, 0).performClick();
        assertEquals(Arrays.asList(tags.get(0)), tapped);
    }

    private static void assertGradient(View row) {
        int res = backgroundRes(row, R.id.roul_pip);
        // Fails if the background came from any drawable other than the four gradients.
        assertTrue(Arrays.stream(Confige.gradients).anyMatch(gradient -> gradient == res));
    }

    @Test
    public void notificationRowsShowTitleTimeAndHtmlBodyWithoutScript() {
        List<DataNoti> notifications = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DataNoti noti = new DataNoti();
            noti.title = "New videos " + i;
            noti.t_datetime = "2026-12-1" + i + " 09:00";
            // The body mixes tags with a percent sign and a hash, so an unchanged body shows that
            // nothing was escaped or cut.
            noti.notification = "<p>Batch <b>" + i + "</b>: 100% new, #" + i + "</p>";
            notifications.add(noti);
        }
        RecyclerView list = show(host, new AdapterNoti(host, notifications), 1600);

        for (int i = 0; i < notifications.size(); i++) {
            View row = row(list, i);
            assertEquals(notifications.get(i).title, text(row, R.id.title));
            assertEquals(notifications.get(i).t_datetime, text(row, R.id.textStatus));
            WebView body = row.findViewById(R.id.notiWebview);
            // The body reaches the WebView as is: loadData would read "%" and "#" as URL escapes.
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(body).getLastLoadDataWithBaseURL();
            assertEquals(notifications.get(i).notification, loaded.data);
            // text/html, so the tags are rendered as markup.
            assertEquals("text/html", loaded.mimeType);
            // JavaScript must stay off, so script in a notification body does not run.
            assertFalse(body.getSettings().getJavaScriptEnabled());
        }
    }
}
