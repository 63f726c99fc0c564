/*
 * Holds a list of rows, each with an id, shop id, f_id, name, head picture, star rating, norms and
 * a desc string.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class SuperVisorBean {

    /**
     * Starts as an empty list, so iterating it before it is filled does nothing.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String shop_id;
        private String f_id;
        private String realname;
        private String head_pic;
        /**
         * A float rating that reads 0.0 when the field was never set.
         */
        private float star;
        private String norms;
        private String desc;

        public String getId() {
            return id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getF_id() {
            return f_id;
        }

        public String getRealname() {
            return realname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public float getStar() {
            return star;
        }

        public String getNorms() {
            return norms;
        }

        public String getDesc() {
            return desc;
        }
    }
}
