/*
 * Holds an account detail result: data wraps a list of rows, and each row has a title, a creation
 * time and an amount, all kept as strings.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class AccountDetails {

    /**
     * Has no initialiser, so getData() returns null unless the field is set from outside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Starts as an empty list, so the getter returns an empty list, not null, when nothing has
         * filled it.
         */
        private List<DetailListBean> detail_list = new ArrayList<>();

        public List<DetailListBean> getDetail_list() {
            return detail_list;
        }

        public static class DetailListBean {

            private String title;
            private String create_time;
            private String money;

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
