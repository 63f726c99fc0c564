/*
 * Holds a list of rows. Each row has its own id plus a shop id, part, cover picture, name, service
 * text, norms and a star rating.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class HistoricalBean {

    /**
     * Starts as an empty list, so getData() is not null before it is filled.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String shop_id;
        private String part;
        private String cover_pic;
        private String realname;
        private String service;
        private String norms;
        /**
         * A float that reads 0.0 when unset, so a missing rating looks like zero stars rather than
         * null.
         */
        private float star;

        public String getId() {
            return id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getPart() {
            return part;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public String getRealname() {
            return realname;
        }

        public String getService() {
            return service;
        }

        public String getNorms() {
            return norms;
        }

        public float getStar() {
            return star;
        }
    }
}
