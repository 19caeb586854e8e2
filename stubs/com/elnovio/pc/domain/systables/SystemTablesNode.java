// Stand-in for the host platform's SystemTablesNode: only the members this code base calls.
package com.elnovio.pc.domain.systables;

import gw.entity.IEntityType;
import java.io.File;
import java.util.List;

public class SystemTablesNode {
  public Object getAllSysTableTypes() {
    return null;
  }

  public List<FileDefinition> getChildList(Class<FileDefinition> clazz) {
    return null;
  }

  public List<FileDefinition> getFileDefinitions() {
    return null;
  }

  public List<File> getFileDefinitionsInOrder() {
    return null;
  }

  public File getFileForEntity(IEntityType iEntityType) {
    return null;
  }
}
