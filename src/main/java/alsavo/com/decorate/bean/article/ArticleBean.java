/*
 * Wraps a list of article rows under data. Each row is an ArticleCardBean with nothing added.
 */
package alsavo.com.decorate.bean.article;

import java.util.ArrayList;
import java.util.List;

public class ArticleBean {

    /**
     * Has no initialiser, so getData() can be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ArticlBean> article = new ArrayList<>();

        public List<ArticlBean> getArticle() {
            return article;
        }

        public static class ArticlBean extends ArticleCardBean {
        }
    }
}
