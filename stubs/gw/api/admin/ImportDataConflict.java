// Stand-in for the host platform's ImportDataConflict: only the members this code base calls.
package gw.api.admin;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.KeyableBean;

public class ImportDataConflict {
  public ImportDataConflict(KeyableBean keyableBean, int i) {
  }

  public void applyResolution(EntityBundleImpl entityBundleImpl) {
  }

  public void setOverwrite(boolean b) {
  }
}
