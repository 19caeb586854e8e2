/*
 * Static helpers for parallel rating. They snapshot a bundle for later validation in dev mode,
 * read the policy line of the current rating thread, and find the copy of an effective-dated bean
 * in another bundle. The package-private constructor keeps other packages from creating instances.
 */
package gw.api.rating;

import com.elnovio.pl.domain.persistence.core.impl.BundleInternal;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.server.ServerMode;

import entity.EffDated;
import entity.PolicyLine;

import gw.api.system.PLDependenciesGateway;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

public final class ParallelRatingHelper implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  ParallelRatingHelper() {
  }

  /**
   * @return null, unless the server runs in dev mode, otherwise a bundle state to validate against
   */
  public static BundleState recordBundleState(Bundle bundle) {
    ServerMode serverMode = PLDependenciesGateway.getServerMode();
    // Outside dev mode, or when there is no server mode, the result is null, so callers must check
    // it before calling validate.
    if (serverMode != null && serverMode.isDev()) {
      return new BundleState(bundle);
    } else {
      return (null);
    }
  }

  public static PolicyLine currentThreadPolicyLine() {
    // Must run on a ParallelRatingThread; on any other thread the cast throws ClassCastException.
    ParallelRatingThread childThread = (ParallelRatingThread) Thread.currentThread();
    return (PolicyLine) (childThread == null ? null : childThread.getChildThreadPolicyLine());
  }

  public static EffDated getBeanInBundle(LazyTypeResolver lazyTypeResolver, EffDated bean, Bundle bundle) {
    // Save a reference to the bean's slice date
    Date sliceDate = null;
    // The slice date must be read from the original bean before the lookup so that the bundle's
    // copy can be resliced to the same date.
    if (bean != null && bean.isSlice()) {
      sliceDate = bean == null ? null : bean.getSliceDate();
    }
    BundleInternal internal = InternalMethods.asBundleInternal(bundle);
    // Looks the bean up by ID in the target bundle and coerces it to the type the resolver yields;
    // the result is null when the bundle does not hold the bean.
    EffDated beanInBundle = (EffDated) TypeAsTransformer.coerceValue(internal.getBeanInBundle(bean == null ? null : bean.getID()), (IType) lazyTypeResolver.get(), TypeVariableCoercer.instance());
    if (beanInBundle == null)
      return (null);
    // If this was a slice, then we need to "reslice" the bean in the bundle before returning it, if necessary.
    if (sliceDate != null) {
      beanInBundle = (EffDated) TypeAsTransformer.coerceValue(beanInBundle.getSliceUntyped(sliceDate), (IType) lazyTypeResolver.get(), TypeVariableCoercer.instance());
    }
    return (beanInBundle);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
