package gw.api.rating.dtobased;

import com.elnovio.pl.domain.persistence.core.impl.BundleInternal;

import gw.api.rating.ParallelRatingThread;
import gw.api.rating.dtobased.data.PolicyLineDTO;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A rating thread bound to the plain copy (DTO) of a policy line. It rates off the bundle, so it
 * has no bundle of its own.
 */
public class DTOParallelRatingThread extends Thread implements ParallelRatingThread<Object>, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final PolicyLineDTO _policyLineDTO;

  public DTOParallelRatingThread(Runnable runnable, PolicyLineDTO policyLineDTO, ThreadGroup group, String name) {
    super(group, runnable, name);
    _policyLineDTO = policyLineDTO;
  }

  @Override
  public BundleInternal getBundle() {
    return null;
  }

  /**
   * The copy of the policy line this thread rates.
   */
  @Override
  public Object getChildThreadPolicyLine() {
    return _policyLineDTO;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
