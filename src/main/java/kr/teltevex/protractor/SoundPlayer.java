/*
 * Sound effects built on a SoundPool. load() builds the pool and posts a SoundLoader on the main
 * thread after 100 ms to fill soundIds, playSound plays one slot, and SoundReleaser stops the last
 * stream and releases the pool. Slots still at -1 are skipped.
 */
package kr.teltevex.protractor;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

public final class SoundPlayer {
    SoundPool soundPool;
    final int[] soundIds = {-1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * ID of the most recent stream; 0 means none, which is also the value play() returns on
     * failure.
     */
    int lastStreamId = 0;
    final int[] beepIds = {R.raw.beep1, R.raw.beep2, R.raw.beep3, R.raw.beep4};

    final Context context;

    public final void load() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        this.soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        if (this.soundPool != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new SoundLoader(this), 100);
        }
    }

    /**
     * Plays the slot once at full volume on both channels, with priority 0 and normal rate. An
     * index outside 0 to 7 throws inside the try and is only printed.
     */
    public final void playSound(int i) {
        try {
            if (this.soundPool != null && this.soundIds[i] >= 0) {
                this.lastStreamId = this.soundPool.play(this.soundIds[i], 1.0f, 1.0f, 0, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SoundPlayer(Context context) {
        this.context = context;
    }
}
