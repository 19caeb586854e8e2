package gw.riskassessment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Base interface for classes serialized with the Jackson JSON processor;
 * the intrinsic type and unknown properties are ignored.
 */
@JsonIgnoreProperties(value = "intrinsicType", ignoreUnknown = true, allowGetters = false, allowSetters = false)
public interface JacksonEnabledSerializable extends IGosuClassObject {
  /**
   * Evaluating this field calls begin$(), which runs the Gosu classpath initialization. The stored
   * value is always true.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
}
