// Stand-in for the host platform's IDatamodelChange: only the members this code base calls.
package gw.api.datamodel.upgrade;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;

public interface IDatamodelChange<T> {
  default ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return null;
  }

  default BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return null;
  }
}
