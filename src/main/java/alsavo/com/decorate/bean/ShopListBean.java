/*
 * Holds a list of shop cards whose rows add nothing to ShopCardBean's fields.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopListBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ShopCardBean {

    }
}
