/*
 * Wraps a list of shop cards, each the shared ShopCardBean fields plus one part string; the list
 * starts empty.
 */
package alsavo.com.decorate.bean.main;

import alsavo.com.decorate.bean.ShopCardBean;

import java.util.ArrayList;
import java.util.List;

public class GroomBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ShopCardBean {

        private String part;

        public String getPart() {
            return part;
        }
    }
}
