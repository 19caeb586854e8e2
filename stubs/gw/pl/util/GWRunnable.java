// Stand-in for the host platform's GWRunnable: only the members this code base calls.
package gw.pl.util;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.StandardWorkItem;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;

public interface GWRunnable {
  default IType getIntrinsicType() {
    return null;
  }

  default Object loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, EntityBundleImpl entityBundleImpl) {
    return null;
  }

  default void run() throws Exception {
  }
}
