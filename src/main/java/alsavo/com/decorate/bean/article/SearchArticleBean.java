package alsavo.com.decorate.bean.article;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private int collect_type;
        private String title;
        private String cover;
        private String num;
        private String view;

        public String getId() {
            return id;
        }

        public int getCollect_type() {
            return collect_type;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getNum() {
            return num;
        }

        public String getView() {
            return view;
        }
    }
}
