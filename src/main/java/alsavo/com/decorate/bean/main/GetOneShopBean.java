/*
 * Holds one shop's full detail under data. It has card fields such as name, head picture, rating
 * and views, plus nested parts for a review, honors, works, orders and service info. Some lists
 * start empty and others start null: effect_pic, honor_id and serviceInfoBeans are empty lists
 * until replaced, while work, order and review stay null until set. The counts reviewNum, workNum
 * and orderNum are strings kept apart from what they count, and nothing here ties a count to a
 * list's size.
 */
package alsavo.com.decorate.bean.main;

import java.util.ArrayList;
import java.util.List;

public class GetOneShopBean {

    /**
     * getData() is null unless the field is set from outside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * is_close is a string, so any check on it compares text.
         */
        private String is_close;
        private String part;
        /**
         * An int that reads 0 when unset.
         */
        private int con_type;
        private List<String> effect_pic = new ArrayList<>();
        private String service_title;
        private String norms;
        private String title;
        private String head_pic;
        private String realname;
        /**
         * A float rating that is 0.0 when unset.
         */
        private float star;
        private String pageviews;
        /**
         * Public with no getter, so callers read and assign it directly.
         */
        public String distance;
        private String city;
        private String experience_name;
        private String experience;
        private String decoration_name;
        private String reviewNum;
        /**
         * A single review object rather than a list; it is null until set.
         */
        private ReviewBean review;
        /**
         * Starts empty, so getHonor_id() can be iterated without a null check unless the field is
         * replaced.
         */
        private List<HonorIdBean> honor_id = new ArrayList<>();
        private String workNum;
        /**
         * Not initialised, so getWork() can return null and needs a null check, unlike effect_pic
         * and honor_id.
         */
        private List<WorkBean> work;
        private String orderNum;
        /**
         * Also not initialised, so getOrder() can return null.
         */
        private List<OrderBean> order;
        private String info;
        private String phone;
        private String licence;
        private String f_id;
        /**
         * Starts as an empty list, so getServiceInfoBeans() is not null unless the field is
         * replaced.
         */
        private List<ServiceInfoBean> serviceInfoBeans = new ArrayList<>();

        public String getIs_close() {
            return is_close;
        }

        public String getPart() {
            return part;
        }

        public int getCon_type() {
            return con_type;
        }

        public List<String> getEffect_pic() {
            return effect_pic;
        }

        public String getService_title() {
            return service_title;
        }

        public String getNorms() {
            return norms;
        }

        public String getTitle() {
            return title;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getRealname() {
            return realname;
        }

        public float getStar() {
            return star;
        }

        public String getPageviews() {
            return pageviews;
        }

        public String getCity() {
            return city;
        }

        public String getExperience_name() {
            return experience_name;
        }

        public String getExperience() {
            return experience;
        }

        public String getDecoration_name() {
            return decoration_name;
        }

        public String getReviewNum() {
            return reviewNum;
        }

        public ReviewBean getReview() {
            return review;
        }

        public List<HonorIdBean> getHonor_id() {
            return honor_id;
        }

        public String getWorkNum() {
            return workNum;
        }

        public List<WorkBean> getWork() {
            return work;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public String getInfo() {
            return info;
        }

        public String getPhone() {
            return phone;
        }

        public String getLicence() {
            return licence;
        }

        public String getF_id() {
            return f_id;
        }

        public List<ServiceInfoBean> getServiceInfoBeans() {
            return serviceInfoBeans;
        }

        /**
         * A single review: the author's picture, name and text.
         */
        public static class ReviewBean {

            private String head_pic;
            private String realname;
            private String info;

            public String getHead_pic() {
                return head_pic;
            }

            public String getRealname() {
                return realname;
            }

            public String getInfo() {
                return info;
            }
        }

        /**
         * One honor: a name and a picture.
         */
        public static class HonorIdBean {

            private String name;
            private String honor_pic;

            public String getName() {
                return name;
            }

            public String getHonor_pic() {
                return honor_pic;
            }
        }

        public static class ServiceInfoBean {

            private String title;
            private String content;
            private String icon;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * One work entry; follow_type is an int that defaults to 0, while follow_num is a string
         * count.
         */
        public static class WorkBean {

            private String id;
            private String pic;
            private String title;
            private String follow_num;
            private int follow_type;

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getFollow_num() {
                return follow_num;
            }

            public int getFollow_type() {
                return follow_type;
            }
        }

        /**
         * One order entry with its finish picture, land_name and house, all as strings.
         */
        public static class OrderBean {

            private String id;
            private String finish_pic;
            private String land_name;
            private String house;

            public String getId() {
                return id;
            }

            public String getFinish_pic() {
                return finish_pic;
            }

            public String getLand_name() {
                return land_name;
            }

            public String getHouse() {
                return house;
            }
        }
    }
}
