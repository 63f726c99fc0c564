/*
 * Screen for editing the user's nickname. The starting value comes from the jump parameter
 * "setNickName", is kept in a field, and is written back into the edit box on every onResume.
 * Saving rejects blank input, shows a wait dialog and posts saveNickName. On success it returns
 * the new name to the caller under "saveNickName11111", stores it in the application's user info,
 * and closes the screen.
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
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v2.WaitDialog;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;

@Layout(R.layout.aty_nickname)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class UpdateNickNameAty extends BaseAty {

    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    /**
     * Holds the starting nickname. onResume writes it into the box each time, so text typed before
     * the activity paused is replaced when it resumes.
     */
    private String setNickName = "";

    @Override
    public void initViews() {
        super.initViews();
        // initDatas writes to mEtNickname, so the binding has to exist before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Both the parameter and its entry must be present; otherwise the box keeps its layout
        // default and the field stays empty.
        if (parameter != null && parameter.get("setNickName") != null) {
            setNickName = parameter.get("setNickName").toString();

            mEtNickname.setText(setNickName);
            mEtNickname.setSelection(mEtNickname.getText().length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the stored value and puts the cursor at its end, e.g. "Tom" leaves the cursor
        // at index 3.
        mEtNickname.setText(setNickName);
        mEtNickname.setSelection(mEtNickname.getText().length());
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The check runs on trimmed text, so input of only spaces becomes "" and shows the
                // "nickname cannot be empty" toast with no request sent.
                if (isEmpty(mEtNickname.getText().toString().trim())) {
                    toast("昵称不能为空");
                    return;
                }
                WaitDialog.show(me, " ");
                HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Auth/saveNickName", new Parameter()
                        .add("token", token)
                        .add("nickname", mEtNickname.getText().toString().trim()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            WaitDialog.dismiss();
                            final Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // An unparseable reply, or one without a code, has already cleared the
                            // dialog and then does nothing further.
                            if (map == null || map.get("code") == null)
                                return;
                            // Success is judged against SuccessCode from the base class, not a
                            // literal.
                            if (map.get("code").equals(SuccessCode)) {
                                toast(map.get("message"));
                                // The caller receives the untrimmed box text, while the user info
                                // below stores the trimmed text. For example, " Tom " is returned
                                // as " Tom " but stored as "Tom".
                                setResponse(new JumpParameter().put("saveNickName11111", mEtNickname.getText().toString()));

                                application.getUserInfo().put("saveNickName11111", mEtNickname.getText().toString().trim());

                                finish();
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            // A transport failure clears the dialog and toasts "request failed"
                            // without logging the exception.
                            WaitDialog.dismiss();
                            toast("请求失败");
                        }
                    }
                });
                break;

        }
    }
}
