/*
 * Fixes a clause that lacks a coverage term by having the term pattern create the term on the
 * clause. The fix works on the clause obtained from the supplied bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.Clause;

import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingCovTermIssue extends CovTermIssueBase {
  public MissingCovTermIssue(CovTermPattern pattern, Clause clause) {
    super(pattern, clause);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // The stored clause's bean goes through reloadBean with the given bundle, and the result is
    // what makeCovTermExist changes. The pattern is cast to its internal type to reach that
    // method.
    Clause cov = (Clause) reloadBean(bundle, getClause().getBean());
    ((CovTermPatternInternal) getPattern()).makeCovTermExist(cov);
  }
}
