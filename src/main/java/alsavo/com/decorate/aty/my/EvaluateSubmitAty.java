/*
 * Lets the user rate an order on three star bars, write a comment, attach up to three photos and
 * post it all as one review. The photo strip is backed by mList, where an empty string marks the
 * add slot at the end, while pathList holds the real paths handed back by the image selector.
 * Picking photos, deleting them and the first data load each rebuild or refresh the strip adapter
 * over the same mList. Submitting compresses each photo and sends a multipart POST through
 * ApiTool2, and the BaseView callbacks close the wait dialog and the screen.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnPermissionResponseListener;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.WaitDialog;
import com.lidroid.xutils.http.RequestParams;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.ApiTool2;
import alsavo.com.decorate.json.BaseView;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.tools.GlideLoader;

@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_evaluate_submit)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class EvaluateSubmitAty extends BaseAty implements BaseView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_submit)
    TextView mIvSubmit;
    @BindView(R.id.iv_order_head)
    ShapedImageView mIvOrderHead;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_evaluate_text)
    TextView mTvEvaluateText;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_specity)
    TextView mTvSpecity;
    @BindView(R.id.tv_specity_text)
    TextView mTvSpecityText;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_service_text)
    TextView mTvServiceText;
    @BindView(R.id.nes)
    NestedScrollView mNes;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.rc_rate_specity)
    RatingBar rcRateSpecity;
    @BindView(R.id.rc_rate_service)
    RatingBar rcRateService;
    @BindView(R.id.et_info)
    EditText etInfo;

    /**
     * Items shown in the photo strip: file paths of chosen photos, followed by an empty string
     * that acts as the tap-to-add slot while fewer than three photos are chosen.
     */
    private List<String> mList;
    private EvaluateSubmitAdapter adapter;
    /**
     * Both come from the launching JumpParameter and stay empty strings when no parameter was
     * passed; order_id is sent with the review and head_pic is loaded into the order avatar.
     */
    private String order_id = "";
    private String head_pic = "";
    ApiTool2 apiTool2;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        // pathList must exist before any tap on the strip, because the selector config and the
        // delete handler both read it.
        pathList = new ArrayList<>();
        mRv.setNestedScrollingEnabled(false);
        // Seeds the strip with one placeholder so the user sees a single add slot before any photo
        // is picked.
        init();
        if (getParameter() != null) {
            order_id = getParameter().getString("order_id");
            head_pic = getParameter().getString("head_pic");
        }
    }

    void init() {
        for (int i = 0; i < 1; i++) {
            mList.add("");
        }
    }

    /**
     * Paths last returned by the selector, in the same order as the leading entries of mList; it
     * is passed back to the selector so earlier picks open preselected.
     */
    private ArrayList<String> pathList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the whole strip with the selection. The field pathList keeps it, so the
        // selector opens with it selected next time.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                pathList = data.getStringArrayListExtra("select_result");
                mList.clear();
                // Two picked photos give mList [p1, p2, ""]; three give [p1, p2, p3] with no add
                // slot, matching the selector's limit of three.
                for (int i = 0; i < pathList.size(); i++) {
                    mList.add(pathList.get(i));
                }
                if (mList.size() < 3) {
                    mList.add("");
                }
                // A fresh adapter is bound rather than notifying the old one; both work on the
                // same mList instance.
                initAdapter();
            }
        }
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        Glide.with(me).load(head_pic).into(mIvOrderHead);
        initHttp();
    }

    /**
     * The first call creates and binds the adapter over the seeded placeholder; later calls only
     * redraw the existing one.
     */
    void initHttp(){
        if (adapter==null){
            initAdapter();
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call replaces the adapter, the layout manager and both click listeners on the
     * RecyclerView, so callers use it to rebuild the strip after any change to mList.
     */
    void initAdapter() {
        adapter = new EvaluateSubmitAdapter(R.layout.item_evaluate_submit, mList);
        LinearLayoutManager instance = new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false);
        mRv.setLayoutManager(instance);
        mRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the tapped photo, then re-adds the trailing placeholder if the
                        // strip had been full: deleting p2 from [p1, p2, p3] gives [p1, p3] and
                        // then [p1, p3, ""]. When an add slot is already last, nothing is
                        // appended.
                        mList.remove(position);
                        if (!mList.get(mList.size() - 1).equals("")) {
                            mList.add("");
                        }
                        // pathList holds no placeholder, so this guard skips removal when the
                        // index lies past its end.
                        if (pathList.size() > position) {
                            pathList.remove(position);
                        }
                        initAdapter();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any cell, photo or add slot, first requests camera and storage access;
                // the selector opens from onSuccess, while onFail only shows a toast.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new OnPermissionResponseListener() {
                            @Override
                            public void onSuccess(String[] permissions) {
                                // Multi-select capped at three with the current pathList
                                // preselected; the result comes back to onActivityResult under
                                // ImageSelector.IMAGE_REQUEST_CODE.
                                ImageConfig imageConfig = new ImageConfig.Builder(me, new GlideLoader())
                                        .steepToolBarColor(getResources().getColor(R.color.theme))
                                        .titleBgColor(getResources().getColor(R.color.theme))
                                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                                        .titleTextColor(getResources().getColor(R.color.white))
                                        .mutiSelect()
                                        .mutiSelectMaxSize(3)
                                        .pathList(pathList)
                                        .filePath("/ImageSelector/Pictures")
                                        .showCamera()
                                        .build();
                                ImageSelector.open(imageConfig);
                            }

                            @Override
                            public void onFail() {
                                toast("申请权限失败");
                            }
                        }
                );
            }
        });
    }

    @Override
    public void setEvents() {
        // The three listeners share one mapping from rating to label. Each band is open at both
        // ends, so a rating of 2.5 falls in the (2, 3) band and shows 一般, while 4.5 shows 非常满意.
        rcRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (0 < rating && rating < 1) {
                    mTvEvaluateText.setText("不满意");
                } else if (1 < rating && rating < 2) {
                    mTvEvaluateText.setText("还可以");
                } else if (2 < rating && rating < 3) {
                    mTvEvaluateText.setText("一般");
                } else if (3 < rating && rating < 4) {
                    mTvEvaluateText.setText("还不错");
                } else if (4 < rating && rating < 5) {
                    mTvEvaluateText.setText("非常满意");
                }
            }
        });
        rcRateService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (0 < rating && rating < 1) {
                    mTvServiceText.setText("不满意");
                } else if (1 < rating && rating < 2) {
                    mTvServiceText.setText("还可以");
                } else if (2 < rating && rating < 3) {
                    mTvServiceText.setText("一般");
                } else if (3 < rating && rating < 4) {
                    mTvServiceText.setText("还不错");
                } else if (4 < rating && rating < 5) {
                    mTvServiceText.setText("非常满意");
                }
            }
        });
        rcRateSpecity.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (0 < rating && rating < 1) {
                    mTvSpecityText.setText("不满意");
                } else if (1 < rating && rating < 2) {
                    mTvSpecityText.setText("还可以");
                } else if (2 < rating && rating < 3) {
                    mTvSpecityText.setText("一般");
                } else if (3 < rating && rating < 4) {
                    mTvSpecityText.setText("还不错");
                } else if (4 < rating && rating < 5) {
                    mTvSpecityText.setText("非常满意");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_submit:
                // Ratings are sent as float strings such as "4.5"; major is read from rcRate and
                // all from rcRateSpecity.
                String info = etInfo.getText().toString().trim();
                String major = String.valueOf(rcRate.getRating());
                String service = String.valueOf(rcRateService.getRating());
                String all = String.valueOf(rcRateSpecity.getRating());
                // Only the comment text is required; untouched ratings are sent as "0.0".
                if (isEmpty(info)){
                    toast("请输入评论");
                    return;
                }
                WaitDialog.show(me, "正在上传中...");
                apiTool2 = new ApiTool2();
                RequestParams params = new RequestParams();
                params.addBodyParameter("info",info);
                params.addBodyParameter("major",major);
                params.addBodyParameter("order_id",order_id);
                params.addBodyParameter("service",service);
                params.addBodyParameter("all",all);
                // More than one entry means at least one real photo, since an empty selection
                // leaves only the placeholder.
                if (mList.size() > 1) {
                    try {
                        for (int i = 0; i < mList.size(); i++) {
                            // The placeholder is skipped, and the part name uses the photo's index
                            // in mList, so three photos go out as img_pic[0] to img_pic[2].
                            if (!mList.get(i).equals("")) {
                                File file = new File(mList.get(i));
                                // 压缩过程
                                File compressedImgFile = new Compressor(this).compressToFile(file);
                                params.addBodyParameter("img_pic[" + i + "]", compressedImgFile);
                            }
                        }
                    } catch (Exception e) {
                        // A failed compression ends the loop, and the request still goes out with
                        // the photos added before it.
                        e.printStackTrace();
                    }
                }
                String url = "https://www.shop.example/index.php/Api/review/writeReview";
                // The reply comes back to this activity through onComplete, onError or
                // onException.
                apiTool2.postApi(url, params, this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onComplete finishes the screen without closing the wait dialog, so the dialog is closed
        // here as the activity is destroyed.
        WaitDialog.dismiss();
    }

    @Override
    public void onException(Exception e) {
        WaitDialog.dismiss();
        toast(e.toString());
        Log.e("exception", e.toString());
    }

    @Override
    public void onComplete(String url, String result) {
        // The URL is compared so that only the review request's reply shows its message and closes
        // the screen.
        if (url.equals("https://www.shop.example/index.php/Api/review/writeReview")) {
            toast(JSONUtils.parseKeyAndValueToMap(result).get("message"));
            finish();
        }
    }

    @Override
    public void onError(String url, Map<String, String> result) {
        WaitDialog.dismiss();
        toast(result.get("message"));
        Log.e("exception", result.get("message"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
