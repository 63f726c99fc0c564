/*
 * Loads one site by id from getOneLand and shows its photos in a swipeable banner with a
 * current/total counter. initViews creates the photo list. initDatas reads the id, shows a wait
 * dialog and posts the request. The callback parses the reply into GetOneLandBean, fills the list,
 * gives it to the banner, and sets the name and house text. setEvents adds a page listener that
 * rewrites the counter from the same list, so the list and the banner must describe the same
 * pages.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GetOneLandBean;
import alsavo.com.decorate.http.HttpServices;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.view.LocalImageHolderView;

/**
 * One construction site of a shop, opened with its "id" from the shop page or the site list: its
 * photos in a banner with a page counter, its name and its house.
 */
@Layout(R.layout.aty_off_site_details)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class OffSiteDetailsAty extends BaseAty {

    private ConvenientBanner cbMainBan;
    private TextView tvFanyeShu;
    /**
     * Photo URLs shared by the banner and the page counter; the counter's total is this list's
     * size.
     */
    private List<String> localImages;
    /**
     * Stays empty when no parameter arrives, and the request is still sent with that value.
     */
    private String id = "";

    @Override
    public void initViews() {
        super.initViews();
        cbMainBan = findViewById(R.id.cb_main_ban);
        tvFanyeShu = findViewById(R.id.tv_fanye_shu);
        localImages = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            id = parameter.getString("id");
        }
        WaitDialog.show(me, " ");
        initHttp();
    }

    void initHttp() {
        // The token and the site id are both sent as POST form fields.
        HttpRequest.POST(me, HttpServices.getOneLand, new Parameter().add("token", token).add("id", id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A body that does not parse, or has no code, returns without any message.
                    if (map == null) {
                        return;
                    }
                    if (map.get("code") == null) {
                        return;
                    }
                    if (map.get("code").equals("1")) {
                        // After the code check, the whole body is parsed again, this time into the
                        // typed bean, with the project's null-string type adapter factory
                        // registered.
                        GetOneLandBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create().fromJson(response, GetOneLandBean.class);
                        // Appends to the list created in initViews, which the banner then receives
                        // as its page data.
                        localImages.addAll(bean.getData().getPic());
                        // With 4 photos the counter starts at 1/4; with none it reads 1/0.
                        tvFanyeShu.setText(String.valueOf("1/" + localImages.size()));
                        // The creator makes one LocalImageHolderView per page, and localImages
                        // supplies one page per URL.
                        cbMainBan.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, localImages);
                        // The banner's dots are hidden, and position is shown only by the text
                        // counter; manual paging lets the user swipe between photos.
                        cbMainBan.setPointViewVisible(false);
                        cbMainBan.setManualPageable(true);
                        ((TextView) findViewById(R.id.tv_title)).setText(bean.getData().getLand_name());
                        ((TextView) findViewById(R.id.tv_miaoshu)).setText(bean.getData().getHouse());
                    } else {
                        // Any code other than "1" shows the server's message, and the banner stays
                        // empty.
                        toast(map.get("message"));
                    }
                } else {
                    toast("请求失败");
                    // A network error is logged with the exception's text, under the same tag as
                    // the toast.
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cbMainBan.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page of 5 reads 3/5.
                tvFanyeShu.setText(String.valueOf((position + 1) + "/" + localImages.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
