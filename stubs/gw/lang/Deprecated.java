// Stand-in for the host platform's Deprecated: only the members this code base calls.
package gw.lang;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface Deprecated {
  String value();
  String version() default "";
}
