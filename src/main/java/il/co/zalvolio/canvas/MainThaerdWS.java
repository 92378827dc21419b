/*
 * Redraws the welcome screen about every 20 ms on its own thread while the static running flag is
 * true. Main.onPause clears that flag to end the loop.
 */
package il.co.zalvolio.canvas;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MainThaerdWS extends Thread {
    /**
     * Static, so clearing it from outside ends the loop in whichever instance is running.
     */
    public static volatile boolean running = false;
    public Canvas canvas;
    Thread thread = null;
    private SurfaceHolder surfaceHolder;
    private WelcomeScreen welcomeScreen;

    public MainThaerdWS() {
    }

    public MainThaerdWS(SurfaceHolder surfaceHolder, WelcomeScreen welcomeScreen) {
        super();
        this.surfaceHolder = surfaceHolder;
        this.welcomeScreen = welcomeScreen;
    }

    @Override
    public void run() {
        // Checked only once per pass, so the loop ends at most one sleep and frame after the flag
        // is cleared.
        while (running) {
            try {
                sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                // Frames are drawn only when the surface is valid. Any exception while drawing is
                // swallowed, so a failed frame does not end the loop.
                if (welcomeScreen.getHolder().getSurface().isValid())
                {
                canvas = this.welcomeScreen.getHolder().lockCanvas();
                this.welcomeScreen.draw(canvas);
                this.welcomeScreen.getHolder().unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * running is static, so this sets the flag shared by every instance.
     */
    public void update(boolean running) {
        this.running = running;

    }


}
