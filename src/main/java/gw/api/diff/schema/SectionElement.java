/*
 * Configuration element for a section of the difference tree, which can hold nested sections along
 * with root entity and root properties children. Each child kind is declared once as a child list,
 * and its getter reads the parsed children through that declaration.
 */
package gw.api.diff.schema;

import gw.xml.parser2.XMLChildListDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

import java.util.List;

import javax.xml.namespace.QName;

public class SectionElement extends AbstractSectionElement {

  /**
   * Section children are themselves SectionElement, so sections can nest to any depth.
   */
  public static final XMLChildListDeclaration<SectionElement> SECTIONS = XMLNodeMetadataBuilder.childList("Section", SectionElement.class)
      .withDescription("Array of Section elements.")
      .build();
  /**
   * Only root-level entity and properties elements may sit directly under a section.
   */
  public static final XMLChildListDeclaration<RootEntityElement> ROOT_ENTITIES = XMLNodeMetadataBuilder.childList("RootEntity", RootEntityElement.class)
      .withDescription("Array of RootEntity elements.")
      .build();
  public static final XMLChildListDeclaration<RootPropertiesElement> ROOT_PROPERTIES = XMLNodeMetadataBuilder.childList("RootProperties", RootPropertiesElement.class)
      .withDescription("Array of RootProperties elements.")
      .build();

  public static String getClassDescription() {
    return "Defines a section element in the difference tree configuration.";
  }

  public QName getDefaultQName() {
    return QName.valueOf("Section");
  }

  /**
   * All three getters go through getChildList with their matching declaration, so each returns
   * only the children of that kind.
   */
  public List<SectionElement> getSections() {
    return getChildList(SECTIONS);
  }

  public List<RootEntityElement> getRootEntities() {
    return getChildList(ROOT_ENTITIES);
  }

  public List<RootPropertiesElement> getRootProperties() {
    return getChildList(ROOT_PROPERTIES);
  }
}
