package bramerex.ru.fitnesskit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Adapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.bassaer.chatmessageview.view.ChatView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.app.club.Club;
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.base.ProgressDialogFragment;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.app.splash.view.SplashActivity;
import bramerex.ru.fitnesskit.network.ServiceFactory;
import bramerex.ru.fitnesskit.user.User;
import standin.StandInBackend;

/**
 * Base of the job tests: the app runs as it does on a device (the manifest's App, then the
 * launcher), against one stand-in backend for the whole run, which is set back to its sample
 * data after each test. Each test is one run of the app's process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static and shared by every test class in the run, so the server and its port are made once.
     */
    protected static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // @BeforeClass runs for each subclass; the null check keeps later classes from starting a
        // second server.
        if (backend == null) {
            // Port 0 lets the system pick a free port; backend.url() carries the port chosen.
            backend = StandInBackend.start(0, new File("stubs/standin/sample-data.json"));
            // Set before any test builds an activity, so each of these keys names this backend's
            // URL.
            for (String key : new String[] {"backend.url", "vk.url", "fb.url"}) {
                System.setProperty(key, backend.url());
            }
            // Retrofit hands answers of enqueued calls to the main thread only where its Platform,
            // when it loads, finds the Android VM by name (as on a device), not the JVM's.
            String vm = System.getProperty("java.vm.name");
            // Changed only while the class loads and restored in finally, so the rest of the run,
            // even after a failed load, sees the real VM name.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                // Passing true runs the static initializer now; a class initializes once per
                // loader, so what it picks here holds for the whole run.
                Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
    }

    /** What ends with the process on a device: the static menu list and the cached HTTP client. */
    @After
    public void endProcess() throws Exception {
        // Reset first, so data one test changed never reaches the next.
        backend.reset();
        // The list is static and outlives the test; cleared so each test starts with it empty, as
        // a new process would.
        SideMenuSettings.items.clear();
        // The field is private and static, hence reflection and set(null, ...); nulling it drops
        // the client cached there, which the next test would otherwise share.
        Field retrofit = ServiceFactory.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** Starts the launcher as Android does and then the activity it opens. */
    protected static Activity launch() throws Exception {
        // setup() runs create, start and resume, so the splash has already asked for the next
        // activity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The started intent is only recorded, not run; the next activity is built here with that
        // same intent and its extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(nextClass, next).setup().get();
        // Gives the first screen's background calls time to answer.
        settle();
        return activity;
    }

    /** Starts the tab bar activity and waits for its first screen. */
    protected static BottomNavigationBarActivity launchTabs() throws Exception {
        // Throws ClassCastException if the launcher opens any other activity.
        return (BottomNavigationBarActivity) launch();
    }

    /** The sample client with a full account in the stand-in backend's data. */
    protected static final String PHONE = "79001234567";

    /** Opens the SMS login, enters the phone and asks for the code; returns the screen's view. */
    protected static View requestCode(BottomNavigationBarActivity activity, String phone) throws Exception {
        activity.getNavigator().navigateToSmsLogin();
        settle();
        View root = shown(activity).requireView();
        ((EditText) root.findViewById(R.id.phone)).setText("+" + phone);
        root.findViewById(R.id.submitButton).performClick();
        // Both must hold: the backend has issued a code and the screen shows the code field.
        waitFor("the SMS code", () -> backend.issuedCode(phone) != null
                && root.findViewById(R.id.confirmationCodeBlock).getVisibility() == View.VISIBLE);
        return root;
    }

    protected static View requestCode(BottomNavigationBarActivity activity) throws Exception {
        return requestCode(activity, PHONE);
    }

    /** Signs in as the sample client through the app's SMS login screen. */
    protected static void signIn(BottomNavigationBarActivity activity) throws Exception {
        signIn(activity, PHONE);
    }

    protected static void signIn(BottomNavigationBarActivity activity, String phone) throws Exception {
        View root = requestCode(activity, phone);
        ((EditText) root.findViewById(R.id.code)).setText(backend.issuedCode(phone));
        ((CheckBox) root.findViewById(R.id.checkBox)).setChecked(true);
        root.findViewById(R.id.submitButton).performClick();
        // Settles after the user is authenticated, so the screens opened by signing in are shown.
        waitFor("signing in", () -> User.Companion.getInstance().isAuthenticated());
        settle();
    }

    /** Opens the account as a signed-out client does: the profile header of "Ещё", sign-in, the profile form saved. */
    protected static void openAccount(BottomNavigationBarActivity activity) throws Exception {
        click(activity, "Ещё");
        android.widget.ListView menu = activity.findViewById(R.id.menu_list_view);
        // Row 0 is the profile header; the row view is built fresh and passed to the list's item
        // click.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        signIn(activity);
        // Signed in, the profile form comes first; saving it leads to the account.
        click(activity, "Сохранить");
        waitForText(activity, "Лицевой счёт:");
    }

    /** Runs the main looper while background calls answer. */
    protected static void settle() throws InterruptedException {
        // Five rounds of 100 ms of looper time plus 20 ms of real sleep, about 100 ms of real time
        // in all. This waits on no condition; slower answers need waitFor.
        for (int i = 0; i < 5; i++) {
            // idleFor moves the looper's clock on and runs the tasks due within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (or fails after 10 s). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // 10000 ms of wall-clock time, so the limit holds however far idleFor moves the looper's
        // clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            // Checked only after the condition failed, so a condition met in the last round still
            // passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Real time for background threads to post answers; looper time alone does not run
            // them.
            Thread.sleep(20);
        }
    }

    /** Waits until the activity shows the text, in a view or a row of a list. */
    protected static void waitForText(Activity activity, String text) throws Exception {
        // The message is built once, before waiting, so it lists the texts at the start, not at
        // the timeout.
        waitFor("\"" + text + "\" in " + texts(activity), () -> texts(activity).contains(text));
    }

    /** The texts of the visible views, in screen order, with all rows of each list. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // From the decor view, so the toolbar and tab bar titles count too.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void collect(View view, List<String> texts) {
        // A hidden view hides its subtree, so it is skipped whole.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A pager of fragments (ViewPager2) shows its attached pages: binding its rows here would make fragments.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && !(((RecyclerView) view).getAdapter() instanceof FragmentStateAdapter)) {
            // Every adapter row is bound, not only the rows on screen, so rows scrolled out of
            // view count too; the list's attached children are not walked, so no row counts twice.
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = bindRow((RecyclerView) view, i);
                collect(holder.itemView, texts);
            }
        } else if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            Adapter adapter = ((AbsListView) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // With a null convertView each row is built anew; again the list's own children
                // are not walked.
                collect(adapter.getView(i, null, (ViewGroup) view), texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The last activity the app started with this intent action (others started since are skipped), or null. */
    protected static Intent started(Activity activity, String action) {
        // Each getNextStartedActivity removes one intent, so this drains the queue: later calls
        // never see the intents read here.
        Intent found = null;
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            // Intents without an action never match.
            if (action.equals(next.getAction())) {
                found = next;
            }
        }
        return found;
    }

    /** The fragment on top of the activity's content frame. */
    protected static Fragment shown(Activity activity) {
        // Null when nothing is in R.id.content_frame; the cast fails for an activity that is not a
        // FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Fails if the screen still shows its progress dialog. */
    protected static void assertNoProgress(Fragment screen) {
        // Only the screen's child fragments are checked; a dialog shown by the activity itself is
        // not seen.
        assertFalse("progress shown", screen.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProgressDialogFragment));
    }

    /** Selects the sample data's second club, the branch, as the stored selected club. */
    protected static void selectBranch() {
        // Id 2 and the name must match the backend's sample data; only those are given, the rest
        // is empty or zero.
        db().persistSelectedClub(new Club(2, "Школа Пример — филиал",
                "", "", "", "", "", "", "", "", 0, 0, 0, ""));
    }

    /** Finds the first visible view that shows exactly this text, and clicks it. */
    protected static void click(Activity activity, String text) throws Exception {
        // The first match in depth-first child order.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows \"" + text + "\" in " + texts(activity), view != null);
        View clickable = view;
        // Climbs to the nearest clickable ancestor, as a tap on a row's label reaches the row;
        // stops at the top view if none is clickable.
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        // The click's screen change and calls finish before the next step.
        settle();
    }

    /**
     * Sends text from the open chat, sees it there, then opens the chat rooms and waits until the
     * room list shows it as the room's last message, as the backend answers it.
     */
    protected static void sendInChat(BottomNavigationBarActivity activity, String text) throws Exception {
        ChatView chat = shown(activity).requireView().findViewById(R.id.chatView);
        chat.setInputText(text);
        // The stand-in ChatView's input row: the text field, then the send button.
        ((ViewGroup) chat.getChildAt(1)).getChildAt(1).performClick();
        // Seen in the open chat before leaving it.
        waitForText(activity, text);
        activity.getNavigator().navigateToChat();
        // Both checks: right after navigating, the chat screen may still show the text.
        waitFor("the room list with the sent message", () -> shown(activity) instanceof ChatRoomFragment
                && texts(activity).contains(text));
    }

    /** Scrolls a list to the first row that shows the text, and clicks that row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static void clickRow(Activity activity, String text) throws Exception {
        List<RecyclerView> lists = new ArrayList<>();
        lists(activity.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            RecyclerView.Adapter adapter = list.getAdapter();
            // Lists without an adapter are skipped.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // Rows are bound apart from the list to read their texts; the click goes to the
                // attached row.
                RecyclerView.ViewHolder holder = bindRow(list, i);
                List<String> row = new ArrayList<>();
                collect(holder.itemView, row);
                if (row.contains(text)) {
                    // Scrolling and settling lay the row out; without it
                    // findViewHolderForAdapterPosition returns null.
                    list.scrollToPosition(i);
                    settle();
                    list.findViewHolderForAdapterPosition(i).itemView.performClick();
                    settle();
                    return;
                }
            }
        }
        // List views are searched only when no RecyclerView row shows the text.
        List<AbsListView> listViews = new ArrayList<>();
        listViews(activity.getWindow().getDecorView(), listViews);
        for (AbsListView list : listViews) {
            Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                List<String> row = new ArrayList<>();
                collect(adapter.getView(i, null, list), row);
                if (row.contains(text)) {
                    // The listener gets the position and the adapter's id, as on a tap.
                    list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("no list row shows \"" + text + "\" in " + texts(activity));
    }

    /**
     * A list is taken whole; its rows are not searched for nested lists.
     */
    private static void listViews(View view, List<AbsListView> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AbsListView) {
            lists.add((AbsListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listViews(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** The texts of the dialog shown last (e.g. an alert), or an empty list. */
    protected static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Only the latest dialog; an older one still open is ignored, unlike in findInDialogs.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Waits until a shown dialog (e.g. an alert, still open under a later progress dialog) shows the text. */
    protected static void waitForDialogText(String text) throws Exception {
        waitFor("\"" + text + "\" in a dialog", () -> findInDialogs(text) != null);
    }

    /** Clicks the view (a button, a row) of a shown dialog that shows exactly this text. */
    protected static void clickInDialog(String text) throws Exception {
        View view = findInDialogs(text);
        assertTrue("no dialog view shows \"" + text + "\" in " + dialogTexts(), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The view showing exactly the text in the shown dialogs, the last shown first, or null. */
    private static View findInDialogs(String text) {
        // Copied so the reversal leaves the list ShadowDialog returns as it is.
        List<android.app.Dialog> dialogs = new ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        // Last shown first, so when two dialogs show the text, the newest one's view wins.
        java.util.Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) {
            // Dialogs no longer showing are skipped.
            View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The app's database. */
    protected static bramerex.ru.fitnesskit.db.DB db() {
        // Reached through the app's own component, as the app reaches it.
        return ((bramerex.ru.fitnesskit.app.FitnessKitApp) org.robolectric.RuntimeEnvironment.getApplication())
                .components().appComponent().db();
    }

    /**
     * Created once and kept for the rest of the run.
     */
    private static com.sun.net.httpserver.HttpServer failingServer;
    /**
     * volatile: the handler runs on the server's thread and reads what the test thread set.
     */
    private static volatile int failingStatus;

    /** Points the app's backend calls at a server answering every call with this HTTP status (0: back to the stand-in). */
    protected static void backendAnswers(int status) throws java.io.IOException {
        if (failingServer == null) {
            // Port 0 picks a free port; backlog 0 takes the system default.
            failingServer = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            failingServer.createContext("/", exchange -> {
                // A length of -1 sends no body; every path and method gets this status.
                exchange.sendResponseHeaders(failingStatus, -1);
                exchange.close();
            });
            failingServer.start();
        }
        failingStatus = status;
        bramerex.ru.fitnesskit.app.dagger.Settings.BACKEND_URL =
                status == 0 ? backend.url() : "http://127.0.0.1:" + failingServer.getAddress().getPort() + "/";
        // Rebuilt so later calls use the URL just set.
        ServiceFactory.buildNewRetrofit();
    }

    /** A new row bound as its list binds one, so adapters that read the row's position while binding work. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The adapter's public entries, so its own create and bind callbacks run as the list would
        // run them.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        try {
            // The field is private; set so position lookups through the holder while binding
            // resolve against this list.
            Field owner = RecyclerView.ViewHolder.class.getDeclaredField("mOwnerRecyclerView");
            owner.setAccessible(true);
            owner.set(holder, list);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, the test fails here with that cause.
            throw new AssertionError(e);
        }
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static void lists(View view, List<RecyclerView> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Unlike collect, the RecyclerView's children are still walked, so nested lists are found;
        // pager adapters are left out.
        if (view instanceof RecyclerView && !(((RecyclerView) view).getAdapter() instanceof FragmentStateAdapter)) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /**
     * Only attached children are searched, not adapter rows off screen.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals takes any CharSequence, spanned text too; the match is exact, case and
        // spaces included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
