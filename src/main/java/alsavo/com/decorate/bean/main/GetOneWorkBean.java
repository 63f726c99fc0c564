/*
 * Holds the answer for one work as a single data record: a list of picture links, several text
 * fields, two time strings, an int follow_type and a string follow_num. Nothing in the class
 * assigns these fields, so they hold only what a reflective reader writes in.
 */
package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GetOneWorkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Starts empty, so when nothing replaces it getPic() returns an empty list rather than
         * null.
         */
        private List<String> pic = new ArrayList<>();
        private String title;
        private String area;
        private String decoration;
        private String star_time;
        private String end_time;
        private int follow_type;
        private String follow_num;
        private String content;

        public List<String> getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getArea() {
            return area;
        }

        public String getDecoration() {
            return decoration;
        }

        public String getStar_time() {
            return star_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getFollow_type() {
            return follow_type;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public String getContent() {
            return content;
        }
    }
}
