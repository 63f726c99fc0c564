/*
 * Holds hot search terms as a list of rows, each only a search_name string; the list starts empty.
 */
package alsavo.com.decorate.bean.search;

import java.util.ArrayList;
import java.util.List;

public class HotSearchListBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String search_name;

        public String getSearch_name() {
            return search_name;
        }
    }
}
