/*
 * Holds a list of bank entries, each with an id, name, number and logo, plus a select flag.
 */
package alsavo.com.decorate.bean.bank;

import java.util.ArrayList;
import java.util.List;

public class BankListBean {

    /**
     * Starts empty rather than null.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String bank_num;
        private String logo;
        /**
         * The only field in a row with a setter. It starts false, so no entry is selected until a
         * caller sets it.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
