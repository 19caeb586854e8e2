// Stand-in for the host platform's ImportManager: only the members this code base calls.
package com.elnovio.pl.system.exim;

import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.KeyableBean;
import gw.entity.IEntityType;

public class ImportManager {
  public ProductModelImpl.ProductModelPublicIdFinder _publicIdFinder;

  public EntityBundleImpl getBundle() {
    return null;
  }

  public Object getLog() {
    return null;
  }

  public KeyableBean getOrCreateNewBeanFromPublicId(IEntityType type, XMLImport.ImportNode data) {
    return null;
  }
}
