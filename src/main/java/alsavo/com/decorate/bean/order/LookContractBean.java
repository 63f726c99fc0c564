/*
 * Holds one contract view as a single data record: a money string, names and phones, house and
 * address, a pay type, a list of work_info stages and a list of contract picture links. Each
 * WorkInfoBean pairs a name with a percent string. data is null until written in, while both lists
 * start empty.
 */
package alsavo.com.decorate.bean.order;

import java.util.ArrayList;
import java.util.List;

public class LookContractBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String y_money;
        private String land_name;
        private String num;
        private String house;
        private String address;
        private String f_name;
        private String f_phone;
        private String v_name;
        private String v_phone;
        private String pay_type;
        /**
         * Empty at start, so iterating it needs no null check unless a null is written in.
         */
        private List<WorkInfoBean> work_info = new ArrayList<>();
        private List<String> contract_pic = new ArrayList<>();

        public String getY_money() {
            return y_money;
        }

        public String getLand_name() {
            return land_name;
        }

        public String getNum() {
            return num;
        }

        public String getHouse() {
            return house;
        }

        public String getAddress() {
            return address;
        }

        public String getF_name() {
            return f_name;
        }

        public String getF_phone() {
            return f_phone;
        }

        public String getV_name() {
            return v_name;
        }

        public String getV_phone() {
            return v_phone;
        }

        public String getPay_type() {
            return pay_type;
        }

        public List<WorkInfoBean> getWork_info() {
            return work_info;
        }

        public List<String> getContract_pic() {
            return contract_pic;
        }

        public static class WorkInfoBean {

            private String name;
            /**
             * A string, so it must be parsed as a number before it can be summed or compared.
             */
            private String percent;

            public String getName() {
                return name;
            }

            public String getPercent() {
                return percent;
            }
        }
    }
}
