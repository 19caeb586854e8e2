/*
 * Entity proxy behind FormPattern that adds commit-time validation, a delete restriction and
 * lookup-based availability. Before insert and before update it checks that every coverage part
 * type category matches the pattern's policy line pattern code. Availability questions go to a
 * FormPatternLookupCache built lazily from the pattern's lookup rows. Adding or removing a lookup
 * row through the overridden accessors clears that cache, so the next query rebuilds it.
 */
package com.elnovio.pc.domain.form.impl;

import com.elnovio.pc.domain.form.FormPatternPublicMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.FormPattern;
import entity.FormPatternCoveragePartType;
import entity.FormPatternLookup;
import entity.UWCompany;

import gw.api.util.DisplayableException;
import gw.entity.IArrayPropertyInfo;
import gw.entity.TypeKey;
import gw.util.concurrent.LockingLazyVar;

import java.util.Date;
import java.util.Set;

import typekey.Jurisdiction;

public class FormPatternImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, UpdateCallback, FormPatternPublicMethods {
  public FormPatternImpl(FormPattern owner) {
    super(owner);
  }

  public void beforeInsert() {
    beforeCommit();
  }

  public void beforeUpdate() {
    beforeCommit();
  }

  private void beforeCommit() {
    validateCoveragePartTypeIntegrity();
  }

  protected FormPattern getOwner() {
    return (FormPattern) super.getOwner();
  }

  /**
   * Built on the first get from the current lookup array; LockingLazyVar performs that build under
   * a lock.
   */
  private LockingLazyVar<FormPatternLookupCache> _lookupCache = new LockingLazyVar<FormPatternLookupCache>() {
    @Override
    protected FormPatternLookupCache init() {
      return new FormPatternLookupCache(getLookups());
    }
  };

  public void removed() {
    // Removing a form pattern throws a displayable error unless the server runs in dev mode.
    if (!PLDependencies.getServerMode().isDev()) {
      throw new DisplayableException(new DisplayKey("Java.ValidationError.FormPattern.DeleteInProductionMode"));
    }
    super.removed();
  }

  @Override
  public boolean isAvailable(Jurisdiction state, Date lookupDate, UWCompany uwCompany) {
    // A null company becomes a null code, which matches lookup rows for any company.
    return _lookupCache.get().isAvailable(state, lookupDate, uwCompany == null ? null : uwCompany.getCode());
  }

  @Override
  public Set<Jurisdiction> getPossibleStates() {
    return _lookupCache.get().getAllPossiblyAvailableStates();
  }

  private FormPatternLookup[] getLookups() {
    return getOwner().getLookups();
  }

  @Override
  public void addToLookups(FormPatternLookup element) {
    // Cleared before the array changes so the next availability query rebuilds from the updated
    // lookups.
    _lookupCache.clear();
    addArrayElement((IArrayPropertyInfo) FormPattern.LOOKUPS_PROP.get(), element);
  }

  @Override
  public void removeFromLookups(FormPatternLookup element) {
    _lookupCache.clear();
    removeArrayElement((IArrayPropertyInfo) FormPattern.LOOKUPS_PROP.get(), element);
  }

  /**
   * Validate that every category of each coverage part type associated with
   * this form pattern matches the form pattern's policy line pattern code.
   */
  private void validateCoveragePartTypeIntegrity() {
    String policyLinePatternCode = getOwner().getPolicyLinePatternCode();
    for (FormPatternCoveragePartType partType : getOwner().getFormPatternCoveragePartTypes()) {
      for (TypeKey category : partType.getCoveragePartType().getCategories()) {
        // A null policy line pattern code fails this test for any category, so a pattern with
        // coverage part types needs a line code.
        if (!(category.getCode().equals(policyLinePatternCode))) {
          throw new RuntimeException(gw.api.locale.DisplayKey.get("Java.ValidationError.FormPattern.CoveragePartTypeNotAllowed", partType.getCoveragePartType().getDisplayName(), policyLinePatternCode));
        }
      }
    }
  }

}
