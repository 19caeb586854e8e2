/*
 * Abstract grandfathering rule made of a jurisdiction, an underwriting company code and an end
 * effective date; subclasses supply storage. matches treats each null field as a wildcard, and the
 * registry marks this type abstract.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.GrandfatherState;
import gw.pl.util.ArgCheck;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public abstract class GrandfatherStateInternal extends JurisdictionProductModelObjectBase implements GrandfatherState {

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
      .withAbstract(true)
      .withLockedInProduction(false)
      .build());
  }

  /**
   * String concatenation prints an unset field as "null".
   */
  @Override
  public final String getDisplayName() {
    return getState() + ", " + getUWCompanyCode() + ", " + getEndEffectiveDate();
  }

  public abstract UWCompanyCode getUWCompanyCode();

  public abstract Date getEndEffectiveDate();

  public abstract void setUWCompanyCode(UWCompanyCode uwCompanyCode);

  public abstract void setState(Jurisdiction state);

  public abstract void setEndEffectiveDate(Date endEffectiveDate);

  /**
   * The date is required. A state or company argument is compared with equals and matches only
   * when the stored field is null or equal to it. The date must fall strictly before the end date,
   * so a date equal to the end date does not match.
   */
  public boolean matches(Jurisdiction stateArg, Date dateArg, UWCompanyCode uwCompanyArg) {
    ArgCheck.nonNull(dateArg, "date");

    return (getState() == null || getState().equals(stateArg)) && (
      getEndEffectiveDate() == null || dateArg.before(getEndEffectiveDate()))
      && (getUWCompanyCode() == null || getUWCompanyCode().equals(uwCompanyArg));
  }

  private static ProductModelInfoBuilder<GrandfatherStateInternal> info() {
    return new ProductModelInfoBuilder<>(GrandfatherStateInternal.class, "AbstractGrandfatherStateBuilder");
  }

}
