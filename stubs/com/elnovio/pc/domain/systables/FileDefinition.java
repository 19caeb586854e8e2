// Stand-in for the host platform's FileDefinition: only the members this code base calls.
package com.elnovio.pc.domain.systables;

import gw.entity.IEntityType;
import gw.plugin.systable.verifier.Verifier;
import java.io.File;
import java.util.List;

public class FileDefinition {
  public List<IEntityType> getAllEntityTypes() {
    return null;
  }

  public File getFile() {
    return null;
  }

  public Object getName() {
    return null;
  }

  public Iterable<Verifier> getVerifiers() {
    return null;
  }

  public boolean isExternallyManaged() {
    return false;
  }
}
