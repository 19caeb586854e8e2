/*
 * Declares the form pattern methods exposed to Gosu and to domain code: availability checks
 * against lookup rows, the set of possible states, and accessor overrides for adding and removing
 * lookup rows. FormPatternImpl implements them by caching the lookup rows and discarding that
 * cache whenever a row is added or removed.
 */
package com.elnovio.pc.domain.form;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.FormPatternLookup;
import entity.UWCompany;

import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.Set;

import typekey.Jurisdiction;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface FormPatternPublicMethods {

  // handle the public finder methods as statics

  public static final PublicFormPatternFinder finder = new FormPatternFinderImpl();

  /**
   * A null company is passed on as a null code, which matches lookup rows for any company.
   */
  public boolean isAvailable(Jurisdiction state, Date lookupDate, UWCompany uwCompany);

  public Set<Jurisdiction> getPossibleStates();

  @OverridesAccessor
  public void addToLookups(FormPatternLookup element);

  @OverridesAccessor
  public void removeFromLookups(FormPatternLookup element);
}
