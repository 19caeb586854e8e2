/*
 * Serializes product model updates across a cluster, using as a database lock a system parameter
 * row that is named by PM_LOCK_NAME and holds the owning server's id. lock inserts that row in its
 * own bootstrap transaction. It succeeds if the insert writes one row or if the row already names
 * this server; otherwise it sleeps for a growing, capped delay and retries up to a configured
 * count. unlock deletes the row, but only when this server owns it. The delay step, the retry
 * limit and the cap come from configuration parameters.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.commons.util.MutableReference;
import com.elnovio.pl.domain.upgrader.impl.SystemParameterImpl;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.directaccess.DatabaseAccessor;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.DBException;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.transaction.BootstrapTransaction;

import entity.SystemParameter;

import gw.api.locale.DisplayKey;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.pl.util.GWRunnable;
import gw.util.concurrent.LockingLazyVar;

public class ProductModelClusterConcurrentUpdateLock
{

  /**
   * Name of the system parameter row whose presence is the lock and whose value is the owning
   * server's id.
   */
  final static String PM_LOCK_NAME = "pmclusterconcurrencylock";
  private final static LockingLazyVar<Integer> TIMEOUT_STEP = new LockingLazyVar<Integer>()
  {
    @Override
    protected Integer init()
    {
      return (Integer) PCConfigParameters.ClusteringProductModelUpdateRetryTimeout.getValue();
    }
  };
  private final static LockingLazyVar<Integer> MAX_RETRIES = new LockingLazyVar<Integer>()
  {
    @Override
    protected Integer init()
    {
      return (Integer) PCConfigParameters.ClusteringProductModelUpdateMaxRetries.getValue();
    }
  };
  private final static LockingLazyVar<Integer> SLEEP_TIME_CEILING = new LockingLazyVar<Integer>()
  {
    @Override
    protected Integer init()
    {
      return (Integer) PCConfigParameters.ClusteringProductModelUpdateSleepTimeCeiling.getValue();
    }
  };
  /**
   * Single instance, although lock and unlock are static and need no instance.
   */
  private final static ProductModelClusterConcurrentUpdateLock _instance = new ProductModelClusterConcurrentUpdateLock();
  private final static LockingLazyVar<DatabaseAccessor> _databaseAccessor = new LockingLazyVar<DatabaseAccessor>()
  {
    @Override
    protected DatabaseAccessor init()
    {
      return DatabaseDependencies.getDatabaseAccessor();
    }
  };

  public static ProductModelClusterConcurrentUpdateLock getInstance()
  {
    return _instance;
  }

  private ProductModelClusterConcurrentUpdateLock()
  {
  }

  public static void lock()
  {
    PCLoggerCategory.PRODUCT_MODEL.debug( "Attempting to obtain Product Model concurrent update lock" );
    lockInternal( TIMEOUT_STEP.get() );
  }

  /**
   * Loops until the row is inserted or already names this server, so a server that holds the lock
   * can call this again without waiting.
   */
  protected static void lockInternal( int timeoutStep )
  {
    int retryCount = 0;

    try
    {
      while( true )
      {
        boolean lockCreated = createLockInDb();

        if( lockCreated || isCurrentLockOwner() )
        {
          break;
        }

        if( retryCount < MAX_RETRIES.get() )
        {
          try
          {
            // The delay grows linearly with the retry count and is capped: with a step of 100 ms
            // and a ceiling of 250 ms, the waits are 100, 200, 250, 250 ms.
            int sleepTime = Math.min( timeoutStep * ++retryCount, SLEEP_TIME_CEILING.get() );
            PCLoggerCategory.PRODUCT_MODEL.debug( "Failed to create Product Model concurrent update " +
                  "lock and not current owner, retrying in " + sleepTime + " ms" );
            Thread.sleep( sleepTime );
          }
          catch( InterruptedException e )
          {
            // Restores the interrupt flag before rethrowing; the outer catch then wraps the
            // exception.
            Thread.currentThread().interrupt();
            throw e;
          }
        }
        else
        {
          // Reached when the attempt after the last allowed sleep also fails, that is after
          // MAX_RETRIES + 1 attempts; the catch below wraps this exception too.
          throw new RuntimeException( DisplayKey.get( "Java.Error.ProductModelReload.Lock.Timeout", getLockOwnerId(), PM_LOCK_NAME ) );
        }
      }

      PCLoggerCategory.PRODUCT_MODEL.debug( "Successfully obtained Product Model concurrent update lock" );
    }
    catch( Exception e )
    {
      throw new RuntimeException( DisplayKey.get( "Java.Error.ProductModelReload.Lock.CreateFailure" ), e );
    }
  }

  public static void unlock()
  {
    try
    {
      PCLoggerCategory.PRODUCT_MODEL.debug( "Attempting to clear Product Model concurrent update lock" );

      String lockOwner = getLockOwnerId();
      // Only the owning server may release the lock. When no lock row exists the owner is null, so
      // this also throws, and the outer catch wraps it as an unlock failure.
      if( !PLDependencies.getEnvironment().getServerId().equals( lockOwner ) )
      {
        throw new RuntimeException( DisplayKey.get( "Java.Error.ProductModelReload.Lock.NotOwner", lockOwner ) );
      }

      ServerDependencies.getTransactionManager().execute( new BootstrapTransaction( new GWRunnable()
      {
        public void run() throws Exception
        {
          String sql = SystemParameterImpl.getSQLForDeleteFromSystemParameter( PM_LOCK_NAME );
          _databaseAccessor.get().update( sql );
        }

      } ) );
    }
    catch( Exception te )
    {
      throw new RuntimeException( DisplayKey.get( "Java.Error.ProductModelReload.Lock.UnlockFailure" ), te );
    }
  }

  private static boolean createLockInDb()
    throws TransactionException
  {
    // A mutable holder is needed because the anonymous runnable cannot assign to a local variable.
    final MutableReference<Boolean> created = new MutableReference<Boolean>( false );

    ServerDependencies.getTransactionManager().execute( new BootstrapTransaction( new GWRunnable()
    {
      public void run() throws Exception
      {
        try
        {
          String sql = SystemParameterImpl.getSQLForInsertIntoSystemParameter( PM_LOCK_NAME, PLDependencies.getEnvironment().getServerId() );
          // Exactly one updated row means this server inserted the lock row.
          if( _databaseAccessor.get().update( sql ) == 1 )
          {
            created.set( true );
          }
        }
        catch( DBException ignore )
        {
          PCLoggerCategory.PRODUCT_MODEL.debug( "Cannot insert {} system parameter.", PM_LOCK_NAME, ignore );
        }
      }
    } ) );
    
    return created.get();
  }

  private static boolean isCurrentLockOwner()
  {
    return PLDependencies.getEnvironment().getServerId().equals( getLockOwnerId() );
  }

  /**
   * Returns the server id stored in the lock row, or null when no such row exists.
   */
  private static String getLockOwnerId()
  {
    final SystemParameter pmLockParameter = SystemParameterImpl.get( PM_LOCK_NAME );
    return ( pmLockParameter != null ) ? pmLockParameter.getValue() : null;
  }

}
