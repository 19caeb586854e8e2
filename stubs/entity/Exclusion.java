// Stand-in for the host platform's Exclusion: only the members this code base calls.
package entity;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface Exclusion extends Clause, EffDated, BundleProvider {
  DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = null;
  EntityTypeReference<Exclusion> TYPE = null;

  default CovTerm getCovTerm(CovTermPattern covTermPattern) {
    return null;
  }

  default Currency getCurrency() {
    return null;
  }

  default Date getEffectiveDate() {
    return null;
  }

  default PolicyLinePattern getPattern() {
    return null;
  }

  default String getPatternCode() {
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

  default Exclusion shallowCopy() {
    return null;
  }
}
