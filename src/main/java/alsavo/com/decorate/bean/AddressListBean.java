/*
 * Holds a list of saved addresses. Every row field has a setter, so rows can be changed in place
 * after they are built. A row carries an address id, the contact name and phone, province, city
 * and area names, the street address and a default flag.
 */
package alsavo.com.decorate.bean;

import java.util.List;

public class AddressListBean {

    /**
     * Not initialised, so getData() returns null, not an empty list, when nothing has set it, and
     * it needs a null check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address_id;
        private String name;
        private String phone;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        /**
         * is_default is a string, not a boolean, so any test on it compares text.
         */
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        /**
         * Changes only this row; no other row's is_default is cleared here.
         */
        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
