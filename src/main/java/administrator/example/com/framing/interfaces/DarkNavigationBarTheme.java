/*
 * Class annotation kept at runtime so it can be read by reflection; its value picks dark or light
 * navigation-bar buttons.
 */
package administrator.example.com.framing.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * true: dark navigation-bar buttons.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DarkNavigationBarTheme {
    boolean value();
}
