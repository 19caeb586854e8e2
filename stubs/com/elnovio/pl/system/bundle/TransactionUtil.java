// Stand-in for the host platform's TransactionUtil: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import gw.transaction.Transaction;

public class TransactionUtil {
  public static void disallowCommitDuringExecution(Transaction.BlockRunnable blockRunnable, EntityBundleImpl entityBundleImpl) {
  }
}
