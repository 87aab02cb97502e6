package renren.frame.com.yjt.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

/**
 * Rings the phone's default ringtone for an alert until stopRing is called.
 */
public class MediaUtil {
    private static final String TAG = "MediaUtil";
    private static MediaPlayer mediaPlayer;

    /**
     * Starts the phone's default ringtone, looping. A ring already playing is stopped first. A
     * sound that cannot be played is only logged, so the caller still opens its alert screen.
     */
    public static void playRing(Context context) {
        // Only one player exists at a time; a looping earlier player would otherwise keep ringing
        // and never be released.
        stopRing();
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        MediaPlayer player = new MediaPlayer();
        // Stored before prepare so that stopRing in the catch releases this very player.
        mediaPlayer = player;
        try {
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "playRing failed", e);
            stopRing();
        }
    }

    /**
     * Stops and releases the ring; does nothing when none is playing.
     */
    public static void stopRing() {
        if (mediaPlayer == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        // Cleared first, so a second call returns early and a player is released only once.
        mediaPlayer = null;
        try {
            // stop is skipped when not playing. A state error is only logged, and release still
            // runs.
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopRing failed", e);
        }
        player.release();
    }
}
