package com.elnovio.pc.domain.systables;

import gw.entity.IEntityType;
import gw.xml.SimpleXMLNodeFactory;
import gw.xml.XMLNodeFactory;
import gw.xml.parser2.PLXMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The system tables definition (systables.xml): one FileDefinition element per system table file,
 * in the order the files are loaded.
 */
public class SystemTablesNode extends PLXMLNode {

  public static final String FILE_DEFINITION_ELEMENT = "FileDefinition";

  /**
   * Makes the root a SystemTablesNode and each file element a {@link FileDefinition}.
   */
  public static final XMLNodeFactory<PLXMLNode> NODE_FACTORY = new SimpleXMLNodeFactory(
      (Map) Map.of("systables", SystemTablesNode.class, FILE_DEFINITION_ELEMENT, FileDefinition.class));

  public SystemTablesNode() {
  }

  public <T extends PLXMLNode> List<T> getChildList(Class<T> childClass) {
    List<T> children = new ArrayList<T>();
    for (PLXMLNode child : getChildren()) {
      if (childClass.isInstance(child)) {
        children.add(childClass.cast(child));
      }
    }
    return children;
  }

  public List<FileDefinition> getFileDefinitions() {
    return getChildList(FileDefinition.class);
  }

  public List<File> getFileDefinitionsInOrder() {
    List<File> files = new ArrayList<File>();
    for (FileDefinition definition : getFileDefinitions()) {
      files.add(definition.getFile());
    }
    return files;
  }

  /**
   * The file that holds the given system table type, or null.
   */
  public File getFileForEntity(IEntityType type) {
    for (FileDefinition definition : getFileDefinitions()) {
      if (definition.getAllEntityTypes().contains(type)) {
        return definition.getFile();
      }
    }
    return null;
  }

  public Collection<IEntityType> getAllSysTableTypes() {
    Collection<IEntityType> types = new LinkedHashSet<IEntityType>();
    for (FileDefinition definition : getFileDefinitions()) {
      types.addAll(definition.getAllEntityTypes());
    }
    return Collections.unmodifiableCollection(types);
  }
}
