// Stand-in for the Alipay SDK's PayTask (not served by any registry; the vendor's payment service):
// payV2() takes no payment and answers resultStatus "4000" (payment failed). Only tests may set
// `paid`; then it answers "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test switch: true makes the stand-in answer a successful payment. Never set in main code. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Blocking, as the SDK's call: run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        return result;
    }
}
