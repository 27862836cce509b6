/*
 * Completion listener that stops, resets and then releases the finished MediaPlayer, so that
 * player cannot be used again.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {

    public MediaPlayerReleaser() {
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
