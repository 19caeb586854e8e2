// Stand-in for the host platform's ExtendedProperty: only the members this code base calls.
package gw.internal.gosu.parser;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface ExtendedProperty {
}
