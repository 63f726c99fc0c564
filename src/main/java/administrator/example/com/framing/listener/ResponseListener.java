package administrator.example.com.framing.listener;

/**
 * Result of an HttpRequest, delivered on the main thread. error is null on success.
 */
public interface ResponseListener {
    void onResponse(String response, Exception error);
}
