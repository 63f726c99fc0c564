/*
 * Holds an order list as rows, each carrying the order's ids and number, pay type, a status string
 * and an int do_status, names and avatar, style, a money string and the ids of its project,
 * contract and shop plus f_mid. The list starts empty, and nothing here sets the row fields, so
 * they hold what a reflective reader writes in.
 */
package alsavo.com.decorate.bean.order;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        private String order_num;
        private String pay_type;
        private String status;
        private String status_name;
        /**
         * Kept as an int beside the string status, so an absent value reads as 0.
         */
        private int do_status;
        private String f_type;
        private String realname;
        private String f_name;
        private String head_pic;
        private String style;
        /**
         * A string, so it must be parsed before any arithmetic.
         */
        private String y_money;
        private String pro_id;
        private String contract_id;
        private String shop_id;
        private String f_mid;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public int getDo_status() {
            return do_status;
        }

        public String getF_type() {
            return f_type;
        }

        public String getRealname() {
            return realname;
        }

        public String getF_name() {
            return f_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getStyle() {
            return style;
        }

        public String getY_money() {
            return y_money;
        }

        public String getPro_id() {
            return pro_id;
        }

        public String getContract_id() {
            return contract_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getF_mid() {
            return f_mid;
        }
    }
}
