// Stand-in for the host platform's SingleFileKey: only the members this code base calls.
package com.elnovio.modules.key;

import java.io.File;

public class SingleFileKey extends ConfigResourceKey {
  public SingleFileKey(String name, String path) {
    super(name, path);
  }

  public File getFile() {
    return resolve();
  }
}
