// Stand-in for the host platform's SingleFileKey: only the members this code base calls.
package com.elnovio.modules.key;

import java.io.File;

public class SingleFileKey {
  public File getFile() {
    return null;
  }

  public String getName() {
    return null;
  }
}
