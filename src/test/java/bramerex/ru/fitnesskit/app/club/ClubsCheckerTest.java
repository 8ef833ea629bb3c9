/*
 * Builds clubs that differ only in id, name and oferta url, then passes pairs of lists to
 * ClubsChecker.checkEquals. It expects true for the same clubs in swapped order, and false when
 * one field or the number of clubs differs.
 */
package bramerex.ru.fitnesskit.app.club;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;

/** The clubs stored at start are rewritten only when the configured list differs from them. */
public class ClubsCheckerTest extends AppTest {

    /**
     * All other fields are fixed, so any difference between lists comes from these three
     * arguments.
     */
    private static Club club(int id, String name, String ofertaUrl) {
        return new Club(id, name, "address", "header", "domain", "insta", "site", "text",
                "+7", "9-21", 1.0, 2.0, 0, ofertaUrl);
    }

    @Test
    public void sameClubsInAnotherOrderAreEqual() {
        assertTrue(ClubsChecker.INSTANCE.checkEquals(
                Arrays.asList(club(1, "A", "o"), club(2, "B", "o")),
                Arrays.asList(club(2, "B", "o"), club(1, "A", "o"))));
    }

    @Test
    public void changedFieldOrCountMakesThemDiffer() {
        assertFalse(ClubsChecker.INSTANCE.checkEquals(
                Collections.singletonList(club(1, "A", "o")),
                Collections.singletonList(club(1, "A", "new oferta"))));
        // Differing sizes alone must give false, even with one list empty.
        assertFalse(ClubsChecker.INSTANCE.checkEquals(
                Collections.<Club>emptyList(), Collections.singletonList(club(1, "A", "o"))));
    }
}
