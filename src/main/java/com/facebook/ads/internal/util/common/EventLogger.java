/*
 * Builds the request body on the calling thread and sends it on AsyncTask's shared thread pool, so
 * logEvent returns before any network work starts. Each call opens and closes its own connection.
 */
package com.facebook.ads.internal.util.common;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POSTs events form-encoded to a url off the main thread. A failure is only logged.
 */
public class EventLogger {
    private static final String TAG = "EventLogger";

    public void logEvent(String url, Map<String, String> eventData) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : eventData.entrySet()) {
            // The separator depends on whether anything has been written yet, so pairs join as
            // a=1&b=2 with no leading ampersand; an empty map sends an empty body.
            form.append(form.length() == 0 ? "" : "&")
                .append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
                .append('=')
                .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        // The body is encoded before the hand-off, so later changes to eventData do not affect
        // what is sent.
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);

        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Output makes it a POST, form-encoded by default.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // In the default buffered mode the request and its body go out only when the
                // response is read, so this call is what actually sends the event.
                connection.getResponseCode();
                connection.disconnect();
            }
            catch (IOException e) {
                // A malformed url throws MalformedURLException, an IOException, so it ends up here
                // as well and is only logged.
                Log.e(TAG, "Error logging event to " + url, e);
            }
        });
    }
}
