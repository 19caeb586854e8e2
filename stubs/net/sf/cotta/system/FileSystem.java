// Stand-in for the cotta library's FileSystem (no registry serves cotta): where TFiles live.
package net.sf.cotta.system;

import java.io.File;

public interface FileSystem {
  /** The JDK file of the path on this file system. */
  File toJavaFile(String path);
}
