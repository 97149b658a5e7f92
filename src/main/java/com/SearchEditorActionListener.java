/*
 * Starts a geocoding lookup when the search key is pressed in a SearchResultActivity's search
 * field. It hides the keyboard and shows an indeterminate progress bar. It then builds a Geocoding
 * API URL from the trimmed search text and sends it asynchronously with OkHttp, leaving the
 * response to GeocodeCallback.
 */
package com;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    /** Setting: the Geocoding API address (default Google's; tests point it at the stub server). */
    public static String geocodeUrl = "https://maps.googleapis.com/maps/api/geocode/json";

    public final SearchResultActivity activity;

    public SearchEditorActionListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions fall through without a request.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard belongs to the search field's window, which holds the field whether or
            // not the activity reports a focused view.
            inputMethodManager.hideSoftInputFromWindow(
                    v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            activity.mProgressBar.setVisibility(View.VISIBLE);
            activity.mProgressBar.setIndeterminate(true);
            // The text is trimmed, then URL-encoded, so "  New York " becomes "New%20York" in the
            // address parameter.
            String apiUrl = StringBuilders.concatFourStrings(geocodeUrl + "?address=",
                    Uri.encode(activity.mSearchText.getText().toString().trim()),
                    "&key=", "YOUR_GEOCODING_API_KEY");
            // A new client is built for every search.
            OkHttpClient client = new OkHttpClient();
            String packageName = activity.getPackageName();
            String signature = BaseActivity.getSignatureSha1(activity.activity);
            // These headers carry the app's package name and signing-certificate SHA-1, which
            // Google APIs use to match an Android-restricted key.
            Request request = new Request.Builder()
                    .addHeader("X-Android-Package", packageName)
                    .addHeader("X-Android-Cert", signature)
                    .url(apiUrl).build();
            client.newCall(request).enqueue(new GeocodeCallback(activity));
        }
        // Returning false leaves the event unconsumed, so the view's default handling still runs.
        return false;
    }
}
