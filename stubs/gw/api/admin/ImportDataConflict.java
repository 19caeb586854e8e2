// Stand-in for the host platform's ImportDataConflict: only the members this code base calls.
package gw.api.admin;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.KeyableBean;

/** A stored bean that an admin import changes: the import's values overwrite it, or are discarded. */
public class ImportDataConflict {
  private final KeyableBean _bean;
  private boolean _overwrite = true;

  public ImportDataConflict(KeyableBean keyableBean, int i) {
    _bean = keyableBean;
  }

  /** A discarded conflict leaves the stored bean as it was: the import bundle drops its changes. */
  public void applyResolution(EntityBundleImpl entityBundleImpl) {
    if (!_overwrite) {
      entityBundleImpl.refreshBeans(java.util.Set.of(_bean));
    }
  }

  public void setOverwrite(boolean b) {
    _overwrite = b;
  }
}
