package bramerex.ru.fitnesskit.modules.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;

/** The signed-in client's chat rooms from the backend, the club's admin room pinned on top. */
public class ChatRoomsTest extends AppTest {

    /**
     * Rows are built straight from the adapter rather than from the visible children, so every
     * room is checked in adapter order, on screen or not.
     */
    private static List<View> rows(BottomNavigationBarActivity activity) {
        ListView list = shown(activity).requireView().findViewById(R.id.listViewChats);
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.roomTitle)).getText().toString();
    }

    /**
     * A row counts as highlighted only with a ColorDrawable background of exactly blueGray50. Any
     * other drawable or colour counts as not highlighted.
     */
    private static boolean highlighted(View row) {
        Drawable background = row.findViewById(R.id.chatRoomListItem).getBackground();
        return background instanceof ColorDrawable && ((ColorDrawable) background).getColor()
                == ContextCompat.getColor(row.getContext(), R.color.blueGray50);
    }

    @Test
    public void adminRoomOnTopAndUnreadAnswerHighlighted() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        click(activity, "Чат");
        // Both rooms' last messages are waited for, so the list is complete before its rows are
        // counted.
        waitForText(activity, "Здравствуйте! Да, напишите удобное время.");
        waitForText(activity, "Анна, добрый день! Есть места на стретчинг?");

        // The admin room stays first although the room with Анна has the newer message.
        List<View> rows = rows(activity);
        assertEquals(2, rows.size());
        assertEquals("Администратор", title(rows.get(0)));
        assertEquals("Анна", title(rows.get(1)));
        // Only the admin's unread answer is highlighted, not the client's own last message.
        assertTrue(highlighted(rows.get(0)));
        assertTrue(!highlighted(rows.get(1)));
        // A row reused for a read room loses the highlight.
        ListView list = shown(activity).requireView().findViewById(R.id.listViewChats);
        // Passing row 0 as the convertView makes the adapter reuse a highlighted view for the read
        // room at position 1. The adapter must therefore reset the background, not only set it for
        // unread rooms.
        assertTrue(!highlighted(list.getAdapter().getView(1, rows.get(0), list)));
    }

    @Test
    public void otherClubGetsItsPlaceholderRoomAndDateOrder() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        selectBranch();
        click(activity, "Чат");
        waitForText(activity, "Анна, добрый день! Есть места на стретчинг?");

        // No admin of this club chats with the client: a room named after the club comes first,
        // then all rooms newest first.
        List<View> rows = rows(activity);
        // Three rows: the room named after the club, then the client's two rooms.
        assertEquals(3, rows.size());
        assertEquals("Школа Пример — филиал", title(rows.get(0)));
        assertEquals("Анна", title(rows.get(1)));
        assertEquals("Администратор", title(rows.get(2)));
    }
}
