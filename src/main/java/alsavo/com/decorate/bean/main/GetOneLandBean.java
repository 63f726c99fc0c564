/*
 * Holds one record under data: a list of picture strings, a land_name and a house.
 */
package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GetOneLandBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Starts as an empty list, so getPic() is not null when no pictures were set.
         */
        private List<String> pic = new ArrayList<>();
        private String land_name;
        private String house;

        public List<String> getPic() {
            return pic;
        }

        public String getLand_name() {
            return land_name;
        }

        public String getHouse() {
            return house;
        }
    }
}
