package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Derivation of ProductModelField used to represent an array of model objects.
 */
public class ProductModelArrayField<A extends ProductModelClass, O extends ProductModelClass> extends ProductModelField<List<A>, O> {

  private final Class<A> _arrayElementClass;
  private final String _parentProperty;

  /**
   * Constructor for ProductModelArrayField.
   *
   * @param owningType The type that contains this field.
   * @param name The name of the field.
   * @param required True if the field is required, false if optional.
   * @param arrayElementClass The class of the array elements.
   * @param parentProperty The name of the field on each element that refers back to its container.
   * @param priority The "priority" of this field, used in warning messages when field values cannot be used.
   */
  public ProductModelArrayField(Class<O> owningType, String name, boolean required, Class<A> arrayElementClass,
                                String parentProperty, int priority) {
    // The raw cast is needed because List.class cannot be typed as Class<List<A>>. The required
    // flag is passed through unchanged.
    super(owningType, name, (Class) List.class, false, false, required, true, priority);
    _arrayElementClass = arrayElementClass;
    _parentProperty = parentProperty;
  }

  /**
   * Get the list of array elements held by the given owner.
   *
   * @param definition The owner from which to retrieve values.
   */
  public List<A> get(O definition) {
    return ((ProductModelObjectBase) definition).getArrayValue(this);
  }

  /**
   * This method is not supported for arrays. Use add and remove instead.
   */
  public void set(O definition, List<A> values) {
    // Always throws, because the whole array is never replaced. Callers must use add and remove.
    throw new UnsupportedOperationException();
  }

  /**
   * Add an object into this model class's array.
   *
   * @param owner The owner of the array.
   * @param val The value to add to the array.
   */
  public void add(O owner, A val) {
    ((ProductModelObjectBase) owner).add(this, val);
  }

  /**
   * Remove an object from this model class's array.
   *
   * @param owner The owner of the array.
   * @param val The value to remove from the array.
   */
  public void remove(O owner, A val) {
    ((ProductModelObjectBase) owner).remove(this, val);
  }

  /**
   * Sets a reference from a contained object (e.g. a Coverage within a List[Coverage]) into the containing ProductModelObjectBase subclass.
   *
   * @param val The value in the array.
   * @param parent The container the value belongs to.
   */
  public void setBackPointer(A val, ProductModelObjectBase parent) {
    // The parent field is found by name on each element, so _parentProperty must match a field the
    // element class declares.
    ProductModelField f = ((ProductModelObjectBase) val).getField(_parentProperty);
    f.set(val, parent);
  }

  /**
   * Removes a reference from a contained object (e.g. a Coverage within a List[Coverage]) into the containing ProductModelObjectBase subclass.
   *
   * @param val The value in the array.
   */
  public void removeBackPointer(A val) {
    ProductModelField f = ((ProductModelObjectBase) val).getField(_parentProperty);
    // The back pointer is cleared by setting the parent field to null.
    f.set(val, null);
  }

  public List<PLXMLNode> getArrayFromXMLNode(PLXMLNode xmlNode) {
    // We need to find the XML node that contains the array
    PLXMLNode arrNode = getArrayNode(xmlNode);
    // A missing wrapper element reads as an empty array. The returned empty list is immutable, so
    // callers must not add to it.
    if (arrNode == null) {
      return Collections.emptyList();
    }
    return arrNode.getChildren();
  }

  public void addToXMLNode(PLXMLNode container, PLXMLNode arrElement) {
    // We need to find the XML node that contains the array
    PLXMLNode arrNode = getArrayNode(container);
    // The wrapper element is created lazily on the first add, so an array that was never filled
    // leaves no element in the XML.
    if (arrNode == null) {
      arrNode = createArrayNode(container);
    }
    arrNode.addChild(arrElement);
  }

  public void removeFromXMLNode(PLXMLNode container, PLXMLNode arrElement) {
    PLXMLNode arrNode = getArrayNode(container);
    // Removing from an absent array is a no-op. The wrapper is kept even when its last child is
    // removed.
    if (arrNode != null) {
      arrNode.removeChildElement(arrElement);
    }
  }

  private PLXMLNode getArrayNode(PLXMLNode xmlNode) {
    // The wrapper is the child whose tag equals the field name. For example, field
    // "CoverageSelections" is found as the element <CoverageSelections>.
    return (PLXMLNode) (Object) xmlNode.getChildElement(QName.valueOf(getName()));
  }

  private PLXMLNode createArrayNode(PLXMLNode xmlNode) {
    // Must use the same getName() as getArrayNode, or a later lookup would not find the node
    // created here.
    PLXMLNode arrayNode = new PLXMLNode(getName());
    xmlNode.addChild(arrayNode);
    return arrayNode;
  }

  /**
   * Returns the Class of the elements of this array.
   */
  public Class<A> getElementClass() {
    return _arrayElementClass;
  }

  /**
   * Returns the name of the ProductModelField on this element that links back
   * to the field containing it. Some objects have a parent/container reference
   * stored within them that needs to be maintained when objects are added/removed
   * from arrays.
   */
  public String getParentProperty() {
    return _parentProperty;
  }

}
