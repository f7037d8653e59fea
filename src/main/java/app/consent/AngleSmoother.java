/*
 * Smooths a stream of angles in degrees over a circular window of windowSize (6) slots of a
 * 14-slot array. Inputs are folded into [-180, 180]. Until the window first wraps, the input is
 * averaged with earlier samples within 5 degrees of it. After that, all window samples within 90
 * degrees of the last output are averaged, with samples across the ±180 seam shifted by 360 so
 * averages near 180 stay near 180. The result is wrapped back and kept as lastAngle for the next
 * call.
 */
package app.consent;

public final class AngleSmoother {
    private float[] samples = new float[14];
    private int sampleIndex = 0;
    private float lastAngle = 0.0f;
    // true until the sample buffer wraps around for the first time
    private boolean filled = true;
    private int windowSize = 6;

    public final float smooth(float input) {
        // Up to two turns are removed each way, e.g. 370 becomes 10 and 900 becomes 180.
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
        // The index is advanced before storing, so the first input lands in slot 1.
        this.sampleIndex++;
        if (this.sampleIndex >= this.windowSize) {
            this.sampleIndex = 0;
            this.filled = false;
            // On every wrap, slots 1 and 2 are reseeded with the last output.
            this.samples[2] = this.lastAngle;
            this.samples[1] = this.lastAngle;
        }
        this.samples[this.sampleIndex] = input;
        float sum;
        if (this.filled) {
            float total = input;
            int count = 1;
            // Slot 1 and the current slot are skipped; e.g. at index 4, only slots 2 and 3 are
            // compared.
            for (int i = 2; i < this.sampleIndex; i++) {
                if (Math.abs(this.samples[i] - input) < 5.0f) {
                    total += this.samples[i];
                    count++;
                }
            }
            sum = total / ((float) count);
        } else if (this.lastAngle >= -90.0f && this.lastAngle <= 90.0f) {
            float total = 0.0f;
            int count = 0;
            for (int i = 0; i < this.windowSize; i++) {
                if (!(this.samples[i] > this.lastAngle + 90.0f) && !(this.samples[i] < this.lastAngle - 90.0f)) {
                    total += this.samples[i];
                    count++;
                }
            }
            // The count is zero only when the new input is itself more than 90 degrees from
            // lastAngle, so warm-up restarts and the output jumps to the input.
            if (count == 0) {
                this.filled = true;
                this.sampleIndex = 0;
                this.lastAngle = input;
                return input;
            }
            sum = total / ((float) count);
        } else if (this.lastAngle > 90.0f && this.lastAngle <= 180.0f) {
            float total = 0.0f;
            int count = 0;
            for (int i = 0; i < this.windowSize; i++) {
                // E.g. with lastAngle 170: positives below 80 and negatives above -100 are
                // dropped, and a negative such as -175 counts as 185.
                if (!(this.samples[i] > 0.0f && this.samples[i] < this.lastAngle - 90.0f) && !(this.samples[i] < 0.0f && this.samples[i] > this.lastAngle - 270.0f)) {
                    if (this.samples[i] < this.lastAngle - 270.0f) {
                        total += this.samples[i] + 360.0f;
                    } else {
                        total += this.samples[i];
                    }
                    count++;
                }
            }
            if (count == 0) {
                this.filled = true;
                this.sampleIndex = 0;
                this.lastAngle = input;
                return input;
            }
            sum = total / ((float) count);
        } else if (this.lastAngle < -90.0f && this.lastAngle >= -180.0f) {
            float total = 0.0f;
            int count = 0;
            for (int i = 0; i < this.windowSize; i++) {
                // Mirror case, e.g. with lastAngle -170: positives below 100 and negatives above
                // -80 are dropped, and 175 counts as -185.
                if (!(this.samples[i] > 0.0f && this.samples[i] < this.lastAngle + 270.0f) && !(this.samples[i] < 0.0f && this.samples[i] > this.lastAngle + 90.0f)) {
                    if (this.samples[i] > this.lastAngle + 270.0f) {
                        total += this.samples[i] - 360.0f;
                    } else {
                        total += this.samples[i];
                    }
                    count++;
                }
            }
            if (count == 0) {
                this.filled = true;
                this.sampleIndex = 0;
                this.lastAngle = input;
                return input;
            }
            sum = total / ((float) count);
        } else {
            // Reached when lastAngle fits no range, e.g. NaN; lastAngle is left unchanged.
            return 0.0f;
        }
        // E.g. an average of 185 becomes -175.
        if (sum >= 180.0f) {
            sum -= 360.0f;
        } else if (sum <= -180.0f) {
            sum += 360.0f;
        }
        this.lastAngle = sum;
        return sum;
    }
}
