package kr.teltevex.protractor;

final class SoundLoader implements Runnable {
    final SoundPlayer loader;
    final int soundIndex;

    SoundLoader(SoundPlayer player) {
        this.loader = player;
        this.soundIndex = 0;
    }

    @Override
    public final void run() {
        // Fills slots 0 to 7 in order; an exception stops loading, leaving later slots at -1 so
        // playSound skips them. Slot 7 uses soundIds[soundIndex], here always index 0.
        try {
            this.loader.streamIds[0] = this.loader.soundPool.load(this.loader.context, R.raw.tick3, 1);
            this.loader.streamIds[1] = this.loader.soundPool.load(this.loader.context, R.raw.tick4, 1);
            this.loader.streamIds[2] = this.loader.soundPool.load(this.loader.context, R.raw.chak, 1);
            this.loader.streamIds[3] = this.loader.soundPool.load(this.loader.context, R.raw.capture, 1);
            this.loader.streamIds[4] = this.loader.soundPool.load(this.loader.context, R.raw.focus_ok, 1);
            this.loader.streamIds[5] = this.loader.soundPool.load(this.loader.context, R.raw.focus_ng, 1);
            this.loader.streamIds[6] = this.loader.soundPool.load(this.loader.context, R.raw.reset, 1);
            this.loader.streamIds[7] = this.loader.soundPool.load(this.loader.context, this.loader.soundIds[this.soundIndex], 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
