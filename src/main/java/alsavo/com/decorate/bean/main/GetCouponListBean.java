/*
 * Holds a list of coupons. Each has an id, part, shop id, preferential price, full price, start
 * and end time, a name and a status.
 */
package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GetCouponListBean {

    /**
     * Starts as an empty list, so getData() is not null before it is filled.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String part;
        private String shop_id;
        /**
         * Both prices are strings, so any arithmetic or comparison on them needs parsing first.
         */
        private String preferential_price;
        private String full_price;
        private String star_time;
        private String end_time;
        private String realname;
        /**
         * status is a string, and its values are not checked here.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getPart() {
            return part;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public String getFull_price() {
            return full_price;
        }

        public String getStar_time() {
            return star_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRealname() {
            return realname;
        }

        public String getStatus() {
            return status;
        }
    }
}
