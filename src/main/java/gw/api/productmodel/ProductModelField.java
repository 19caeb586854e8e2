package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelXMLNodeFieldPropertyInfo;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.xml.parser2.PLXMLNode;

import javax.xml.namespace.QName;

import org.apache.commons.lang.StringUtils;

/**
 * A typed field of a product model class. The value itself is held by the owning
 * {@link ProductModelObjectBase}, keyed by this field; the field describes its name, value type,
 * owner and how it is read from and written to the product model XML.
 *
 * @param <V> the type of the value
 * @param <O> the product model class that owns the field
 */
public class ProductModelField<V, O extends ProductModelClass> {

  /** The XML attribute that holds the public id; it maps to the field named "PublicID". */
  public static final String PUBLIC_ID_ATTRIBUTE = "public-id";
  private static final String PUBLIC_ID_FIELD_NAME = "PublicID";

  private final Class<O> _owningType;
  private final String _name;
  private final Class<V> _propertyType;
  private final boolean _indexed;
  private final boolean _unique;
  private final boolean _required;
  private final boolean _storedAsChild;
  private final int _priority;
  private IPropertyInfo _xmlNodePropertyInfo;

  /**
   * @param owningType    the type that declares this field
   * @param name          the name of the field, as used in the XML
   * @param propertyType  the class of the value
   * @param indexed       whether the loader indexes objects by this field's value
   * @param unique        whether the value is unique among objects of the owning type
   * @param required      whether the value must be present
   * @param storedAsChild whether the value is written as a child element instead of an attribute
   * @param priority      the priority of this field, used when field values cannot be used
   */
  public ProductModelField(Class<O> owningType, String name, Class<V> propertyType, boolean indexed, boolean unique,
                           boolean required, boolean storedAsChild, int priority) {
    _owningType = owningType;
    _name = name;
    _propertyType = propertyType;
    _indexed = indexed;
    _unique = unique;
    _required = required;
    _storedAsChild = storedAsChild;
    _priority = priority;
  }

  public V get(O definition) {
    return ((ProductModelObjectBase) definition).getFieldValue(this);
  }

  public void set(O definition, V value) {
    ((ProductModelObjectBase) definition).setFieldValue(this, value);
  }

  /**
   * The value as a string, for comparing with locked values. A value that is itself a product
   * model object is given by its code identifier; other values as they are written to the XML.
   */
  public String getAndReturnLinksByCode(O definition) {
    Object value = get(definition);
    if (value instanceof ProductModelClass) {
      return ((ProductModelClass) value).getCodeIdentifier();
    }
    return ProductModelObjectBase.convertToString(value);
  }

  /**
   * Reads this field's value from an XML node (see {@link #getTextFromXMLNode}).
   */
  public V getFromXMLNode(PLXMLNode node) {
    return (V) ProductModelObjectBase.convertToValue(getPropertyIntrinsicType(), getTextFromXMLNode(node));
  }

  /**
   * Reads this field's raw text from an XML node: the public id attribute, a child element for
   * fields stored as children, otherwise the attribute named after the field (first letter in lower
   * case), falling back to a child element of the field's name.
   */
  public String getTextFromXMLNode(PLXMLNode node) {
    if (node == null) {
      return null;
    }
    if (!_storedAsChild) {
      String value = node.getAttributeValue(getXMLAttributeName());
      if (value != null) {
        return value;
      }
    }
    PLXMLNode child = node.getChildElement(new QName(_name));
    return child != null ? child.getText() : null;
  }

  /**
   * The XML attribute holding this field: "public-id" for PublicID, otherwise the field name with
   * its first letter in lower case (the loader capitalizes attribute names to find fields).
   */
  public String getXMLAttributeName() {
    return PUBLIC_ID_FIELD_NAME.equals(_name) ? PUBLIC_ID_ATTRIBUTE : StringUtils.uncapitalize(_name);
  }

  public String getName() {
    return _name;
  }

  public Class<O> getOwningType() {
    return _owningType;
  }

  public Class<V> getPropertyType() {
    return _propertyType;
  }

  public IType getPropertyIntrinsicType() {
    return TypeSystem.get(_propertyType);
  }

  public synchronized IPropertyInfo getXMLNodePropertyInfo() {
    if (_xmlNodePropertyInfo == null) {
      _xmlNodePropertyInfo = new ProductModelXMLNodeFieldPropertyInfo(this);
    }
    return _xmlNodePropertyInfo;
  }

  public boolean isDisplayKey() {
    return false;
  }

  public ProductModelDisplayKey<O> asDisplayKey() {
    return (ProductModelDisplayKey<O>) this;
  }

  public boolean isIndexed() {
    return _indexed;
  }

  public boolean isUnique() {
    return _unique;
  }

  public boolean isRequired() {
    return _required;
  }

  public boolean isStoredAsChild() {
    return _storedAsChild;
  }

  public int getPriority() {
    return _priority;
  }

  @Override
  public String toString() {
    return _name;
  }
}
