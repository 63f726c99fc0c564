/*
 * Wraps two lists under data, formen and designer, whose rows share one shape: a shop card plus a
 * part.
 */
package alsavo.com.decorate.bean.home;

import alsavo.com.decorate.bean.ShopCardBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendationBean {

    /**
     * Has no initialiser, so getData() can be null, while the two lists inside it start empty.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FormenBean> formen = new ArrayList<>();
        private List<DesignerBean> designer = new ArrayList<>();

        public List<FormenBean> getFormen() {
            return formen;
        }

        public List<DesignerBean> getDesigner() {
            return designer;
        }

        public static class DesignerBean extends ShopCardBean {

            /**
             * The only field DesignerBean adds to ShopCardBean.
             */
            private String part;

            public String getPart() {
                return part;
            }
        }

        /** The same row as a designer's. */
        public static class FormenBean extends DesignerBean {
        }
    }
}
