/*
 * Holds one address under data. It has a contact name and phone, the province, city and area each
 * as both a name and an id, and the street address, all as strings.
 */
package alsavo.com.decorate.bean;

public class AddressInfoBean {

    /**
     * Has no initialiser and no setter, so getData() is null unless the field is set from outside
     * this class's code.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String phone;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        /**
         * The ids sit beside the display names, and nothing here keeps an id in step with its
         * name.
         */
        private String area_id;
        private String province_id;
        private String city_id;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAddress() {
            return address;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }
    }
}
