// Stand-in for the host platform's BeforeUpgradeVersionCheckWrapper: only the members this code base calls.
package gw.api.database.upgrade.before;

import com.elnovio.pc.system.database.upgrade.check.GraniteNoDuplicateABUIDVersionCheck;
import gw.api.datamodel.upgrade.IDatamodelChange;

public class BeforeUpgradeVersionCheckWrapper implements IDatamodelChange {
  public BeforeUpgradeVersionCheckWrapper(GraniteNoDuplicateABUIDVersionCheck graniteNoDuplicateABUIDVersionCheck) {
  }
}
