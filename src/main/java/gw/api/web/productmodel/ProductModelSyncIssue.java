/*
 * Describes one mismatch between a policy entity and the product model, and fixes it at most once.
 * The constructor records the owning bean's display name. For an effective-dated slice, it also
 * keeps the slice date when that date differs from the branch's edit effective date. createMessage
 * puts both in front of a caller's text. Subclasses supply internalFixIssue, which the fixIssue
 * methods call. Subclasses usually start by moving their bean into the caller's bundle through
 * reloadBean.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.web.productmodel.ProductModelSyncIssueInternal;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;

import gw.api.util.StringUtil;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;

import java.util.Date;

@PublishInGosu
abstract public class ProductModelSyncIssue {
  // Used to initialize an accessor in ProductModelSyncIssueInternal
  static {
    // Runs once at class load, so the accessor holds the fixIssue reference before any issue can
    // be created.
    ProductModelSyncIssueInternal.FRIEND_ACCESSOR.init(ProductModelSyncIssue::fixIssue);
  }

  private boolean _fixed = false;
  /**
   * Stays null unless the owning bean is a slice dated away from the branch's edit effective date.
   */
  private Date _ooseSliceDate;
  private final String _owningEntityDisplayName;

  protected ProductModelSyncIssue(Bean owningBean) {
    _owningEntityDisplayName = owningBean.getDisplayName();
    if (owningBean instanceof EffDated) {
      EffDated effDatedBean = (EffDated) owningBean;
      EffDatedBranch branch = effDatedBean.getBranchUntyped();
      if( effDatedBean.isSlice() && !branch.getEditEffectiveDate().equals(effDatedBean.getSliceDate())){
        _ooseSliceDate = effDatedBean.getSliceDate();
      }
    }
  }

  public boolean isFixed() {
    return _fixed;
  }

  public void fixIssue(BundleProvider bundle) {
    fixIssue(bundle, null);
  }

  /**
   * The flag is set only after internalFixIssue returns, so a second call does nothing. If the fix
   * throws, the issue stays unfixed and can be retried.
   */
  private void fixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    if (!_fixed) {
      internalFixIssue(bundle, context);
      _fixed = true;
    }
  }

  public String getOwningEntityDisplayName() {
    return _owningEntityDisplayName;
  }

  public Date getOwningEntitySliceDate() {
    return _ooseSliceDate;
  }

  // called with whatever the current Bundle is
  protected abstract void internalFixIssue(BundleProvider bundleProvider, CovTermAvailabilityContext context);

  /**
   * With no provider, or a bean already in the provider's bundle, the same instance comes back.
   * Otherwise the bean is loaded by ID into that bundle, which requires it to be a KeyableBean.
   */
  protected <T extends Bean> T reloadBean(BundleProvider bundleProvider, T bean) {
    if (bundleProvider == null) {
      return bean;
    }

    final Bundle bundle = bundleProvider.getBundle();
    if (bean.getBundle() == bundle) {
      return bean;
    } else {
      return (T) bundle.loadBean(((KeyableBean) bean).getID());
    }
  }

  /**
   * Yields "name: base", with " (short date)" appended only when a slice date was kept.
   */
  public final String createMessage(String baseMessage) {
    String rMessage = getOwningEntityDisplayName() + ": " + baseMessage;
    if (getOwningEntitySliceDate() != null) {
      return rMessage + " (" + StringUtil.formatDate(getOwningEntitySliceDate(), "short") + ")";
    } else {
      return rMessage;
    }
  }
}
