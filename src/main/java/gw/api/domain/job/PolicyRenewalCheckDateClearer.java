package gw.api.domain.job;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.server.InitTab;
import com.elnovio.pl.system.transaction.SystemServiceTransaction;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.PolicyTerm;

import gw.api.system.server.Runlevel;
import gw.pl.util.GWRunnable;

public class PolicyRenewalCheckDateClearer {

  /**
   * Clears the next renewal date for all policies if the server is at runlevel <= NODAEMONS.  
   * If the server is at a runlevel later than NODAEMONS then this will throw an exception.
   * 
   * @throws TransactionException
   *           if some error is encountered and the change is rolled back 
   */
  public static void clearAllPolicyRenewalCheckDates() throws TransactionException {
    // Refuses to run past NODAEMONS; the message gives both the required level and the current
    // one.
    if (InitTab.getInstance().getRunLevel().isLater(Runlevel.NODAEMONS)) {
      throw new UserDisplayableException(
                new DisplayKey("Java.PolicyRenewal.RunLevelMustBeAtMostNoDaemons").
                localize(new Object[] { Runlevel.NODAEMONS, InitTab.getInstance().getRunLevel() }));
    }
    
    // The update runs inside one system transaction, so a failure rolls the whole change back.
    ServerDependencies.getTransactionManager().execute(
      new SystemServiceTransaction(new GWRunnable() {
        public void run() throws Exception {
          DatabaseDependencies.getDatabaseAccessor().update(getClearNextDateSQL());
        }
      }));
  }
    
  /**
   * Table and column names come from metadata rather than literals. With no WHERE clause, the
   * statement clears the date on every policy term row.
   */
  private static String getClearNextDateSQL() {
    return "UPDATE " + TableMetadata.getTableName(PolicyTerm.TYPE.get()) + " SET " + TableMetadata.getColumnName(PolicyTerm.NEXTRENEWALCHECKDATE_PROP.get()) + " = NULL";
  }
}
