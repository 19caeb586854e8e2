/*
 * Finds every subtype of RatingFunctionSource once, creates one instance of each through its
 * no-argument constructor, and hands out, per policy line code, the instances that accept that
 * line. getFunctionSourcesForLine looks up a small type-system-aware cache; on a miss,
 * LineCodeMissHandler filters the lazily built subtype list by availableForLine while holding the
 * global type-system lock when there is one. Clearing the cache also resets the lazy subtype list,
 * so the next miss discovers and instantiates the subtypes again.
 */
package gw.rating.flow;

import com.google.common.base.Optional;

import gw.api.system.PCLoggerCategory;
import gw.config.CommonServices;
import gw.internal.gosu.parser.GosuClass_Proxy;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.parser.TypeSystemAwareCache;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.concurrent.Cache;
import gw.util.concurrent.LockingLazyVar;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * Defines an optional contribution of a suite of rating functions which are available
 * for a policy line.
 */
public abstract class RatingFunctionSource implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Built on the first get() and kept until clear(); subtypes that fail to construct come back
   * from makeInstance as null and are dropped by the where step, so the list holds no nulls.
   */
  static LockingLazyVar<List<RatingFunctionSource>> subtypes =
      LockingLazyVar.make(() -> {
        long readTime = System.currentTimeMillis();
        // The cast to GosuClass_Proxy gives access to getSubtypes; any other kind of type from
        // this lookup would throw ClassCastException here.
        GosuClass_Proxy type = (GosuClass_Proxy) TypeSystem.getByFullName("gw.rating.flow.RatingFunctionSource", "_default_");
        List<RatingFunctionSource> s = CoreIterableEnhancement.where(
            CoreIterableEnhancement.map(type.getSubtypes(), new Function1() {
              @Override
              public final Object invoke(Object o) {
                return makeInstance((IType) o);
              }
            }),
            new Function1() {
              @Override
              public final Object invoke(Object o) {
                return o != null;
              }
            });
        // The elapsed time is logged in seconds, for example 1234 ms becomes 1.234.
        PCLoggerCategory.FINANCIALS.info("RatingFunctionSource subtypes found in "
            + CommonServices.getCoercionManager().makeStringFrom(getRunTime(readTime)) + " seconds");
        return s;
      });

  static LineCodeMissHandler missHandler = new LineCodeMissHandler();

  public static class LineCodeMissHandler implements Cache.MissHandler<Optional<String>, List<RatingFunctionSource>>
  {
    @Override
    public List<RatingFunctionSource> load(final Optional<String> lineCode)
    {
      // the subtypes are filtered while holding the type system lock
      Lock globalLock = TypeSystem.getGlobalLock();
      if (globalLock != null) {
        globalLock.lock();
      }
      try {
        return CoreIterableEnhancement.where(subtypes.get(), new Function1() {
          @Override
          public final Object invoke(Object o) {
            RatingFunctionSource source = (RatingFunctionSource) o;
            // orNull turns an absent key back into null, so availableForLine must accept a null
            // line code.
            return source.availableForLine(lineCode.orNull());
          }
        });
      } finally {
        // Unlocking in finally releases the lock even when a subtype's availableForLine throws.
        if (globalLock != null) {
          globalLock.unlock();
        }
      }
    }
  }

  /**
   * Static fields initialize in textual order, so missHandler above is already set when it is
   * passed here.
   */
  static TypeSystemAwareCache<Optional<String>, List<RatingFunctionSource>> table =
      new RatingFunctionSourceCache("RatingFunctionSourceCache", 8, missHandler);

  public static class RatingFunctionSourceCache extends TypeSystemAwareCache<Optional<String>, List<RatingFunctionSource>>
  {
    public RatingFunctionSourceCache(String name, int size, Cache.MissHandler<Optional<String>, List<RatingFunctionSource>> handler)
    {
      super(name, size, handler);
    }

    // clearing the cache also forgets the discovered subtypes
    @Override
    public void clear()
    {
      // Subtypes are reset first so that the next miss re-creates the instances instead of
      // filtering the old ones.
      subtypes.clear();
      super.clear();
    }
  }

  public static List<RatingFunctionSource> getFunctionSourcesForLine(String policyLineCode)
  {
    // Optional.fromNullable lets a null line code serve as a key, and every null lookup shares the
    // one absent entry.
    return table.get(Optional.fromNullable(policyLineCode));
  }

  /**
   * @param lineCode the policy line code with which to look up available rating functions
   * @return true iff this RatingFunctionSource has a contribution to make for the given line
   */
  protected abstract boolean availableForLine(String lineCode);

  /**
   * Any Throwable during construction is logged and turned into null; a null type is named "null"
   * in the message.
   */
  static RatingFunctionSource makeInstance(IType t) {
    try {
      var constructor = t.getTypeInfo().getConstructor();
      return (RatingFunctionSource) constructor.getConstructor().newInstance();
    } catch (Throwable th) {
      PCLoggerCategory.FINANCIALS.error("Could not instantiate " + (t == null ? null : t.getName()) + ": " + th.toString());
      return null;
    }
  }

  static BigDecimal getRunTime(long readTime)
  {
    long millis = System.currentTimeMillis() - readTime;
    // Worked example: 1500 ms gives 1500 / 1000.0 = 1.5, then setScale(3) gives 1.500; a whole
    // number of milliseconds over 1000 has at most three decimals, so setScale needs no rounding
    // mode.
    return BigDecimal.valueOf(millis).divide(new BigDecimal("1000.0"), MathContext.DECIMAL128).setScale(3);
  }

  public final String getSymbolName() {
    var targetIType = this.getIntrinsicType();
    // A type named a.b.C yields the symbol "_a_b_C".
    return "_" + targetIType.getName().replace('.','_');
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
