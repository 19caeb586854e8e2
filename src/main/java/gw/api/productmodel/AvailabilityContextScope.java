package gw.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.IReentrant;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Allows the Gosu developer a special way to get out of the standard context model available when defining
 * AvailabilityConditions
 */
public final class AvailabilityContextScope
    implements IReentrant, IGosuClassObject {
  static {
    // Runs once, when the class loads, before any enter or exit.
    GosuClassPathThing.init();
  }

  /**
   * enter pushes and exit pops a scope. Calls must be paired, or the scope stack is left
   * unbalanced.
   */
  public void enter() {
    AvailabilityContextScopeInternal.push();
  }
  public void exit() {
    AvailabilityContextScopeInternal.pop();
  }


  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
