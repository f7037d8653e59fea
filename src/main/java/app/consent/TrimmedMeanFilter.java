/*
 * Smooths a stream of values over a 14-slot circular buffer. Before the buffer first wraps, it
 * averages the new value with earlier samples lying within 5% of it, or within 1 if that is
 * larger. Afterwards, it returns the mean of all 14 samples after dropping the two largest and two
 * smallest.
 */
package app.consent;

public final class TrimmedMeanFilter {
    private final float[] samples = new float[14];
    private int sampleIndex = 0;
    /**
     * True until the buffer first wraps; it selects the warm-up average.
     */
    private boolean filled = true;
    private int windowSize = 14;

    public final float addSample(float newValue) {
        this.sampleIndex++;
        if (this.sampleIndex >= this.windowSize) {
            this.sampleIndex = 0;
            this.filled = false;
        }
        this.samples[this.sampleIndex] = newValue;
        if (!this.filled) {
            float sum = 0.0f;
            int effectiveSize = this.windowSize;
            // The ±1000 starting values assume every sample lies strictly between -1000 and 1000.
            float max1 = -1000.0f;
            float max2 = -1000.0f;
            float min1 = 1000.0f;
            float min2 = 1000.0f;
            for (int i2 = 0; i2 < this.windowSize; i2++) {
                sum += this.samples[i2];
                if (this.samples[i2] > max1) {
                    max2 = max1;
                    max1 = this.samples[i2];
                } else {
                    max2 = Math.max(max2, this.samples[i2]);
                }
                if (this.samples[i2] < min1) {
                    min2 = min1;
                    min1 = this.samples[i2];
                } else {
                    min2 = Math.min(min2, this.samples[i2]);
                }
            }
            // drop the extreme values before averaging
            if (effectiveSize > 4) {
                sum -= max1;
                sum -= min1;
                // With windowSize 14, only the four-value trim runs; e.g. samples 1 to 14 sum to
                // 105, minus 14, 13, 1 and 2 gives 75, and 75 / 10 = 7.5.
                if (effectiveSize < 8) {
                    effectiveSize -= 2;
                } else {
                    sum = sum - max2 - min2;
                    effectiveSize -= 4;
                }
            }
            return sum / ((float) effectiveSize);
        }
        float nearSum = newValue;
        int count = 1;
        double threshold = Math.max(1.0d, newValue * 0.05d);
        // Slots 1 and 2 are never compared, nor is the current slot; e.g. at index 5, only slots 3
        // and 4 are checked.
        for (int i3 = 3; i3 < this.sampleIndex; i3++) {
            if (Math.abs(this.samples[i3] - newValue) < threshold) {
                nearSum += this.samples[i3];
                count++;
            }
        }
        return nearSum / ((float) count);
    }
}
