/*
 * Reports a typekey coverage term that holds a retired value. The owning coverable of the term's
 * clause supplies the message name and slice date. The fix resets the term's value through its
 * pattern.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.api.productmodel.TypekeyCovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.Clause;

import gw.api.domain.covterm.TypekeyCovTerm;
import gw.entity.TypeKey;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class RetiredTypekeyValueIssue extends ProductModelSyncIssue {
  /**
   * Kept only for callers through getValue; the fix does not read it.
   */
  private TypeKey _value;
  private TypekeyCovTerm _covTerm;

  public RetiredTypekeyValueIssue(TypeKey value, TypekeyCovTerm covTerm) {
    super(covTerm.getClause().getOwningCoverable());
    _value = value;
    _covTerm = covTerm;
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // The clause is reloaded so the reset lands in the caller's bundle and not in whatever bundle
    // the term came from.
    Clause cov = (Clause) reloadBean(bundle, _covTerm.getClause().getBean());
    ((TypekeyCovTermPatternInternal) _covTerm.getPattern()).resetCovTermValue(cov);
  }

  public TypeKey getValue() {
    return _value;
  }

  public TypekeyCovTerm getCovTerm() {
    return _covTerm;
  }
}
