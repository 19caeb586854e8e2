/*
 * Gosu-visible contract for checking an audit schedule pattern's fields; implementations report
 * problems by adding them to the errors list passed in.
 */
package gw.plugin.job;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.productmodel.AuditSchedulePattern;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.lang.PublishInGosu;

import java.util.List;

@PublishInGosu
public interface AuditSchedulePatternVerificationPlugin extends InternalPlugin {
    public void verifyFields(AuditSchedulePattern asp, List<ProductModelVerificationIssue> errors);
}
