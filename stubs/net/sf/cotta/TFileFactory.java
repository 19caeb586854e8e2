// Stand-in for the cotta library's TFileFactory (no registry serves cotta): makes TFiles on a file system.
package net.sf.cotta;

import net.sf.cotta.system.FileSystem;

public class TFileFactory {
  private final FileSystem _fileSystem;

  public TFileFactory(FileSystem fileSystem) {
    _fileSystem = fileSystem;
  }

  public TFile file(String path) {
    return new TFile(_fileSystem.toJavaFile(path));
  }
}
