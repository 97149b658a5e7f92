package com;

/**
 * Orders in which the interstitial manager tries its 125 candidate units, as indices into the
 * candidate list. DEFAULT tries them all, in list order.
 */
public enum AdOrderPreset {
    DEFAULT(allIndices(125));

    public final int[] order;

    AdOrderPreset(int[] order) {
        this.order = order;
    }

    static int[] allIndices(int count) {
        int[] order = new int[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        return order;
    }
}
