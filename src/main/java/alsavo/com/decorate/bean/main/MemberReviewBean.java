/*
 * Holds member reviews as a list of rows: the writer's name and avatar, the time, the text, a star
 * score and attached image links.
 */
package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class MemberReviewBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String create_time;
        private String info;
        /**
         * A float, so fractional scores fit; when nothing is written in it stays 0.0.
         */
        private float star;
        private String head_pic;
        /**
         * Starts empty, so a review without images gives an empty list.
         */
        private List<String> img_pic = new ArrayList<>();

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInfo() {
            return info;
        }

        public float getStar() {
            return star;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public List<String> getImg_pic() {
            return img_pic;
        }
    }
}
