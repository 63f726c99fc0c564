package alsavo.com.decorate.tools;

/**
 * Screen size in pixels, filled in when the application starts.
 */
public class Settings {
    public static int displayWidth;
    public static int displayHeight;
}
