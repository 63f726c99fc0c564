/*
 * Holds cancel choices as a list of rows, each an id, a name and a select flag.
 */
package alsavo.com.decorate.bean.order;

import java.util.ArrayList;
import java.util.List;

public class GetCancelBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cancel_id;
        private String cancel_name;
        /**
         * Starts false like any boolean field; setSelect lets a screen mark the chosen row.
         */
        private boolean select;

        public String getCancel_id() {
            return cancel_id;
        }

        public String getCancel_name() {
            return cancel_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
