// Stand-in for the cotta library's PhysicalFileSystem (no registry serves cotta): the machine's file system.
package net.sf.cotta.physical;

import java.io.File;
import net.sf.cotta.system.FileSystem;

public class PhysicalFileSystem implements FileSystem {
  public static final PhysicalFileSystem instance = new PhysicalFileSystem();

  @Override
  public File toJavaFile(String path) {
    return new File(path);
  }
}
