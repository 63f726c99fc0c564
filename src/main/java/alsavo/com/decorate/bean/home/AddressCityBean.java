/*
 * A plain pair of public name and address strings, both null until set.
 */
package alsavo.com.decorate.bean.home;

public class AddressCityBean {

    public String name;
    public String address;
}
