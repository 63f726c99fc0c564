/*
 * Holds a list of rows, each with a picture, title, follow count, shop id and be_follow_mid, all
 * as strings.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class ShouCangAnliBean {

    /**
     * Starts empty, so getData() returns an empty list rather than null until it is replaced.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private String title;
        private String follow_num;
        private String shop_id;
        private String be_follow_mid;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getBe_follow_mid() {
            return be_follow_mid;
        }
    }
}
