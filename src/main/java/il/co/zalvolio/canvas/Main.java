/*
 * Starts the app on a full-screen, landscape welcome screen with no title bar, drawn by a
 * WelcomeScreen view. It ties the welcome draw thread and music to the activity's pause and
 * resume.
 */
package il.co.zalvolio.canvas;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class Main extends Activity {
    WelcomeScreen welcomeScreen;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
         // Android needs this call before any content view is set, so it must stay ahead of
         // setContentView.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
         setContentView(new WelcomeScreen(this));
    }

    /**
     * Leaving the body empty and skipping the superclass call means Back does nothing here.
     */
    @Override
    public void onBackPressed()
    {}
    @Override
    protected void onPause()
    {
        super.onPause();
        if (WelcomeScreen.pause==true)
        {if (Music.player != null && Music.player.isPlaying()) {
            Music.player.stop();

        }
            PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // With the screen off only the music is stopped. With it on, MainThaerdWS.running is
            // cleared, which ends the welcome draw loop.
            if (mPowerManager.isScreenOn() == false) {
                if (Music.player != null && Music.player.isPlaying()) {
                    Music.player.stop();
                }
            } else {
                MainThaerdWS.running = false;
            }
        }
        WelcomeScreen.pause=true;
    }
    @Override
    protected void onResume()
    {
        // Reads the "music" preference on every resume, treating a missing value as true.
        WelcomeScreen.music = PreferenceManager.getDefaultSharedPreferences(Main.this)
                .getBoolean("music", true);
        if (WelcomeScreen.music)
        Music.SoundPlayer(this, R.raw.beethoven_silence);
        super.onResume();
    }

}
