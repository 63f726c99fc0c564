/*
 * Screen that loads a member's real name and phone for one contract and posts them back as the
 * member's signature. initViews reads contract_id from the jump parameter, and both requests send
 * whatever contract_id holds when they run, so initDatas depends on initViews having run first.
 * initDatas posts getName and fills the two fields with the returned values. The submit click
 * posts memberSign with the edited values and closes the screen when the server answers code "1".
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v2.WaitDialog;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;

@Layout(R.layout.aty_sign_up)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SignUpAty extends BaseAty {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Starts empty, so the requests send an empty id when no jump parameter exists. If the
     * parameter exists but lacks the key, whatever getString returns is stored as is.
     */
    private String contract_id = "";

    @Override
    public void initViews() {
        super.initViews();
        // Without a jump parameter the field keeps its empty default instead of failing on a null
        // parameter.
        if (getParameter() != null) {
            contract_id = getParameter().getString("contract_id");
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Sends the session token, member_type "1" and the contract id. The reply is read as a
        // flat key/value map whose "data" entry is itself a JSON object.
        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Member/getName", new Parameter()
                .add("token", token)
                .add("member_type", "1")
                .add("contract_id", contract_id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A reply that cannot be parsed, or that has no "code", is dropped silently,
                    // and the fields stay as they are.
                    if (map == null || map.get("code") == null)
                        return;
                    if (map.get("code").equals("1")) {
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        etName.setText(map1.get("realname"));
                        // Moves the cursor to the end of the filled text. For example, a
                        // two-character name puts it at index 2.
                        etName.setSelection(etName.getText().length());

                        etPhone.setText(map1.get("phone"));
                        etPhone.setSelection(etPhone.getText().length());
                    } else {
                        // Any code other than "1" shows the server's message and leaves the fields
                        // empty.
                        toast(map.get("message"));
                    }
                } else {
                    // A transport failure shows a generic "request failed" toast and logs the
                    // exception under the same tag.
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler below to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.submit})
    public void onViewClicked(View view) {
        // Both bound views share this handler; the view id picks the branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // The wait dialog is dismissed in the callback, also on a transport error.
                WaitDialog.show(me, " ");
                // Sends the field contents after trimming them, without checking for empty input.
                HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Contract/memberSign", new Parameter()
                        .add("token", token)
                        .add("contract_id", contract_id)
                        .add("v_name", etName.getText().toString().trim())
                        .add("v_phone", etPhone.getText().toString().trim()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Dismissing before parsing means an unparseable reply still clears
                            // the dialog.
                            WaitDialog.dismiss();
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map == null || map.get("code") == null)
                                return;
                            if (map.get("code").equals("1")) {
                                toast(map.get("message"));
                                // On success the server's message is shown before the screen
                                // closes. On any other code the screen stays open so the user can
                                // retry.
                                finish();
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
                break;
        }
    }
}
