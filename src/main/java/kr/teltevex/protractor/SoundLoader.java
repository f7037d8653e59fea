/*
 * Runnable posted by SoundPlayer.load that queues eight sound resources into the player's
 * SoundPool, storing each returned sample ID in the matching soundIds slot.
 */
package kr.teltevex.protractor;

final class SoundLoader implements Runnable {
    final SoundPlayer player;
    final int beepIndex;

    SoundLoader(SoundPlayer player) {
        this.player = player;
        // beepIds holds four beeps, but only the first is ever loaded.
        this.beepIndex = 0;
    }

    @Override
    public final void run() {
        // Fills slots 0 to 7 in order; an exception stops loading, leaving later slots at -1 so
        // playSound skips them. Slot 7 uses beepIds[beepIndex], here always index 0.
        try {
            // load() returns a sample ID at once while decoding finishes later, so a play right
            // after loading may not sound.
            this.player.soundIds[0] = this.player.soundPool.load(this.player.context, R.raw.tick3, 1);
            this.player.soundIds[1] = this.player.soundPool.load(this.player.context, R.raw.tick4, 1);
            this.player.soundIds[2] = this.player.soundPool.load(this.player.context, R.raw.chak, 1);
            this.player.soundIds[3] = this.player.soundPool.load(this.player.context, R.raw.capture, 1);
            this.player.soundIds[4] = this.player.soundPool.load(this.player.context, R.raw.focus_ok, 1);
            this.player.soundIds[5] = this.player.soundPool.load(this.player.context, R.raw.focus_ng, 1);
            this.player.soundIds[6] = this.player.soundPool.load(this.player.context, R.raw.reset, 1);
            this.player.soundIds[7] = this.player.soundPool.load(this.player.context, this.player.beepIds[this.beepIndex], 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
