/*
 * Checks the news feed on the first tab. In the default mode, ad posts are left out, and the next
 * page starts after the last post the feed received, so no post is repeated. A share sends the
 * post's link. A static switch flips the feed to the Facebook page mode. There only posts with
 * both text and a picture are shown, and a share sends the link of the shared post.
 */
package bramerex.ru.fitnesskit.modules.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;

/** The first tab shows the club's wall posts, without the ads. */
public class NewsTest extends AppTest {

    @Test
    public void firstTabShowsTheWallPosts() throws Exception {
        Activity activity = launchTabs();
        waitForText(activity, "Открыли запись на летний интенсив! #новости #лето");
        waitForText(activity, "Как прошла открытая тренировка — смотрите видео.");
        // The ad post is in the feed data but must not be shown.
        assertFalse(texts(activity).contains("Рекламная запись"));
    }

    /** The first page drops an ad, so the next page must start after it; shares link the post shared. */
    @Test
    public void nextPageStartsAfterTheSkippedAdAndSharesItsPost() throws Exception {
        Activity activity = launchTabs();
        waitForText(activity, "Старая новость 7");
        ListView list = activity.findViewById(R.id.list_view);
        // Selecting the last row scrolls to the end of the list, which makes the feed request the
        // next page.
        list.setSelection(list.getCount() - 1);
        waitForText(activity, "Старая новость 9");
        List<String> texts = texts(activity);
        // After the next page loads, the last post of the first page appears exactly once. If it
        // appeared twice, the next page would have started from the dropped ad.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Старая новость 7"));
        // Eleven rows in all once both pages are joined, so row 10 below is the last one.
        assertEquals(11, list.getCount());

        list.getAdapter().getView(10, null, list).findViewById(R.id.postShare).performClick();
        String shared = started(activity, Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text ends with a space and the post's link. For the last row this is the post
        // that it shares.
        assertTrue(shared, shared.endsWith(" https://vk.com/wall-100_19"));
    }

    /** With the Facebook switch on, the page feed is shown: only posts with text and a picture. */
    @Test
    public void facebookVariantShowsPostsWithTextAndPicture() throws Exception {
        // The flag is static and shared between tests, so the finally block below resets it even
        // when an assertion fails.
        VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK = true;
        try {
            Activity activity = launchTabs();
            waitForText(activity, "Открыли запись на летний интенсив!");
            List<String> texts = texts(activity);
            assertTrue(texts.toString(), texts.contains("Школа Пример обновила фото профиля."));
            // A post without a picture and a video post are both dropped.
            assertFalse(texts.contains("Запись без картинки"));
            assertFalse(texts.contains("Как прошла открытая тренировка — смотрите видео."));

            ListView list = activity.findViewById(R.id.list_view);
            list.getAdapter().getView(0, null, list).findViewById(R.id.postShare).performClick();
            String shared = started(activity, Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT);
            // The share text ends with the link from the first post, not the Facebook page's own
            // address.
            assertTrue(shared, shared.endsWith(" https://club.example/summer"));
        } finally {
            VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK = false;
        }
    }
}
