package com;

public final class DecayFilter {
    public float decayRate = -4.2f;
    public float threshold = 31.25f;

    public float value;
    public float accumulated;

    /**
     * The argument scales the default, so 1 gives -4.2 and larger values decay faster.
     */
    public void setDecayRate(float decayRate) {
        this.decayRate = -4.2f * decayRate;
    }

    public void setThreshold(float threshold) {
        // The argument scales 62.5, so 0.5 gives the default 31.25.
        this.threshold = 62.5f * threshold;
    }

    public float step(long elapsedTime) {
        float decayValue = value;
        /*
         * Decay value based on elapsed time and decay rate.
		 *
		 * Solution to the differential equation dv/dt = k v where v is the current value, t is time, and k is the
		 * decay rate.
		 */
        value *= Math.exp((float) decayRate * (elapsedTime / 1000.0f));
        // The change over this step is returned. For example, value 100 at the default rate over
        // 1000 time units becomes about 1.5, returning about -98.5. The later snap to zero is not
        // included.
        decayValue = value - decayValue;
        accumulated += decayValue;

        // avoid updates if value is not "relevant"
        if (Math.abs(value) < threshold)
            value = 0;

        return decayValue;
    }
}
