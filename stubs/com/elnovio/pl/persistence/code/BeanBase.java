// Stand-in for the host platform's BeanBase: only the members this code base calls.
package com.elnovio.pl.persistence.code;

import entity.EffDated;
import entity.EffDatedBase;
import entity.EffDatedBranch;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Date;
import typekey.EffDatedChangeType;

public class BeanBase extends StandInBean {

  public EffDated getBasedOnUntyped() {
    return null;
  }

  public EffDatedBranch getBranchUntyped() {
    return null;
  }

  /** The bundle the bean was created in or last added to. */
  public Bundle getBundle() {
    return com.elnovio.pl.system.bundle.BeanStore.bundleOf(this);
  }

  public EffDatedChangeType getChangeType() {
    return null;
  }

  public Date getCreateTime() {
    return null;
  }

  public Date getEffectiveDate() {
    return null;
  }

  public Date getExpirationDate() {
    return null;
  }

  public Key getFixedId() {
    return null;
  }

  /**
   * In this stub this is always null, so each bean reports no key; a bean of the platform has a
   * key of its own.
   */
  public Key getID() {
    return null;
  }

  public IEntityType getIntrinsicType() {
    gw.lang.reflect.IType type = gw.lang.reflect.TypeSystem.getFromObject(this);
    return type instanceof IEntityType ? (IEntityType) type : null;
  }

  public String getPublicID() {
    return null;
  }

  public Date getSliceDate() {
    return null;
  }

  public EffDatedBase getSliceUntyped(Date sliceDate) {
    return null;
  }

  public EffDated getUnslicedUntyped() {
    return null;
  }

  public EffDatedVersionList getVersionListUntyped() {
    return null;
  }

  public boolean isEffective(Date effDate) {
    return false;
  }

  public boolean isFieldChangedFromBasedOn(String field) {
    return new com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods(this).isFieldChangedFromBasedOn(field);
  }

  public boolean isNew() {
    return false;
  }

  public Boolean isRetired() {
    return null;
  }

  public boolean isSlice() {
    return false;
  }

  /**
   * In this stub, remove and the setters below change nothing, so a date, window or public ID set
   * through them still reads back as null or false from the getters above.
   */
  public void remove() {
  }

  public void setEffectiveDate(Date effDate) {
  }

  public void setEffectiveWindow(Date effDate, Date expDate) {
  }

  public void setExpirationDate(Date expDate) {
  }

  public void setPublicID(String id) {
  }

  public EffDated splitUntyped(Date splitDate) {
    return null;
  }
}
