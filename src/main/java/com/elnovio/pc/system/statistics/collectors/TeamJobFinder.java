/*
 * Builds the job queries that the team statistics collectors run. Small private helpers each
 * return one restriction, such as open, bound, locked, a status, or a created or closed date
 * bound. The package-level methods join these with "with" and build the query on Submission, on
 * Renewal, or on Job narrowed to the other work order types.
 */
package com.elnovio.pc.system.statistics.collectors;

import entity.Job;
import entity.Renewal;
import entity.Submission;

import gw.api.database.Query;
import gw.api.database.QueryRestrictor;

import java.util.Date;

import typekey.PolicyPeriodStatus;

public class TeamJobFinder {

  /**
   * Only static query builders live here, so the class is never instantiated.
   */
  private TeamJobFinder() {

  }

  // Submission restrictors
  
  static Query<Job> openSubmissions() {
    return (Query<Job>) open().buildQuery(Submission.TYPE.get());
  }

  static Query<Job> openSubmissionsCreatedAsOf(Date dateForSubmissions) {
    return (Query<Job>) openCreatedAsOf(dateForSubmissions).buildQuery(Submission.TYPE.get());
  }
  
  static Query<Job> submissionsBoundAsOf(Date dateForSubmissions) {
    return (Query<Job>) boundAsOf(dateForSubmissions).buildQuery(Submission.TYPE.get());
  }

  // Renewal restrictors
  
  static Query<Job> openRenewals() {
    return (Query<Job>) open().buildQuery(Renewal.TYPE.get());
  }

  static Query<Job> openRenewalsCreatedAsOf(Date dateForRenewals) {
    return (Query<Job>) openCreatedAsOf(dateForRenewals).buildQuery(Renewal.TYPE.get());
  }

  static Query<Job> renewalsBoundAsOf(Date dateForRenewals) {
    return (Query<Job>) boundAsOf(dateForRenewals).buildQuery(Renewal.TYPE.get());
  }
  
  static Query<Job> renewalsNonRenewedAsOf(Date dateForRenewals) {
    // A non-renewed renewal must be locked, carry the non-renewed status and have closed on or
    // after the given date.
    return (Query<Job>) locked().with(status(PolicyPeriodStatus.TC_NONRENEWED))
                   .with(closedAsOf(dateForRenewals)).buildQuery(Renewal.TYPE.get());
  }
  
  static Query<Job> renewalsNotTakenAsOf(Date dateForRenewals) {
    // Same shape as the non-renewed query, differing only in the not-taken status.
    return (Query<Job>) locked().with(status(PolicyPeriodStatus.TC_NOTTAKEN))
                   .with(closedAsOf(dateForRenewals)).buildQuery(Renewal.TYPE.get());
  }
  
  // Other Work Orders restrictors
  
  static Query<Job> openOtherWorkOrders() {
    // Other work orders span several job types, so the query is built on Job and narrowed to those
    // types, not built on one subtype.
    return (Query<Job>) open().with(Job.restrictors.ofTypes(Job.types.getOtherWorkOrderTypes())).buildQuery(Job.TYPE.get());
  }

  static Query<Job> openOtherWorkOrdersCreatedAsOf(Date dateForOtherWorkOrders) {
    return (Query<Job>) openCreatedAsOf(dateForOtherWorkOrders).with(Job.restrictors.ofTypes(Job.types.getOtherWorkOrderTypes())).
        buildQuery(Job.TYPE.get());
  }

  static Query<Job> otherWorkOrdersBoundAsOf(Date dateForOtherWorkOrders) {
    return (Query<Job>) boundAsOf(dateForOtherWorkOrders).with(Job.restrictors.ofTypes(Job.types.getOtherWorkOrderTypes())).
        buildQuery(Job.TYPE.get());
  }

  // General
  
  private static QueryRestrictor open() {
    return Job.restrictors.open();
  }

  private static QueryRestrictor openCreatedAsOf(Date dateAsOf) {
    // Created on or after the date, so a job created exactly on the cutoff is included.
    return open().with(Job.restrictors.createdOnOrAfter(dateAsOf));
  }
  
  private static QueryRestrictor boundAsOf(Date dateAsOf) {
    // Bound jobs are further limited to those closed on or after the date, which keeps older bound
    // jobs out.
    return Job.restrictors.bound().with(closedAsOf(dateAsOf));
  }
  
  private static QueryRestrictor closedAsOf(Date dateAsOf) {
    return Job.restrictors.closedOnOrAfter(dateAsOf);
  }
  
  private static QueryRestrictor locked() {
    return Job.restrictors.lockedQueryRestrictor();
  }
  
  private static QueryRestrictor status(PolicyPeriodStatus periodStatus) {
    return Job.restrictors.statusQueryRestrictor(periodStatus);
  }
}
