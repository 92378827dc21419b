package il.co.zalvolio.canvas;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The menu's background music. One player at a time is kept in player, which the screens start
 * and stop.
 */
public class Music {

    public static MediaPlayer player;

    /**
     * Plays the raw resource rawId in a loop and keeps its player in player, releasing the one
     * before it.
     */
    public static void SoundPlayer(Context context, int rawId) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, rawId);
        player.setLooping(true);
        player.start();
    }
}
