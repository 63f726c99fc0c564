/*
 * Holds a list of title and content pairs. The list starts empty, so getData() returns an empty
 * list when nothing has filled it.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class OftenProBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
