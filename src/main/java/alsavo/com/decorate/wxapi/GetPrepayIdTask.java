package alsavo.com.decorate.wxapi;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a WeChat pay request built from the prepay fields the server returned. WeChat answers
 * through its own entry activity, not through this task.
 */
public class GetPrepayIdTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private PayReq req = new PayReq();

    public GetPrepayIdTask(Context context, String sign, String appid, String nonceStr, String packageValue,
                           String timeStamp, String prepayId, String mchId, String extData) {
        this.context = context.getApplicationContext();
        req.appId = appid;
        req.partnerId = mchId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        req.extData = extData;
    }

    @Override
    protected Void doInBackground(Void... params) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        api.sendReq(req);
        return null;
    }
}
