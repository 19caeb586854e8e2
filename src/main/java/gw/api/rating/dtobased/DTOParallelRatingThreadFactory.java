/*
 * Creates worker threads bound to one PolicyLineDTO. Each thread is placed in the factory's thread
 * group, gets a generated name, and is added to the factory's thread list, so the inherited
 * cleanup and interrupt operations can reach every thread this factory made.
 */
package gw.api.rating.dtobased;

import gw.api.rating.AbstractParallelRatingThreadFactory;
import gw.api.rating.dtobased.data.PolicyLineDTO;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * This class defines a simple thread factory for creating DTOParallelRatingThread objects
 */
public class DTOParallelRatingThreadFactory extends AbstractParallelRatingThreadFactory implements IGosuClassObject {

  /**
   * Guards thread creation in newThread().
   */
  final Object lock = new Object();

  /**
   * Shared by every thread this factory creates.
   */
  final PolicyLineDTO _policyLineDTO;

  static {
    GosuClassPathThing.init();
  }

  public DTOParallelRatingThreadFactory(PolicyLineDTO policyLineDTO) {
    _policyLineDTO = policyLineDTO;
  }

  public PolicyLineDTO getPolicyLineDTO() {
    return _policyLineDTO;
  }

  @Override
  public Thread newThread(Runnable r) {
    DTOParallelRatingThread thread;
    // Naming and construction run under the lock, so concurrent newThread calls build their
    // threads one at a time.
    synchronized(lock) {
      thread = new DTOParallelRatingThread(r, _policyLineDTO, getGroup(), GenerateThreadName());
    }
    getThreads().add(thread);
    return thread;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
