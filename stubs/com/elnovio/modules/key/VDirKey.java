// Stand-in for the host platform's VDirKey: only the members this code base calls.
package com.elnovio.modules.key;

import com.elnovio.modules.file.VirtualDirectory;

public class VDirKey {
  public VirtualDirectory getDir() {
    return null;
  }
}
