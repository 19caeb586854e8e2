/*
 * Supplies reference dates for the product model. A ReferenceDateType can be resolved from a
 * policy line, from a base policy period, or from a product with an underwriting company, in each
 * case together with a jurisdiction. Dates are returned for a coverage, exclusion, condition or
 * modifier pattern on its owning object, or for a whole period under a given type and
 * jurisdiction. A reset method is also part of the contract.
 */
package gw.plugin.productmodel;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Coverable;
import entity.Modifiable;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.UWCompany;

import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.Product;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.ReferenceDateType;

@PublishInGosu
public interface IReferenceDatePlugin extends InternalPlugin {
  /**
   * Returns the ReferenceDateType for the provided policy line and jurisdiction.
   */
  public ReferenceDateType getReferenceDateType(PolicyLine line, Jurisdiction jurisdiction);

  /**
   * Returns the ReferenceDateType for the provided base policy period and jurisdiction.
   */
  public ReferenceDateType getReferenceDateType(PolicyPeriod policyPeriod, Jurisdiction jurisdiction);

  /**
   * Returns the ReferenceDateType for the provided product property values.
   */
  public ReferenceDateType getReferenceDateType(Product product, UWCompany uwCompany, Jurisdiction jurisdiction);

  public Date getCoverageReferenceDate(CoveragePattern pattern, Coverable coverable);

  public Date getExclusionReferenceDate(ExclusionPattern pattern, Coverable coverable);

  public Date getConditionReferenceDate(ConditionPattern pattern, Coverable coverable);

  public Date getModifierReferenceDate(ModifierPatternBase pattern, Modifiable modifiable);

  /**
   * The ReferenceDateType is passed in explicitly, so a caller can supply one returned by a
   * getReferenceDateType overload.
   */
  public Date getPeriodReferenceDate(PolicyPeriod period, ReferenceDateType referenceDateType, Jurisdiction jurisdiction);

  /**
   * Takes no arguments and returns nothing, so whatever it resets is held inside the
   * implementation.
   */
  public void reset();
}
