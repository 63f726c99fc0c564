package alsavo.com.decorate.bean.article;

/**
 * The fields of an article row that every article list answers with (hot, searched and by
 * category).
 */
public class ArticleCardBean {

    private String id;
    private int collect_type;
    private String title;
    private String cover;
    private String num;
    private String view;

    public String getId() {
        return id;
    }

    public int getCollect_type() {
        return collect_type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getNum() {
        return num;
    }

    public String getView() {
        return view;
    }
}
