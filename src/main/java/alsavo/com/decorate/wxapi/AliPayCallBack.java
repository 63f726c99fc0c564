package alsavo.com.decorate.wxapi;

/**
 * Outcome of an Alipay payment, reported on the main thread.
 */
public interface AliPayCallBack {
    /** resultStatus 9000: paid. */
    void onComplete();

    /** resultStatus 8000: still being processed. */
    void onProcessing();

    /** Any other resultStatus: not paid (failed, cancelled, network error). */
    void onFailure();
}
