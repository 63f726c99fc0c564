/*
 * Holds the user's profile summary as one data record of six strings, so any count or amount in it
 * must be parsed before arithmetic. data has no initializer, so getData() returns null until a
 * value is written in.
 */
package alsavo.com.decorate.bean.my;

public class UserMyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String head_pic;
        private String nickname;
        private String balance;
        private String coupon;
        private String collect;
        private String concern;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBalance() {
            return balance;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCollect() {
            return collect;
        }

        public String getConcern() {
            return concern;
        }
    }
}
