// Stand-in for the host platform's DatamodelChangeWithoutArchivedDocumentChange: only the members this code base calls.
package gw.api.database.upgrade;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

public class DatamodelChangeWithoutArchivedDocumentChange {
  /**
   * Wraps a version trigger as a datamodel change that has no archived-document part.
   */
  public static <T> IDatamodelChange<T> make(T trigger) {
    return new IDatamodelChange<T>() {
    };
  }
}
