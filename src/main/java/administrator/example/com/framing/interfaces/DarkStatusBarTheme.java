package administrator.example.com.framing.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * true: dark status-bar icons on a white bar; false: light icons on a black bar.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DarkStatusBarTheme {
    boolean value();
}
