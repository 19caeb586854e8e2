/*
 * Holds product model entities as PLXMLNode elements, usually parsed from an import file, and
 * indexes each top-level node by public id under its own entity type and every entity supertype.
 * Property reads and writes go through getPropertyValue and setPropertyValue. These store the
 * public id as an attribute, links as child elements carrying the target's public-id attribute,
 * and plain fields as child element text. Localized values are kept in the plain child in the
 * default language, and otherwise in a per-property L10N array keyed by language code. The lists
 * of XMLNodeForEntityProp for each type are built lazily and cached.
 */
package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.google.common.collect.Iterables;
import com.elnovio.commons.entity.type.EntityUtil;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.TypeSystem;
import gw.xml.SimpleXMLNodeFactory;
import gw.xml.XMLNodeFactory;
import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.PLXMLParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class XMLNodeBundle {
  /**
   * Attribute that holds a public id, both on entity nodes and on link-property child nodes that
   * point at another entity.
   */
  public static final String PUBLIC_ID_ATTR_NAME = "public-id";
  /**
   * Root tag for a collection of product model elements.
   */
  private static final String ROOT_TAG_NAME = "import";

  /**
   * Lazily filled cache from entity type to its non-array entity properties wrapped as
   * XMLNodeForEntityProp; see getShellProperties.
   */
  private final Map<IEntityType, List<XMLNodeForEntityProp>> _entityTypeToShellPropsMap = new HashMap<IEntityType, List<XMLNodeForEntityProp>>();

  /**
   * This cache maps entity type -> public id -> node. A node is registered under its own entity type
   * and under each of that type's entity supertypes.
   */
  private final Map<IEntityType, Map<String,PLXMLNode>> _entityTypesToPublicIdCaches = new HashMap<IEntityType, Map<String,PLXMLNode>>();

  private final XMLNodeFactory<PLXMLNode> _nodeFactory;

  public XMLNodeBundle() {
    // The raw cast lets the untyped SimpleXMLNodeFactory be passed to the constructor that expects
    // XMLNodeFactory<PLXMLNode>.
    this((XMLNodeFactory) new SimpleXMLNodeFactory());
  }

  public XMLNodeBundle(XMLNodeFactory<PLXMLNode> nodeFactory) {
    _nodeFactory = nodeFactory;
  }

  public PLXMLNode createNodeInstance(String elementName) {
    return _nodeFactory.createNode(new QName(elementName), null, null);
  }

  public PLXMLNode parseFile(File file) {
    // The parser uses the bundle's own factory, so parsed nodes and nodes created later through
    // createNodeInstance come from the same factory.
    PLXMLNode importNode = new PLXMLParser<PLXMLNode>(_nodeFactory).parseFile(file);
    return handleImportNode(importNode);
  }

  PLXMLNode handleImportNode(PLXMLNode importNode) {
    // Only the immediate children of the parsed root are indexed; nested property nodes are not,
    // because add does not recurse.
    addAll(importNode.getChildren());
    return importNode;
  }

  /**
   * Adds a top-level entity node (i.e. a node that is an immediate child of the <import> element). Child
   * node do not need to be added explicitly.
   */
  public void add(PLXMLNode entity) {
    // Example: a node whose type C has entity supertype B is put into both the C map and the B
    // map, so lookups by either type find it. A later node with the same public id replaces the
    // earlier one in each shared map.
    final List<IEntityType> entityTypesForNode = getAllEntityTypesForNode(entity);
    for (IEntityType type : entityTypesForNode) {
      getEntityMap(type).put(getPublicIdFromNode(entity), entity);
    }
  }

  public IEntityType getEntityIntrinsicTypeForNode(PLXMLNode node) {
    // The element name is taken as the simple type name in the entity namespace, and the cast
    // requires it to resolve to an entity type.
    return (IEntityType) TypeSystem.getByFullName("entity." + node.getElementName());
  }

  public Object getPropertyValue(PLXMLNode node, IPropertyInfo propInfo) {
    if (propInfo instanceof IEntityPropertyInfo) {
      // The property name is compared case-insensitively, and the value is read from the node's
      // attribute rather than from a child element.
      if (KeyableBean.PUBLICID_DYNPROP.getName().equalsIgnoreCase(propInfo.getName())) {
        return node.getAttributeValue(PUBLIC_ID_ATTR_NAME);
      }
      PLXMLNode propNode = getPropertyNode(node, propInfo);
      if (propNode == null) {
        return null;
      }
      // A link property yields the referenced entity's public id as a String, not the node;
      // getLinkValue resolves it to a node.
      if (propInfo instanceof ILinkPropertyInfo) {
        return propNode.getAttributeValue(PUBLIC_ID_ATTR_NAME);
      }
      // Plain columns are stored as child element text and converted to the property's feature
      // type.
      return ProductModelObjectBase.convertToValue(propInfo.getFeatureType(), propNode.getText());
    } else {
      // Any other kind of property info reads through its own accessor, with the node passed as
      // the context.
      return propInfo.getAccessor().getValue(node);
    }
  }

  public void setPropertyValue(PLXMLNode node, IPropertyInfo propInfo, Object val) {

    // This check runs before the type test, so setting the public id re-keys the index for every
    // type of the node. Example: changing "a" to "b" leaves each map with "b" mapped to the node
    // and no "a" entry. Here val must be a String, or the cast fails.
    if (KeyableBean.PUBLICID_DYNPROP.getName().equalsIgnoreCase(propInfo.getName())) {
      String previousPublicId = getPublicId(node);
      for (IEntityType type : getAllEntityTypesForNode(node)) {
        getEntityMap(type).remove(previousPublicId);
        getEntityMap(type).put((String) val, node);
      }
    }
    if (propInfo instanceof IEntityPropertyInfo) {
      // The value is converted to a string, then stored either as the public-id attribute or as
      // the text of the property's child element, which is created and sorted in if absent.
      String strValue = ProductModelObjectBase.convertToString(val);
      if (KeyableBean.PUBLICID_DYNPROP.getName().equalsIgnoreCase(propInfo.getName())) {
        node.setAttributeValue(PUBLIC_ID_ATTR_NAME, strValue);
      } else {
        PLXMLNode propertyNode = getOrCreatePropertyNode(node, propInfo);
        propertyNode.setText(strValue);
      }
    } else {
      propInfo.getAccessor().setValue(node, val);
    }
  }

  public PLXMLNode getLinkValue(PLXMLNode node, IEntityPropertyInfo linkPropertyInfo) {
    // A missing link child gives a null public id, which is then looked up as is in the index of
    // the link's target type.
    return getByPublicId((IEntityType) linkPropertyInfo.getFeatureType(), getLinkPublicId(node, linkPropertyInfo));
  }

  public void setLinkValue(PLXMLNode node, IEntityPropertyInfo linkPropertyInfo, PLXMLNode val) {
    PLXMLNode linkNode = getOrCreatePropertyNode(node, linkPropertyInfo);
    // Only the referenced node's public id is copied into the link element; val itself is not
    // added to the index here.
    linkNode.setAttributeValue(PUBLIC_ID_ATTR_NAME, getPublicIdFromNode(val));
  }

  public boolean isPublicIdAttribute(String key) {
    return PUBLIC_ID_ATTR_NAME.equals(key);
  }

  public String getPublicId(PLXMLNode node) {
    return node.getAttributeValue(PUBLIC_ID_ATTR_NAME);
  }

  public void setPublicId(PLXMLNode node, String publicId) {
    // Only the attribute changes here; unlike setPropertyValue, this leaves the public-id index
    // keyed by the previous id.
    node.setAttributeValue(PUBLIC_ID_ATTR_NAME, publicId);
  }

  public List<PLXMLNode> getNodesOfType(final IEntityType type) {
    Collection<PLXMLNode> nodeCollection = getEntityMap(type).values();
    // A new list is returned, so callers can change it without touching the index; it also holds
    // nodes registered under subtypes of the given type.
    return new ArrayList<PLXMLNode>(nodeCollection);
  }

  public PLXMLNode getByPublicId(IEntityType type, String strValue) {
    Map<String,PLXMLNode> stringXMLNodeMap = getEntityMap(type);
    return stringXMLNodeMap.get(strValue);
  }

  public List<XMLNodeForEntityProp> getEditableXMLPropertiesForEntityType(final IEntityType type) {
    List<XMLNodeForEntityProp> propList = new ArrayList<XMLNodeForEntityProp>();
    //add the pub-id property first
    propList.add(getXMLNodePropertyInfo(type, KeyableBean.PUBLICID_DYNPROP.get(type)));
    // One entry follows per explicit database property, in the order EntityUtil returns them.
    for (IEntityPropertyInfo property : EntityUtil.getExplicitDatabaseProperties(type)) {
      propList.add(getXMLNodePropertyInfo(type, property));
    }
    return propList;
  }

  private IEntityType getEntityType(PLXMLNode entityShell) {
    return (IEntityType) TypeSystem.getByFullName("entity." + entityShell.getElementName());
  }

  private String getLinkPublicId(PLXMLNode node, IPropertyInfo propInfo) {
    final PLXMLNode propNode = getPropertyNode(node, propInfo);
    return getPublicIdFromNode(propNode);
  }

  private PLXMLNode getPropertyNode(PLXMLNode node, IPropertyInfo propInfo) {
    // The property child is found by using the property name as an unqualified element name.
    return node.getChildElement(new QName(propInfo.getName()));
  }

  private String getPublicIdFromNode(PLXMLNode node) {
    return node == null ? null : node.getAttributeValue(PUBLIC_ID_ATTR_NAME);
  }

  private PLXMLNode createNode(PLXMLNode node, IPropertyInfo propInfo) {
    final PLXMLNode propNode = createNodeInstance(propInfo.getName());
    node.addChild(propNode);
    // After each insert, the list returned by getChildren is sorted in place by element name, so
    // newly created property elements are placed alphabetically.
    Collections.sort(node.getChildren(), new Comparator<PLXMLNode>() {
      public int compare(PLXMLNode o1, PLXMLNode o2) {
        return o1.getElementName().compareTo(o2.getElementName());
      }
    });
    return propNode;
  }

  private void addAll(List<? extends PLXMLNode> children) {
    for (PLXMLNode child : children) {
      add(child);
    }
  }

  private PLXMLNode getOrCreatePropertyNode(PLXMLNode node, IPropertyInfo propInfo) {
    PLXMLNode linkNode = getPropertyNode(node, propInfo);
    if (linkNode == null) {
      linkNode = createNode(node, propInfo);
    }
    return linkNode;
  }

  public XMLNodeForEntityProp getXMLNodePropertyInfo(IEntityType type, IEntityPropertyInfo propInfo){
    final List<XMLNodeForEntityProp> iPropertyInfoList= getShellProperties(type);
    for (XMLNodeForEntityProp xmlNodeForEntityProp : iPropertyInfoList) {
      // A linear scan compares the wrapped entity property with equals, and null is returned when
      // none match.
      if (xmlNodeForEntityProp.getEntityPropInfo().equals(propInfo)) {
        return xmlNodeForEntityProp;
      }
    }
    return null;
  }

  private List<XMLNodeForEntityProp> getShellProperties(final IEntityType type) {
    List<XMLNodeForEntityProp> propList= _entityTypeToShellPropsMap.get(type);
    if (propList == null) {
      propList = new ArrayList<XMLNodeForEntityProp>();
      for (IEntityPropertyInfo property : Iterables.filter(type.getTypeInfo().getProperties(), IEntityPropertyInfo.class)) {
        // Array properties are skipped, so they never get an XMLNodeForEntityProp and cannot be
        // found through getXMLNodePropertyInfo.
        if (!InternalMethods.asIQueryablePropertyInfoInternal(property).isArray()) {
          propList.add(new XMLNodeForEntityProp(this, property));
        }
      }
      // The list is built once per type and reused on every later call.
      _entityTypeToShellPropsMap.put(type, propList);
    }
    return propList;
  }

  private Map<String, PLXMLNode> getEntityMap(IEntityType entityType) {
    Map<String, PLXMLNode> pubIdMap = _entityTypesToPublicIdCaches.get(entityType);
    if (pubIdMap == null) {
      // Maps are created on first access, so even a read for an unknown type leaves an empty map
      // behind.
      pubIdMap = new HashMap<String, PLXMLNode>();
      _entityTypesToPublicIdCaches.put(entityType, pubIdMap);
    }
    return pubIdMap;
  }

  private List<IEntityType> getAllEntityTypesForNode(PLXMLNode entityShell) {
    ArrayList<IEntityType> types = new ArrayList<IEntityType>();
    IEntityType entityType = getEntityType(entityShell);
    // Walks from the node's own type upward and stops at the first supertype that is not an entity
    // type. Example: C extends B extends A yields [C, B, A].
    while (entityType != null) {
      types.add(entityType);
      if (entityType.getSupertype() instanceof IEntityType) {
        entityType = (IEntityType) entityType.getSupertype();
      } else {
        entityType = null;
      }
    }
    return types;
  }

  public boolean isTopLevelEntity(PLXMLNode node) {
    // A node counts as top level only when its parent element is named import; a node without a
    // parent returns false.
    return node.getParent() != null && node.getParent().getElementName().equals(ROOT_TAG_NAME);
  }

  public boolean areNodesEquivalent(PLXMLNode node1, PLXMLNode node2) {
    if (!ObjectUtils.equals(node1.getElementName(), node2.getElementName())) {
      return false;
    }
    String publicId1 = getPublicId(node1);
    String publicId2 = getPublicId(node2);
    // Nodes match when their element names are equal and their public ids are either equal or both
    // null or empty. For example, an id of "" matches a missing id.
    return ObjectUtils.equals(publicId1, publicId2) || (StringUtils.isEmpty(publicId1) && StringUtils.isEmpty(publicId2));
  }

  public boolean isNodeOfType(PLXMLNode node, IEntityType type) {
    // Checks whether the node's element type is assignable to the given type, so a subtype node
    // counts as being of its supertype.
    return TypeUtil.isNominallyOrStructurallyAssignable(type, getEntityIntrinsicTypeForNode(node));
  }

  public Object getLocalizedPropertyValue(PLXMLNode node, IEntityPropertyInfo propInfo) {
    final PLXMLNode propNode = getLocalizedPropertyNode(node, propInfo, false);
    // Returns null when neither a localized node nor the fallback plain child exists.
    return propNode != null ?  ProductModelObjectBase.convertToValue(propInfo.getFeatureType(), propNode.getText()) : null;
  }

  public void setLocalizedPropertyValue(PLXMLNode node, IEntityPropertyInfo propInfo, Object value) {
    PLXMLNode localizedValueNode = getLocalizedPropertyNode(node, propInfo, true);
    String strValue = ProductModelObjectBase.convertToString(value);
    // A null here mainly means the default language is active and the plain property child is
    // absent, so that child is created and sorted in.
    if (localizedValueNode == null) {
      localizedValueNode = createNode(node, propInfo);
    }
    localizedValueNode.setText(strValue);
  }

  private PLXMLNode getLocalizedPropertyNode(PLXMLNode node, IPropertyInfo propInfo, boolean forWrite) {
    final String defaultLanguage = MetadataDependencies.getLocaleFactory().getDefaultLanguage().getCode();
    final String currentLanguage = MetadataDependencies.getCurrentLocaleProvider().getCurrentLanguage().getCode();
    // The default language keeps the value in the plain property child; any other language uses
    // the property's _L10N_ARRAY child.
    if (defaultLanguage.equals(currentLanguage)) {
      return getPropertyNode(node, propInfo);
    } else {
      return getOrCreateLocalizationArrayNode(currentLanguage,node, propInfo, forWrite);
    }
  }

  private PLXMLNode getOrCreateLocalizationArrayNode(String currentLocale, PLXMLNode node, IPropertyInfo propInfo, boolean forWrite) {
    PLXMLNode localizationArrayNode = node.getChildElement(new QName(propInfo.getName() + "_L10N_ARRAY"));
    // Writes create the array node if it is missing, appending it without re-sorting. Reads
    // without an array fall back to the plain property child.
    if (forWrite) {
      if (localizationArrayNode == null) {
        localizationArrayNode = createNodeInstance(propInfo.getName() + "_L10N_ARRAY");
        node.addChild(localizationArrayNode);
      }
     return getOrCreateLocalizedPropertyNode(localizationArrayNode, currentLocale, node, propInfo, forWrite);
    } else {
      if(localizationArrayNode == null) {
        return getPropertyNode(node, propInfo);
      } else {
        return getOrCreateLocalizedPropertyNode(localizationArrayNode, currentLocale, node, propInfo, forWrite);
      }
    }
  }

  private PLXMLNode getOrCreateLocalizedPropertyNode(PLXMLNode localizationArrayNode, String currentLocale, PLXMLNode node, IPropertyInfo propInfo, boolean forWrite) {
    final PLXMLNode localizedNode = findValueNodeForLocale(localizationArrayNode, currentLocale);
    if (localizedNode != null) {
      return localizedNode;
    } else {
      if (forWrite) {
        // A new entry is named after the owner type and the property with an _L10N suffix. It
        // holds a Language child set to the locale code and an empty Value child, which is
        // returned for the caller to fill.
        final String ownerName = propInfo.getOwnersType().getTypeInfo().getName();
        PLXMLNode localeNode = createNodeInstance(ownerName + "_" + propInfo.getName() + "_L10N");
        PLXMLNode languageNode = createNodeInstance("Language");
        languageNode.setText(currentLocale);
        PLXMLNode valueNode = createNodeInstance("Value");
        localeNode.addChild(languageNode);
        localeNode.addChild(valueNode);
        localizationArrayNode.addChild(localeNode);
        return valueNode;
      } else {
        // Reads with no entry for the current language fall back to the default-language plain
        // child.
        return getPropertyNode(node, propInfo);
      }
    }
  }

  private PLXMLNode findValueNodeForLocale(PLXMLNode localizationArrayNode, String locale) {
    for (PLXMLNode child : localizationArrayNode.getChildren()) {
      // Each array child must have a Language element; the first whose text equals the locale
      // wins, and its Value child is returned.
      String language = child.getChildElement(new QName("Language")).getText();
      if(ObjectUtils.equals(language, locale)){
        return child.getChildElement(new QName("Value"));
      }
    }
    return null;
  }

}
