/*
 * Marker annotation, kept at runtime and inherited by subclasses, whose visible flag defaults to
 * true.
 */
package gw.api.rating.flow;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface VisibleInRateflow {
  boolean visible() default true;
}
