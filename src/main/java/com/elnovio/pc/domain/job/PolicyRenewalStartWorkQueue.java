/*
 * Runs a bulk-insert work queue that finds policy periods whose terms are due for renewal and
 * starts renewals for them. buildQuery takes the current system time and hands it to
 * findPoliciesUpForRenewal, which adds the expiring-period restrictions, a term filter and two
 * Oracle hints. Each worker loads one policy period in a new bundle and records the term's next
 * renewal check date. If the renewal plugin agrees, it then starts a Renewal job under a
 * system-services token. The query matches only terms whose check date is unset or has arrived, so
 * a term with a later check date is skipped.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.database.query.impl.OracleFullQueryHint;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.service.context.ServiceToken;
import com.elnovio.pl.system.workqueue.BulkInsertStandardWorkItemQueue;
import com.elnovio.pl.system.workqueue.DistributedWorker;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.Renewal;
import entity.StandardWorkItem;

import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBuilder;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.QueryHint;
import gw.api.database.QueryHints;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.job.IPolicyRenewalPlugin;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import typekey.BatchProcessType;
import typekey.PolicyTermArchiveState;

public class PolicyRenewalStartWorkQueue
    extends BulkInsertStandardWorkItemQueue
{
  /**
   * Read once at construction from the RenewalProcessLeadTime parameter and passed to the
   * expiring-period restrictions.
   */
  private final int _leadTime;

  public PolicyRenewalStartWorkQueue()
  {
    super( BatchProcessType.TC_POLICYRENEWALSTART );
    _leadTime = ( Integer ) PCConfigParameters.RenewalProcessLeadTime.getValue();
  }

  public DistributedWorker<StandardWorkItem> createWorker()
  {
    return new DistributedWorker<StandardWorkItem>()
    {

      @Override
      public void logStackTraceForWorkItem( final StandardWorkItem workItem, final Throwable throwable )
      {

      }

      @Override
      public void processWorkItem( final StandardWorkItem item )
          throws Exception
      {
        // A new bundle for each item, so the commits below carry only this policy period's
        // changes.
        Bundle bundle = new EntityBundleImpl();
        PolicyPeriod policyPeriod = ( PolicyPeriod ) loadBeanFromStandardItem( item, PolicyPeriod.TYPE.get(), bundle );
        Policy policy = policyPeriod.getPolicy();
        // A non-null message means the renewal cannot start. The next check date is then cleared
        // and committed, which leaves the term matching the query's null branch on a later run.
        String message = policy.canStartRenewal();
        if ( message != null )
        {
          PCLoggerCategory.SERVER_BATCHPROCESS.info( "Unable to start renewal for policy #{} because: {}", policyPeriod.getPolicyNumber(), message );
          policyPeriod.getPolicyTerm().setNextRenewalCheckDate( null );
          bundle.commit();
          return;
        }

        // The plugin supplies both the date to record and the decision to start now. The date is
        // committed before startRenewal runs, so it is saved even if starting the renewal throws.
        IPolicyRenewalPlugin plugin = ( IPolicyRenewalPlugin ) PLDependencies.getPluginConfig().getPlugin( IPolicyRenewalPlugin.class );
        Date renewalStartDate = plugin.getRenewalStartDate( policyPeriod );

        policyPeriod.getPolicyTerm().setNextRenewalCheckDate( renewalStartDate );
        bundle.commit();
        if ( plugin.shouldStartRenewal( policyPeriod ) )
        {
          startRenewal( policyPeriod );
        }
      }

      @Override
      public void workItemFailed( final StandardWorkItem workItem )
      {

      }
    };
  }

  /**
   * Creates a Renewal job in the policy period's bundle and commits it with validation turned off,
   * running as the system-services user. The token is installed on the common dependencies before
   * the job starts. The finally block removes whatever token is current, even when starting or
   * committing throws.
   */
  private void startRenewal( final PolicyPeriod policyPeriod )
  {
    try
    {
      final Bundle bundle = policyPeriod.getBundle();
      final Key suId = PLDependencies.getSuperUserIdentifier().getSystemServicesUserId();
      final ServiceToken token = PLDependencies.getServiceTokenManager().createAuthenticatedToken( suId );
      PLDependencies.getCommonDependencies().setServiceToken( token );

      final Renewal renewal = new Renewal( bundle );
      renewal.startJob( policyPeriod.getPolicy() );
      ( ( EntityBundleImpl ) bundle ).getCommitOptions().setValidationOption( ( ( BundleValidationOptionInternalAccess.FriendAccess ) BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access() ).validateNothing() );
      bundle.commit();

      PCLoggerCategory.SERVER_BATCHPROCESS.info( "Started renewal for policy #" + policyPeriod.getPolicyNumber() );
    }
    finally
    {
      PLDependencies.getServiceTokenManager().removeToken( PLDependencies.getCommonDependencies().getServiceToken() );
    }
  }

  protected void buildQuery( IQueryBuilder<?> query, List<Object> batchProcessArgs )
  {
    // Batch process arguments are ignored, so the cutoff is always the current system time.
    Date renewalStartDate = PLDependencies.getSystemClock().getDateTime();
    findPoliciesUpForRenewal( query, renewalStartDate );
  }

  protected String getDescription()
  {
    return "Inserts work items for policy periods that are up for renewal";
  }

  protected IEntityType getTargetType()
  {
    return PolicyPeriod.TYPE.get();
  }

  public void findPoliciesUpForRenewal( IQueryBuilder<?> queryBuilder, final Date renewalStartDate )
  {
    EntityBundleImpl bundle = new EntityBundleImpl();
    final Policy policy = new Policy( bundle );
    final HashMap<ILinkPropertyInfo, Table<PolicyPeriod>> joins = new HashMap<ILinkPropertyInfo, Table<PolicyPeriod>>();
    // A throwaway Policy in a fresh bundle is used only to reach the internal restriction method.
    // The policy term join is then read back from the joins map that this method filled.
    InternalMethods.internal( policy ).addExpiringPeriodsRestrictions( queryBuilder, _leadTime, renewalStartDate, joins );
    final Table<PolicyPeriod> policyTermTable = joins.get( PolicyPeriod.POLICYTERM_PROP.get() );
    // Keeps only unarchived terms whose next check date is unset or on or before the cutoff
    // trimmed to midnight. With a cutoff of noon on the 5th, a check date of midnight on the 5th
    // matches and the 6th does not.
    policyTermTable.compare( PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(), Relop.Equals, PolicyTermArchiveState.TC_NOTARCHIVED );
    policyTermTable.or( new BooleanExpression<PolicyPeriod>()
    {
      @Override
      public void execute( Restriction<PolicyPeriod> r )
      {
        r.compare( PolicyTerm.NEXTRENEWALCHECKDATE_PROP.get(), Relop.Equals, null )
            .compare( PolicyTerm.NEXTRENEWALCHECKDATE_PROP.get(), Relop.LessThanOrEquals, DateUtil.trimToMidnight( renewalStartDate ) );
      }
    } );

    // The builder must also be a select query builder, or this cast fails before the hints are
    // added.
    ISelectQueryBuilder selectQueryBuilder = ( ISelectQueryBuilder ) queryBuilder;
    addIndexFFSHint( selectQueryBuilder );
    addFullHint( selectQueryBuilder, policyTermTable );
  }

  /**
   * Points an Oracle FULL hint at the policy term table from the joins.
   */
  private void addFullHint( final ISelectQueryBuilder queryBuilder, final Table<PolicyPeriod> table )
  {
    final QueryHint fullHint = QueryHints.createOracleFullHint();
    ( ( OracleFullQueryHint ) ( Object ) fullHint ).setTable( table );
    queryBuilder.addHint( fullHint );
  }

  /**
   * Adds an Oracle INDEX_FFS hint over the term and policy links, the ID and several dynamic
   * policy period properties.
   */
  private void addIndexFFSHint( final ISelectQueryBuilder queryBuilder )
  {
    final IEntityPropertyInfo[] hintFFS = new IEntityPropertyInfo[]{
        PolicyPeriod.POLICYTERM_PROP.get(),
        PolicyPeriod.RETIRED_DYNPROP.get( PolicyPeriod.TYPE.get() ),
        PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get( PolicyPeriod.TYPE.get() ),
        PolicyPeriod.TEMPORARY_BRANCH_DYNPROP.get( PolicyPeriod.TYPE.get() ),
        PolicyPeriod.PERIOD_END_DYNPROP.get( PolicyPeriod.TYPE.get() ),
        PolicyPeriod.CANCELLATIONDATE_DYNPROP.get( PolicyPeriod.TYPE.get() ),
        PolicyPeriod.POLICY_PROP.get(),
        PolicyPeriod.ID_PROP.get(),};
    final QueryHint indexFFS = QueryHints.createOracleIndexFFSHint( hintFFS );
    queryBuilder.addHint( indexFFS );
  }
}
