/*
 * Carries a message string fixed at construction. aa starts at 0, and the three public string
 * fields stay null until callers set them.
 */
package alsavo.com.decorate.bean;

public class MessageEvent {

    private String message;
    private int aa;
    public String 经度;
    public String 纬度;
    public String 区;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getAa() {
        return aa;
    }

    public void setAa(int aa) {
        this.aa = aa;
    }
}
