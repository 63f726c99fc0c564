/*
 * Holds change records as a list of rows, each a pro_name, two amount strings and a creation time.
 * The amounts are strings, so any difference between last_money and money needs parsing first.
 */
package alsavo.com.decorate.bean.search;

import java.util.ArrayList;
import java.util.List;

public class RecordChangeBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pro_name;
        private String last_money;
        private String money;
        private String create_time;

        public String getPro_name() {
            return pro_name;
        }

        public String getLast_money() {
            return last_money;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
