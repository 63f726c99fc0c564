package alsavo.com.decorate.json;

import java.util.Map;

/**
 * Receives the result of an ApiTool2 upload on the main thread.
 */
public interface BaseView {

    /**
     * The reply carried the success code; body is the raw JSON.
     */
    void onComplete(String url, String body);

    /**
     * The reply carried another code; result is the parsed reply.
     */
    void onError(String url, Map<String, String> result);

    /**
     * The request did not get a reply.
     */
    void onException(Exception e);
}
