package administrator.example.com.framing.util;

/**
 * Receives what a jumped-to screen passed to setResponse, or null if it closed without one.
 */
public interface OnResponseListener {
    void OnResponse(JumpParameter parameter);
}
