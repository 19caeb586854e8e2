/*
 * Finds the account behind each event's top-level object and read-locks those accounts before
 * messages are created. getReferencedRootEntities collects the saved accounts into a set ordered
 * by numeric account ID, and acquireLocks walks that set in order, so locks are taken in ascending
 * ID order. getReferencedAccount finds the account directly, through an Account property, or along
 * a chain through a policy period, workflow, job and job group.
 */
package com.elnovio.pc.system.integration.messaging.events;

import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.entity.KeyUtil;
import com.elnovio.pl.system.graph.DBLinkFactory;
import com.elnovio.pl.system.graph.LinkFactory;
import com.elnovio.pl.system.integration.messaging.events.EventDescriptor;
import com.elnovio.pl.system.integration.messaging.events.EventGenerator;

import entity.Account;
import entity.Job;
import entity.JobGroup;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;

import gw.api.system.PCLoggerCategory;
import gw.lang.reflect.IPropertyAccessor;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.util.Throw;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class PCEventGenerator extends EventGenerator
{
    public PCEventGenerator()
    {
        // The public constructor reads links from the database; the package-private one accepts
        // any LinkFactory.
        super( new DBLinkFactory() );
    }

    PCEventGenerator( LinkFactory lf )
    {
        super( lf );
    }

    protected SortedSet getReferencedRootEntities( Collection eventDescriptors )
    {
        SortedSet<Account> accounts = new TreeSet<Account>( new AccountIDUpdateLockComparator() );
        for ( Object eventDescriptor : eventDescriptors )
        {
            EventDescriptor ed = ( EventDescriptor ) eventDescriptor;
            Account account = getReferencedAccount( ed.getTopLevelObject() );
            // Accounts not yet saved are skipped, and duplicates collapse because the comparator
            // treats equal IDs as equal.
            if ( ( account != null ) && !account.isNew() )
            {
                accounts.add( account );
            }
        }
        return accounts;
    }

    //Takes a concurrent read lock on each referenced account, in the set's account ID order
    protected void acquireLocks( SortedSet accounts )
    {
        for( Object account1 : accounts )
        {
            Account account = ( Account ) account1;
            ServerDependencies.getLockManagerFactory().getLockManager().acquireConcurrentReadLock( account.getID(), "primary entity for message creation" );
        }
    }

    private static class AccountIDUpdateLockComparator implements Comparator<Account>
    {
        public int compare( Account o1, Account o2 )
        {
            Key AccountId1 = o1.getID();
            Key AccountId2 = o2.getID();

            // The ternary passes null for an Account key and a descriptive message for any other
            // key type.
            Throw.unless( Account.TYPE.get().equals( AccountId1.getType() ) ? null :
                    KeyUtil.toVerboseString( AccountId1 ) + " is not a Account ID");
            Throw.unless( Account.TYPE.get().equals( AccountId2.getType() ) ? null :
                    KeyUtil.toVerboseString( AccountId2 ) + " is not a Account ID");

            long idValue1 = AccountId1.getValue();
            long idValue2 = AccountId2.getValue();
            // Compares the raw long values rather than subtracting them, which avoids overflow:
            // IDs 5 and 9 give -1, and 9 and 5 give 1.
            return idValue1 < idValue2 ? -1 : idValue1 == idValue2 ? 0 : 1;
        }
    }
      
  /**
   * @return the account that the SafeOrderObject is associated to, if any. null if none.
   */
  public static Account getReferencedAccount( KeyableBean keyableBean)
  {
    Account retVal = null;
    if ( keyableBean != null )
    {
      if ( keyableBean instanceof Account)
      {
        retVal = (Account) keyableBean;
      }
      else
      {
        // Any type that exposes an Account property is resolved through it, before the
        // PolicyPeriod and workflow checks below; a null value from that property is returned as
        // is.
        IPropertyInfo property = keyableBean.getIntrinsicType().getTypeInfo().getProperty( "Account" );
        if ( property != null )
        {
          IPropertyAccessor propertyAccessor = property.getAccessor();
          retVal = (Account) propertyAccessor.getValue( keyableBean );
        }
        else if ( keyableBean instanceof PolicyPeriod)
        {
          PolicyPeriod period = (PolicyPeriod) keyableBean;
          retVal = getAccountFromPeriod( retVal, period );
        }
        else if (keyableBean instanceof PolicyPeriodWorkflow)
        {
          PolicyPeriodWorkflow wf = (PolicyPeriodWorkflow) keyableBean;
          // A workflow uses its period's account and falls back to its job only when it has no
          // period.
          PolicyPeriod pp = wf.getPolicyPeriod();
          if ( pp != null )
          {
            retVal = getAccountFromPeriod( retVal, pp );
          }
          else
          {
            Job wfJob = wf.getJob();
            if ( wfJob != null )
            {
              retVal = getAccountFromJob( retVal, wfJob );
            }
          }
        }
      }
    }
    return retVal;
  }

  private static Account getAccountFromPeriod( Account retVal, PolicyPeriod pr )
  {
    Policy policy = pr.getPolicy();
    if ( policy != null )
    {
      retVal = policy.getAccount();
    }
    else
    {
      // Should always get the policy.  If not, log a warning and fall back to the job's account.
      String periodDisplayName;
      try
      {
        // If the display name can't be read, the policy number is logged in its place.
        periodDisplayName = pr.getDisplayName();
      }
      catch ( Exception e )
      {
        periodDisplayName = pr.getPolicyNumber();
        PCLoggerCategory.MESSAGING.warn( "Couldn't get display name for policy period attached to policy number: " + periodDisplayName );
      }
      // The new Throwable only records a stack trace for the warning; the account then comes from
      // the job's group, which may be null.
      PCLoggerCategory.MESSAGING.warn( "Unexpected null policy trying to reach account while generating events for period: " + periodDisplayName, new Throwable( "Unexpected null policy." ) );
      Job job = pr.getJob();
      retVal = getAccountFromJob( retVal, job );
    }
    return retVal;
  }

  /**
   * Returns the retVal it was given, which is null from both callers here, when the job or its
   * group is missing.
   */
  private static Account getAccountFromJob( Account retVal, Job job )
  {
    if ( job != null )
    {
      JobGroup jobGroup = job.getJobGroup();
      if ( jobGroup != null )
      {
        retVal = jobGroup.getAccount();
      }
    }
    return retVal;
  }
}
