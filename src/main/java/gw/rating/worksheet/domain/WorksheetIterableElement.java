/*
 * Operand standing for one element of an iterable inside a loop. It records the iterable's name
 * and type, the index, and the element's name and type. Attribute names and the element name come
 * from WorksheetLoop constants, so the loop code and this class use the same labels. pseudoCode
 * prints the element name and, on request, its current value.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.xml.parser2.PLXMLNode;

public class WorksheetIterableElement extends gw.rating.worksheet.domain.WorksheetOperand implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  String _iterableName;
  public java.lang.String getIterableName(){  return _iterableName; }
  public void setIterableName(java.lang.String newValue) { _iterableName = newValue;}
  
  String _iterableTypeName;
  public java.lang.String getIterableTypeName(){  return _iterableTypeName; }
  public void setIterableTypeName(java.lang.String newValue) { _iterableTypeName = newValue;}
  
  int _index;
  public int getIndex(){  return _index; }
  public void setIndex(int newValue) { _index = newValue;}
  
  String _elementName;
  public java.lang.String getElementName(){  return _elementName; }
  public void setElementName(java.lang.String newValue) { _elementName = newValue;}
  
  String _elementTypeName;
  public java.lang.String getElementTypeName(){  return _elementTypeName; }
  public void setElementTypeName(java.lang.String newValue) { _elementTypeName = newValue;}
  
  /**
   * The value type and the element type are one field, so setValueType also changes what
   * getElementTypeName returns.
   */
  public String getValueType() {
    return _elementTypeName;
  }
  public void setValueType(String type) {
    _elementTypeName = type;
  }
  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(this.getWorksheetClass());
    node.setAttributeValue(WorksheetLoop.ITERABLE_NAME_LABEL, _iterableName);
    node.setAttributeValue(WorksheetLoop.ITERABLE_TYPE_LABEL, _iterableTypeName);
    // The index is stored as a decimal string, so index 3 becomes "3", and fromXml parses it back.
    node.setAttributeValue(WorksheetLoop.LOOP_INDEX_VARIABLE_VALUE_LABEL, Integer.toString(_index));
    node.setAttributeValue(WorksheetLoop.ITERABLE_ELEMENT_NAME_LABEL, _elementName);
    // Goes through the getter, whose result equals _elementTypeName unless a subclass overrides
    // it.
    node.setAttributeValue(WorksheetLoop.ITERABLE_ELEMENT_TYPE_LABEL, getElementTypeName());
    writeXml(node, true);
    return node;
  }
  public void fromXml(PLXMLNode node) {
    _iterableName = node.getAttributeValue(WorksheetLoop.ITERABLE_NAME_LABEL);
    _iterableTypeName = node.getAttributeValue(WorksheetLoop.ITERABLE_TYPE_LABEL);
    // Integer.parseInt throws NumberFormatException when the attribute is missing or not a decimal
    // integer.
    _index = java.lang.Integer.parseInt(node.getAttributeValue(WorksheetLoop.LOOP_INDEX_VARIABLE_VALUE_LABEL));
    _elementName = node.getAttributeValue(WorksheetLoop.ITERABLE_ELEMENT_NAME_LABEL);
    _elementTypeName = node.getAttributeValue(WorksheetLoop.ITERABLE_ELEMENT_TYPE_LABEL);
    readXml(node);
  }
  public void pseudoCode(StringBuilder buffer, boolean includeValues) {
    super.buildStringStart(buffer, includeValues);
    buffer.append(_elementName);
    // The value suffix is printed only when values are requested and the value is non-null, so a
    // null value adds nothing. WorksheetFunction, by contrast, prints "<null>".
    if (includeValues && getValue() != null) {
      Object value = getValue();
      buffer.append("<" + (!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value) + ">");
    }
    super.buildStringEnd(buffer, includeValues);
  }
  public String getWorksheetClass() {
    // Uses WorksheetLoop's label for the element name.
    return WorksheetLoop.LOOP_ITERABLE_ELEMENT_LABEL;
  }

  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
