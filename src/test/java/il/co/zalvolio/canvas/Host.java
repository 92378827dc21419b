/*
 * Gives the tests the host side: media info for Robolectric's MediaPlayer, touches, single frames,
 * and a thread per game that draws and updates the panel. frames and stop work through the static
 * flags of the loop classes: frames runs while running2 is set and draws only while runningInside2
 * is on and Playereat is off. stop clears the other loops' flags, waits for the game threads and
 * for any move to settle while frames still run, then ends frames and resets the flags. until and
 * pause poll in 10 ms steps and turn timeouts and interrupts into AssertionError.
 */
package il.co.zalvolio.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part under Robolectric: media info for MediaPlayer, touches as MotionEvents, and the
 * frames that a valid surface would have drawn.
 */
final class Host {
    /**
     * Filled by each frames call and cleared only by stop, which joins every loop listed here.
     */
    static final List<GamePanel> panels = new ArrayList<>();
    static final List<Thread> loops = new ArrayList<>();

    static void media() {
        // Every data source is given a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the last argument is metaState 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static Bitmap frame(View view) {
        // Draws the view once onto a fresh 960x540 bitmap, the screen size of the tests'
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws and updates the game the way MainThaerd does while its surface is valid. */
    static Thread frames(GamePanel panel) {
        Thread loop = new Thread(() -> {
            Canvas canvas = new Canvas(Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888));
            while (MainThaerd.running2) {
                // A 10 ms step between frames; the loop checks running2 each time round, so it
                // ends within one step after stop clears it.
                pause(10);
                if (!MainThaerd.Playereat && MainThaerd.runningInside2) {
                    panel.draw(canvas);
                    panel.update();
                }
            }
        });
        loop.start();
        panels.add(panel);
        loops.add(loop);
        return loop;
    }

    static void until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the deadline, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause(10);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a move in progress finish with frames still drawn, then ends every loop. */
    static void stop() {
        MainThaerdWS.running = false;
        SecanderyTheard.running = false;
        try {
            for (GamePanel panel : panels) {
                if (panel.sec != null) {
                    // Each game's sec thread gets up to 20 s to end once SecanderyTheard.running
                    // is off.
                    panel.sec.join(20000);
                }
            }
            // Frames are still drawn during this wait, so a move in progress can finish before the
            // loops stop.
            until(() -> TherdTheard.waitFor && !GamePanel.waitForPlayer, 20000);
            MainThaerd.running2 = false;
            for (Thread loop : loops) {
                loop.join(5000);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        panels.clear();
        loops.clear();
        // Back to the values the next game starts from.
        MainThaerd.runningInside2 = true;
        MainThaerd.Playereat = false;
        GamePanel.exit = false;
        WelcomeScreen.pause = true;
    }
}
