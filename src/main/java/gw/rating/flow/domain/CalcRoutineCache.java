/*
 * Builds CalcRoutine objects on demand and caches them, keyed by whether the rate routine plugin
 * enables worksheets for the definition's policy line and by the definition's CODE, VERSION and
 * extension-field values. getCalcRoutine runs ConcurrentHashMap.compute, so the check-and-create
 * for one key happens atomically, and CalcRoutineRefreshBlock either reuses the cached routine or
 * invokes the creator function when the definition's update time no longer matches. In dev server
 * mode, type-system refresh and product-model upgrade callbacks empty the whole map. The proxy and
 * block inner classes adapt Gosu blocks to the Java callback interfaces these calls need.
 */
package gw.rating.flow.domain;

import com.google.common.collect.ImmutableList;
import com.google.gdata.util.common.base.Pair;

import entity.CalcRoutineDefinition;

import gw.api.logicalmatch.AnonymousBeanKey;
import gw.api.system.PLDependenciesGateway;
import gw.api.tools.ProductModelToolsUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Function2;
import gw.lang.function.IBlock;
import gw.lang.function.IFunction1;
import gw.lang.function.Procedure0;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeLoaderListener;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.RefreshRequest;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.rateflow.IRateRoutinePlugin;
import gw.rating.RateFlowLogger;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import org.slf4j.Logger;

/**
 * Caches calc routines keyed by the worksheet setting of the line and the key fields of the
 * routine definition; a cached routine is rebuilt when its definition's update time changes.
 */
