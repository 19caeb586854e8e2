package gw.plugin.archive;

import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import java.util.Date;

/**
 * The archiving plugin used when no other is configured. When the billing system archives too
 * (BillingSystemArchiveEnabled), a term may not be archived before
 * BillingSystemArchivePolicyPeriodDays after the latest end of its periods; otherwise the plugin
 * sets no date of its own and the program's archiving rules alone decide.
 */
public class DefaultPCArchivingPlugin implements IPCArchivingPlugin {

  @Override
  public Date getArchiveDate(PolicyTerm policyTerm) {
    if (!PCConfigParameters.BillingSystemArchiveEnabled.getValue()) {
      return null;
    }
    Query<PolicyPeriod> periods = Queries.createQuery(PolicyPeriod.TYPE.get());
    periods.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, policyTerm);
    Date latestEnd = null;
    for (PolicyPeriod period : periods.select()) {
      if (period.getPeriodEnd() != null && (latestEnd == null || period.getPeriodEnd().after(latestEnd))) {
        latestEnd = period.getPeriodEnd();
      }
    }
    return latestEnd == null ? null : DateUtil.addDays(latestEnd, PCConfigParameters.BillingSystemArchivePolicyPeriodDays.getValue());
  }
}
