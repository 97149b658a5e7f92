/*
 * Wraps one FeatureSet.FeatureDescriptor as a BaseFeature, fixed at construction.
 */
package com;

public final class FeatureHolder extends BaseFeature {
    public final FeatureSet.FeatureDescriptor feature;

    public FeatureHolder(FeatureSet.FeatureDescriptor feature) {
        this.feature = feature;
    }

}
