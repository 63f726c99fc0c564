/*
 * Shows picture entries given as strings, loading each with Glide into iv_add_picture. The delete
 * icon is shown only for real pictures.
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

class EvaluateSubmitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public EvaluateSubmitAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers iv_delete as a child click target, so its taps reach the adapter's item child
        // click listener with this row's position.
        helper.addOnClickListener(R.id.iv_delete);

        // An empty entry is the "add picture" placeholder
        if (item.equals("")){
            Glide.with(mContext)
                    .load(R.mipmap.icon_add_picture)
                    .into((ImageView) helper.getView(R.id.iv_add_picture));
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }else{
            // Non-empty entries are passed to Glide as the image source, so each must be a path or
            // URL that Glide can load.
            Glide.with(mContext)
                    .load(item)
                    .into((ImageView) helper.getView(R.id.iv_add_picture));
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
    }
}
