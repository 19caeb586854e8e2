package gw.api.rating;

import com.elnovio.pl.domain.persistence.core.impl.BundleInternal;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.PolicyLine;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;

/**
 * A rating thread bound to one policy line. Its work runs in a bundle of its own that can be
 * changed but not committed; the parent thread's user is kept for the work done on its behalf.
 */
public class DefaultParallelRatingThread extends Thread implements ParallelRatingThread<Object>, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final PolicyLine _policyLine;
  private final Key _parentUserID;
  private BundleInternal _bundle;

  public DefaultParallelRatingThread(Runnable runnable, PolicyLine policyLine, ThreadGroup group, String name, Key parentUserID) {
    super(group, runnable, name);
    _policyLine = policyLine;
    _parentUserID = parentUserID;
  }

  public Key getParentUserID() {
    return _parentUserID;
  }

  @Override
  public synchronized BundleInternal getBundle() {
    if (_bundle == null) {
      _bundle = InternalMethods.asBundleInternal(new ParallelRatingBundle());
    }
    return _bundle;
  }

  /**
   * The policy line this thread rates.
   */
  @Override
  public Object getChildThreadPolicyLine() {
    return _policyLine;
  }

  @Override
  public void cleanup() {
    _bundle = null;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
