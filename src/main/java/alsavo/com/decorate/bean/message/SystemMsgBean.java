/*
 * Holds system messages as a list of rows; besides title, content and creation time, each row
 * carries two id strings, msg_id and nt_id. The list starts empty and nothing here sets the row
 * fields, so they hold what a reflective reader writes in.
 */
package alsavo.com.decorate.bean.message;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String msg_id;
        private String nt_id;
        private String title;
        private String content;
        private String create_time;

        public String getMsg_id() {
            return msg_id;
        }

        public String getNt_id() {
            return nt_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
