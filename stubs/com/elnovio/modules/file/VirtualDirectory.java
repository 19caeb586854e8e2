// Stand-in for the host platform's VirtualDirectory: only the members this code base calls.
package com.elnovio.modules.file;

import gw.exportimport.XmlEntityInfoRegistry;
import java.io.File;

public class VirtualDirectory {
  public void eachFile(XmlEntityInfoRegistry.FileBlockAdapter fileBlockAdapter) {
  }

  public File getFile(String s) {
    return null;
  }
}
