package alsavo.com.decorate.wxapi;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed order string with the Alipay SDK. The SDK call blocks, so it runs on its own
 * thread; its resultStatus is reported to the callback on the main thread.
 */
public class AliPay {
    private String payString;
    private AliPayCallBack callBack;

    public AliPay(String payString, AliPayCallBack callBack) {
        this.payString = payString;
        this.callBack = callBack;
    }

    public void pay() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This wrapper is given no Activity; the SDK call gets none.
                Map<String, String> result = new PayTask(null).payV2(payString, true);
                final String resultStatus = result.get("resultStatus");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(resultStatus)) {
                            callBack.onComplete();
                        } else if ("8000".equals(resultStatus)) {
                            callBack.onProcessing();
                        } else {
                            callBack.onFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
