/*
 * Thread factory that creates DefaultParallelRatingThread instances bound to one policy line and
 * registers each of them in the inherited thread set.
 */
package gw.api.rating;

import entity.PolicyLine;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class DefaultParallelRatingThreadFactory extends AbstractParallelRatingThreadFactory implements IGosuClassObject {
  final Object lock;
  final PolicyLine _policyLine;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Returns the policyLine
   * @return The policyLine
   */
  public PolicyLine getPolicyLine() {
    return this._policyLine;
  }

  public DefaultParallelRatingThreadFactory(PolicyLine policyLine) {
    this.lock = new java.lang.Object();
    this._policyLine = policyLine;
  }

  @Override
  public Thread newThread(Runnable r) {
    DefaultParallelRatingThread thread = null;
    // Name generation and thread construction run under this factory's lock, so concurrent calls
    // build their threads one at a time.
    synchronized (lock) {
      thread = new DefaultParallelRatingThread(r, this._policyLine, getGroup(), GenerateThreadName(), getParentThreadTokenUserID());
    }
    // Registering the thread lets interruptThreads and cleanupThreads reach it later.
    getThreads().add(thread);
    return thread;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
