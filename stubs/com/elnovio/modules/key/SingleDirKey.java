// Stand-in for the host platform's SingleDirKey: only the members this code base calls.
package com.elnovio.modules.key;

public class SingleDirKey extends ConfigResourceKey {
  public SingleDirKey(String name, String path) {
    super(name, path);
  }

  public java.io.File getFile() {
    return resolve();
  }
}
