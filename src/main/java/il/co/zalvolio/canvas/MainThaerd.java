/*
 * Runs the game loop on its own thread. About every 10 ms it draws the GamePanel onto its surface
 * and then calls the panel's update. Work continues only while both the instance flag running and
 * the static running2 are true. A pass is skipped while the static Playereat is set or the static
 * runningInside2 is false.
 */
package il.co.zalvolio.canvas;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MainThaerd extends Thread {
    /**
     * Static, so every instance and other classes share these flags.
     */
    public static volatile boolean running2 = false, Playereat = false, runningInside2 = true;
    public Canvas canvas;
    Object lock;
    /**
     * Starts false, so update(true) must be called before start or run ends at once.
     */
    private volatile boolean running = false;
    /**
     * Rewritten from Playereat on every pass, so a value set through updateInside lasts only until
     * the next pass.
     */
    volatile boolean runningInside = true;
    int counter = 0;

    private SurfaceHolder surfaceHolder;
    private GamePanel gamePanel;

    public MainThaerd() {
    }

    public MainThaerd(SurfaceHolder surfaceHolder, GamePanel gamePanel) {
        super();
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
    }

    @Override
    public void run() {
        while (running&&running2) {
            try {
                sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(Playereat)
            {
                runningInside=false;
            }
            else
                runningInside=true;
            if(runningInside&&runningInside2)
            {

                try
                {
                    // When the surface is not valid, continue skips update as well as drawing.
                    if (gamePanel.getHolder().getSurface().isValid()==false)
                        continue;
                    try {
                        canvas = this.gamePanel.getHolder().lockCanvas();
                    }
                    catch (Exception e )
                    {
                        // After a failed lock the canvas is posted back and the pass is skipped.
                        this.gamePanel.getHolder().unlockCanvasAndPost(canvas);
                        continue;
                    }
                    this.gamePanel.draw(canvas);
                    this.gamePanel.getHolder().unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
                try {
                    // Runs after drawing, and only on passes that drew. An exception here is
                    // printed and the loop carries on.
                    gamePanel.update();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }}
    public void update(boolean running) {
        this.running = running;

    }

    /**
     * running2 is static, so this changes the flag for all instances.
     */
    public void update2(boolean running2) {
        this.running2 = running2;
    }

    public void updateInside(boolean runningInside) {
        this.runningInside = runningInside;
    }

    public void Playereat(boolean Playereat) {
        this.Playereat = Playereat;
    }


}
