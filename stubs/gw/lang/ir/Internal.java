// Stand-in for the host platform's Internal: only the members this code base calls.
package gw.lang.ir;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface Internal {
}
