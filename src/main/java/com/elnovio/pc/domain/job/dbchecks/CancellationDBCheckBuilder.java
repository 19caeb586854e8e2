/*
 * Builds four SQL consistency checks over cancellation notification dates and hands them to the
 * base class to register in a ConsistencyCheckList. buildConsistencyChecks creates the queries
 * with the standard SQL builder and passes the list to the inherited overload. Each query selects
 * row IDs that meet a condition and is paired with one of the localized messages held in the
 * static fields. The first check reads only Cancellation columns. The other three use the same
 * three-way join through the Job SelectedVersion link and differ only in their date conditions. No
 * loader integrity checks are added.
 */
package com.elnovio.pc.domain.job.dbchecks;

import com.elnovio.pc.domain.policy.dbchecks.SimpleQueryBuilder;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Cancellation;
import entity.Job;
import entity.PolicyPeriod;

import gw.entity.IEdgeLinkPropertyInfo;
import gw.entity.ILinkPropertyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries are built fresh from StandardCheckerSQLBuilder.INSTANCE each time buildConsistencyChecks
 * runs, and the class keeps no instance state.
 */
public class CancellationDBCheckBuilder extends DBCheckBuilderBase {
  /**
   * These messages are localized once, when the class is initialized, so the locale in effect then
   * is fixed into all four constants.
   */
  public static final String INITIAL_NOTIFICATION_DATE_IS_NULL = new DisplayKey( "Java.DBCheck.InitialNotificationDateIsNull" ).localize();
  public static final String LAST_NOTIFIED_CANCELLATION_DATE_IS_NULL = new DisplayKey( "Java.DBCheck.LastNotifiedCancellationDateIsNull" ).localize();
  public static final String CANCELLATION_DATE_IS_NULL = new DisplayKey( "Java.DBCheck.CancellationDateIsNull" ).localize();
  public static final String LAST_NOTIFIED_CANCELLATION_DATE_NOT_EQUALS_CANCELLATION_DATE = new DisplayKey( "Java.DBCheck.LastNotifiedCancellationDateNotEqualsCancellationDate" ).localize();

  @Override
  public void buildConsistencyChecks( ConsistencyCheckList ccList ) {
    List<SQLCheck> checkList = buildChecks( StandardCheckerSQLBuilder.INSTANCE );
    super.buildConsistencyChecks( ccList, checkList );
  }

  /**
   * Wraps every check in this class around the single builder passed in, so all four queries share
   * one SQL dialect.
   */
  private List<SQLCheck> buildChecks( CheckerSQLBuilder builder ) {
    List<SQLCheck> checkList = new ArrayList<SQLCheck>();
    checkList.add( createNullInitialNotificationDateCheck( builder ) );
    checkList.add( createLastNotifiedCancellationDateIsNotNullAndCancellationDateIsNullCheck( builder ) );
    checkList.add( createLastNotifiedCancellationDateIsNullAndCancellationDateIsNotNullCheck( builder ) );
    checkList.add( createLastNotifiedCancellationDateNotEqualsCancellationDateCheck( builder ) );
    return checkList;
  }

  /**
   * Selects cancellations where the initial notification date is null but a last-notified
   * cancellation date is set, meaning a later notification exists without a first one.
   */
  private SQLCheck createNullInitialNotificationDateCheck( CheckerSQLBuilder builder ) {
    String sqlQuery = new SimpleQueryBuilder( builder )
      .selectID( Cancellation.TYPE.get() )
      .from( Cancellation.TYPE.get() )
      .where().isNull( Cancellation.INITIALNOTIFICATIONDATE_PROP.get() )
      .and().isNotNull( Cancellation.LASTNOTIFIEDCANCELLATIONDATE_PROP.get() )
      .toString();

    return new SQLCheck( sqlQuery, INITIAL_NOTIFICATION_DATE_IS_NULL, false, null, null, Cancellation.TYPE.get(), null );
  }

