package gw.plugin.job;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PolicyPeriod;
import entity.User;

import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import java.util.Date;

/**
 * The renewal plugin used when no other is configured: a renewal is due the renewal process lead
 * time (PCConfigParameters.RenewalProcessLeadTime, in days) before the period ends, starts once
 * that day has come, is always offered, needs no confirmation, and runs as the system services
 * user.
 */
public class DefaultPolicyRenewalPlugin implements IPolicyRenewalPlugin {

  @Override
  public Date getRenewalStartDate(PolicyPeriod policyPeriod) {
    int leadTime = (Integer) PCConfigParameters.RenewalProcessLeadTime.getValue();
    return DateUtil.addDays(policyPeriod.getPeriodEnd(), -leadTime);
  }

  @Override
  public boolean shouldStartRenewal(PolicyPeriod policyPeriod) {
    return DateUtil.compareIgnoreTime(DateUtil.currentDate(), getRenewalStartDate(policyPeriod)) >= 0;
  }

  @Override
  public boolean isRenewalOffered(PolicyPeriod policyPeriod) {
    return true;
  }

  @Override
  public boolean doesRenewalRequireConfirmation(PolicyPeriod policyPeriod) {
    return false;
  }

  @Override
  public User getAutomatedRenewalUser(PolicyPeriod policyPeriod) {
    return policyPeriod.getBundle().loadBean(PLDependencies.getSuperUserIdentifier().getSystemServicesUserId());
  }
}
