/*
 * Lets product-model-backed entities be created as their generated subclasses. For a coverage,
 * exclusion, policy condition or policy line row, newEmptyInstance reads the row's pattern code,
 * finds the matching pattern in the product model, and builds a class name from the pattern's code
 * identifier. That class is loaded by name through a thread-safe Guava LoadingCache sized from the
 * product model node loader. The instance is then created through ProductModelInternalAccess,
 * after a check that the generated class directly extends the row's entity class. Any other row,
 * or a pattern or class that cannot be resolved, is handed to the platform BeanClassFactoryImpl.
 */
package com.elnovio.pc.system.entity;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elnovio.pc.domain.productmodel.ProductModelInternalAccess;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.BeanClassFactoryImpl;
import com.elnovio.pl.system.entity.proxy.EntityRow;

import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;
import entity.PolicyLine;

import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelClass;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;

public class PCBeanClassFactoryImpl extends BeanClassFactoryImpl {

  /**
   * Maps a fully qualified name such as "productmodel.Abc" to its loaded Class; statistics are
   * recorded for the debug log.
   */
  private final LoadingCache<String, Class<? extends Bean>> _productModelClassCache;

  private PCBeanClassFactoryImpl() {
    // Capacity equals the number of top-level product model nodes. If that count is zero, Guava
    // evicts each entry right after loading it, and every lookup loads the class again.
    int productModelEntitiesSize = PCTypeloaderDependencies.getProductModelNodeLoader().getTopLevelNodes().size();
    // The config value is cast to Integer, and Guava rejects a concurrency level below one with
    // IllegalArgumentException.
    int concurrencyLevel = (Integer) PCConfigParameters.ProductModelClassCacheConcurrencyLevel.getValue();
    PCLoggerCategory.PRODUCT_MODEL.info("PCBeanClassFactoryImpl: using Product Model class cache with size '{}' and concurrency level '{}'",
        productModelEntitiesSize, concurrencyLevel);
    _productModelClassCache = CacheBuilder.newBuilder()
                                          .concurrencyLevel(concurrencyLevel)
                                          .maximumSize(productModelEntitiesSize)
                                          .recordStats()
                                          .build(new CacheLoader<String, Class<? extends Bean>>() {
                                            @Override
                                            public Class<? extends Bean> load(@Nullable String key)
                                                throws ClassNotFoundException {
                                              try {
                                                // asSubclass throws ClassCastException when the
                                                // named class is not a Bean. Guava hands that to
                                                // callers as an UncheckedExecutionException, which
                                                // the ExecutionException handler further down does
                                                // not catch.
                                                Class<? extends Bean> aClass = Class.forName(key).asSubclass(Bean.class);
                                                return aClass;
                                              } catch (ClassNotFoundException e) {
                                                PCLoggerCategory.PRODUCT_MODEL.warn(
                                                    "PCBeanClassFactoryImpl: Product model class not found with name '{}'", key);
                                                // Guava does not cache a failed load, so a missing
                                                // class is searched for and warned about again on
                                                // every request for that name.
                                                throw e;
                                              }
                                            }
                                          });
  }

  private static String getClassName(String codeIdentifier) {
    // Example: a pattern whose code identifier is "Abc" maps to the class name "productmodel.Abc".
    return "productmodel." + codeIdentifier;
  }

  public static void init() {
    // Each call builds a new factory with an empty cache and installs it as the platform bean
    // class factory.
    PLDependencies.setBeanClassFactory(new PCBeanClassFactoryImpl());
  }

  @Override
  public Bean newEmptyInstance(final EntityRow row) {
    Bean result;
    // Null means the row is not one of the four pattern-based entity types or no generated class
    // was found, so the base factory creates the instance.
    final Class<? extends Bean> productModelClass = getProductModelClass(row);
    if (productModelClass != null) {
      Class<?> baseEntityClass = row.getType().getBackingClass();
      // The generated class must extend the row's backing class directly; any other hierarchy
      // fails here with IllegalStateException.
      if (!baseEntityClass.equals(productModelClass.getSuperclass())) {
        throw new IllegalStateException(String.format(
            "Base entity class is %s, but derived productmodel class, %s, has superclass %s",
            baseEntityClass.getName(),
            productModelClass.getName(),
            productModelClass.getSuperclass() == null ? null : productModelClass.getSuperclass().getName()));
      }
      result = ProductModelInternalAccess.newEmptyInstance(productModelClass);
    } else {
      result = super.newEmptyInstance(row);
    }
    return result;
  }

  private Class<? extends Bean> getProductModelClass(final EntityRow row) {
    Class<? extends Bean> result;
    // The branches are checked in order and the first match wins. Coverage, exclusion and
    // condition look up their pattern code property per row type, while policy lines use one fixed
    // property.
    if (TypeUtil.isNominallyOrStructurallyAssignable(Coverage.TYPE.get(), row.getType())) {
      result = getProductModelClass(row, Coverage.PATTERNCODE_DYNPROP.get(row.getType()), CoveragePattern.class);
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(Exclusion.TYPE.get(), row.getType())) {
      result = getProductModelClass(row, Exclusion.PATTERNCODE_DYNPROP.get(row.getType()), ExclusionPattern.class);
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(PolicyCondition.TYPE.get(), row.getType())) {
      result = getProductModelClass(row, PolicyCondition.PATTERNCODE_DYNPROP.get(row.getType()), ConditionPattern.class);
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(PolicyLine.TYPE.get(), row.getType())) {
      result = getProductModelClass(row, PolicyLine.PATTERNCODE_PROP.get(), PolicyLinePattern.class);
    } else {
      result = null;
    }
    return result;
  }

  private Class<? extends Bean> getProductModelClass(final EntityRow row, final IEntityPropertyInfo patternCodeProperty,
                                                     final Class<? extends ProductModelClass> patternClass) {
    String patternCode = (String) row.getColumnValue(patternCodeProperty);
    ProductModelClass pattern = PCDependencies.getProductModel().getPattern(patternCode, patternClass);
    String patternCodeIdentifier = pattern != null ? pattern.getCodeIdentifier() : null;
    // Null when the product model has no pattern for this code and class, or when the pattern has
    // no code identifier; both cases warn and fall back to the base factory.
    if (patternCodeIdentifier != null) {
      try {
        String className = getClassName(patternCodeIdentifier);
        PCLoggerCategory.PRODUCT_MODEL.debug("PCBeanClassFactoryImpl: request for class of type: {}", className);
        Class<? extends Bean> productModelClass = _productModelClassCache.get(className);
        if (PCLoggerCategory.PRODUCT_MODEL.isDebugEnabled()) {
          PCLoggerCategory.PRODUCT_MODEL.debug("PCBeanClassFactoryImpl: cache stats: {}", _productModelClassCache.stats().toString());
          PCLoggerCategory.PRODUCT_MODEL.debug("PCBeanClassFactoryImpl: average cache load penalty: {}",
              _productModelClassCache.stats().averageLoadPenalty());
        }
        return productModelClass;
      } catch (ExecutionException ee) {
        // A missing class was already warned about inside the loader, so only other causes are
        // logged as errors. Either way null makes newEmptyInstance use the base factory.
        if (!(ee.getCause() instanceof ClassNotFoundException)) {
          PCLoggerCategory.PRODUCT_MODEL.error("PCBeanClassFactoryImpl: exception thrown in getProductModelClass() for type: {}", patternCodeIdentifier,
              ee.getCause());
        }
        return null;
      }
    } else {
      PCLoggerCategory.PRODUCT_MODEL.warn("Code identifier for Product Model pattern is null: '{}'", patternCode);
      return null;
    }
  }
}
