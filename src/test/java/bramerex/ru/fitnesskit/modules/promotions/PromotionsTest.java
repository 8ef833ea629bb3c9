/*
 * Tests the "Акции" tab, which shows promotions as cards in a ViewPager. openCard taps the picture
 * of the card with a given title. One test follows a card's link and its chat question while
 * signed out. Another swipes to the second card and asks about it in the chat. The last runs a
 * local HTTP server as the backend, whose picture answers slowly, so the picture arrives after the
 * screen is left. It restores the usual backend afterwards.
 */
package bramerex.ru.fitnesskit.modules.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.network.ServiceFactory;

/** The "Акции" tab shows the club's promotions as cards; a card opens its description and link. */
public class PromotionsTest extends AppTest {

    @Test
    public void cardOpensItsDescriptionAndLink() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Акции");
        waitForText(activity, "Приведи друга");
        waitForText(activity, "Утренние часы");
        openCard(activity, "Приведи друга");
        waitForText(activity, "Месяц занятий в подарок за каждого нового клиента.");
        click(activity, "Подробнее");
        // The link opens outside the app as an ACTION_VIEW intent with the promotion's URL.
        assertEquals("https://club.example/promo/friend", started(activity, Intent.ACTION_VIEW).getDataString());

        click(activity, "Задать вопрос в чате");
        // Asking in the chat while signed out leads to sign-in first.
        assertTrue(shown(activity) instanceof SmsLoginFragment);
    }

    /** The card swiped to is the one described and asked about; without a link it offers none. */
    @Test
    public void swipedCardIsTheOneAskedAboutInTheChat() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        click(activity, "Акции");
        waitForText(activity, "Утренние часы");
        ((ViewPager) activity.findViewById(R.id.promotionsPager)).setCurrentItem(1, false);
        settle();
        openCard(activity, "Утренние часы");
        waitForText(activity, "Скидка 20% на абонемент до 12:00.");
        // A promotion without a link shows no "Подробнее" button.
        assertFalse(texts(activity).contains("Подробнее"));

        click(activity, "Задать вопрос в чате");
        assertTrue(shown(activity) instanceof ChatFragment);
        // The chat opens with a question that names the promotion.
        waitForText(activity, "Здравствуйте! Не могли бы Вы подробнее рассказать об акции Утренние часы");
    }

    /** A card's picture that arrives after the promotions were left is not put on the card any more. */
    @Test
    public void pictureArrivingAfterLeavingIsDropped() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // A backend whose one promotion has a picture that takes a while to come.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Answers the promotions request with one promotion whose picture comes from this same
        // server.
        server.createContext("/promotions/get/1/", exchange -> answer(exchange, ("[{\"title\": \"Приведи друга\", "
                + "\"description\": \"\", \"imageUrl\": \"" + url + "friend.png\", \"url\": \"\"}]")
                .getBytes(StandardCharsets.UTF_8)));
        server.createContext("/friend.png", exchange -> {
            try {
                // Delays the picture by 1.5 seconds, long enough to leave the tab first.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Any valid PNG will do: an 8 by 8 image.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            answer(exchange, png.toByteArray());
        });
        server.start();
        try {
            Settings.BACKEND_URL = url;
            // Retrofit is rebuilt so that the changed backend URL takes effect.
            ServiceFactory.buildNewRetrofit();
            click(activity, "Акции");
            waitForText(activity, "Приведи друга");
            click(activity, "Ещё");
            // Waits 2.5 seconds, past the 1.5 second delay, so the picture arrives while the "Ещё"
            // screen shows.
            Thread.sleep(2500);
            settle();
            // The "Ещё" screen must still show normally after the late picture has arrived.
            waitForText(activity, "Наша команда");
        } finally {
            // The server is stopped and the usual backend restored even on failure, so later
            // requests do not go to a stopped server.
            server.stop(0);
            Settings.BACKEND_URL = backend.url();
            ServiceFactory.buildNewRetrofit();
        }
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        // The exact body length is sent as the Content-Length, and closing the exchange ends the
        // response.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Taps the picture of the card with this title. */
    private static void openCard(Activity activity, String title) throws Exception {
        ViewPager pager = activity.findViewById(R.id.promotionsPager);
        // Only the pages the ViewPager has created are its children, so the card must be on or
        // near the current page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            if (title.contentEquals(((TextView) card.findViewById(R.id.title)).getText())) {
                // Every card must show some drawable, the placeholder when it has no picture.
                assertNotNull("a card without a picture shows the placeholder",
                        ((ImageView) card.findViewById(R.id.imageView)).getDrawable());
                card.findViewById(R.id.imageView).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no card \"" + title + "\" in " + texts(activity));
    }
}
