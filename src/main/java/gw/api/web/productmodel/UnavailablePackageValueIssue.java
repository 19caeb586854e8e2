/*
 * Reports a package chosen on a package coverage term that is no longer available. The message
 * name and slice date come from the coverable owning the term's clause. The fix reloads that
 * clause into the caller's bundle and lets the term's pattern reset the value.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.api.productmodel.PackageCovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.Clause;

import gw.api.domain.covterm.PackageCovTerm;
import gw.api.productmodel.CovTermPack;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailablePackageValueIssue extends ProductModelSyncIssue {
  /**
   * Exposed to callers only; the reset does not depend on which package was set.
   */
  private CovTermPack _covTermPack;
  private PackageCovTerm _covTerm;

  public UnavailablePackageValueIssue(CovTermPack covTermPack, PackageCovTerm covTerm) {
    super(covTerm.getClause().getOwningCoverable());
    _covTermPack = covTermPack;
    _covTerm = covTerm;
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    Clause cov = (Clause) reloadBean(bundle, _covTerm.getClause().getBean());
    ((PackageCovTermPatternInternal) _covTerm.getPattern()).resetCovTermValue(cov);
  }

  public CovTermPack getCovTermPack() {
    return _covTermPack;
  }

  public PackageCovTerm getCovTerm() {
    return _covTerm;
  }
}
