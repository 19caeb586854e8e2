/*
 * Property behavior that ignores everything: getValue always returns null and setValue discards
 * the field name, so writes succeed without any effect.
 */
package gw.globalization;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class IgnoredPropertyBehavior implements InvariantPropertyBehavior, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  @Override
  public <T> T getValue() {
    return null;
  }

  @Override
  public void setValue(String fieldName) {
    // Don't do anything. Completely ignored.
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
