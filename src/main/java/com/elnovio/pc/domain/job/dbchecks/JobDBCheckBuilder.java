/*
 * Registers two SQL consistency checks for jobs through the base class's buildConsistencyChecks
 * overload. One joins each Job to its selected PolicyPeriod and selects jobs whose selected
 * period's Job link is null or points elsewhere. The other selects closed jobs that still have an
 * unretired role assignment with no close date. No loader integrity checks are added.
 */
package com.elnovio.pc.domain.job.dbchecks;

import com.elnovio.pc.domain.policy.dbchecks.SimpleQueryBuilder;
import com.elnovio.pc.system.database.PCDatabaseDependencies;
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

import entity.Job;
import entity.JobUserRoleAssignment;
import entity.PolicyPeriod;

import gw.entity.IEdgeLinkPropertyInfo;
import gw.entity.ILinkPropertyInfo;

import java.util.ArrayList;
import java.util.List;

public class JobDBCheckBuilder extends DBCheckBuilderBase {
  @Override
  public void buildConsistencyChecks( ConsistencyCheckList ccList ) {
    List<SQLCheck> checkList = buildChecks( StandardCheckerSQLBuilder.INSTANCE );
    super.buildConsistencyChecks( ccList, checkList );
  }

  private List<SQLCheck> buildChecks( CheckerSQLBuilder builder ) {
    List<SQLCheck> checkList = new ArrayList<SQLCheck>();
    checkList.add( createSelectedVersionCheck( builder ) );
    checkList.add( createClosedAssignmentCheck( builder ) );
    return checkList;
  }
  

  /**
   * Uses the SelectedVersion edge link to join Job, its join table, and PolicyPeriod, then tests
   * the period's back-reference to its Job.
   */
  private SQLCheck createSelectedVersionCheck( CheckerSQLBuilder builder ) {
    IEdgeLinkPropertyInfo edgeLink = InternalMethods.asILinkPropInfoInternal( (ILinkPropertyInfo) Job.SELECTEDVERSION_PROP.get() ).asEdgeLink();

    // The literal parentheses group the OR; without them SQL's AND-over-OR precedence would let
    // the notEquals branch match on any Job and PolicyPeriod row pairing, ignoring the join
    // conditions.
    String sqlQuery = new SimpleQueryBuilder( builder )
        .selectID( Job.TYPE.get() )
        .from( Job.TYPE.get(), InternalMethods.asIEdgeLinkPropertyInfoInternal( edgeLink ).getJoinTableType(), PolicyPeriod.TYPE.get() )
        .where().equals( InternalMethods.asIEntityTypeInternal( Job.TYPE.get() ).getIDProperty(), InternalMethods.asIEdgeLinkPropertyInfoInternal( edgeLink ).getOwnerLinkProperty() )
        .and().equals( InternalMethods.asIEntityTypeInternal( PolicyPeriod.TYPE.get() ).getIDProperty(), InternalMethods.asIEdgeLinkPropertyInfoInternal( edgeLink ).getForeignEntityLinkProperty() )
        .and()
        .add( "(" )
        .isNull( PolicyPeriod.JOB_PROP.get() ).or().notEquals( PolicyPeriod.JOB_PROP.get(), InternalMethods.asIEntityTypeInternal( Job.TYPE.get() ).getIDProperty() )
        .add( ")" )
        .toString();

    return new SQLCheck( sqlQuery, new DisplayKey("Java.DBCheck.SelectedVersion").localize(), false, null, null, Job.TYPE.get(), null );
  }

  private SQLCheck createClosedAssignmentCheck( CheckerSQLBuilder builder ) {
      // The literal ")" closes the EXISTS subquery, so the Job close-date test applies to the
      // outer Job row rather than to the assignments.
      String query = new SimpleQueryBuilder( builder )
          .selectID( Job.TYPE.get() )
          .from( Job.TYPE.get() )
          .where()
          .exists()
          .from( JobUserRoleAssignment.TYPE.get() )
          .where()
          .equals( JobUserRoleAssignment.JOB_PROP.get(), InternalMethods.asIEntityTypeInternal( Job.TYPE.get() ).getIDProperty() )
          .and()
          .equals( JobUserRoleAssignment.RETIREDVALUE_PROP.get(), PCDatabaseDependencies.getIntegerZeroString() )
          .and()
          .isNull( JobUserRoleAssignment.CLOSEDATE_PROP.get() )
          .add( ")" )
          .and()
          .isNotNull( Job.CLOSEDATE_PROP.get() )
          .toString();
    
    // A job is selected when its close date is set and at least one matching assignment has a null
    // close date; one open assignment is enough.
    return new SQLCheck( query, new DisplayKey("Java.DBCheck.JobAssignmentOpenForClosedJob").localize(), false, null, null, Job.TYPE.get(), null );  
  }

  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable originTable, List<LoaderSQLIntegrityCheck> currentChecks,
      LoaderIntegrityCheckContainerContext lvcc) {
    // no loader integrity checks for jobs
  }
}
