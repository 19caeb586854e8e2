// Stand-in for the host platform's Transaction: only the members this code base calls.
package gw.transaction;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.persistence.core.Bundle;

public class Transaction {
  private static final ThreadLocal<Bundle> CURRENT = new ThreadLocal<>();

  /** The bundle of the block running on this thread, or a new one where none runs. */
  public static Bundle getCurrent() {
    Bundle bundle = CURRENT.get();
    return bundle != null ? bundle : newBundle();
  }

  public static Bundle newBundle() {
    return new EntityBundleImpl();
  }

  /**
   * Runs the block with a new bundle as the current one and commits that bundle after it. Where the block or the
   * commit throws, the stored beans the bundle changed are put back as it found them and the throw goes on.
   */
  public static void runWithNewBundle(BlockRunnable block) {
    Bundle previous = CURRENT.get();
    EntityBundleImpl bundle = (EntityBundleImpl) newBundle();
    CURRENT.set(bundle);
    try {
      block.run(bundle);
      bundle.commit();
    } catch (Throwable t) {
      bundle.refreshBeans(new java.util.HashSet<>(bundle.getUpdatedBeans()));
      throw t;
    } finally {
      if (previous == null) {
        CURRENT.remove();
      } else {
        CURRENT.set(previous);
      }
    }
  }

  /** The same, run as the given user; the stand-in has one user context, so the user only names who runs it. */
  public static void runWithNewBundle(BlockRunnable block, Object user) {
    runWithNewBundle(block);
  }

  public static interface BlockRunnable {
    void run(Bundle bundle);
  }
}
