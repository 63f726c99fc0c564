package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GroomListBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /** A construction-site row, as in a shop's page. */
    public static class DataBean extends GetOneShopBean.DataBean.OrderBean {
    }
}
