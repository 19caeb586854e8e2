/*
 * Coverage term holding a direct BigDecimal value, stored on the clause through the inherited
 * accessors, with aggregation, restriction and value-type models read from its
 * DirectCovTermPattern. setValue rounds each written value to a scale, and setValueFromString
 * reuses it, so parsed text is rounded the same way. Range checks compare a value with the
 * pattern's minimum and maximum for an offering and a currency: the static pair uses the default
 * currency and rejects multicurrency mode, while the instance pair uses the clause's currency.
 * validateValueInRange turns the instance checks into a localized message or null.
 */
package com.elnovio.pc.api.domain.covterm;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.metadata.i18n.config.GWLocale;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.CurrencyFormatUtil;
import com.elnovio.pl.system.util.NumberFormatUtil;

import entity.Clause;

import gw.api.domain.covterm.DirectCovTerm;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.Offering;
import gw.api.util.CurrencyUtil;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;
import java.math.RoundingMode;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;
import typekey.Currency;

@PublishInGosu
public class DirectCovTermInternal
    extends CovTermInternal
    implements DirectCovTerm {

  public DirectCovTermInternal(DirectCovTermPattern pattern, Clause coverage) {
    super(pattern, coverage);
  }

  @Override
  public String getDisplayValue() {
    return NumberFormatUtil.render(getValue());
  }

  @Override
  public BigDecimal getValue() {
    return (BigDecimal) this.innerGetValue();
  }

  @Override
  public void setValue(BigDecimal value) {
    // Round to the scale of the destination column when it can be determined, otherwise to 4 decimal places.
    Integer scale = null;
    // Only this property type exposes a constrained data type with a scale; any other property
    // leaves the scale null.
    if (getPattern().getCoverageColumnProperty() instanceof IEntityPropInfoInternal) {
      IEntityPropInfoInternal propInfo = (IEntityPropInfoInternal) getPattern().getCoverageColumnProperty();
      scale = propInfo.getDataType().asConstrainedDataType().getScale(null, propInfo);
    }

    // Also reached when the data type itself reports a null scale.
    if (scale == null) {
      scale = 4;
    }

    // Money values round with the application's currency rounding mode; all others use HALF_EVEN,
    // so at scale 4, 2.00005 becomes 2.0000 and 2.00015 becomes 2.0002. Null bypasses rounding and
    // clears the value.
    if (getValueType() == CovTermModelVal.getTypeKey("money")) {
      this.innerSetValue(value == null ? null : value.setScale(scale, CurrencyUtil.getRoundingMode()));
    } else {
      this.innerSetValue(value == null ? null : value.setScale(scale, RoundingMode.HALF_EVEN));
    }
  }

  @Override
  public void setValueFromString(String value) {
    if (value != null) {
      // Routes through setValue, so parsed text gets the same column-scale rounding as direct
      // writes.
      setValue(new BigDecimal(value));
    }
    else {
      this.innerSetValue(null);
    }
  }

  @Override
  public String getValueAsString() {
    BigDecimal value = (BigDecimal) this.innerGetValue();
    return value == null ? null : value.toString();
  }

  @Override
  public CovTermModelAgg getAggregationModel() {
    return ((DirectCovTermPattern) getPattern()).getAggregationModel();
  }

  @Override
  public CovTermModelRest getRestrictionModel() {
    return ((DirectCovTermPattern) getPattern()).getRestrictionModel();
  }

  @Override
  public CovTermModelVal getValueType() {
    return ((DirectCovTermPattern)getPattern()).getValueType();
  }

  @Override
  public DirectCovTermPattern getPattern() {
    return (DirectCovTermPattern) super.getPattern();
  }

  /**
   * Check for value below minimum, meant for non-multicurrency setups only.
   */
  public static boolean valueBelowMinimum(DirectCovTermPattern termPattern, BigDecimal directValue, Offering offering) {
    if (CurrencyUtil.isMultiCurrencyMode()) {
      // Multicurrency mode is rejected outright; callers there use the instance check, which takes
      // the clause's currency.
      throw new IllegalStateException( "Multicurrency setup should call isValueBelowMinimum" );
    }

    BigDecimal directValueMin = termPattern.getMinVal(offering, CurrencyUtil.getDefaultCurrency());
    // A null minimum means no lower bound, so the result is false; directValue must be non-null or
    // compareTo throws.
    return directValueMin != null && directValue.compareTo(directValueMin) < 0;
  }

  /**
   * Check for value above maximum, meant for non-multicurrency setups only.
   */
  public static boolean valueAboveMaximum(DirectCovTermPattern termPattern, BigDecimal directValue, Offering offering) {
    if (CurrencyUtil.isMultiCurrencyMode()) {
      throw new IllegalStateException( "Multicurrency setup should call isValueAboveMaximum" );
    }

    BigDecimal directValueMax = termPattern.getMaxVal(offering, CurrencyUtil.getDefaultCurrency());
    return directValueMax != null && directValue.compareTo(directValueMax) > 0;
  }

  /**
   * @return Whether this value is less than the minimum
   */
  public boolean isValueBelowMinimum(DirectCovTermPattern termPattern, BigDecimal directValue, Offering offering) {
    // The bound is looked up for the clause's currency, but against the pattern passed in, not
    // necessarily this term's own.
    Currency currency = this.getClause().getCurrency();
    BigDecimal directValueMin = termPattern.getMinVal(offering, currency);
    return directValueMin != null && directValue.compareTo(directValueMin) < 0;
  }

  /**
   * @return Whether this value is greater than the maximum
   */
  public boolean isValueAboveMaximum(DirectCovTermPattern termPattern, BigDecimal directValue, Offering offering) {
    Currency currency = this.getClause().getCurrency();
    BigDecimal directValueMax = termPattern.getMaxVal(offering, currency);
    return directValueMax != null && directValue.compareTo(directValueMax) > 0;
  }

  @Override
  public String validateValueInRange(BigDecimal value) {
    DirectCovTermPattern termPattern = (DirectCovTermPattern) getPattern();
    if (termPattern != null && value != null) {
      // The offering is reached through the clause, its owning coverable, policy line and branch,
      // so each link must be present.
      Offering offering = getClause().getOwningCoverable().getPolicyLine().getBranch().getOffering();
      Currency currency = getClause().getCurrency();
      // The minimum is checked first, so at most one message is returned; it embeds the violated
      // bound, rendered in money or locale number format.
      if (isValueBelowMinimum(termPattern, value, offering)) {
        return new DisplayKey(
            "Java.Validation.Number.MinimumNumber").localize("",
            renderValueForDisplay(termPattern.getMinVal(offering, currency)));
      }
      else if (isValueAboveMaximum(termPattern, value, offering)) {
        return new DisplayKey(
            "Java.Validation.Number.MaximumNumber").localize("",
            renderValueForDisplay(termPattern.getMaxVal(offering, currency)));
      }
    }
    // Null means the value is within range, or that there was no pattern or value to check.
    return null;
  }

  /**
   * Renders a BigDecimal to a String, using either a money or numeric type depending on the type of
   * this term.
   */
  private String renderValueForDisplay(BigDecimal value) {
    // Money terms format with the clause's currency; other value types use the current locale's
    // number format.
    if (CovTermModelVal.getTypeKey("money").equals(getValueType())) {
      return CurrencyFormatUtil.render(value, getClause().getCurrency(), true);
    }
    else {
      GWLocale currentLocale = MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale();
      return currentLocale.getNumberFormat().getJavaNumberFormat().format(value);
    }
  }
}
