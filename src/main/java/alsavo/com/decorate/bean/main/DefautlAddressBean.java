/*
 * Holds one address under data: an id, the contact name and phone, and the province, city, area
 * and street as plain strings.
 */
package alsavo.com.decorate.bean.main;

public class DefautlAddressBean {

    /**
     * getData() returns null unless the field was set from outside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Province, city and area are one string each, with no separate name and id pairs as in
         * AddressInfoBean.
         */
        private String area;
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String address;

        public String getArea() {
            return area;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }
}
