/*
 * Finds a PolicyPeriod's posted transactions, each query returning a List. The shared instance
 * field is set once, when the interface is initialized: begin$instance first calls
 * GosuClassPathThing.init and only then asks the factory from PCExtensionInterfacesEnhancement for
 * a new finder.
 */
package gw.api.domain.financials;

import entity.PolicyPeriod;
import entity.Transaction;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.Date;
import java.util.List;

public interface TransactionFinder extends IGosuClassObject {
  public TransactionFinder instance = begin$instance();

  static TransactionFinder begin$instance() {
    GosuClassPathThing.init();
    return PCExtensionInterfacesEnhancement.getTransactionFinderFactory().newInstance();
  }

  
  public List<Transaction> findPostedNonAuditTransactions(PolicyPeriod period);
  public List<Transaction> findPostedPremiumReportTransactions(PolicyPeriod period, Date startDate, Date newReportingDate);
  public List<Transaction> findPostedTransactions(PolicyPeriod period);
  public List<Transaction> findPreviouslyPostedTransactions(PolicyPeriod period);
}
