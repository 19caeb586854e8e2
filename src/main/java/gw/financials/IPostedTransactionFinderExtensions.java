/*
 * Contract for getting a list of Transaction entities for a given PolicyPeriod.
 */
package gw.financials;

import entity.PolicyPeriod;
import entity.Transaction;

import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

public interface IPostedTransactionFinderExtensions extends IGosuClassObject {

  List<Transaction> findPostedTransactions(PolicyPeriod policyPeriod);

}
