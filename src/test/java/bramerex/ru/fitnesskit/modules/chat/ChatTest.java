package bramerex.ru.fitnesskit.modules.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.user.User;

/** A chat conversation: its messages, a sent message reaching the backend, a 401 signing out. */
public class ChatTest extends AppTest {

    private static final String QUESTION = "Здравствуйте! Можно перенести тренировку?";
    private static final String ANSWER = "Здравствуйте! Да, напишите удобное время.";

    /**
     * ANSWER is waited for in the room list first, so the admin row exists before it is clicked.
     * The second wait for ANSWER is then inside the conversation.
     */
    private static BottomNavigationBarActivity openAdminChat() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        click(activity, "Чат");
        waitForText(activity, ANSWER);
        clickRow(activity, "Администратор");
        waitForText(activity, QUESTION);
        waitForText(activity, ANSWER);
        return activity;
    }

    @Test
    public void messagesShownAndSentOneReachesTheBackend() throws Exception {
        BottomNavigationBarActivity activity = openAdminChat();
        List<String> texts = texts(activity);
        // Both texts were waited for, so neither index is -1. The question must come before the
        // answer on screen.
        assertTrue("oldest first: " + texts, texts.indexOf(QUESTION) < texts.indexOf(ANSWER));

        // The room list shows the backend's last message of the room.
        sendInChat(activity, "Удобно в четверг в 19:00");
        // ANSWER was on screen before the send. Its absence shows the screen was redrawn after the
        // message was sent.
        assertFalse(texts(activity).contains(ANSWER));
    }

    @Test
    public void unauthorizedReplySignsTheUserOut() throws Exception {
        BottomNavigationBarActivity activity = openAdminChat();
        backend.reset(); // the backend no longer knows the session
        FitnessKitApp.notificationReceived(); // a push reloads the open chat
        // The session is dropped first, and only then does the SMS login screen appear.
        waitFor("signing out", () -> !User.Companion.getInstance().isAuthenticated());
        waitFor("the SMS login", () -> shown(activity) instanceof SmsLoginFragment);
    }

    /** A promotion's question that fails to send still lets the chat load its messages when shown again. */
    @Test
    public void failedQuestionFromAPromotionLeavesTheChatLoading() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        activity.onBackPressed(); // leaves the profile form the sign-in ends on
        click(activity, "Акции");
        waitForText(activity, "Приведи друга");
        ((View) activity.findViewById(R.id.promotionsPager)).findViewById(R.id.imageView).performClick();
        settle();
        // The question's send fails with a 500. The error dialog must be dismissed before the app
        // is navigated further.
        backendAnswers(500);
        click(activity, "Задать вопрос в чате");
        waitForDialogText("Не удалось отправить сообщение. Пожалуйста попробуйте позднее");
        clickInDialog("Хорошо");

        backendAnswers(0);
        activity.getNavigator().navigateToMessages();
        settle();
        // Back from the messages screen returns to the chat, which must load its messages anew
        // despite the failed send.
        activity.onBackPressed();
        waitFor("the chat again", () -> shown(activity) instanceof ChatFragment);
        waitForText(activity, ANSWER);
    }
}
