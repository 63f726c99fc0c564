/*
 * Shows an order screen for one shop item passed in under "getOneShopBean", lets the user set a
 * quantity with plus and minus buttons or by typing, and passes the item and the quantity to
 * InformationSubmitAty. initDatas fills the head picture, name and norms text from the bean's
 * data. Every click that uses the count first reads it back from the text field through
 * typedQuantity, so typed edits and button presses act on one shared value.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.my.InformationSubmitAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GetOneShopBean;

/**
 * 下单页面
 */
@Layout(R.layout.aty_place_order)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class PlaceOrderAty extends BaseAty {


    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shu)
    EditText tvShu;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.tv_biaohao)
    TextView tvBiaohao;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.btn_jia)
    Button btnJia;
    @BindView(R.id.btn_jian)
    Button btnJian;
    @BindView(R.id.tv_xiadan)
    TextView tvXiadan;
    /**
     * Last quantity read from tvShu; each case that uses it reads the field first, so an older
     * value here is never acted on.
     */
    private int shu;

    private String part = "";
    GetOneShopBean getOneShopBean;


    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        if (jumpParameter != null) {
            // The bean is kept so the order button can forward the same object to the next screen.
            getOneShopBean = (GetOneShopBean) jumpParameter.get("getOneShopBean");
            part = getOneShopBean.getData().getPart();

            Glide.with(me).load(getOneShopBean.getData().getHead_pic()).into(ivOrderHead);
            tvName.setText(getOneShopBean.getData().getRealname());
            tvJine.setText(getOneShopBean.getData().getNorms());
        }

    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.btn_jia, R.id.btn_jian, R.id.tv_kongbai, R.id.tv_xiadan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jia:
                // Example: text "4" reads as 4 and the field then shows 5; empty text reads as 0
                // and becomes 1.
                shu = typedQuantity();
                tvShu.setSelection(tvShu.getText().length());
                shu++;
                tvShu.setText(String.valueOf(shu));

                break;
            case R.id.btn_jian:
                shu = typedQuantity();
                tvShu.setSelection(tvShu.getText().length());
                // Zero is the floor: at 0 only a toast appears and the text stays as it was, so
                // this button never makes the count negative.
                if (shu <= 0) {
                    toast("不能再减了");
                }
                else{
                    shu--;
                    tvShu.setText(String.valueOf(shu));
                }

                break;
            case R.id.tv_kongbai:
                finish();
                break;
            case R.id.tv_xiadan:
                shu = typedQuantity();

                // The quantity travels as a String under the key "shu"; this screen then closes,
                // so going back skips it.
                jump(InformationSubmitAty.class, new JumpParameter().put("getOneShopBean",getOneShopBean).put("shu",String.valueOf(shu)));
                finish();

                break;
        }
    }

    /**
     * The quantity typed in tvShu; empty or non-numeric text counts as zero.
     */
    private int typedQuantity() {
        String text = tvShu.getText().toString().trim();
        // At most nine digits are accepted, which keeps Integer.parseInt within int range; a sign,
        // a decimal point or longer text gives 0, so "12" yields 12 but "-3" or "1.5" yields 0.
        return text.matches("\\d{1,9}") ? Integer.parseInt(text) : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
