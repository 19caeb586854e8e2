/*
 * Internal side of a coverable. It adds a state jurisdiction, coverage, exclusion and condition
 * mutators in add and remove pairs, an internal reference date getter and setter, and currency
 * choices.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;

import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;

import typekey.Currency;
import typekey.Jurisdiction;

// Disposition Annotation
@PublishInGosu
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface CoverableAdapter extends CoverableAbstractDomainMethods {
  // state provider
  Jurisdiction getState();

  // coverage delegate
  void addCoverage(Coverage theCov);
  void removeCoverage(Coverage theCov);

  // exclusion delegate
  void addExclusion(Exclusion theExcl);
  void removeExclusion(Exclusion theExcl);

  // condition delegate
  void addCondition(PolicyCondition theCond);
  void removeCondition(PolicyCondition theCond);

  // effectivity 
  Date getReferenceDateInternal();
  /**
   * Paired with getReferenceDateInternal; CoverableAdapterWithReferenceDateInternalOverride
   * redeclares both.
   */
  void setReferenceDateInternal(Date reference);

  /**
   * The default currency and the list of currencies this coverable allows.
   */
  Currency getDefaultCurrency();
  List<Currency> getAllowedCurrencies();
}
