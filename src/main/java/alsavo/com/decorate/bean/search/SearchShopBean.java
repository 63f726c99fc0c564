/*
 * Wraps a list of shop search results, each the shared ShopCardBean fields plus a desc string; the
 * list starts empty.
 */
package alsavo.com.decorate.bean.search;

import alsavo.com.decorate.bean.ShopCardBean;

import java.util.ArrayList;
import java.util.List;

public class SearchShopBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ShopCardBean {

        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
