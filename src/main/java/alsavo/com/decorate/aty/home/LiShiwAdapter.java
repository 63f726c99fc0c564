package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * The article-search history; rows as in the shop-search history.
 */
class LiShiwAdapter extends LiShiAdapter {

    public LiShiwAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
}
