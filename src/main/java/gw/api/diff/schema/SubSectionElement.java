/*
 * Configuration element for a subsection of the difference tree, holding nested subsections along
 * with non-root entity and properties children. Each child kind is declared as a child list and
 * read back through its getter.
 */
package gw.api.diff.schema;

import gw.xml.parser2.XMLChildListDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

import java.util.List;

import javax.xml.namespace.QName;

public class SubSectionElement extends AbstractSectionElement {

  /**
   * Subsection children are themselves SubSectionElement, so subsections can nest recursively.
   */
  public static final XMLChildListDeclaration<SubSectionElement> SUBSECTIONS = XMLNodeMetadataBuilder.childList("SubSection", SubSectionElement.class)
      .withDescription("Array of SubSection elements.")
      .build();
  /**
   * Unlike sections, subsections take EntityElement and PropertiesElement rather than their root
   * variants.
   */
  public static final XMLChildListDeclaration<EntityElement> ENTITIES = XMLNodeMetadataBuilder.childList("Entity", EntityElement.class)
      .withDescription("Array of Entity elements.")
      .build();
  public static final XMLChildListDeclaration<PropertiesElement> PROPERTIES = XMLNodeMetadataBuilder.childList("Properties", PropertiesElement.class)
      .withDescription("Array of Properties elements.")
      .build();

  public static String getClassDescription() {
    return "Defines a subsection element in the difference tree configuration.";
  }

  public QName getDefaultQName() {
    return QName.valueOf("SubSection");
  }

  /**
   * Each getter passes its declaration to getChildList, which keeps the child kinds apart.
   */
  public List<SubSectionElement> getSubSections() {
    return getChildList(SUBSECTIONS);
  }

  public List<EntityElement> getEntities() {
    return getChildList(ENTITIES);
  }

  public List<PropertiesElement> getProperties() {
    return getChildList(PROPERTIES);
  }
}
