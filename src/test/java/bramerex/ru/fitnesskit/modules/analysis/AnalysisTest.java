/*
 * Walks the useful-materials screen through the shared AppTest helpers, from the "Ещё" list,
 * before and after sign-in. Before sign-in only shared materials are listed. After signing in, the
 * list is opened again through the navigator and a client-only material appears. Tapping it opens
 * the description fragment, which loads that material's file into its WebView.
 */
package bramerex.ru.fitnesskit.modules.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisDescriptionFragment;

/** "Полезные материалы": the shared materials, plus the client's own once signed in; opening one. */
public class AnalysisTest extends AppTest {

    @Test
    public void sharedThenOwnMaterialsAndOpeningOne() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        click(activity, "Ещё");
        clickRow(activity, "Полезные материалы");
        waitForText(activity, "Правила посещения клуба");
        // The client's own material must be missing here, so the later check shows that the list
        // depends on the session.
        assertFalse(texts(activity).contains("Программа тренировок"));

        signIn(activity);
        // Opens the list again through the navigator, so it is requested with the signed-in
        // session rather than reusing the rows already shown.
        activity.getNavigator().navigateToAnalysis();
        waitForText(activity, "Программа тренировок");
        clickRow(activity, "Программа тренировок");
        waitFor("the material", () -> shown(activity) instanceof AnalysisDescriptionFragment);
        WebView web = shown(activity).requireView().findViewById(R.id.webView);
        // Robolectric's WebView shadow keeps the last URL passed to loadUrl, so the opened file
        // can be checked without any network.
        assertEquals("https://club.example/files/plan-ivan.pdf", shadowOf(web).getLastLoadedUrl());
    }
}
