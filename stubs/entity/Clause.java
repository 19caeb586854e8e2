// Stand-in for the host platform's Clause: only the members this code base calls.
package entity;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;
import java.util.Date;
import typekey.Currency;

public interface Clause extends PolicyLine {
  default Bean getBean() {
    return null;
  }


  default CovTerm getCovTerm(CovTermPattern covTermPattern) {
    return null;
  }

  default CovTerm[] getCovTerms() {
    return null;
  }

  default Currency getCurrency() {
    return null;
  }

  default KeyableBean getFieldValue(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }


  default Coverable getOwningCoverable() {
    return null;
  }

  default PolicyLinePattern getPattern() {
    return null;
  }


  default Date getReferenceDate() {
    return null;
  }

  default boolean hasCovTerm(String s) {
    return false;
  }
}
