/*
 * Holds one article under data: its cover, title, time added, count, views, body text and
 * collect_type.
 */
package alsavo.com.decorate.bean.article;

public class ArticleDetailBean {

    /**
     * Has no initialiser, so getData() is null until the field is set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        private String title;
        private String add_time;
        private String num;
        private String view;
        private String content;
        /**
         * collect_type is an int, so an unset value reads 0 and cannot be told apart from a real
         * 0.
         */
        private int collect_type;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getNum() {
            return num;
        }

        public String getView() {
            return view;
        }

        public String getContent() {
            return content;
        }

        public int getCollect_type() {
            return collect_type;
        }
    }
}
