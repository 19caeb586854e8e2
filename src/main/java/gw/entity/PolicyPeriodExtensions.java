/*
 * Answers questions about a policy period mostly from the period's own lines. The line list is
 * returned as the modifiables, flattened into the coverables and scanned for a business auto line,
 * and doesBusinessAutoLineExist reuses that scan. The other methods return fixed values. The class
 * keeps no state, so one instance can serve any number of periods.
 */
package gw.entity;

import entity.BusinessAutoLine;
import entity.CommercialPropertyLine;
import entity.Coverable;
import entity.Modifiable;
import entity.PolicyLine;
import entity.PolicyPeriod;

import gw.financials.jobtypes.JobType;
import gw.job.ICancellationProcess;
import gw.job.IJobProcess;
import gw.job.IRenewalProcess;
import gw.validation.PCValidationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import typekey.RatingStyle;
import typekey.ValidationLevel;

/**
 * The default extensions of a policy period. The period's job process is the one its job-process
 * creation plugin made; a period is quoted at the quotable level in the default rating style; its
 * coverables are those of its lines, and its lines are its modifiables. The members no caller uses
 * answer nothing.
 */
public class PolicyPeriodExtensions implements IPolicyPeriodExtensions {

  @Override
  public IJobProcess getJobProcess(PolicyPeriod policyPeriod) {
    // The cast assumes the stored job process implements IJobProcess; any other object makes it
    // throw ClassCastException.
    return (IJobProcess) policyPeriod.getJobProcessInternal();
  }

  @Override
  public ICancellationProcess getCancellationProcess(PolicyPeriod policyPeriod) {
    return null;
  }

  @Override
  public IRenewalProcess getRenewalProcess(PolicyPeriod policyPeriod) {
    return null;
  }

  @Override
  public Modifiable[] getAllModifiables(PolicyPeriod policyPeriod) {
    // The line array is returned as it is; this compiles only because each PolicyLine is a
    // Modifiable.
    return policyPeriod.getLines();
  }

  @Override
  public Coverable[] getAllCoverables(PolicyPeriod policyPeriod) {
    List<Coverable> coverables = new ArrayList<>();
    // Coverables keep line order, then each line's own order: lines with 2 and 3 coverables give
    // an array of 5, and a period with no lines gives an empty array.
    for (PolicyLine line : policyPeriod.getLines()) {
      coverables.addAll(Arrays.asList(line.getAllCoverables()));
    }
    return coverables.toArray(new Coverable[coverables.size()]);
  }

  @Override
  public boolean doesBusinessAutoLineExist(PolicyPeriod policyPeriod) {
    return getBusinessAutoLine(policyPeriod) != null;
  }

  @Override
  public BusinessAutoLine getBusinessAutoLine(PolicyPeriod policyPeriod) {
    // The first business auto line in line order is returned and any later ones are ignored; null
    // means the period has none.
    for (PolicyLine line : policyPeriod.getLines()) {
      if (line instanceof BusinessAutoLine) {
        return (BusinessAutoLine) line;
      }
    }
    return null;
  }

  @Override
  public CommercialPropertyLine getCPLine(PolicyPeriod policyPeriod) {
    return null;
  }

  /**
   * Leaves the period unchanged whatever its state.
   */
  @Override
  public void editIfRatedOrQuoted(PolicyPeriod policyPeriod) {
  }

  @Override
  public ValidationLevel getValidationLevel(PolicyPeriod policyPeriod) {
    return ValidationLevel.TC_QUOTABLE;
  }

  @Override
  public PCValidationContext validatePeriod(PolicyPeriod policyPeriod, ValidationLevel level) {
    return null;
  }

  @Override
  public RatingStyle getRatingStyle(PolicyPeriod policyPeriod) {
    return RatingStyle.TC_DEFAULT;
  }

  @Override
  public boolean isWithinValidPeriod(PolicyPeriod policyPeriod, Date targetDate) {
    // Returns false for every target date, so no date counts as inside the valid period.
    return false;
  }

  @Override
  public JobType determineJobType(PolicyPeriod policyPeriod, boolean isFinalAudit, boolean isPolicyChange) {
    return null;
  }

  @Override
  public Date getStartOfRatedTerm(PolicyPeriod policyPeriod) {
    return null;
  }

  @Override
  public boolean isUWLockedAndNoOverride(PolicyPeriod policyPeriod) {
    return false;
  }

  @Override
  public Date getCoverageEndDate(PolicyPeriod policyPeriod) {
    return null;
  }
}
