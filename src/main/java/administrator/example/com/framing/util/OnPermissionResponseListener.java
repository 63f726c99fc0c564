/*
 * Callback with two outcomes: onSuccess receives permission names, onFail receives nothing.
 */
package administrator.example.com.framing.util;

public interface OnPermissionResponseListener {
    void onSuccess(String[] permissions);

    void onFail();
}
