/*
 * A sync issue that is only reported: it records its owning bean through the parent, and its fix
 * step leaves the bundle untouched.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class DisplayOnlyProductModelSyncIssue extends ProductModelSyncIssue {
  public DisplayOnlyProductModelSyncIssue(Bean owningBean) {
    super(owningBean);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // nothing
  }
}
