/*
 * Operand recording a function call: the function name, the receiver given by object name or class
 * name, and a list of nested worksheet entries that makes it a WorksheetEntryContainer. pseudoCode
 * renders "receiver.name(arg1, arg2)" with an optional "<value>" suffix between the superclass's
 * buildStringStart and buildStringEnd. toXml and fromXml map the fields to attributes and then
 * defer to writeXml and readXml for the inherited state.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure2;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.xml.parser2.PLXMLNode;

import java.util.LinkedList;
import java.util.List;

public class WorksheetFunction extends gw.rating.worksheet.domain.WorksheetOperand implements gw.rating.worksheet.domain.WorksheetEntryContainer, gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  String _name;
  public java.lang.String getName(){  return _name; }
  public void setName(java.lang.String newValue) { _name = newValue;}
  
  /**
   * Defaults to "Function", but fromXml overwrites it with the Type attribute as read.
   */
  String _type = "Function";
  public java.lang.String getType(){  return _type; }
  public void setType(java.lang.String newValue) { _type = newValue;}
  
  String _objectName;
  public java.lang.String getObjectName(){  return _objectName; }
  public void setObjectName(java.lang.String newValue) { _objectName = newValue;}
  
  Object _objectValue;
  public java.lang.Object getObjectValue(){  return _objectValue; }
  public void setObjectValue(java.lang.Object newValue) { _objectValue = newValue;}
  
  String _class;
  public java.lang.String getClassName(){  return _class; }
  public void setClassName(java.lang.String newValue) { _class = newValue;}
  
  /**
   * Starts as an empty list, so the container helpers can add to it without a prior setter call.
   */
  List<gw.rating.worksheet.domain.WorksheetEntry> _entries = new LinkedList<gw.rating.worksheet.domain.WorksheetEntry>();
  public List<gw.rating.worksheet.domain.WorksheetEntry> getWorksheetEntries(){  return _entries; }
  public void setWorksheetEntries(java.util.List<gw.rating.worksheet.domain.WorksheetEntry> newValue) { _entries = newValue;}
  
  public void pseudoCode(StringBuilder buffer, boolean includeValues) {
    // One-element final arrays let the anonymous Procedure2 below use the flag and the builder.
    final boolean[] args = new boolean[] {includeValues};
    final StringBuilder[] buffer2 = new StringBuilder[] {buffer};
    super.buildStringStart(buffer2[0], args[0]);
    String objectName = _objectName;
    // A non-empty object name takes precedence over the class name. If both are empty, the text
    // starts with ".", as in ".calc(".
    if (objectName != null && gw.lang.enhancements.CoreStringEnhancement.isHasContent(objectName)) {
      buffer2[0].append("" + _objectName);
    }
    else 
    {
      String xclas = _class;
      if (xclas != null && gw.lang.enhancements.CoreStringEnhancement.isHasContent(xclas)) {
        buffer2[0].append("" + _class);
      }
    }
    buffer2[0].append("." + _name);
    buffer2[0].append("(");
    List<gw.rating.worksheet.domain.WorksheetOperand> worksheetOperands = getWorksheetOperands();
    if (worksheetOperands == null) {
      throw new NullPointerException();
    }
    {
      Procedure2<gw.rating.worksheet.domain.WorksheetOperand,Integer> __f = new Procedure2<gw.rating.worksheet.domain.WorksheetOperand,Integer>() {
        public void invoke(final gw.rating.worksheet.domain.WorksheetOperand p, final Integer __i) {
          p.pseudoCode(buffer2[0], args[0]);
          List operandlist = gw.rating.worksheet.domain.WorksheetFunction.this.getWorksheetOperands();
          // A separator is appended after operand i only while count minus one exceeds i. With
          // three operands, ", " follows indexes 0 and 1 but not 2, giving "a, b, c". The count is
          // recomputed from getWorksheetOperands on every call.
          if ((operandlist == null ? 0 : CoreIterableEnhancement.getCount(operandlist, new SimpleTypeLazyTypeResolver("gw.rating.worksheet.domain.WorksheetOperand", "_default_"))) - 1 > __i) {
            buffer2[0].append(", ");
          }
        }
      };
      int __i = 0;
      for (gw.rating.worksheet.domain.WorksheetOperand elt : worksheetOperands) {
        __f.invoke(elt, __i++);
      }
    }
    buffer2[0].append(")");
    if (args[0]) {
      // A String value is printed as is and any other non-null value goes through the coercion
      // manager. A null value concatenates as "<null>".
      Object value = getValue();
      buffer2[0].append("<" + (!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value) + ">");
    }
    super.buildStringEnd(buffer2[0], args[0]);
  }
  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(this.getWorksheetClass());
    node.setAttributeValue("Name", _name);
    node.setAttributeValue("ClassName", _class);
    node.setAttributeValue("Type", _type);
    String objectName = _objectName;
    // ObjectName and ObjectValue are written only when the object name has content, which matches
    // the check in fromXml.
    if (objectName != null && gw.lang.enhancements.CoreStringEnhancement.isHasContent(objectName)) {
      node.setAttributeValue("ObjectName", _objectName);
      node.setAttributeValue("ObjectValue", gw.rating.worksheet.WorksheetUtil.serializeObject(_objectValue));
    }
    writeXml(node, true);
    return node;
  }
  public void fromXml(PLXMLNode node) {
    _name = node.getAttributeValue("Name");
    // ClassName must be read before ObjectValue because it is the type name passed to
    // deserializeObject.
    _class = node.getAttributeValue("ClassName");
    _type = node.getAttributeValue("Type");
    String attributeValue = node.getAttributeValue("ObjectName");
    if (attributeValue != null && gw.lang.enhancements.CoreStringEnhancement.isHasContent(attributeValue)) {
      _objectName = node.getAttributeValue("ObjectName");
      _objectValue = gw.rating.worksheet.WorksheetUtil.deserializeObject(node.getAttributeValue("ObjectValue"), _class);
    }
    // Own attributes are read first, then the inherited state is restored from the same node.
    readXml(node);
  }
  public String getWorksheetClass() {
    return "Function";
  }

  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
