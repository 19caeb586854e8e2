/*
 * Reports an option chosen on an option coverage term that is no longer available. The coverable
 * owning the term's clause names the issue. The fix reloads the clause into the caller's bundle
 * and has the term's pattern reset its value.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.api.productmodel.OptionCovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.Clause;

import gw.api.domain.covterm.OptionCovTerm;
import gw.api.productmodel.CovTermOpt;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailableOptionValueIssue extends ProductModelSyncIssue {
  /**
   * Read only through getOption; the fix resets the term without looking at which option was
   * chosen.
   */
  private CovTermOpt _option;
  private OptionCovTerm _covTerm;

  public UnavailableOptionValueIssue(CovTermOpt option, OptionCovTerm covTerm) {
    super(covTerm.getClause().getOwningCoverable());
    _option = option;
    _covTerm = covTerm;
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    Clause cov = (Clause) reloadBean(bundle, _covTerm.getClause().getBean());
    ((OptionCovTermPatternInternal) _covTerm.getPattern()).resetCovTermValue(cov);
  }

  public CovTermOpt getOption() {
    return _option;
  }

  public OptionCovTerm getCovTerm() {
    return _covTerm;
  }
}
