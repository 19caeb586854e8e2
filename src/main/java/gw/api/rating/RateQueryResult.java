/*
 * Carries the factor found by a rate lookup, together with an optional worksheet logger for the
 * factor's source. Reading the factor is gated on the rating-module configuration switch. Equality
 * and hashing compare every field by reflection.
 */
package gw.api.rating;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.domain.financials.PCFinancialsLogger;
import gw.api.system.PCConfigParameters;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RateQueryResult<V> {
  private V factor;
  private FactorSourceWorksheetLogger factorSource;

  public RateQueryResult() {
  }

  public RateQueryResult(V factor) {
    this.factor = factor;
  }

  public RateQueryResult(V factor, FactorSourceWorksheetLogger factorSource) {
    this.factor = factor;
    this.factorSource = factorSource;
  }

  /**
   * Reads the field directly, so emptiness can be checked even when the rating module is off; a
   * null factor counts as empty.
   */
  public boolean getEmpty() {
    return factor == null;
  }

  public FactorSourceWorksheetLogger getFactorSource() {
    return factorSource;
  }

  public V getFactor() {
    // When the module is off, the localized message is logged before RatingException is thrown, so
    // the refusal always leaves a log entry.
    if (ratingLicenceValid()) {
      return factor;
    } else {
      final String moduleNotEnabledError = new DisplayKey("Java.Rating.Error.ModuleNotEnabled").localize();
      PCFinancialsLogger.logError(moduleNotEnabledError);
      throw new RatingException(moduleNotEnabledError);
    }
  }

  private boolean ratingLicenceValid(){
    return PCConfigParameters.RatingModuleOn();
  }

  @Override
  public boolean equals(Object obj) {
    return EqualsBuilder.reflectionEquals(this, obj);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }
}
