package gw.beantransfer.impl;

import gw.api.importing.ImportingUtil;
import gw.api.importing.graph.Element;
import gw.entity.IEntityType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The beans of one transfer document, by document ID, and by entity type together with their
 * database ID or public ID. Each element carries the bean's attributes as the document gives
 * them; links to other beans hold the document ID of the target element.
 */
public class BeanImportGraph {

  /** The attribute that holds a bean's public ID. */
  public static final String PUBLIC_ID_ATTRIB = "PublicID";

  private final Map<String, BeanImportElement> _elementsByDocID = new LinkedHashMap<>();
  private final Map<String, BeanImportElement> _elementsByDatabaseID = new HashMap<>();
  private final Map<String, BeanImportElement> _elementsByPublicID = new HashMap<>();

  /**
   * Adds an element; a later element with the same document ID replaces the earlier one.
   */
  public void addElement(BeanImportElement element) {
    BeanImportElement previous = _elementsByDocID.put(element.getDocID(), element);
    if (previous != null) {
      _elementsByDatabaseID.remove(key(previous.getEntityTypeName(), previous.getAttribute(ImportingUtil.DATABASE_ID_ATTRIB)), previous);
      _elementsByPublicID.remove(key(previous.getEntityTypeName(), previous.getAttribute(PUBLIC_ID_ATTRIB)), previous);
    }
    String databaseID = element.getAttribute(ImportingUtil.DATABASE_ID_ATTRIB);
    if (databaseID != null) {
      _elementsByDatabaseID.put(key(element.getEntityTypeName(), databaseID), element);
    }
    String publicID = element.getAttribute(PUBLIC_ID_ATTRIB);
    if (publicID != null) {
      _elementsByPublicID.put(key(element.getEntityTypeName(), publicID), element);
    }
  }

  public Collection<BeanImportElement> getElements() {
    return Collections.unmodifiableCollection(_elementsByDocID.values());
  }

  /**
   * @return the element with the given document ID, or null
   */
  public BeanImportElement getElement(String docID) {
    return _elementsByDocID.get(docID);
  }

  /**
   * @return the element of a bean of the given type with the given database ID, or null
   */
  public BeanImportElement getElementByDatabaseId(IEntityType entityType, String databaseID) {
    return entityType == null ? null : _elementsByDatabaseID.get(key(entityType.getName(), databaseID));
  }

  /**
   * @return the element of a bean of the given type with the given public ID, or null
   */
  public BeanImportElement getElementByPublicId(IEntityType entityType, String publicID) {
    return entityType == null ? null : _elementsByPublicID.get(key(entityType.getName(), publicID));
  }

  // Type names are compared without their namespace, so "entity.Account" and "Account" match.
  private static String key(String entityTypeName, String id) {
    String relativeName = entityTypeName == null ? null : entityTypeName.substring(entityTypeName.lastIndexOf('.') + 1);
    return relativeName + "\u0000" + id;
  }

  /**
   * One bean of the document.
   */
  public static class BeanImportElement extends Element {
    private final String _docID;
    private final String _entityTypeName;
    private final Map<String, String> _attributes;

    public BeanImportElement(String docID, String entityTypeName, Map<String, String> attributes) {
      _docID = docID;
      _entityTypeName = entityTypeName;
      _attributes = new HashMap<>(attributes);
    }

    public String getDocID() {
      return _docID;
    }

    @Override
    public String getEntityTypeName() {
      return _entityTypeName;
    }

    /**
     * @return the value of the attribute, or null when the bean has none of that name
     */
    @Override
    public String getAttribute(String name) {
      return _attributes.get(name);
    }
  }
}
