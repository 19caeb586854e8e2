/*
 * Reports a coverage term pattern that is no longer available on a clause. The fix works on the
 * clause bean after reloading it into the caller's bundle, and asks the pattern to make that term
 * cease to exist there.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.Clause;

import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailableCovTermIssue extends CovTermIssueBase {
  public UnavailableCovTermIssue(CovTermPattern pattern, Clause clause) {
    super(pattern, clause);
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    final Clause bean = (Clause) reloadBean(bundle, getClause().getBean());
    ((CovTermPatternInternal) getPattern()).makeCovTermCeaseToExist(bean);
  }
}
