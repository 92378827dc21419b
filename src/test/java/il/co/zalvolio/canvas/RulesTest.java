/*
 * Tests the rules classes directly, without an activity: the player's capture check, the three PC
 * players, the scoring of a pile string and the pack with its faces. Several results come back
 * through static fields, GamePanel.error, GamePanel.pcCalc and the StaticPlayerCards and
 * StaticopenCards fields of DropCalc1 and DropCalc2, so the tests clear StaticopenCards before
 * each call that reads it. Cards are written as a suit followed by a rank from 1 to 10.
 */
package il.co.zalvolio.canvas;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    static ArrayList<String> list(String... cards) {
        // A growable copy, as Arrays.asList alone gives a fixed-size list.
        return new ArrayList<>(Arrays.asList(cards));
    }

    static int sum(List<String> cards) {
        int sum = 0;
        for (String card : cards) {
            // Only the digits are kept, e.g. "clubs10" adds 10.
            sum += Integer.parseInt(card.replaceAll("\\D+", ""));
        }
        return sum;
    }

    @Test
    public void thePlayersCaptureCheckPrefersAnEqualCardThenFindsASum() {
        DropCalc check = new DropCalc();
        // Three outcomes: an equal card returns that card's name, a sum that could be taken
        // returns "no" with its cards in error, and nothing to take returns null with error empty.
        assertEquals("diamonds5", check.drop(list("clubs5", "hearts2", "diamonds5", "spades3"), "hearts5"));
        assertEquals("spades5", check.drop(list("clubs5", "hearts2", "spades5", "spades3"), "hearts5"));
        assertEquals("no", check.drop(list("clubs9", "hearts2", "spades3"), "hearts5"));
        assertEquals(Arrays.asList("spades3", "hearts2"), GamePanel.error);
        // 1 + 2 + 3 + 4 = 10 equals clubs10, so all four are listed.
        assertEquals("no", check.drop(list("hearts1", "clubs2", "spades3", "hearts4"), "clubs10"));
        assertEquals(Arrays.asList("clubs2", "hearts1", "spades3", "hearts4"), GamePanel.error);
        assertNull(check.drop(list("clubs9", "hearts3"), "hearts5"));
        assertTrue(GamePanel.error.isEmpty());
    }

    @Test
    public void theEasyPcTakesAnEqualCardOrASumElseLays() {
        DropCalc0 pc = new DropCalc0();
        // An equal card is returned by name and listed in pcCalc; the 5 + 3 sum for spades8 gives
        // "no"; neither 9 nor 10 can be taken with spades2, giving null.
        assertEquals("diamonds7", pc.drop(list("clubs7", "diamonds7", "hearts3", "spades4"), "hearts7"));
        assertEquals(Arrays.asList("diamonds7"), GamePanel.pcCalc);
        assertEquals("no", pc.drop(list("clubs5", "hearts3"), "spades8"));
        assertEquals(Arrays.asList("hearts3", "clubs5"), GamePanel.pcCalc);
        assertNull(pc.drop(list("clubs9", "hearts10"), "spades2"));
        assertTrue(GamePanel.pcCalc.isEmpty());
    }

    @Test
    public void theMediumPcTakesWhenItCanElseLaysAlsoOnANineCardTable() {
        DropCalc1.StaticopenCards.clear();
        // Arguments are the table, 3, two empty lists and the PC's hand; the card played ends up
        // in StaticPlayerCards and the cards taken in StaticopenCards, here spades5 taking
        // hearts5.
        new DropCalc1().drop(list("hearts5"), 3, list(), list(), list("hearts2", "spades5"));
        assertEquals("spades5", DropCalc1.StaticPlayerCards);
        assertEquals(Arrays.asList("hearts5"), DropCalc1.StaticopenCards);

        DropCalc1.StaticopenCards.clear();
        // hearts2 can take nothing from 9 and 10, so it is laid and nothing is taken.
        new DropCalc1().drop(list("clubs9", "hearts10"), 3, list(), list(), list("hearts2"));
        assertEquals("hearts2", DropCalc1.StaticPlayerCards);
        assertTrue(DropCalc1.StaticopenCards.isEmpty());

        DropCalc1.StaticopenCards.clear();
        // Nine cards on the table; hearts10 must take cards from it that sum to 10, whichever ones
        // they are.
        ArrayList<String> table = list("clubs1", "hearts1", "spades1", "diamonds1", "clubs2", "hearts2", "spades2",
                "diamonds2", "clubs9");
        new DropCalc1().drop(table, 3, list(), list(), list("hearts10"));
        assertEquals("hearts10", DropCalc1.StaticPlayerCards);
        assertEquals(10, sum(DropCalc1.StaticopenCards));
        assertTrue(table.containsAll(DropCalc1.StaticopenCards));

        // of two sums, the one with a diamond
        DropCalc1.StaticopenCards.clear();
        new DropCalc1().drop(list("diamonds2", "spades3", "hearts1", "hearts4"), 3, list(), list(), list("clubs5"));
        // 2 + 3 and 1 + 4 both make 5; compared as sets, since only the choice and not the order
        // is checked.
        assertEquals(new HashSet<>(Arrays.asList("diamonds2", "spades3")), new HashSet<>(DropCalc1.StaticopenCards));
    }

    @Test
    public void theHardPcTakesWhenItCanElseLaysAlsoWithEmptyPiles() {
        DropCalc2 pc = new DropCalc2();
        // 0.5 expected for the arguments 0, 0 and 40.
        assertEquals(0.5f, pc.statisticOfIf(0, 0, 40), 0.0001f);
        DropCalc2.StaticopenCards.clear();
        pc.drop(list("hearts5"), 3, list(), list(), list("hearts2", "spades5"));
        assertEquals("spades5", DropCalc2.StaticPlayerCards);
        assertEquals(Arrays.asList("hearts5"), DropCalc2.StaticopenCards);

        DropCalc2.StaticopenCards.clear();
        new DropCalc2().drop(list("clubs9", "hearts10"), 3, list(), list(), list("hearts2"));
        assertEquals("hearts2", DropCalc2.StaticPlayerCards);
        assertTrue(DropCalc2.StaticopenCards.isEmpty());

        DropCalc2.StaticopenCards.clear();
        new DropCalc2().drop(list("diamonds2", "spades3", "hearts1", "hearts4"), 3, list(), list(), list("clubs5"));
        // Unlike the medium player, the order of the taken cards is checked here.
        assertEquals(Arrays.asList("diamonds2", "spades3"), DropCalc2.StaticopenCards);
    }

    @Test
    public void theMediumAndHardPcReadTheirOddsBackUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma; the same plays must still come out, and
        // finally restores the old default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            DropCalc1.StaticopenCards.clear();
            new DropCalc1().drop(list("hearts5"), 3, list(), list(), list("hearts2", "spades5"));
            assertEquals("spades5", DropCalc1.StaticPlayerCards);
            DropCalc2.StaticopenCards.clear();
            new DropCalc2().drop(list("hearts5"), 3, list(), list(), list("hearts2", "spades5"));
            assertEquals("spades5", DropCalc2.StaticPlayerCards);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theRoundIsCountedFromThePile() {
        ScoreCalc count = new ScoreCalc();
        // The pile holds 2 diamonds, 7 cards, diamonds7 once, three sevens (hearts, diamonds,
        // clubs) and three sixes.
        String pile = "diamonds10hearts7diamonds7spades6clubs6hearts6clubs7";
        assertEquals(2, count.diamondsCalc(pile));
        assertEquals(7, count.NumberOfCardsCalc(pile));
        assertEquals(1, count.diamonds7Calc(pile));
        // "diamonds10" must not count as diamonds7.
        assertEquals(0, count.diamonds7Calc("hearts7diamonds10"));
        assertEquals(3, count.numberOf7Calc(pile));
        assertEquals(3, count.numberOf6Calc(pile));
        assertEquals(1, count.numberOf7and6Calc(pile));
        // Two sevens with three sixes still counts 1; two sevens with one six, or one seven with
        // three sixes, count 0.
        assertEquals(1, count.numberOf7and6Calc("hearts7clubs7spades6clubs6hearts6"));
        assertEquals(0, count.numberOf7and6Calc("hearts7clubs7spades6"));
        assertEquals(0, count.numberOf7and6Calc("hearts7spades6clubs6hearts6"));
    }

    @Test
    public void thePackHoldsFortyDistinctCardsEachWithItsFace() {
        List<String> pack = new StringOfCards().listOfCards();
        // 40 distinct names, four suits by ranks 1 to 10.
        assertEquals(40, new HashSet<>(pack).size());
        Cards faces = new Cards(RuntimeEnvironment.getApplication());
        for (String suit : new String[] {"hearts", "clubs", "diamonds", "spades"}) {
            for (int rank = 1; rank <= 10; rank++) {
                assertTrue(pack.contains(suit + rank));
                Bitmap full = faces.cards(suit + rank, 30);
                Bitmap table = faces.cards(suit + rank, 20);
                // A size-30 face is 120 pixels wide and a size-20 face 112 high.
                assertEquals(120, full.getWidth());
                assertEquals(112, table.getHeight());
            }
        }
        // A rank past 10 yields no face.
        assertNull(faces.cards("hearts11", 30));
    }
}
