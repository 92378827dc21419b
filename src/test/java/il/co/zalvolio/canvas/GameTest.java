/*
 * Drives MainActivity end to end under Robolectric, with Host's frame thread standing in for the
 * game loop and Host taps standing in for touches. Each test stores a level, starts a game and
 * goes through the coin toss and the deal, then moves, scoring or the menus, reading and sometimes
 * writing GamePanel's fields directly. The helpers build on each other: game starts the activity,
 * toss and dealt reach the deal, round reaches a playable turn, and arrange swaps in a chosen
 * position while frames are held off. Loops call Host.stop between games as well as in the @After,
 * because static flags on the loop classes carry over from one game to the next.
 */
package il.co.zalvolio.canvas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The qualifiers give a 960 by 540 landscape mdpi screen, so one dp is one pixel and every tap
 * coordinate below is a pixel on that screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class GameTest {
    /**
     * x positions pressed for the player's hand cards 0 to 2; drag and the selection tests press
     * them at y 450.
     */
    static final float[] HAND_X = {660, 780, 900};
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * Reassigned by each game call and by the restore test, so the helpers always read the latest
     * panel.
     */
    GamePanel panel;

    @Before
    public void media() {
        Host.media();
    }

    @After
    public void stop() {
        Host.stop();
    }

    void game(int position) {
        // The level goes in as "position" before the activity is built so that creation reads it;
        // the first test expects level to be position minus one, e.g. position 3 gives level 2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("position", position).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        panel = activity.gamePanel;
        Host.frames(panel);
        // No tap is sent until the frames have given xCoin a positive value.
        Host.until(() -> panel.xCoin > 0, 5000);
    }

    /** Tosses the coin, lets it land on the given side (1 player, 2 PC) and goes on to the pack. */
    void toss(int opener) {
        Host.tap(panel, 400, 240);
        // Set after the tap that starts the toss, so the side is the one given;
        // theCoinLandsBeforeNextLeadsToThePack shows randomNum 1 leaves stageTurn at 1.
        panel.randomNum = opener;
        Host.until(() -> !panel.coinInAir, 10000);
        // Next only counts once the coin has landed, so the wait and a short pause come before the
        // Next tap at 400,490.
        Host.pause(100);
        Host.tap(panel, 400, 490);
        Host.tap(panel, 235, 250);
    }

    void dealt() {
        // Stage 2 with three cards in each hand and four on the table is a complete deal; the 15 s
        // allows for the dealing to be drawn.
        Host.until(() -> panel.gameStage == 2 && panel.playerBitmapCard.size() == 3
                && panel.pcBitmapListCards.size() == 3 && panel.openBitmapCard.size() == 4, 15000);
    }

    void round() {
        // Level 1 with the player opening; the tap at 900,480 takes the dealer card, as the
        // dealer-card test checks for choice 1.
        game(1);
        toss(1);
        Host.until(() -> panel.chooseButtun, 10000);
        Host.tap(panel, 900, 480);
        dealt();
        // okToStart with ffO at 10 is the state every move test starts from.
        Host.until(() -> panel.okToStart && panel.ffO == 10, 5000);
    }

    Bitmap card(String name, int size) {
        // Size 30 is used for hand cards and 20 for table and pile cards; both maps are filled so
        // names and select can translate, and the name leaves the pack so pack counts stay right.
        Bitmap bitmap = panel.cards.cards(name, size);
        panel.BitmapToString.put(bitmap, name);
        panel.StringToBitmap.put(name, bitmap);
        panel.cardsPack.remove(name);
        return bitmap;
    }

    /** Lays out a position in play: the player's hand, the table and the PC's hand. */
    void arrange(List<String> hand, List<String> table, List<String> pc) {
        // With runningInside2 off, Host.frames skips draw and update, and the 100 ms pause lets a
        // frame already running end before the lists change.
        MainThaerd.runningInside2 = false;
        Host.pause(100);
        panel.cardsPack.clear();
        // The pack is refilled with all 40 names so that card removes exactly the ones placed,
        // e.g. 3 + 4 + 3 placed leaves 30.
        panel.cardsPack.addAll(new StringOfCards().listOfCards());
        panel.playerBitmapCard.clear();
        panel.openBitmapCard.clear();
        panel.pcBitmapListCards.clear();
        hand.forEach(name -> panel.playerBitmapCard.add(card(name, 30)));
        table.forEach(name -> panel.openBitmapCard.add(card(name, 20)));
        pc.forEach(name -> panel.pcBitmapListCards.add(card(name, 30)));
        // xMulti is keyed by bitmap, so old entries would point at replaced cards; once cleared,
        // the frames fill it again, and the wait for one entry per table card lets select read
        // positions.
        panel.xMulti.clear();
        MainThaerd.runningInside2 = true;
        Host.until(() -> panel.xMulti.size() == table.size(), 2000);
    }

    void drag(int index) {
        Host.touch(panel, MotionEvent.ACTION_DOWN, HAND_X[index], 450);
        // The move and release are only sent after cardPlay is set, so they act on a card already
        // picked up; 400,300 is the drop point on the table.
        Host.until(() -> panel.cardPlay != null, 2000);
        Host.touch(panel, MotionEvent.ACTION_MOVE, 400, 300);
        Host.touch(panel, MotionEvent.ACTION_UP, 400, 300);
    }

    void select(String name) {
        Bitmap bitmap = panel.StringToBitmap.get(name);
        // The tap lands at an offset of 40,56 from the card's drawn position; 56 is half the
        // 112-pixel height of a size-20 face.
        Host.tap(panel, panel.xMulti.get(bitmap) + 40, panel.yMulti.get(bitmap) + 56);
    }

    List<String> names(List<Bitmap> cards) {
        List<String> names = new ArrayList<>();
        // A bitmap not registered in BitmapToString comes back as null.
        cards.forEach(bitmap -> names.add(panel.BitmapToString.get(bitmap)));
        return names;
    }

    String started() {
        Host.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity
        // afterwards returns the same one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thePcMakesItsFirstMoveAtEachLevel() {
        for (int position = 1; position <= 3; position++) {
            game(position);
            assertEquals(position - 1, panel.level);
            toss(2);
            dealt();
            // The PC opens, so its hand, the table size and its pile size are taken before its
            // first move.
            List<String> hand = names(panel.pcBitmapListCards);
            int table = panel.openBitmapCard.size();
            int pile = panel.pcKopa.size();
            Host.until(() -> panel.turn == 1 && TherdTheard.waitFor, 20000);
            List<String> after = names(panel.pcBitmapListCards);
            assertEquals(2, after.size());
            // After the move two cards are left, so removing them from the three leaves the card
            // played.
            hand.removeAll(after);
            String played = hand.get(0);
            // A take puts the played card and at least one table card in the pile, e.g. hearts5
            // taking clubs5 from an empty pile makes 2, more than 0 + 1, and the table shrinks; a
            // lay adds exactly one card to the table.
            boolean took = names(panel.pcKopa).contains(played) && panel.pcKopa.size() > pile + 1
                    && panel.openBitmapCard.size() < table;
            boolean laid = names(panel.openBitmapCard).contains(played) && panel.openBitmapCard.size() == table + 1;
            assertTrue(played, took || laid);
            // Ends the threads and resets the statics before the next level's game.
            Host.stop();
        }
    }

    @Test
    public void theCoinLandsBeforeNextLeadsToThePack() {
        game(1);
        // Next before the toss and again while the coin is in the air must both leave gameStage at
        // -1.
        Host.tap(panel, 400, 490);
        assertEquals(-1, panel.gameStage);
        Host.tap(panel, 400, 240);
        Host.tap(panel, 400, 490);
        assertEquals(-1, panel.gameStage);
        Host.until(() -> !panel.coinInAir, 10000);
        Host.pause(100);
        assertEquals(panel.randomNum == 1 ? 1 : 0, panel.stageTurn);
        Host.tap(panel, 400, 490);
        assertEquals(0, panel.gameStage);
    }

    @Test
    public void theDealerCardIsTakenDroppedOrDecidedThenTheCardsAreDealt() {
        // Choice 1 takes the dealer card with the tap at 900,480, choice 2 drops it with 60,480,
        // and choice 3 lets the PC open and decide.
        for (int choice = 1; choice <= 3; choice++) {
            game(1);
            toss(choice == 3 ? 2 : 1);
            Host.until(() -> panel.chooseButtun, 10000);
            if (choice == 1) {
                Host.tap(panel, 900, 480);
            } else if (choice == 2) {
                Host.tap(panel, 60, 480);
            }
            dealt();
            String dealer = panel.splitesCard.get(0);
            // Stripping every non-digit leaves the rank, e.g. "clubs10" gives 10.
            int rank = Integer.parseInt(dealer.replaceAll("\\D+", ""));
            // Expected holder: the player on a take, the table on a drop or when the PC decides on
            // a rank below 6, else the PC's hand.
            List<String> holder = choice == 1 ? names(panel.playerBitmapCard)
                    : choice == 2 || rank < 6 ? names(panel.openBitmapCard) : names(panel.pcBitmapListCards);
            assertTrue(dealer, holder.contains(dealer));
            // 40 cards less 3 + 3 + 4 dealt leaves 30 in the pack.
            assertEquals(30, panel.cardsPack.size());
            Host.stop();
        }
    }

    @Test
    public void backRaisesTheExitDialogNoReturnsAndYesOpensTheMenu() {
        game(1);
        activity.onBackPressed();
        // Back sets the static exit flag; the tap at 550,330 dismisses it without leaving the
        // game, and the one at 260,330 opens Main.
        assertTrue(GamePanel.exit);
        Host.tap(panel, 550, 330);
        assertFalse(GamePanel.exit);
        assertEquals(-1, panel.gameStage);
        activity.onBackPressed();
        Host.tap(panel, 260, 330);
        assertFalse(GamePanel.exit);
        assertEquals(Main.class.getName(), started());
    }

    @Test
    public void pauseStopsTheLoopResumeRestartsItAndSavedStateRestoresTheRound() throws Exception {
        round();
        panel.scorePlayerAll = 4;
        panel.scorePcAll = 6;
        // Pausing must end both threads, each given 2 s to finish, and resuming must start new
        // ones.
        controller.pause();
        panel.mainThaerd.join(2000);
        panel.sec.join(2000);
        assertFalse(panel.mainThaerd.isAlive() || panel.sec.isAlive());
        controller.resume();
        assertTrue(panel.mainThaerd.isAlive() && panel.sec.isAlive());

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // A device parcels the state, within the binder's 1 MB buffer.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 1024 * 1024);
        parcel.setDataPosition(0);
        // Reading back from the parcel means the restored Bundle holds only what survived
        // parceling.
        state = parcel.readBundle(getClass().getClassLoader());
        GamePanel old = panel;
        List<String> hand = names(old.playerBitmapCard);
        List<String> table = names(old.openBitmapCard);
        List<String> pc = names(old.pcBitmapListCards);
        // The old game's threads are ended and the statics reset before the new activity is built
        // from the state.
        Host.stop();
        // panel is reassigned so names reads the restored panel's maps.
        GamePanel restored = panel = Robolectric.buildActivity(MainActivity.class).setup(state).get().gamePanel;
        assertEquals(2, restored.gameStage);
        assertEquals(hand, names(restored.playerBitmapCard));
        assertEquals(table, names(restored.openBitmapCard));
        assertEquals(pc, names(restored.pcBitmapListCards));
        assertEquals(old.cardsPack, restored.cardsPack);
        assertEquals(4, restored.scorePlayerAll);
        assertEquals(6, restored.scorePcAll);
    }

    @Test
    public void aDraggedCardTakesAnEqualCardAndTheTurnPasses() {
        round();
        // hearts5 in hand equals clubs5 on the table, so dragging it takes both.
        arrange(Arrays.asList("hearts5", "clubs2", "spades9"), Arrays.asList("clubs5", "hearts3", "spades4", "diamonds1"),
                Arrays.asList("hearts8", "hearts9", "hearts10"));
        drag(0);
        assertTrue(names(panel.playerKopa).containsAll(Arrays.asList("hearts5", "clubs5")));
        assertEquals(Arrays.asList("clubs2", "spades9"), names(panel.playerBitmapCard));
        assertFalse(names(panel.openBitmapCard).contains("clubs5"));
        // turn 0 means the turn has passed from the player to the PC.
        assertEquals(0, panel.turn);
    }

    @Test
    public void selectedCardsAreTakenWhenTheirSumEqualsTheHandCard() {
        round();
        // hearts3 + spades4 = 7, the value of spades7 at hand index 2, and the table holds no 7 of
        // its own.
        arrange(Arrays.asList("hearts5", "clubs2", "spades7"), Arrays.asList("clubs6", "hearts3", "spades4", "diamonds1"),
                Arrays.asList("hearts8", "hearts9", "hearts10"));
        select("hearts3");
        select("spades4");
        Host.tap(panel, HAND_X[2], 450);
        Host.until(() -> panel.turn == 0, 10000);
        assertTrue(names(panel.playerKopa).containsAll(Arrays.asList("spades7", "hearts3", "spades4")));
        assertEquals(Arrays.asList("hearts5", "clubs2"), names(panel.playerBitmapCard));
    }

    @Test
    public void aCardThatTakesNothingIsLaidOnTheTable() {
        round();
        // No table card is a 2 and no group of them sums to 2, so clubs2 can only be laid.
        arrange(Arrays.asList("hearts5", "clubs2", "spades9"), Arrays.asList("clubs6", "hearts3", "spades4", "diamonds1"),
                Arrays.asList("hearts8", "hearts9", "hearts10"));
        drag(1);
        Host.until(() -> panel.turn == 0, 5000);
        assertTrue(names(panel.openBitmapCard).contains("clubs2"));
        assertEquals(Arrays.asList("hearts5", "spades9"), names(panel.playerBitmapCard));
        assertTrue(panel.playerKopa.isEmpty());
    }

    @Test
    public void aForbiddenCaptureShowsRedAndLeavesHandAndTable() {
        round();
        List<String> hand = Arrays.asList("hearts5", "clubs9", "spades10");
        // clubs5 on the table equals hearts5, so the 2 + 3 selection for it is refused.
        List<String> table = Arrays.asList("clubs5", "hearts2", "spades3", "diamonds1");
        arrange(hand, table, Arrays.asList("hearts8", "hearts9", "hearts10"));
        // a sum while an equal card lies on the table
        select("hearts2");
        select("spades3");
        Host.tap(panel, HAND_X[0], 450);
        Host.until(() -> panel.errorOrOk == 1 && panel.multiCard == null, 5000);
        assertEquals(Arrays.asList("clubs5"), GamePanel.error);
        // a lay while the card could take a sum
        panel.errorOrOk = -1;
        drag(1);
        Host.until(() -> panel.errorOrOk == 1, 5000);
        // clubs9 could take 3 + 5 + 1 = 9, so laying it is refused and those cards are listed.
        assertEquals(Arrays.asList("spades3", "clubs5", "diamonds1"), GamePanel.error);
        // a wrong sum
        select("hearts2");
        Host.tap(panel, HAND_X[2], 450);
        Host.until(() -> panel.errorOrOk == 4, 5000);
        Host.pause(100);
        assertEquals(hand, names(panel.playerBitmapCard));
        assertEquals(table, names(panel.openBitmapCard));
        assertEquals(1, panel.turn);
    }

    @Test
    public void aCaptureThatEmptiesTheTableIsAShkobaAndEmptyHandsAreDealtAgain() {
        round();
        panel.sleepPc = 4000;
        // One card on the table and its equal in hand, with the PC's hand empty, so the capture
        // clears the table.
        arrange(Arrays.asList("hearts5"), Arrays.asList("clubs5"), new ArrayList<>());
        drag(0);
        assertEquals(1, panel.shkobaPlayerCounter);
        assertEquals(1, panel.playerShkobaCard.size());
        Host.until(() -> panel.playerBitmapCard.size() == 3 && panel.pcBitmapListCards.size() == 3, 5000);
        // arrange left 40 − 2 = 38 in the pack; the new deal of 3 + 3 takes it to 32.
        assertEquals(32, panel.cardsPack.size());
    }

    /** Ends a round in which the player lays the last card and then takes the rest. */
    void endRound() {
        endRound("hearts1", Arrays.asList("spades10"), () -> drag(0));
        // 13 cards set in the player's pile, plus hearts1 and spades10, make 15.
        assertEquals(15, panel.playerKopa.size());
    }

    /** Ends a round whose last move is the player's, with the given last card in hand, and OKs it. */
    void endRound(String hand, List<String> table, Runnable move) {
        List<String> player = new ArrayList<>();
        // All ten diamonds plus three sevens give the player a pile of 13 before the last move.
        for (int i = 1; i <= 10; i++) {
            player.add("diamonds" + i);
        }
        player.addAll(Arrays.asList("clubs7", "hearts7", "spades7"));
        arrange(Arrays.asList(hand), table, new ArrayList<>());
        MainThaerd.runningInside2 = false;
        Host.pause(100);
        player.forEach(name -> panel.playerKopa.add(card(name, 20)));
        // Copied first because card removes each name from cardsPack while it is iterated; the
        // PC's pile gets every card not placed, e.g. 40 − 1 − 1 − 13 = 25.
        new ArrayList<>(panel.cardsPack).forEach(name -> panel.pcKopa.add(card(name, 20)));
        MainThaerd.runningInside2 = true;
        move.run();
        Host.until(() -> panel.eat, 10000);
        // The round end is waited for through eat and then OKed at 385,337; the wait for
        // runningInside2 to turn false expects the game to hold the loop at the round's end.
        Host.tap(panel, 385, 337);
        Host.until(() -> !MainThaerd.runningInside2, 10000);
    }

    @Test
    public void theRoundEndsWithTheLastTakerAndItsScoreAndANewRoundForTheOtherSide() {
        round();
        endRound();
        // The round gives 3 points to the player and 1 to the PC; Continue at 90,500 starts a new
        // round with stageTurn 0, the other side opening, and keeps the totals.
        assertEquals(3, panel.scorePlayerAll);
        assertEquals(1, panel.scorePcAll);
        Host.tap(panel, 90, 500);
        Host.until(() -> panel.gameStage == 0, 5000);
        assertEquals(0, panel.stageTurn);
        assertEquals(3, panel.scorePlayerAll);
    }

    @Test
    public void aRoundPlayedOnlyBySelectionEndsAndContinueStartsTheNext() {
        round();
        endRound("clubs5", Arrays.asList("clubs2", "spades3", "spades10"), () -> {
            select("clubs2");
            select("spades3");
            Host.tap(panel, HAND_X[0], 450);
        });
        // 2 + 3 = 5 takes both with clubs5, and the last taker gets spades10: 13 + 3 + 1 = 17.
        assertEquals(17, panel.playerKopa.size());
        int total = panel.scorePlayerAll;
        Host.tap(panel, 90, 500);
        Host.until(() -> panel.gameStage == 0, 5000);
        assertEquals(total, panel.scorePlayerAll);
    }

    @Test
    public void reachingTheTargetInTheLeadShowsTheResultAndMenuGoesToMain() {
        for (int won = 0; won < 2; won++) {
            round();
            // With the round's 3 and 1 points the totals become 12 for the player in the first
            // pass and 11 for the PC in the second.
            panel.scorePlayerAll = won == 0 ? 9 : 0;
            panel.scorePcAll = won == 0 ? 0 : 10;
            endRound();
            Host.tap(panel, 90, 500);
            Host.until(() -> panel.case4, 5000);
            assertEquals(4, panel.gameStage);
            // The tap at 100,45 on the result screen opens Main.
            Host.tap(panel, 100, 45);
            assertEquals(Main.class.getName(), started());
            Host.stop();
        }
    }
}
