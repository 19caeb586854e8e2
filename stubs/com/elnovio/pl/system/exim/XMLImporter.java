// Stand-in for the host platform's XMLImporter: only the members this code base calls.
package com.elnovio.pl.system.exim;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import java.io.Reader;

public class XMLImporter {
  public ImportResults importXML(EntityBundleImpl entityBundleImpl, Reader reader, PublicIdFinderImpl publicIdFinderImpl) {
    return null;
  }
}
