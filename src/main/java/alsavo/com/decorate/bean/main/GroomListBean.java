package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GroomListBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String finish_pic;
        private String land_name;
        private String house;

        public String getId() {
            return id;
        }

        public String getFinish_pic() {
            return finish_pic;
        }

        public String getLand_name() {
            return land_name;
        }

        public String getHouse() {
            return house;
        }
    }
}
