/*
 * Identifies an image request by its URL text plus a RequestHeaders value, for use as a Key. It is
 * built either from a non-empty string with explicit headers, or from a URL with
 * RequestHeaders.DEFAULT. toStringUrl prefers the string form and falls back to URL.toString.
 * equals and hashCode combine that string with the headers, while updateDigest and toString use
 * the string alone. toUrl separately percent-encodes and parses the string. Derived values are
 * computed on first use and cached in the mutable fields.
 */
package com;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

public class GlideUrlKey implements Key {
    @Nullable
    public final String stringUrl;
    @Nullable
    public final URL url;
    public final RequestHeaders signature;
    /**
     * Encoded form built by toUrl; once set, it is kept even if the later URL parse fails.
     */
    @Nullable
    public String encodedUrlString;
    /**
     * Parsed result cached by toUrl; it stays null after a MalformedURLException, so the next call
     * tries the parse again.
     */
    @Nullable
    public URL parsedUrl;
    @Nullable
    public volatile byte[] cachedBytes;
    /**
     * 0 means not yet computed, so a key whose real hash is 0 is recomputed on every call.
     */
    public int hashCode;

    public GlideUrlKey(String stringUrl, RequestHeaders headers) {
        this.url = null;
        // Null or empty strings are rejected with IllegalArgumentException, and null headers with
        // a NullPointerException, before any field other than url is set.
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.stringUrl = stringUrl;
            Objects.requireNonNull(headers, "Argument must not be null");
            this.signature = headers;
        }
    }

    public GlideUrlKey(URL url) {
        // URL-based keys always carry the default headers, so they equal a string key only when
        // that key also used RequestHeaders.DEFAULT.
        RequestHeaders headers = RequestHeaders.DEFAULT;
        Objects.requireNonNull(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        Objects.requireNonNull(headers, "Argument must not be null");
        this.signature = headers;
    }

    public URL toUrl() throws MalformedURLException {
        if (this.parsedUrl == null) {
            if (TextUtils.isEmpty(this.encodedUrlString)) {
                String unsafeStringUrl = this.stringUrl;
                if (TextUtils.isEmpty(unsafeStringUrl)) {
                    URL unsafeUrl = this.url;
                    Objects.requireNonNull(unsafeUrl, "Argument must not be null");
                    unsafeStringUrl = unsafeUrl.toString();
                }

                // Characters in the allowed set are kept and all others are percent-encoded. For
                // example, a space in a path becomes %20, while an existing %20 is left alone
                // because % is in the set.
                this.encodedUrlString = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.parsedUrl = new URL(this.encodedUrlString);
        }
        return this.parsedUrl;
    }

    public String toStringUrl() {
        // Returns the original text, not the encoded form, so keys from "a b" and "a%20b" differ.
        String stringUrl = this.stringUrl;
        if (stringUrl == null) {
            URL url = this.url;
            Objects.requireNonNull(url, "Argument must not be null");
            stringUrl = url.toString();
        }
        return stringUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideUrlKey)) {
            return false;
        }
        GlideUrlKey glideUrl2 = (GlideUrlKey) o;
        // A string key and a URL key whose text and headers match compare equal.
        return toStringUrl().equals(glideUrl2.toStringUrl()) && signature.equals(glideUrl2.signature);
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = toStringUrl().hashCode();
            // Mixes the URL hash with the headers hash in the usual 31-multiplier way: hash(url) ×
            // 31 + hash(headers).
            hashCode = hashCode * 31 + signature.hashCode();
        }
        return hashCode;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Only the URL bytes in the Key's CHARSET feed the digest; headers do not affect it.
        if (cachedBytes == null) {
            cachedBytes = toStringUrl().getBytes(CHARSET);
        }
        messageDigest.update(cachedBytes);
    }

    @Override
    public String toString() {
        return toStringUrl();
    }
}
