package gw.api.rating.impact;

import entity.ImpactTestingPolicyPeriod;
import entity.ImpactTestingTestCase;

import gw.api.database.IQueryBuilder;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.entity.ILinkPropertyInfo;

import typekey.ImpactTestCaseStatus;
import typekey.ImpactTestingJobProgress;

/**
 * Provides utility methods for building impact testing queries.
 */
public class ImpactTestingUtil {

  /**
   * Gets a Query for querying all ImpactTestingPolicyPeriods created and ready to be prepped.
   * The ImpactTestingPolicyPeriods are considered ready to be prepped if both the testing policy period
   * and the parent testing test case are in a ready state.  This ready to prep condition for the
   * testing policy period is for it to have a test prep progress of TC_WAITING {@link
   * typekey.ImpactTestingJobProgress}, and for the test case to be TC_STAGED.
   *
   * @return A Query of ImpactTestingPolicyPeriods.
   */
  public static Query<ImpactTestingPolicyPeriod> getPeriodsToPrepQuery() {
    // The query starts with no restrictions; all filtering is in the build helper, so callers with
    // their own builder get the same conditions.
    Query<ImpactTestingPolicyPeriod> query =
        Queries.createQuery(ImpactTestingPolicyPeriod.TYPE.get());

    buildPeriodsToPrepQuery(query);

    return query;
  }

  /**
   * Helper method for building a query to get the ImpactTestingPolicyPeriods to prep
   * @param query the query builder to add the restrictions to
   */
  @SuppressWarnings("unchecked")
  public static void buildPeriodsToPrepQuery(
      IQueryBuilder < ImpactTestingPolicyPeriod > query) {
    // Both conditions must hold: the period's prep progress is waiting, and, through the join, its
    // test case is staged.
    query.compare(ImpactTestingPolicyPeriod.TESTPREPPROGRESS_PROP.get(), Relop.Equals,
        ImpactTestingJobProgress.TC_WAITING);
    Table < ImpactTestingPolicyPeriod > testCase =
        query.join((ILinkPropertyInfo) ImpactTestingPolicyPeriod.TESTCASE_PROP.get());
    testCase.compare(ImpactTestingTestCase.STATUS_PROP.get(), Relop.Equals,
        ImpactTestCaseStatus.TC_STAGED);
  } 

  /**
   * Gets a Query for impact testing policy periods waiting for requote.
   * @return A Query of ImpactTestingPolicyPeriods.
   */
  public static Query<ImpactTestingPolicyPeriod> getPeriodsToQuote() {
    Query<ImpactTestingPolicyPeriod> query =
        Queries.createQuery(ImpactTestingPolicyPeriod.TYPE.get());

    buildQueryToGetPeriodsToQuote(query);

    return query;
  }

  /**
   * Helper method for building a query to get the ImpactTestingPolicyPeriods to requote
   * @param query the query builder to add the restriction to
   */
  public static void buildQueryToGetPeriodsToQuote(IQueryBuilder < ImpactTestingPolicyPeriod > query) {
    // Only the run progress is checked; unlike the prep query, the test case status is not
    // restricted.
    query.compare(ImpactTestingPolicyPeriod.TESTRUNPROGRESS_PROP.get(), Relop.Equals,
        ImpactTestingJobProgress.TC_WAITING);
  } 

  /**
   * Gets a Query for ImpactTestingTestCases to export.
   *
   * @return A Query of ImpactTestingTestCases.
   */
  public static Query<ImpactTestingTestCase> getTestCaseToExportQuery() {
    Query<ImpactTestingTestCase> query =
        Queries.createQuery(ImpactTestingTestCase.TYPE.get());

    buildTestCaseToExportQuery(query);

    return query;
  }

  /**
   * Helper for building a query to retrieve test cases in preparation for export.
   * @param query the query builder to add the restriction to
   */
  @SuppressWarnings("unchecked")
  public static void buildTestCaseToExportQuery(IQueryBuilder < ImpactTestingTestCase > query) {
    // This is the same staged status that the prep query requires of the parent test case, so one
    // staged case can match both queries.
    query.compare(ImpactTestingTestCase.STATUS_PROP.get(), Relop.Equals,
        ImpactTestCaseStatus.TC_STAGED); 
  } 
}
