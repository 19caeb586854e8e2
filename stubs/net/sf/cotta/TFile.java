// Stand-in for the cotta library's TFile (no registry serves cotta): a file, written through JDK streams.
package net.sf.cotta;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import net.sf.cotta.io.OutputMode;

public class TFile {
  private final File _file;

  TFile(File file) {
    _file = file;
  }

  /** Opens the file for writing, creating its parent directories first. */
  public OutputStream outputStream(OutputMode mode) throws IOException {
    File parent = _file.getAbsoluteFile().getParentFile();
    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
      throw new IOException("Cannot create directory " + parent);
    }
    return new FileOutputStream(_file, mode == OutputMode.APPEND);
  }

  public File toJavaFile() {
    return _file;
  }
}
