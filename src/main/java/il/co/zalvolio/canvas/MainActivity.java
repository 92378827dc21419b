/*
 * Hosts the game screen, a GamePanel built with a sound flag from the launching intent. It
 * forwards pause, resume and state saving to that panel.
 */
package il.co.zalvolio.canvas;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class MainActivity extends Activity {

    GamePanel gamePanel;

    boolean sound;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A missing "sound" extra counts as true.
        sound = this.getIntent().getBooleanExtra("sound", true);
        gamePanel = new GamePanel(this, sound);
        setContentView(gamePanel);
    }

    @Override
    public void onBackPressed() {
            // Back only raises GamePanel.exit; the activity itself is not finished here.
            GamePanel.exit=true;
    }

    @Override
    protected void onPause() {

        gamePanel.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        gamePanel.soundContinue();
        gamePanel.onResume();
        // Both static loop flags are raised on every resume so the game's worker loops can run
        // again.
        MainThaerd.running2=true;
        SecanderyTheard.running=true;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        gamePanel.onSaveInstanceState(savedInstanceState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        gamePanel.onRestoreInstanceState(savedInstanceState);
    }
}
