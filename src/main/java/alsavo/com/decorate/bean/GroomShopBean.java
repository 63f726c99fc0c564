/*
 * Holds a list of recommended shop cards. Each row adds a shop id and a part to the shared card
 * fields.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class GroomShopBean {

    /**
     * Is an empty list until something replaces it.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ShopCardBean {

        private String shop_id;
        private String part;

        public String getShop_id() {
            return shop_id;
        }

        public String getPart() {
            return part;
        }
    }
}
