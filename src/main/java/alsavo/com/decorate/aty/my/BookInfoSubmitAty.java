/*
 * Order-confirmation screen with a quantity stepper: the quantity lives as text in mTvShu, seeded
 * from the "shu" jump parameter, and every click first re-parses that text into shu before acting.
 * Plus and minus change the count and write it back, the address view opens ShippingAddressAty,
 * and commit opens WithdrawSuccessAty with a "xiadan" parameter and closes this screen. Views are
 * bound in initViews, and mTvShu must be bound before initDatas sets its text.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;

@Layout(R.layout.aty_book_info_submit)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(a = 0xFF, r = 0x0, g = 0x0, b = 0x0)
public class BookInfoSubmitAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_cusname)
    TextView mTvCusname;
    @BindView(R.id.tv_phonenum)
    TextView mTvPhonenum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_order_head)
    ShapedImageView mIvOrderHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rc_rate)
    RatingBar mRcRate;
    @BindView(R.id.rl_five_star)
    RelativeLayout mRlFiveStar;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_experience)
    TextView mTvExperience;
    @BindView(R.id.tv_experience_age)
    TextView mTvExperienceAge;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.tv_style_type)
    TextView mTvStyleType;
    @BindView(R.id.tv_biaohao)
    TextView mTvBiaohao;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_quantity)
    TextView mTvQuantity;  //购买数量
    @BindView(R.id.btn_jia)
    Button mBtnJia;
    @BindView(R.id.tv_shu)
    TextView mTvShu;
    @BindView(R.id.btn_jian)
    Button mBtnJian;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.et_write_comment)
    EditText mEtWriteComment;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_money_num)
    TextView mTvMoneyNum;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Scratch copy of the quantity, overwritten from mTvShu's text at the start of each click; the
     * displayed text is the value that persists.
     */
    private int shu = 1;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter jumpParam) {
        // Without a jump parameter the text the layout gives mTvShu stands as the starting
        // quantity.
        if (jumpParam!=null){
            mTvShu.setText(jumpParam.getString("shu"));
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_back, R.id.btn_jia, R.id.btn_jian, R.id.tv_address,
            R.id.tv_commit, R.id.tv_cusname, R.id.tv_phonenum, R.id.iv_order_head})
    public void onViewClicked(View view) {
        // Parsing runs before the switch, so every click, including back, needs mTvShu to hold a
        // plain integer.
        shu = Integer.parseInt(mTvShu.getText().toString().trim());
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.btn_jia:
                shu++;
                mTvShu.setText(String.valueOf(shu));

                break;
            case R.id.btn_jian:
                // The count never drops below 1: at 1, minus just rewrites "1", so 3 goes to 2,
                // then 1, then stays 1.
                if (shu > 1) shu--;
                mTvShu.setText(String.valueOf(shu));

                break;
            case R.id.tv_address: //添加地址
                jump(ShippingAddressAty.class);

                break;
            case R.id.tv_commit: //提交订单
                jump(WithdrawSuccessAty.class, new JumpParameter().put("xiadan","xiadan"));
                // Finishing after the jump means going back from WithdrawSuccessAty does not
                // return to this screen.
                finish();

                break;
            // These three targets are wired for clicks but do nothing beyond the quantity parse
            // above.
            case R.id.iv_order_head:
            case R.id.tv_cusname:
            case R.id.tv_phonenum:

                break;
        }
    }

}
