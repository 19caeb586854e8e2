package gw.entity;

import entity.BusinessAutoLine;
import entity.CommercialPropertyLine;
import entity.Coverable;
import entity.Modifiable;
import entity.PolicyPeriod;

import gw.financials.jobtypes.JobType;
import gw.job.ICancellationProcess;
import gw.job.IJobProcess;
import gw.job.IRenewalProcess;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.validation.PCValidationContext;

import java.util.Date;

import typekey.RatingStyle;
import typekey.ValidationLevel;

/**
 * Extension operations on a PolicyPeriod; every method takes the period as its first argument.
 */
public interface IPolicyPeriodExtensions extends IGosuClassObject {

  /**
   * Assigning this constant runs begin$, which initializes the Gosu class path when the interface
   * initializes.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  IJobProcess getJobProcess(PolicyPeriod policyPeriod) ;

  ICancellationProcess getCancellationProcess(PolicyPeriod policyPeriod) ;

  IRenewalProcess getRenewalProcess(PolicyPeriod policyPeriod) ;

  Modifiable[] getAllModifiables(PolicyPeriod policyPeriod) ;

  Coverable[] getAllCoverables(PolicyPeriod policyPeriod) ;

  boolean doesBusinessAutoLineExist(PolicyPeriod policyPeriod) ;

  BusinessAutoLine getBusinessAutoLine(PolicyPeriod policyPeriod) ;

  CommercialPropertyLine getCPLine(PolicyPeriod policyPeriod) ;

  void editIfRatedOrQuoted(PolicyPeriod policyPeriod) ;

  ValidationLevel getValidationLevel(PolicyPeriod policyPeriod) ;

  /**
   * Takes the level explicitly instead of reading it from getValidationLevel.
   */
  PCValidationContext validatePeriod(PolicyPeriod policyPeriod, ValidationLevel level) ;

  RatingStyle getRatingStyle(PolicyPeriod policyPeriod) ;

  boolean isWithinValidPeriod(PolicyPeriod policyPeriod, Date targetDate) ;

  JobType determineJobType(PolicyPeriod policyPeriod, boolean isFinalAudit, boolean isPolicyChange) ;

  Date getStartOfRatedTerm(PolicyPeriod policyPeriod) ;

  boolean isUWLockedAndNoOverride(PolicyPeriod policyPeriod) ;

  Date getCoverageEndDate(PolicyPeriod policyPeriod) ;
}
