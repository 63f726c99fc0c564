package alsavo.com.decorate.bean.home;

import java.util.ArrayList;
import java.util.List;

public class RecommendationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FormenBean> formen = new ArrayList<>();
        private List<DesignerBean> designer = new ArrayList<>();

        public List<FormenBean> getFormen() {
            return formen;
        }

        public List<DesignerBean> getDesigner() {
            return designer;
        }

        public static class DesignerBean {

            private String id;
            private String part;
            private String realname;
            private String part_name;
            private String head_pic;
            private String cover_pic;
            private String active_border;
            private float star;
            private String norms;
            private String pageviews;
            public String distance;
            private String title;

            public String getId() {
                return id;
            }

            public String getPart() {
                return part;
            }

            public String getRealname() {
                return realname;
            }

            public String getPart_name() {
                return part_name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getCover_pic() {
                return cover_pic;
            }

            public String getActive_border() {
                return active_border;
            }

            public float getStar() {
                return star;
            }

            public String getNorms() {
                return norms;
            }

            public String getPageviews() {
                return pageviews;
            }

            public String getTitle() {
                return title;
            }
        }

        /** The same row as a designer's. */
        public static class FormenBean extends DesignerBean {
        }
    }
}
