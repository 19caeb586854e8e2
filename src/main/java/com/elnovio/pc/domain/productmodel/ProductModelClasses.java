/*
 * Computes the set of root product model entity types once, lazily and under a lock. For each
 * concrete entity type assignable to ProductModelDelegate, other than that type itself, it climbs
 * to the highest supertype that is still not abstract. Callers read the cached set through
 * getRootEntityTypes.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.commons.metadata.MetadataDependencies;

import entity.ProductModelDelegate;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.util.concurrent.LockingLazyVar;

import java.util.HashSet;
import java.util.Set;

/**
 * Product Model specific classes
 */
public class ProductModelClasses {

  private static final LockingLazyVar<Set<IEntityType>> rootProdModTypes = new LockingLazyVar<Set<IEntityType>>(){
    @Override
    protected Set<IEntityType> init(){
      Set<IEntityType> allTypes = MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();
      Set<IEntityType> rootTypes = new HashSet<IEntityType>();
      IEntityType pmType = ProductModelDelegate.TYPE.get();
      for (IEntityType type : allTypes) {
        if (TypeUtil.isNominallyOrStructurallyAssignable(pmType, type) &&
            !pmType.equals(type) && !type.isAbstract()) {
          // Walk up to the topmost non-abstract supertype
          IEntityType rootType = type;
          // Example: for concrete C extending concrete B extending abstract A, the walk stops at B
          // because A is abstract.
          while(rootType.getSupertype_Entity() != null && !rootType.getSupertype_Entity().isAbstract()) {
            rootType = rootType.getSupertype_Entity();
          }
          rootTypes.add(rootType);
        }
      }
      return rootTypes;
    }
  };

  public static Set<IEntityType> getRootEntityTypes(){
    return rootProdModTypes.get();
  }
}