  private SQLCheck createLastNotifiedCancellationDateIsNullAndCancellationDateIsNotNullCheck(CheckerSQLBuilder builder ) {
    // SelectedVersion is stored through a join table, so the edge-link view supplies that table's
    // type and its owner and foreign link columns for the join below.
    IEdgeLinkPropertyInfo edgeLink = InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) Job.SELECTEDVERSION_PROP.get()).asEdgeLink();

    // Job and PolicyPeriod are matched through the join table by both link columns, so each Job
    // pairs only with its selected period.
    String sqlQuery = new SimpleQueryBuilder(builder)
            .selectID(Job.TYPE.get())
            .from(Job.TYPE.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getJoinTableType(), PolicyPeriod.TYPE.get())
            .where().equals(Job.ID_PROP.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getOwnerLinkProperty())
            .and().equals(PolicyPeriod.ID_PROP.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getForeignEntityLinkProperty())
            .and().isNotNull(Cancellation.INITIALNOTIFICATIONDATE_PROP.get())
            .and().isNull(Cancellation.LASTNOTIFIEDCANCELLATIONDATE_PROP.get())
            .and().isNotNull(PolicyPeriod.CANCELLATIONDATE_DYNPROP.get(PolicyPeriod.TYPE.get()))
            .toString();

    // The three joined checks split cases with the initial notification date set: last-notified
    // null with cancellation date set hits this check; last-notified set with cancellation date
    // null hits the next; both set but unequal hits the last; both set and equal, or both null,
    // hits none.
    return new SQLCheck(sqlQuery, LAST_NOTIFIED_CANCELLATION_DATE_IS_NULL, false, null, null, Cancellation.TYPE.get(), null);
  }

  private SQLCheck createLastNotifiedCancellationDateIsNotNullAndCancellationDateIsNullCheck(CheckerSQLBuilder builder ) {
    IEdgeLinkPropertyInfo edgeLink = InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) Job.SELECTEDVERSION_PROP.get()).asEdgeLink();

    // The mirror of the previous query: the null and not-null conditions on the two dates are
    // swapped.
    String sqlQuery = new SimpleQueryBuilder(builder)
            .selectID(Job.TYPE.get())
            .from(Job.TYPE.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getJoinTableType(), PolicyPeriod.TYPE.get())
            .where().equals(Job.ID_PROP.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getOwnerLinkProperty())
            .and().equals(PolicyPeriod.ID_PROP.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getForeignEntityLinkProperty())
            .and().isNotNull(Cancellation.INITIALNOTIFICATIONDATE_PROP.get())
            .and().isNotNull(Cancellation.LASTNOTIFIEDCANCELLATIONDATE_PROP.get())
            .and().isNull(PolicyPeriod.CANCELLATIONDATE_DYNPROP.get(PolicyPeriod.TYPE.get()))
            .toString();

    return new SQLCheck(sqlQuery, CANCELLATION_DATE_IS_NULL, false, null, null, Cancellation.TYPE.get(), null);
  }

  private SQLCheck createLastNotifiedCancellationDateNotEqualsCancellationDateCheck(CheckerSQLBuilder builder ) {
    IEdgeLinkPropertyInfo edgeLink = InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) Job.SELECTEDVERSION_PROP.get()).asEdgeLink();

    // Both dates are required to be non-null before notEquals is applied, so this check never
    // overlaps the two null-date checks.
    String sqlQuery = new SimpleQueryBuilder(builder)
            .selectID(Job.TYPE.get())
            .from(Job.TYPE.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getJoinTableType(), PolicyPeriod.TYPE.get())
            .where().equals(Job.ID_PROP.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getOwnerLinkProperty())
            .and().equals(PolicyPeriod.ID_PROP.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getForeignEntityLinkProperty())
            .and().isNotNull(Cancellation.INITIALNOTIFICATIONDATE_PROP.get())
            .and().isNotNull(Cancellation.LASTNOTIFIEDCANCELLATIONDATE_PROP.get())
            .and().isNotNull(PolicyPeriod.CANCELLATIONDATE_DYNPROP.get(PolicyPeriod.TYPE.get()))
            .and().notEquals(Cancellation.LASTNOTIFIEDCANCELLATIONDATE_PROP.get(), PolicyPeriod.CANCELLATIONDATE_DYNPROP.get(PolicyPeriod.TYPE.get()))
            .toString();

    return new SQLCheck(sqlQuery, LAST_NOTIFIED_CANCELLATION_DATE_NOT_EQUALS_CANCELLATION_DATE, false, null, null, Cancellation.TYPE.get(), null);
  }

    @Override
    public void buildLoaderIntegrityChecks(DBStagingTable originTable, List<LoaderSQLIntegrityCheck> currentChecks,
                                           LoaderIntegrityCheckContainerContext lvcc) {
      // no loader integrity checks for cancellations
    }
}
