// Stand-in for the host platform's XMLImport: only the members this code base calls.
package com.elnovio.pl.system.exim;

import java.io.Reader;

public class XMLImport {
  public static void importXML(ImportManager importManager, Reader reader) {
  }

  /** An element being imported. */
  public static class ImportNode {
    private final String _publicId;

    public ImportNode(String publicId) {
      _publicId = publicId;
    }

    public String getPublicId() {
      return _publicId;
    }
  }
}
