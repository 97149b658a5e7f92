// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.Collections;

public class ValueCallbackAnimation<K, A> extends KeyframeAnimation<K, A> {
    public final A valueCallbackValue;

    public ValueCallbackAnimation(LottieValueCallback<A> valueCallback, A valueCallbackValue) {
        super(Collections.<Keyframe<K>>emptyList());
        this.valueCallback = valueCallback;
        this.valueCallbackValue = valueCallbackValue;
    }

    @Override
    public A getValue() {
        return valueCallbackValue;
    }
}
