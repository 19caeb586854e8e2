/*
 * Keeps a reference to an effective-dated bean on the owning DiagRatingWorksheetRef as two plain
 * columns, a type name and a Long id. getReferenceFixedKey rebuilds a Key from those columns, and
 * getReference loads the bean through that key. setReference and setReferenceFixedKey check the
 * key and then write the columns through the owner's internal view. Reads and writes share only
 * the owner's two columns, so a write is seen by the next read without any caching here.
 */
package com.elnovio.pc.domain.rating.worksheet.impl;

import com.elnovio.pc.domain.rating.worksheet.DiagRatingWorksheetRefPublicMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.DiagRatingWorksheetRef;
import entity.EffDated;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedKey;

public class DiagRatingWorksheetRefImpl extends EffDatedBeanProxy
    implements DiagRatingWorksheetRefPublicMethods {

  public DiagRatingWorksheetRefImpl(DiagRatingWorksheetRef owner) {
    super(owner);
  }

  @Override
  protected DiagRatingWorksheetRef getOwner() {
    return (DiagRatingWorksheetRef) super.getOwner();
  }

  @Override
  public EffDated getReference() {
    // A missing key means no reference is stored, so null is returned without touching the
    // database.
    Key reference = getReferenceFixedKey();
    if (reference == null) {
      return null;
    } else {
      // The lookup uses the owner's branch together with the stored id, so the same fixed id can
      // resolve to different beans on different branches.
      EffDated eb = (EffDated) loadEffDatedBean(new EffDatedKey(getBranchId(), reference), getTraversalDate(), getEffectiveDate());
      // The loaded bean is added to the owner's bundle, and its slice at the owner's effective
      // date is returned, so callers see the version in force on that date.
      return (eb == null) ? null : (EffDated) getOwner().getBundle().add(eb).getSliceUntyped(getEffectiveDate());
    }
  }

  @Override
  public void setReference(EffDated reference) {
    // The reference must be non-null. Only its fixed id is stored, not the slice passed in, so a
    // later getReference may return a different slice of the same bean.
    setReferenceFixedKey(reference.getFixedId());
  }

  @Override
  public Key getReferenceFixedKey() {
    // Both columns must be set. If only one was written, the method returns null instead of
    // building a partial key.
    if (getReferencedType() != null && getReferencedID() != null) {
      IEntityType type = (IEntityType) TypeSystem.parseType(getReferencedType());
      return new Key(type, getReferencedID());
    }
    return null;
  }

  @Override
  public void setReferenceFixedKey(Key k)
  {
    // Only keys to effective-dated types are accepted, because getReference loads the bean through
    // an EffDatedKey.
    if (!InternalMethods.asIEntityTypeInternal(k.getType()).isEffDated()) {
      throw new IllegalArgumentException("Key is not to an EffDated: " + k);
    }
    // A temporary key has not been persisted yet, so storing its value would leave an id that
    // cannot be loaded later.
    if (k.isTemporary()) {
      throw new IllegalArgumentException("FixedID should never be temporary: " + k);
    }

    // The stored name is the type's getName, which getReferenceFixedKey later passes to
    // TypeSystem.parseType to get the type back.
    setReferencedType(k.getType().getName());
    setReferencedID(k.getValue());
  }

  private String getReferencedType() {
    return getOwner().getReferencedType();
  }

  private Long getReferencedID() {
    return getOwner().getReferencedID();
  }

  private void setReferencedType(String value) {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).setReferencedType(value);
  }

  private void setReferencedID(Long value) {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).setReferencedID(value );
  }

}
