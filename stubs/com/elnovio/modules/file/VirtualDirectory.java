// Stand-in for the host platform's VirtualDirectory: only the members this code base calls.
package com.elnovio.modules.file;

import gw.exportimport.XmlEntityInfoRegistry;
import java.io.File;

public class VirtualDirectory {
  private final File _dir;

  public VirtualDirectory(File dir) {
    _dir = dir;
  }

  /** Runs the block on each file of the folder, by name. */
  public void eachFile(XmlEntityInfoRegistry.FileBlockAdapter fileBlockAdapter) {
    File[] files = _dir.listFiles(File::isFile);
    java.util.Arrays.sort(files == null ? new File[0] : files);
    for (File file : files == null ? new File[0] : files) {
      fileBlockAdapter.run(file);
    }
  }

  public File getFile(String s) {
    return new File(_dir, s);
  }
}
