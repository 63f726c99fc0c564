/*
 * Holds one refund form as a single data record: an OrderBean with a status name and a money
 * string, and a list of refund reasons, each an id, a name and a select flag. data and order are
 * null until written in; refund_list starts empty.
 */
package alsavo.com.decorate.bean.order;

import java.util.ArrayList;
import java.util.List;

public class RefundInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBean order;
        private List<RefundListBean> refund_list = new ArrayList<>();

        public OrderBean getOrder() {
            return order;
        }

        public List<RefundListBean> getRefund_list() {
            return refund_list;
        }

        public static class OrderBean {

            private String status_name;
            private String money;

            public String getStatus_name() {
                return status_name;
            }

            public String getMoney() {
                return money;
            }
        }

        public static class RefundListBean {

            private String refund_id;
            private String refund_name;
            /**
             * Starts false; setSelect lets a screen mark the reason the user picks.
             */
            private boolean select;

            public String getRefund_id() {
                return refund_id;
            }

            public String getRefund_name() {
                return refund_name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
