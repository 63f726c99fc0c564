/*
 * Holds a list of article rows with only ArticleCardBean's fields; it is an empty list until
 * filled.
 */
package alsavo.com.decorate.bean.article;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleBean {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ArticleCardBean {
    }
}
