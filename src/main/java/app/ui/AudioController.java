/*
 * Stops the audio shown in MyFragmentActivity and resets the shared player state there: the play
 * icon, the media player, its seek bar and layout, the playing flag, swipe paging, and the saved
 * position for the current item. All of this state lives in MyFragmentActivity's static fields, so
 * this class only holds a context for toasts.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.alvolia.gutkasahib.CustomViewPager;
import com.alvolia.gutkasahib.MyFragmentActivity;
import com.alvolia.gutkasahib.R;

public class AudioController {
    public Context context;
    public ExceptionLogger exceptionLogger = new ExceptionLogger();

    public AudioController(Context context) {
        this.context = context;
    }

    public boolean stopPlayback(ImageView imageView) {
        try {
            MyFragmentActivity.isStopped = true;
            imageView.setImageResource(R.drawable.play);
            // With no player only the toast is shown, but the flags, paging and saved position
            // below are still reset.
            if (MyFragmentActivity.mediaPlayer == null) {
                MyFragmentActivity.showToast("Path is not playing", this.context);
            }
            MediaPlayer player = MyFragmentActivity.mediaPlayer;
            if (player != null) {
                if (player.isPlaying()) {
                    MyFragmentActivity.mediaPlayer.stop();
                }
                MyFragmentActivity.mediaPlayer.seekTo(0);
                MyFragmentActivity.seekBar.setEnabled(false);
                MyFragmentActivity.playerLayout.setVisibility(View.GONE);
                // A released player cannot be reused, so the field is set to null right after for
                // later null checks.
                MyFragmentActivity.mediaPlayer.release();
                MyFragmentActivity.mediaPlayer = null;
                MyFragmentActivity.showToast("Path is stopped", this.context);
            }
            MyFragmentActivity.isPlaying = false;
            CustomViewPager.setPagingEnabled(true);
            SharedPreferences.Editor edit = MyFragmentActivity.prefs.edit();
            edit.putInt(MyFragmentActivity.audioPositionKeys[MyFragmentActivity.currentIndex], 0);
            edit.commit();
            // Returns false on both success and failure.
            return false;
        } catch (Exception e) {
            this.exceptionLogger.logException("Audio", "getStopMP3Touch", e);
            return false;
        }
    }
}
