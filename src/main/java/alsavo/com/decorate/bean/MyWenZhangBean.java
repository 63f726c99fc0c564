/*
 * Holds a list of rows, each with a title, follow count, view count, cover and be_follow_mid, all
 * as strings.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class MyWenZhangBean {

    /**
     * Starts as an empty list rather than null.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * Counts are kept as strings, so any arithmetic on them needs parsing first.
         */
        private String follow_num;
        private String view;
        private String cover;
        private String be_follow_mid;

        public String getTitle() {
            return title;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public String getView() {
            return view;
        }

        public String getCover() {
            return cover;
        }

        public String getBe_follow_mid() {
            return be_follow_mid;
        }
    }
}
