/*
 * Holds a shop's coupons as a list of rows, each with an id, an integer type and two price
 * strings.
 */
package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private int type;
        private String preferential_price;
        private String full_price;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * The only setter in the file, so type is the one field a caller can change after the rows
         * are read in.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public String getFull_price() {
            return full_price;
        }
    }
}
