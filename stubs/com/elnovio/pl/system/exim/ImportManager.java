// Stand-in for the host platform's ImportManager: imports beans into a bundle, finding existing ones by public id.
package com.elnovio.pl.system.exim;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.KeyableBean;
import gw.entity.IEntityType;

public class ImportManager {
  private final EntityBundleImpl _bundle;
  protected final PublicIdFinderImpl _publicIdFinder;
  private final EximLog _log;

  public ImportManager(EntityBundleImpl bundle, PublicIdFinderImpl publicIdFinder, int maxErrors) {
    _bundle = bundle;
    _publicIdFinder = publicIdFinder;
    _log = new EximLog(maxErrors);
  }

  public EntityBundleImpl getBundle() {
    return _bundle;
  }

  public MessageLog getLog() {
    return _log;
  }

  /** The bean of that type with the node's public id (imported earlier into the bundle, or stored), or a new bean in the bundle. */
  public KeyableBean getOrCreateNewBeanFromPublicId(IEntityType type, XMLImport.ImportNode data) {
    Class<?> cls = gw.lang.reflect.TypeSystem.classOf(type);
    for (KeyableBean inBundle : data != null && data.getPublicId() != null ? _bundle.getBeansInBundle() : java.util.List.<KeyableBean>of()) {
      if (data.getPublicId().equals(inBundle.getPublicID()) && (cls == null || cls.isInstance(inBundle))) {
        return inBundle;
      }
    }
    KeyableBean bean = data != null && data.getPublicId() != null ? _publicIdFinder.findByPublicId(type, data.getPublicId()) : null;
    // A bean the store holds joins the import bundle as an update: the changes the import makes to it.
    return bean != null ? (KeyableBean) _bundle.add(bean) : (KeyableBean) _bundle.newBeanInstance(type);
  }
}
