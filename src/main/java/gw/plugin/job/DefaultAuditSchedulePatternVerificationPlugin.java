package gw.plugin.job;

import gw.api.productmodel.AuditSchedulePattern;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

/**
 * The audit schedule verification plugin used when audit schedules bring no checks of their own:
 * the pattern's general field checks have already run, and no issue is added.
 */
public class DefaultAuditSchedulePatternVerificationPlugin implements AuditSchedulePatternVerificationPlugin {

  @Override
  public void verifyFields(AuditSchedulePattern asp, List<ProductModelVerificationIssue> errors) {
  }
}
