package alsavo.com.decorate.tools;

/**
 * Marker interface; it declares nothing.
 */
public interface Config {
}
