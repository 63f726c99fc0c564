/*
 * Holds a list of categories, each with an id, a name and a picture, all as strings.
 */
package alsavo.com.decorate.bean.article;

import java.util.ArrayList;
import java.util.List;

public class ArticleCateBean {

    /**
     * Empty by default, so iterating getData() before it is filled does nothing.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String cate_pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCate_pic() {
            return cate_pic;
        }
    }
}
