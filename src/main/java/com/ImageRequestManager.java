/*
 * RequestManager subclass whose builder methods hand back ImageRequestBuilder instances and whose
 * option setter passes only ImageRequestOptions to the parent. j creates the builder for a
 * resource class, l goes through j with Drawable, and n builds on l with a string source.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull InitConfig glide, @NonNull RequestTracker requestTracker, @NonNull RequestTargetHandler targetTracker, @NonNull Context context) {
        super(glide, requestTracker, targetTracker, context);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder j(@NonNull Class klass) {
        return new ImageRequestBuilder<>(this.b, this, klass, this.c);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder k() {
        return (ImageRequestBuilder) super.k();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder l() {
        return (ImageRequestBuilder) j(Drawable.class);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder n(@Nullable String str) {
        RequestBuilder builder = l();
        // The string is set on the builder before it is returned, so callers get a builder already
        // pointed at that source.
        builder.F(str);
        return (ImageRequestBuilder) builder;
    }

    @Override
    public void q(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.q(requestOptions);
        } else {
            // Options of another type are applied to a fresh ImageRequestOptions with x, so the
            // parent only ever receives the subclass.
            super.q(new ImageRequestOptions().x(requestOptions));
        }
    }
}
