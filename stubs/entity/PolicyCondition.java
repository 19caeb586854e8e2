// Stand-in for the host platform's PolicyCondition: only the members this code base calls.
package entity;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface PolicyCondition extends Clause, EffDated, BundleProvider {
  DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = null;
  EntityTypeReference<PolicyCondition> TYPE = null;

  default Object getCovTerm(CovTermPatternInternal covTermPatternInternal) {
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

  default PolicyCondition shallowCopy() {
    return null;
  }
}
