/*
 * Subroutine entry that adds the target object, its name and its type name. These are stored as
 * attributes on an "InstanceMethod" element, ahead of the inherited XML handling in writeXml and
 * readXml.
 */
package gw.rating.worksheet.domain;

import gw.xml.parser2.PLXMLNode;

public class WorksheetInstanceSubroutine extends gw.rating.worksheet.domain.WorksheetSubroutine implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  String _objectName;
  public java.lang.String getObjectName(){  return _objectName; }
  public void setObjectName(java.lang.String newValue) { _objectName = newValue;}
  
  // The object we're "calling" the subroutine on
  Object _object;
  public java.lang.Object getObject(){  return _object; }
  public void setObject(java.lang.Object newValue) { _object = newValue;}
  
  String _objectType;
  public java.lang.String getObjectType(){  return _objectType; }
  public void setObjectType(java.lang.String newValue) { _objectType = newValue;}
  
  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(this.getWorksheetClass());
    // The object is serialized through WorksheetUtil.serializeObject and stored as a string
    // attribute.
    node.setAttributeValue("Object", gw.rating.worksheet.WorksheetUtil.serializeObject(_object));
    node.setAttributeValue("ObjectName", _objectName);
    node.setAttributeValue("ObjectType", _objectType);
    writeXml(node, null);
    return node;
  }
  public void fromXml(PLXMLNode node) {
    _objectName = node.getAttributeValue("ObjectName");
    // The type name is taken straight from the node because _objectType is only assigned on the
    // next line.
    _object = gw.rating.worksheet.WorksheetUtil.deserializeObject(node.getAttributeValue("Object"), node.getAttributeValue("ObjectType"));
    _objectType = node.getAttributeValue("ObjectType");
    // Inherited state is read after this class's attributes, from the same node.
    readXml(node);
  }
  public String getWorksheetClass() {
    return "InstanceMethod";
  }

  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
