// Stand-in for the host platform's Transaction: only the members this code base calls.
package gw.transaction;

import entity.StandardWorkItem;
import entity.WorksheetContainer;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import java.util.function.Consumer;

public class Transaction {
  public static Bundle getCurrent() {
    return null;
  }

  public static Bundle newBundle() {
    return null;
  }

  public static void runWithNewBundle(Consumer<Object> consumer) {
  }

  public static void runWithNewBundle(Transaction.BlockRunnable blockRunnable, Object o) {
  }

  public static interface BlockRunnable {
    default WorksheetContainer loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, Bundle bundle) {
      return null;
    }

    default void run(Bundle bundle) {
    }
  }
}
