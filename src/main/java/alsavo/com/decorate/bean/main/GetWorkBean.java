package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GetWorkBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /** A case row, as in a shop's page. */
    public static class DataBean extends GetOneShopBean.DataBean.WorkBean {
    }
}
