/*
 * Rejects a cancellation whose edit effective date on the policy period falls before the earliest
 * date the cancellation extensions plugin allows. All other job checks are inherited unchanged
 * from NoopJobProcessValidator.
 */
package gw.job.cancellation;

import entity.Cancellation;
import entity.PolicyPeriod;

import gw.api.job.JobStateException;
import gw.api.locale.DisplayKey;
import gw.entity.ICancellationExtensions;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.job.NoopJobProcessValidator;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.util.PCDateCoreEnhancement;

import java.util.Date;

import typekey.CalculationMethod;

public class CancellationProcessValidator extends NoopJobProcessValidator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  @Override
  public void validateCancellationDateNotTooSoon(PolicyPeriod policyPeriod, Cancellation cancellation) {
    ICancellationExtensions iCancellationExtensions = PCExtensionInterfacesEnhancement.getICancellationExtensions();
    // The earliest date comes from the plugin, given the cancellation, the period and its refund
    // calculation method, which is null when no period is passed.
    final Date earliestAllowedCancellationDate = iCancellationExtensions.getEarliestEffectiveDate(cancellation, policyPeriod, policyPeriod == null ? (CalculationMethod) null : policyPeriod.getRefundCalcMethod());
    // The comparison is strict, so an edit date equal to the earliest date passes; before is
    // called on the edit date, so the period and its edit date must be non-null here.
    if ((policyPeriod == null ? (Date) null : policyPeriod.getEditEffectiveDate()).before(earliestAllowedCancellationDate)) {
      // Both dates go into the message in short format, each replaced by null if missing.
      throw new JobStateException(DisplayKey.get("Web.Job.Warning.CancellationTooSoon", (policyPeriod == null ? (Date) null : policyPeriod.getEditEffectiveDate()) == null ? (String) null : PCDateCoreEnhancement.getShortFormat(policyPeriod.getEditEffectiveDate()), (earliestAllowedCancellationDate) == null ? (String) null : PCDateCoreEnhancement.getShortFormat(earliestAllowedCancellationDate)));
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
