// Stand-in for the host platform's DataType: only the members this code base calls.
package gw.datatype.annotation;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface DataType {
  String name();
}
