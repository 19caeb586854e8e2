// Stand-in for the host platform's XMLImport: only the members this code base calls.
package com.elnovio.pl.system.exim;

import com.elnovio.pc.domain.productmodel.ProductModelImportManager;
import java.io.Reader;

public class XMLImport {
  public static void importXML(ProductModelImportManager productModelImportManager, Reader reader) {
  }

  public static class ImportNode {
  }
}
