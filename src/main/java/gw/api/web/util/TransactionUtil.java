/*
 * Runs a block against a provider's bundle and then commits, treating the block and the commit as
 * one unit that either completes or leaves the bundle as it was.
 */
package gw.api.web.util;

import com.elnovio.commons.entity.EntityBundleVersion;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.internal.InternalMethods;

import gw.api.system.PLLoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.transaction.Transaction;

public class TransactionUtil {
  public static void runAtomically(Transaction.BlockRunnable block, BundleProvider blockProvider) throws Exception {
    final Bundle b = blockProvider.getBundle();
    // The version taken here is the restore point that the catch rolls back to if the block or the
    // commit throws.
    EntityBundleVersion bv = InternalMethods.asBundleInternal(b).pushVersion();
    try {
      com.elnovio.pl.system.bundle.TransactionUtil.disallowCommitDuringExecution(block, (EntityBundleImpl) b);
      b.commit();
    }
    catch (Exception ex) {
      PLLoggerCategory.SERVER.error("Exception thrown in TransactionUtil.runAtomically() block; attempting rollback to prior bundle version", ex);
      InternalMethods.asBundleInternal(b).rollbackVersion(bv);
      throw ex;
    }
  }
}
