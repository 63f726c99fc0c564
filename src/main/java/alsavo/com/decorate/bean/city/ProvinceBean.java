/*
 * Holds a list of provinces, each pairing a region_name with a province_id string. The list is
 * empty, not null, until it is filled.
 */
package alsavo.com.decorate.bean.city;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String region_name;
        private String province_id;

        public String getRegion_name() {
            return region_name;
        }

        public String getProvince_id() {
            return province_id;
        }
    }
}
