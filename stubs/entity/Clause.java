// Stand-in for the host platform's Clause: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;
import java.util.Date;
import typekey.Currency;

/**
 * Pattern and covterm calls go to the gw.api.domain.Clause delegate from StandInDelegates, and the
 * line-aware check goes to the ClauseInternal delegate. Currency, OwningCoverable and link values
 * come from StandInFieldStore.
 */
public interface Clause extends com.elnovio._generated.entity.ClauseInternal, EffDated {
  EntityTypeReference<Clause> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Clause");
  default Bean getBean() {
    return (Bean) ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getBean();
  }


  default java.util.Collection<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkCovTermsAgainstProductModelwLine(com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext context, PolicyLine policyLine, boolean fixIssue) {
    return ((com.elnovio.pc.domain.coverage.impl.ClauseInternal) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.impl.ClauseInternal")).checkCovTermsAgainstProductModelwLine(context, policyLine, fixIssue);
  }

  default CovTerm getCovTerm(CovTermPattern covTermPattern) {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getCovTerm(covTermPattern);
  }

  default CovTerm[] getCovTerms() {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getCovTerms();
  }

  default Currency getCurrency() {
    return (Currency) StandInFieldStore.get(this, "Currency");
  }

  default KeyableBean getFieldValue(ILinkPropertyInfo iLinkPropertyInfo) {
    return (KeyableBean) StandInFieldStore.get(this, iLinkPropertyInfo);
  }


  default Coverable getOwningCoverable() {
    return (Coverable) StandInFieldStore.get(this, "OwningCoverable");
  }

  default gw.api.productmodel.ClausePattern getPattern() {
    return (gw.api.productmodel.ClausePattern) ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getPattern();
  }


  default Date getReferenceDate() {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getReferenceDate();
  }

  default boolean hasCovTerm(String s) {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).hasCovTerm(s);
  }
}
