/*
 * Adapts a plain list of strings to rows of the caller's layout. The list passed in becomes the
 * adapter's data, so the caller changes that same list and then notifies.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;

/**
 * One search-history term per row, in tv_title.
 */
class LiShiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiShiAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout must contain tv_title; the term is shown exactly as stored.
        helper.setText(R.id.tv_title, item);
    }
}
