package gw.api.rating.flow;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets rate flow validation read this by reflection, and subclasses of an
 * annotated class inherit it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ValidateSetByRateflow {
  /**
   * @return Whether or not this Rate Factor must be set by this rate flow
   */
  boolean mustBeSet() default true;
}
