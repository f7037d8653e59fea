/*
 * Runnable that stops the player's last started stream, if there is one, and releases its
 * SoundPool; exceptions are printed and ignored.
 */
package kr.teltevex.protractor;

final class SoundReleaser implements Runnable {
    final SoundPlayer player;

    public SoundReleaser(SoundPlayer soundPlayer) {
        this.player = soundPlayer;
    }

    @Override
    public final void run() {
        try {
            if (this.player.soundPool != null) {
                // 0 means no stream was recorded, so there is nothing to stop.
                if (this.player.lastStreamId != 0) {
                    this.player.soundPool.stop(this.player.lastStreamId);
                }
                this.player.soundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
