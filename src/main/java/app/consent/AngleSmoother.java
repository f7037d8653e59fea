package app.consent;

public final class AngleSmoother {
    private float[] samples = new float[14];
    private int sampleIndex = 0;
    private float lastAngle = 0.0f;
    // true until the sample buffer wraps around for the first time
    private boolean filled = true;
    private int windowSize = 6;

    /**
     * Smooths an angle in degrees. The result lies in (-180, 180) or is 0, and is kept as
     * lastAngle for the next call.
     */
    public final float smooth(float input) {
        // Folds by at most two turns, e.g. 500 becomes 140. Inputs beyond ±540 stay out of range.
        if (input > 180.0f) {
            input -= 360.0f;
            if (input > 180.0f) {
                input -= 360.0f;
            }
        }
        if (input < -180.0f) {
            input += 360.0f;
            if (input < -180.0f) {
                input += 360.0f;
            }
        }
        // The index advances before the write, so the first call fills slot 1. Slot 0 is first
        // written after the wrap.
        this.sampleIndex++;
        if (this.sampleIndex >= this.windowSize) {
            this.sampleIndex = 0;
            this.filled = false;
            this.samples[2] = this.lastAngle;
            this.samples[1] = this.lastAngle;
        }
        this.samples[this.sampleIndex] = input;
        float sum;
        if (this.filled) {
            float sum2 = input;
            int count = 1;
            // Before the first wrap, only slots from 2 up to the previous one are compared, and
            // only those within 5 degrees of the input count.
            for (int i = 2; i < this.sampleIndex; i++) {
                if (Math.abs(this.samples[i] - input) < 5.0f) {
                    sum2 += this.samples[i];
                    count++;
                }
            }
            sum = sum2 / ((float) count);
        } else if (this.lastAngle >= -90.0f && this.lastAngle <= 90.0f) {
            float sum3 = 0.0f;
            int count2 = 0;
            for (int i2 = 0; i2 < this.windowSize; i2++) {
                if (!(this.samples[i2] > this.lastAngle + 90.0f) && !(this.samples[i2] < this.lastAngle - 90.0f)) {
                    sum3 += this.samples[i2];
                    count2++;
                }
            }
            // No sample lies near lastAngle, so go back to the unwrapped mode and pass the input
            // through.
            if (count2 == 0) {
                this.filled = true;
                this.sampleIndex = 0;
                this.lastAngle = input;
                return input;
            }
            sum = sum3 / ((float) count2);
        } else if (this.lastAngle > 90.0f && this.lastAngle <= 180.0f) {
            float sum4 = 0.0f;
            int count3 = 0;
            for (int i3 = 0; i3 < this.windowSize; i3++) {
                // Samples below lastAngle - 270 lie across the ±180 seam and are shifted up a
                // turn. With lastAngle 170, a sample of -175 counts as 185.
                if (!(this.samples[i3] > 0.0f && this.samples[i3] < this.lastAngle - 90.0f) && !(this.samples[i3] < 0.0f && this.samples[i3] > this.lastAngle - 270.0f)) {
                    if (this.samples[i3] < this.lastAngle - 270.0f) {
                        sum4 += this.samples[i3] + 360.0f;
                    } else {
                        sum4 += this.samples[i3];
                    }
                    count3++;
                }
            }
            if (count3 == 0) {
                this.filled = true;
                this.sampleIndex = 0;
                this.lastAngle = input;
                return input;
            }
            sum = sum4 / ((float) count3);
        } else if (this.lastAngle < -90.0f && this.lastAngle >= -180.0f) {
            float sum5 = 0.0f;
            int count4 = 0;
            for (int i4 = 0; i4 < this.windowSize; i4++) {
                if (!(this.samples[i4] > 0.0f && this.samples[i4] < this.lastAngle + 270.0f) && !(this.samples[i4] < 0.0f && this.samples[i4] > this.lastAngle + 90.0f)) {
                    if (this.samples[i4] > this.lastAngle + 270.0f) {
                        sum5 += this.samples[i4] - 360.0f;
                    } else {
                        sum5 += this.samples[i4];
                    }
                    count4++;
                }
            }
            if (count4 == 0) {
                this.filled = true;
                this.sampleIndex = 0;
                this.lastAngle = input;
                return input;
            }
            sum = sum5 / ((float) count4);
        } else {
            // Reached only when lastAngle is outside [-180, 180] or NaN. lastAngle is left
            // unchanged.
            return 0.0f;
        }
        // Unwrapped averages are folded back, e.g. 185 becomes -175.
        if (sum >= 180.0f) {
            sum -= 360.0f;
        } else if (sum <= -180.0f) {
            sum += 360.0f;
        }
        this.lastAngle = sum;
        return sum;
    }
}
