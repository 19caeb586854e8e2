// Stand-in for the host platform's XMLImporter: only the members this code base calls.
package com.elnovio.pl.system.exim;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.logging.LogLevel;
import java.io.Reader;

/**
 * Imports admin data XML into a bundle, which the caller commits.
 */
public class XMLImporter {
  private static final int MAX_ERRORS = 100;

  public ImportResults importXML(EntityBundleImpl entityBundleImpl, Reader reader, PublicIdFinderImpl publicIdFinderImpl) {
    ImportManager manager = new ImportManager(entityBundleImpl, publicIdFinderImpl, MAX_ERRORS);
    XMLImport.importXML(manager, reader);
    return new ImportResults(manager.getLog().getMessages(LogLevel.ERROR).toArray(new String[0]));
  }
}
