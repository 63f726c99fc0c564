/*
 * Holds a list of rows, each with a nickname, a creation time, an amount and a head picture, all
 * as strings.
 */
package alsavo.com.decorate.bean;

import java.util.ArrayList;
import java.util.List;

public class InviteListBean {

    /**
     * Starts empty, so getData() returns an empty list rather than null until it is filled.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String create_time;
        private String money;
        private String head_pic;

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getHead_pic() {
            return head_pic;
        }
    }
}
