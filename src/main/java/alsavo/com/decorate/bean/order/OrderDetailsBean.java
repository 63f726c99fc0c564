/*
 * Holds one order's full detail as a single data record: its number and status, contact and
 * address, the people on the order, a list of progress stages, money strings, times, refund fields
 * and related ids. Each ProDataBean gives a stage a name, a percent, an integer status and its
 * progress pictures. data is null until written in, and pro_data starts empty.
 */
package alsavo.com.decorate.bean.order;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String f_type;
        private String order_num;
        private String status;
        /**
         * status is a string while do_status is an int, so the two are read differently; an absent
         * do_status stays 0.
         */
        private int do_status;
        private String status_name;
        private String linkman;
        private String phone;
        private String address;
        private String head_pic;
        private String realname;
        private String f_name;
        private String style;
        /**
         * Starts empty, so a detail without stages iterates zero times.
         */
        private List<ProDataBean> pro_data = new ArrayList<>();
        /**
         * All money fields are strings, so sums or comparisons between all_money, coupon_money,
         * pay_money and now_pay need parsing first; nothing here checks that they agree.
         */
        private String all_money;
        private String coupon_money;
        private String pay_money;
        private String now_pay;
        private String create_time;
        private String work_time;
        /**
         * The four refund fields are plain strings, null until written in.
         */
        private String refund_status_name;
        private String refund_name;
        private String refund_money;
        private String refund_info;
        /**
         * The ids are kept as strings, so compare them with equals rather than ==.
         */
        private String review_id;
        private String order_id;
        private String pay_type;
        private String pro_id;
        private String contract_id;
        private String f_phone;

        public String getF_type() {
            return f_type;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getStatus() {
            return status;
        }

        public int getDo_status() {
            return do_status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getRealname() {
            return realname;
        }

        public String getF_name() {
            return f_name;
        }

        public String getStyle() {
            return style;
        }

        public List<ProDataBean> getPro_data() {
            return pro_data;
        }

        public String getAll_money() {
            return all_money;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getNow_pay() {
            return now_pay;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getRefund_status_name() {
            return refund_status_name;
        }

        public String getRefund_name() {
            return refund_name;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getRefund_info() {
            return refund_info;
        }

        public String getReview_id() {
            return review_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPro_id() {
            return pro_id;
        }

        public String getContract_id() {
            return contract_id;
        }

        public String getF_phone() {
            return f_phone;
        }

        public static class ProDataBean {

            private String name;
            private String percent;
            /**
             * An int, so an absent status reads as 0 and cannot be told apart from a real 0.
             */
            private int status;
            /**
             * Unlike the other lists in this file it has no initializer, so getProgress_pic()
             * returns null when nothing is written in; check before iterating.
             */
            private List<String> progress_pic;

            public String getName() {
                return name;
            }

            public String getPercent() {
                return percent;
            }

            public int getStatus() {
                return status;
            }

            public List<String> getProgress_pic() {
                return progress_pic;
            }
        }
    }
}
