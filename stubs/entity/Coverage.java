// Stand-in for the host platform's Coverage: only the members this code base calls.
package entity;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface Coverage extends Clause, EffDated, BundleProvider {
  DynamicEntityPropertyInfoReference CURRENCY_DYNPROP = null;
  DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = null;
  EntityTypeReference<Coverage> TYPE = null;

  default void fireInitializeEvent() {
  }

  default void fireRemovalEvent() {
  }

  default CovTerm getCovTerm(CovTermPattern covTermPattern) {
    return null;
  }

  default Currency getCurrency() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default Date getEffectiveDate() {
    return null;
  }

  default Coverable getOwningCoverable() {
    return null;
  }

  default PolicyLinePattern getPattern() {
    return null;
  }

  default String getPatternCode() {
    return null;
  }

  default String getPublicID() {
    return null;
  }

  default Date getReferenceDateInternal() {
    return null;
  }

  default Date getSliceDate() {
    return null;
  }

  default void setCurrency(Currency currency) {
  }

  default Coverage shallowCopy() {
    return null;
  }
}