final class CalcRoutineCache implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * The same definition gets separate entries when the worksheet flag for its line differs.
   */
  final ConcurrentHashMap<Pair<Boolean, AnonymousBeanKey>, CalcRoutine> cacheMap = new ConcurrentHashMap<>();
  /**
   * Called with the CalcRoutineDefinition; its result is cast to CalcRoutine.
   */
  final IFunction1 create;
  final ImmutableList<IEntityPropertyInfo> keyFields;
  final Logger logger = RateFlowLogger.getLogger();
  /**
   * Set only in dev mode and null otherwise; keeping it in a field holds the registered listener
   * reachable for as long as this cache is.
   */
  ITypeLoaderListener listener;

  public CalcRoutineCache(IFunction1 routineCreator, List extensionFields) {
    this.create = routineCreator;
    // Key field order is CODE, VERSION, then the extension fields in the order given;
    // AnonymousBeanKey is built over these properties of the definition.
    keyFields = ImmutableList.<IEntityPropertyInfo>builder()
        .add((IColumnPropertyInfo) CalcRoutineDefinition.CODE_PROP.get())
        .add((IColumnPropertyInfo) CalcRoutineDefinition.VERSION_PROP.get())
        .addAll(extensionFields)
        .build();
    // Logs the extension field names when the list is non-empty, for example "{A,B}" for fields
    // named A and B.
    if (CoreIterableEnhancement.isHasElements(extensionFields, new LazyTypeResolver(this::getEntityPropertyInfoType))) {
      logger.info("CalcRoutineCache created with extension fields: {" +
          CoreIterableEnhancement.join(
              CoreIterableEnhancement.map(extensionFields, new ExtensionFieldNameBlock()),
              ",") + "}");
    } else {
      logger.info("CalcRoutineCache created with no extension fields.");
    }
    // Cache-clearing listeners are registered only in dev server mode; elsewhere entries are
    // replaced only through the update-time check.
    if ((PLDependenciesGateway.getServerMode()).isDev()) {
      listener = new TypeLoaderListener();
      TypeSystem.addTypeLoaderListenerAsWeakRef(listener);
      ProductModelToolsUtil.addProductModelUpgradeListener(new ProductModelUpgradeListenerProxy(new ProductModelReloadBlock()));
    }
  }

  private IType getEntityPropertyInfoType() {
    return TypeSystem.getByFullName("gw.entity.IEntityPropertyInfo", "_default_");
  }

  public CalcRoutine getCalcRoutine(final CalcRoutineDefinition calcRoutineDefinition) {
    final IRateRoutinePlugin ratePlugin = Plugins.get(IRateRoutinePlugin.class);
    // The worksheet flag is recomputed from the plugin on every call, so a change in that setting
    // leads to a different key.
    var key = new Pair<>(ratePlugin.worksheetsEnabledForLine(calcRoutineDefinition.getPolicyLinePatternCode()),  new AnonymousBeanKey(calcRoutineDefinition, keyFields));

    // The remapping block receives the existing routine or null; whatever it returns is stored,
    // and a null result removes the entry and is returned.
    return this.cacheMap.compute(key, new BiFunctionProxy(new CalcRoutineRefreshBlock(calcRoutineDefinition)));
  }

  public void clear() {
    this.cacheMap.clear();
  }

  @Internal
  Collection<CalcRoutine> getCacheValues() {
    // Returns the map's live view, so it reflects later changes and clears.
    return cacheMap.values();
  }
  @Internal
  Set<Pair<Boolean, AnonymousBeanKey>> getCacheKeys() {
    return cacheMap.keySet();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  static class ProductModelUpgradeListenerProxy implements ProductModelToolsUtil.ProductModelUpgradeListener {
    final IBlock _block;
    static final String TYPE_NAME = "gw.api.tools.ProductModelToolsUtil.ProductModelUpgradeListener";

    public ProductModelUpgradeListenerProxy(IBlock block) {
      this._block = block;
    }

    public String toString() {
      return _block.toString();
    }

    final public void afterProductModelUpgrade() {
      _block.invokeWithArgs();
    }
  };

 static class BiFunctionProxy implements BiFunction<Pair<Boolean,AnonymousBeanKey>, CalcRoutine, CalcRoutine> {
    final IBlock _block;
    static final String TYPE_NAME = "java.util.function.BiFunction<com.google.gdata.util.common.base.Pair<java.lang.Boolean, gw.api.logicalmatch.AnonymousBeanKey>, gw.rating.flow.domain.CalcRoutine, gw.rating.flow.domain.CalcRoutine>";

    public BiFunctionProxy(IBlock block) {
      this._block = block;
    }

    public String toString() {
      return _block.toString();
    }

    final public CalcRoutine apply(Pair<Boolean, AnonymousBeanKey> o1, CalcRoutine o2) {
      return (CalcRoutine) _block.invokeWithArgs(o1, o2);
    }
  }


   class TypeLoaderListener implements ITypeLoaderListener {
       public void refreshed() {
        logger.info("typesystem refreshed...clearing CalcRoutineCache");
        // Any type refresh empties the entire map, not only routines tied to the refreshed types.
        CalcRoutineCache.this.clear();
      }

       public void refreshedTypes(RefreshRequest refreshRequest) {
        logger.info("refreshed types " + refreshRequest + "...clearing CalcRoutineCache");
        CalcRoutineCache.this.clear();
      }
    };

   class ProductModelReloadBlock extends Procedure0 {
     public final void invoke() {
      logger.info("product model reloaded...clearing CalcRoutineCache");
      CalcRoutineCache.this.clear();
    }
  }

   class PropertyNameBlock extends Function1 {
    public final Object invoke(final Object o) {
      IEntityPropertyInfo e = (IEntityPropertyInfo) o;
      return e == null ? null : e.getName();
    }
  }

   class ExtensionFieldNameBlock extends Function1 {
    public final Object invoke(final Object o) {
      IEntityPropertyInfo e = (IEntityPropertyInfo) o;
      return e == null ? null : e.getName();
    }
  }

  private class CalcRoutineRefreshBlock extends Function2 {
    private final CalcRoutineDefinition calcRoutineDefinition;

    public CalcRoutineRefreshBlock(CalcRoutineDefinition calcRoutineDefinition) {
      this.calcRoutineDefinition = calcRoutineDefinition;
    }

    @Override
    public final Object invoke(Object key, Object existing) {
      CalcRoutine calcRoutine = (CalcRoutine) existing;
      // Rebuilds when nothing is cached or the update times differ: both null keeps the cached
      // routine, definition at T2 against cached T1 rebuilds, and two distinct but equal
      // timestamps keep it because the equals check must also fail.
      if (calcRoutine == null ||
          (
              (calcRoutineDefinition == null ? null : calcRoutineDefinition.getUpdateTime()) !=
                  (calcRoutine == null ? null : calcRoutine.getUpdateTime()) &&
                  ((calcRoutineDefinition == null ? null : calcRoutineDefinition.getUpdateTime()) == null ||
                      (calcRoutine == null ? null : calcRoutine.getUpdateTime()) == null ||
                      !(calcRoutineDefinition == null ? null : calcRoutineDefinition.getUpdateTime())
                          .equals(calcRoutine == null ? null : calcRoutine.getUpdateTime()))
          )
          ) {
        // The new routine is what compute stores under this key, replacing the old one.
        return (CalcRoutine) create.invoke(calcRoutineDefinition);
      }
      // Matching update times reuse the cached routine without calling the creator.
      return calcRoutine;
    }
  }
}
