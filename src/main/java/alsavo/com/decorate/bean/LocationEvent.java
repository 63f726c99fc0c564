package alsavo.com.decorate.bean;

/**
 * EventBus event with the place located: longitude (jing), latitude (wei), district (quyu), city
 * (chengshi) and address (juti).
 */
public class LocationEvent {

    private double jing;
    private double wei;
    private String quyu;
    private String chengshi;
    private String juti;

    public LocationEvent(double jing, double wei, String quyu, String chengshi, String juti) {
        this.jing = jing;
        this.wei = wei;
        this.quyu = quyu;
        this.chengshi = chengshi;
        this.juti = juti;
    }

    public double getJing() {
        return jing;
    }

    public double getWei() {
        return wei;
    }

    public String getQuyu() {
        return quyu;
    }

    public String getChengshi() {
        return chengshi;
    }

    public String getJuti() {
        return juti;
    }
}
