package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GetWorkBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String pic;
        private String title;
        private String follow_num;
        private int follow_type;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public int getFollow_type() {
            return follow_type;
        }
    }
}
