/*
 * Starts Main, takes the WelcomeScreen shown as its first content child, and checks the menu
 * through taps at fixed pixels on the 960x540 screen. Each setting tap is expected to reach the
 * default preferences at once, which a second WelcomeScreen built on the same activity reads back.
 * One frame is drawn before any tap, and Host.stop runs after each test to reset the shared
 * statics. Music.player is static, so the music checks see the player that Main's pause and resume
 * act on.
 */
package il.co.zalvolio.canvas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class WelcomeScreenTest {
    ActivityController<Main> controller;
    Main main;
    WelcomeScreen screen;

    @Before
    public void start() {
        Host.media();
        // Host.media is set first so the MediaPlayer created for the menu music has media info.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        // Fails with a ClassCastException if Main's first content child is not a WelcomeScreen.
        screen = (WelcomeScreen) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The screen is drawn once before any touch, as it would be on a device.
        Host.frame(screen);
    }

    @After
    public void stop() {
        Host.stop();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(main);
    }

    @Test
    public void mainShowsTheWelcomeScreenAndPlaysTheMenuMusic() {
        assertNotNull(screen);
        assertTrue(Music.player.isPlaying());
        // A stopped player may not start again, as on a device.
        shadowOf(Music.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Pausing must stop the menu music and resuming must start it again; with ASSERT set, any
        // call the player's state does not allow fails the test.
        controller.pause();
        assertFalse(Music.player.isPlaying());
        controller.resume();
        assertTrue(Music.player.isPlaying());
    }

    @Test
    public void settingsAreSavedAndShownByANewWelcomeScreen() {
        Host.tap(screen, 195, 30);   // music off
        assertFalse(Music.player.isPlaying());
        assertFalse(prefs().getBoolean("music", true));
        Host.tap(screen, 195, 80);   // sound off
        Host.tap(screen, 70, 515);   // target 21
        Host.tap(screen, 800, 65);   // Hebrew
        // The background is made from the resource of the chosen language, R.drawable.heb for
        // Hebrew.
        assertEquals(R.drawable.heb, shadowOf(screen.background).getCreatedFromResId());
        Host.tap(screen, 700, 365);  // level 2
        // A new screen on the same activity shows what was saved: language 2 is Hebrew, 3 Arabic,
        // and position follows the level chosen.
        WelcomeScreen again = new WelcomeScreen(main);
        assertFalse(again.music);
        assertFalse(again.sound);
        assertEquals(21, again.score);
        assertEquals(2, again.language);
        assertEquals(2, again.position);

        Host.tap(screen, 195, 30);   // music on again
        assertTrue(Music.player.isPlaying());
        Host.tap(screen, 195, 80);   // sound on
        Host.tap(screen, 200, 515);  // target 11
        Host.tap(screen, 700, 65);   // Arabic
        assertEquals(R.drawable.arab, shadowOf(screen.background).getCreatedFromResId());
        Host.tap(screen, 700, 275);  // level 1
        again = new WelcomeScreen(main);
        assertTrue(again.music);
        assertTrue(again.sound);
        assertEquals(11, again.score);
        assertEquals(3, again.language);
        assertEquals(1, again.position);
        // The new screen also builds its background from the stored language.
        assertEquals(R.drawable.arab, shadowOf(again.background).getCreatedFromResId());
    }

    @Test
    public void theThirdLevelIsChosenByATouch() {
        // The tap at 700,460 picks level 3, stored under "position", whose default when reading is
        // 1.
        Host.tap(screen, 700, 460);
        assertEquals(3, screen.position);
        assertEquals(3, prefs().getInt("position", 1));
    }

    @Test
    public void startSavesTheSettingsAndOpensTheGame() {
        Host.tap(screen, 195, 80);   // sound off
        Host.tap(screen, 700, 460);  // level 3
        Host.tap(screen, 70, 515);   // target 21
        Host.tap(screen, 800, 65);   // Hebrew
        // The tap at 260,350 is Start, which opens MainActivity and stops the menu music.
        Host.tap(screen, 260, 350);  // Start
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(Music.player.isPlaying());

        // A game built from that intent takes the saved settings: sound off, level 3 becoming
        // level 2, target 21 and language 2.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertFalse(game.gamePanel.soundPlay);
        assertEquals(2, game.gamePanel.level);
        assertEquals(21, game.gamePanel.score);
        assertEquals(2, game.gamePanel.leng);
    }
}
