/*
 * Class annotation kept at runtime so it can be read by reflection, giving the navigation-bar
 * background colour as four separate int parts.
 */
package administrator.example.com.framing.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Navigation-bar background colour, each part 0-255.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavigationBarBackgroundColor {
    int r();

    int g();

    int b();

    int a();
}
