/*
 * Exactly one method runs per request, with its tag and elapsed milliseconds.
 */
package branoza;

/** Where a web-API request reports back: the reply, or why there is none. Called off the UI thread. */
public interface XResponse {
    void onResponse(int status, String body, String tag, long elapsedMs);

    void onError(int code, String message, String tag, long elapsedMs);
}
