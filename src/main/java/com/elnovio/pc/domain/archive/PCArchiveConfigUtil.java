/*
 * Reads the ArchiveEnabled parameter once, on first use, and caches it; setArchiveEnabled writes
 * the parameter and then clears the cache.
 */
package com.elnovio.pc.domain.archive;

import com.elnovio.pl.system.dependency.ServerDependencies;

import gw.api.system.PLConfigParameters;
import gw.util.concurrent.LocklessLazyVar;

public class PCArchiveConfigUtil {
  private static LocklessLazyVar<Boolean> ARCHIVE_ENABLED = new LocklessLazyVar<Boolean>() {
    @Override
    protected Boolean init() {
      return (Boolean) PLConfigParameters.ArchiveEnabled.getValue();
    }
  };

  private PCArchiveConfigUtil() {
    // no-arg ctor to forestall instantiation of all-static utility class
  }

  public static boolean isArchiveEnabled() {
    return ARCHIVE_ENABLED.get();
  }

  static void setArchiveEnabled(boolean archiveEnabled) {
    ServerDependencies.getSystemConfiguration().setParameterValue(PLConfigParameters.ArchiveEnabled, archiveEnabled);
    // Without this clear, isArchiveEnabled would keep returning the old cached value.
    ARCHIVE_ENABLED.clear();
  }
}
