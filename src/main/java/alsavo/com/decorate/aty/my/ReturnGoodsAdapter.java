/*
 * Binds a list of picture paths to thumbnail cells, where an empty string marks the add-picture
 * cell, which shows a fixed icon and hides its delete button.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;

class ReturnGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder>
{

    public ReturnGoodsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Clicks on the delete button go to the adapter's child-click listener, so the owning
        // screen decides what removal does.
        helper.addOnClickListener(R.id.iv_delete);
        if(item.equals("")){
            Glide.with(mContext).load(R.mipmap.icon_add_picture).into((ImageView) helper.getView(R.id.iv_add_picture));
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }else {
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_add_picture));
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }

    }
}
