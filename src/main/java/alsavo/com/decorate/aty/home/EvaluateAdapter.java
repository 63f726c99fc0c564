/*
 * Binds review rows. Each row shows the reviewer's name, time, text, star rating and rounded
 * avatar, and, when the review carries images, a horizontal strip of thumbnails. Tapping a
 * thumbnail opens a full-screen preview over that review's images, starting at the tapped one. The
 * strip's list, adapter, layout manager and preview data are rebuilt on every bind of a row that
 * has images.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.adapter.ImgAdapter;
import alsavo.com.decorate.bean.main.MemberReviewBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class EvaluateAdapter extends BaseQuickAdapter<MemberReviewBean.DataBean, BaseViewHolder> {

    public EvaluateAdapter(int layoutResId, @Nullable List<MemberReviewBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberReviewBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_time,item.getCreate_time());
        helper.setText(R.id.tv_content,item.getInfo());
        ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getStar());

        //圆角
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext,10))
                .error(R.mipmap.icon_pingjia_default)
                .placeholder(R.mipmap.icon_pingjia_default)
                .fallback(R.mipmap.icon_pingjia_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The avatar uses its own default image for loading, error and a null URL, and caches both
        // the source and the transformed result on disk.
        Glide.with(mContext)
                .load(item.getHead_pic())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_order_head));

        // With no images the whole image block is hidden; the VISIBLE branch is needed because
        // rows are recycled and may arrive still hidden from an earlier review.
        if (item.getImg_pic().size()==0){
            helper.getView(R.id.ll_phone).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
            initImgAdapter((RecyclerView) helper.getView(R.id.rv_img),item);
        }

    }

    /**
     * 初始化图片适配器
     */
    void initImgAdapter(RecyclerView rv_img, MemberReviewBean.DataBean item){
        // Copies the review's URLs into a fresh list, so the thumbnail adapter does not share the
        // bean's list.
        List<String> list = new ArrayList<>();
        List<ImageInfo> imageInfoList = new ArrayList<>();
        list.addAll(item.getImg_pic());
        ImgAdapter mImgAdapter = new ImgAdapter(R.layout.item_evaluate_img,list);
        // This layout manager catches an IndexOutOfBoundsException thrown during child layout and
        // only logs it, instead of letting it propagate.
        rv_img.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("probe", "meet a IOOBE in RecyclerView");
                }
            }
        });
        // Each bind creates a new layout manager and adapter for this RecyclerView, replacing the
        // ones from the row's previous review.
        rv_img.setAdapter(mImgAdapter);

        //注意，讲图片放入指定的集合
        for (int i = 0; i <list.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(list.get(i));
            imageInfo.setOriginUrl(list.get(i));
            imageInfoList.add(imageInfo);
        }

        //图片点击事件
        mImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ImagePreview is taken from getInstance, and every setting is applied again
                // before start on each tap, so nothing depends on what an earlier preview left
                // behind.
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(mContext)
                        // 设置从第几张开始看
                        .setIndex(position)
                        // 图片数据
                        .setImageInfoList(imageInfoList)
                        // 是否显示“下载”按钮
                        .setShowDownButton(true)
                        // 加载策略
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        // 保存的文件夹名称
                        .setFolderName("BigImageViewDownload")
                        // 缩放倍数
                        .setScaleLevel(1, 3, 5)
                        // 缩放动画时长，单位ms
                        .setZoomTransitionDuration(300)
                        // 开启预览
                        .start();
            }
        });
    }

}
