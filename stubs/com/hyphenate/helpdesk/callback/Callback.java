// Stand-in for the Hyphenate helpdesk SDK's Callback (not served by any registry; the vendor's chat
// service).
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
