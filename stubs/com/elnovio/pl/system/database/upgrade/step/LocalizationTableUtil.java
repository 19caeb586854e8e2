// Stand-in for the host platform's LocalizationTableUtil: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade.step;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

public class LocalizationTableUtil {
  public static void createDummyLocalizationTableEntries(EntityBundleImpl entityBundleImpl) {
  }
}
