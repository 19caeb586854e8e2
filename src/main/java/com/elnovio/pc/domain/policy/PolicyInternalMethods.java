package com.elnovio.pc.domain.policy;

import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerInternalMethods;
import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Note;
import entity.PolicyPeriod;
import entity.PolicyUserRoleAssignment;
import entity.ProducerCode;
import entity.Renewal;
import entity.Submission;

import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryBuilder;
import gw.api.database.Table;
import gw.api.policy.PeriodFromExternalPopulator;
import gw.entity.ILinkPropertyInfo;

import java.util.Date;
import java.util.Map;

import typekey.Jurisdiction;

/**
 * Internal-only view of Policy that adds creation and query helpers to the public methods.
 */
@EntityInterface(value = InterfaceVisibility.INTERNAL)
public interface PolicyInternalMethods extends PolicyPublicMethods, UserRoleOwnerInternalMethods, RootInfoInternalMethods {

  /**
   * Narrows the inherited return type to policy role assignments.
   */
  @Override
  public PolicyUserRoleAssignment[] getRoleAssignments();

  /**
   * Starts and adds a new submission to a policies collection of periods.
   */
  public Submission startSubmission(Date jobCreateDate, ProducerCode sourceProducer, Jurisdiction state, PeriodFromExternalPopulator policyPeriodFromExternalPopulator);

  /**
   * Creates and adds a new submission to a policies collection of periods. No checks performed.
   */
  public Submission createAndAddSubmission();

  /**
   * Starts and adds a new renewal to a conversion policies collection of terms.
   */
  public Renewal startConversionRenewal(Date jobCreateDate, ProducerCode sourceProducer, PeriodFromExternalPopulator fromExtPopulator);

  /**
   * Starts and adds a new renewal to a conversion policies collection of terms.
   */
  public Renewal startConversionRenewalWithBasedOn(Date latestEffectiveDate, Date basedOnEffDate, ProducerCode sourceProducer, String basedOnNum, PeriodFromExternalPopulator fromExtPopulator);

  /**
   * Creates and adds a new renewal to a policies collection of terms. No checks performed.
   */
  public Renewal createAndAddRenewal();

  /**
   * Adds expiring-period conditions to the given builder. Periods are aged by the given number of
   * weeks against batchRunDate, and the map supplies the tables to join through each link.
   */
  public void addExpiringPeriodsRestrictions(IQueryBuilder builder, int policyLifecycleWeeksToAgeBeforeResending, Date batchRunDate, Map<ILinkPropertyInfo,Table<PolicyPeriod>> linksToTables);

  /**
   * Checks only cancellation jobs opened before the given cutoff.
   */
  public boolean hasOpenCancellationJobBefore(Date policyExtractCutoffTimePointInPolicyDates);

  /**
   * Unlike getNotes, this bypasses the caller's note permissions.
   */
  public IQueryBeanResult<Note> getNotesIgnoringPermissions();
}
