/*
 * Walks the properties of an effective-dated entity's type and hands each one to subclass
 * callbacks. Both public entry points get the entity type from the version list's fixed id. The
 * foreign-key pass takes the version in effect at the given date, slices it at that date, and
 * calls handleForeignKey for each non-virtual link property. The array pass calls handleArray with
 * the version list and the date for each array property. iterateOverForeignKeysAndArrays runs the
 * link pass before the array pass.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;

import entity.EffDated;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.internal.ext.org.apache.commons.collections.Predicate;
import gw.internal.ext.org.apache.commons.collections.iterators.FilterIterator;
import gw.pl.persistence.core.effdate.EffDatedVersionList;

import java.util.Date;
import java.util.Iterator;

public abstract class KeyRefIterator {
  public void iterateOverForeignKeys(EffDatedVersionList evdvl, Date as_of) {
    traverseForeignKeys(evdvl, as_of);
  }

  public void iterateOverForeignKeysAndArrays(EffDatedVersionList evdvl, Date as_of) {
    traverseForeignKeys(evdvl, as_of);
    traverseArrays(evdvl, as_of);
  }
  
  private void traverseForeignKeys(EffDatedVersionList evdvl, Date as_of) {
    IEntityType entityType = evdvl.getKey().getFixedId().getType();
    EffDated dated = (EffDated) evdvl.getVersionAsOf(as_of);
    // When no version is in effect at the date, no foreign-key callback fires; the array pass
    // makes no such check and still visits every array property.
    if(dated != null) {
      // Callbacks receive the slice taken at as_of rather than the version object itself.
      EffDated slice = (EffDated) dated.getSliceUntyped(as_of);
      Iterator<ILinkPropertyInfo> linkIter = linkIterator(entityType);
      while (linkIter.hasNext()) {
        ILinkPropertyInfo pi = linkIter.next();
        handleForeignKey(slice, pi);
      }
    }
  }

  private void traverseArrays(EffDatedVersionList evdvl, Date as_of) {
    IEntityType entityType = evdvl.getKey().getFixedId().getType();
    Iterator<IArrayPropertyInfo> arrayIter = arrayIterator(entityType);
    while (arrayIter.hasNext()) {
      IArrayPropertyInfo pi = arrayIter.next();
      handleArray(evdvl, as_of, pi);
    }
  }
  
  protected abstract void handleForeignKey(EffDated instance, ILinkPropertyInfo pi);
  protected abstract void handleArray(EffDatedVersionList evdvl, Date as_of, IArrayPropertyInfo pi);

  private static Iterator<IArrayPropertyInfo> arrayIterator(IEntityType entityType) {
    // FilterIterator wraps the type's property iterator lazily and keeps only properties that are
    // IEntityPropInfoInternal and report isArray; the unchecked assignment relies on that filter
    // for the element type.
    Iterator<IArrayPropertyInfo> iterator = new FilterIterator(
        entityType.getTypeInfo().getProperties().iterator(),
        new Predicate() {
          public boolean evaluate(Object object) {
            return (object instanceof IEntityPropInfoInternal)
                && ((IEntityPropInfoInternal) object).isArray();
          }
        });
    return iterator;
  }

  private static Iterator<ILinkPropertyInfo> linkIterator(IEntityType entityType) {
    Iterator<ILinkPropertyInfo> iterator = new FilterIterator(
        entityType.getTypeInfo().getProperties().iterator(),
        new Predicate() {
          public boolean evaluate(Object object) {
            // Virtual links are filtered out, so only links that report non-virtual reach
            // handleForeignKey.
            return (object instanceof IEntityPropInfoInternal)
                && ((IEntityPropInfoInternal) object).isLink()
                && !((IEntityPropInfoInternal) object).asLink().isVirtual();
          }
        });
    return iterator;
  }
}
