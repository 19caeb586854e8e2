/*
 * Gathers configuration resource keys in one class that Gosu can reflect on. It does this by
 * re-exporting constants defined in other key classes.
 */
package gw.api.config;

import com.elnovio.modules.key.SingleFileKey;
import com.elnovio.modules.key.VDirKey;
import com.elnovio.pl.config.PLConfigResourceKeys;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PCConfigResourceKeys implements IGosuClassObject {
  static {
    // Runs GosuClassPathThing.init() once, when the class first loads, before any of the constants
    // below are read.
    GosuClassPathThing.init();
  }

  public static final SingleFileKey POLICY_SEARCH_CONFIG = com.elnovio.pc.system.config.PCConfigResourceKeys.POLICY_SEARCH_CONFIG;
  public static final VDirKey EXPORT_IMPORT_METADATA_DIR = com.elnovio.pc.system.config.PCConfigResourceKeys.EXPORT_IMPORT_METADATA_DIR;
  public static final VDirKey SOLR_DOC_CONFIG_DIR = PLConfigResourceKeys.SOLR_DOC_CONFIG_DIR;

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
