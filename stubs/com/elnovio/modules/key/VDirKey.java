// Stand-in for the host platform's VDirKey: only the members this code base calls.
package com.elnovio.modules.key;

import com.elnovio.modules.file.VirtualDirectory;

public class VDirKey extends ConfigResourceKey {
  public VDirKey(String name, String path) {
    super(name, path);
  }

  public VirtualDirectory getDir() {
    return new VirtualDirectory(resolve());
  }
}
