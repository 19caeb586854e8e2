// Stand-in for the host platform's Throwses: only the members this code base calls.
package gw.lang;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface Throwses {
  Throws[] value();
}
