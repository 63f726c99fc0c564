// Stand-in for UnionPay's payment control UPPayAssistEx (not served by any registry; native code;
// the vendor's payment service): startPay() starts no vendor app and takes no payment. It answers
// the calling activity's onActivityResult on the main thread with "pay_result" = "fail". Only tests
// may set `paid`; then it answers "success" with a "result_data".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    /** Test switch: true makes the stand-in answer a successful payment. Never set in main code. */
    public static boolean paid;

    /** Request code the vendor's control answers with. */
    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        final Activity activity = (Activity) context;
        final Intent data = new Intent();
        if (paid) {
            data.putExtra("pay_result", "success");
            data.putExtra("result_data", "{}");
        } else {
            data.putExtra("pay_result", "fail");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }
}
