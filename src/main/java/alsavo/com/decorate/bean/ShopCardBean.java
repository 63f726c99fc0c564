/*
 * Serves as the base class for shop rows. Subclasses inherit these fields and getters and may add
 * their own, such as shop_id or part.
 */
package alsavo.com.decorate.bean;

/**
 * The fields of a shop card that every shop list answers with (recommended, searched, listed and
 * related shops).
 */
public class ShopCardBean {

    private String id;
    private String realname;
    private String part_name;
    private String head_pic;
    private String cover_pic;
    private String active_border;
    /**
     * A float that defaults to 0.0 when unset.
     */
    private float star;
    private String norms;
    private String pageviews;
    /**
     * distance is public and has no getter, so callers read and assign it directly. It is the only
     * field here that other code can set through plain field access.
     */
    public String distance;
    private String title;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getPart_name() {
        return part_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public String getActive_border() {
        return active_border;
    }

    public float getStar() {
        return star;
    }

    public String getNorms() {
        return norms;
    }

    public String getPageviews() {
        return pageviews;
    }

    public String getTitle() {
        return title;
    }
}
