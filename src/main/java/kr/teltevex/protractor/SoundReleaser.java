package kr.teltevex.protractor;

final class SoundReleaser implements Runnable {
    final SoundPlayer loader;

    public SoundReleaser(SoundPlayer soundPlayer) {
        this.loader = soundPlayer;
    }

    @Override
    public final void run() {
        try {
            // Stops the last played stream, if any, before releasing the pool.
            if (this.loader.soundPool != null) {
                if (this.loader.lastStreamId != 0) {
                    this.loader.soundPool.stop(this.loader.lastStreamId);
                }
                this.loader.soundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
