// Stand-in for the host platform's VirtualDirectory: only the members this code base calls.
package com.elnovio.modules.file;

import gw.exportimport.XmlEntityInfoRegistry;
import java.io.File;

public class VirtualDirectory {
  private final File _dir;

  public VirtualDirectory(File dir) {
    _dir = dir;
  }

  public void eachFile(XmlEntityInfoRegistry.FileBlockAdapter fileBlockAdapter) {
  }

  public File getFile(String s) {
    return new File(_dir, s);
  }
}
