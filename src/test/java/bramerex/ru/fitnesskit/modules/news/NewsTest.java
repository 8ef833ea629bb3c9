package bramerex.ru.fitnesskit.modules.news;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;

/** J3: the first tab shows the club's wall posts, without the ads. */
public class NewsTest extends AppTest {

    @Test
    public void firstTabShowsTheWallPosts() throws Exception {
        Activity activity = launchTabs();
        waitForText(activity, "Открыли запись на летний интенсив! #новости #лето");
        waitForText(activity, "Как прошла открытая тренировка — смотрите видео.");
        assertFalse(texts(activity).contains("Рекламная запись"));
    }
}
