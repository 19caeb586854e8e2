/*
 * Represents reading a named property from a named object in a worksheet. It keeps the object's
 * name, type and captured value, the property name, and an optional type. toXml flattens these to
 * attributes and serializes the object value through WorksheetUtil. fromXml rebuilds them, using
 * the object type to deserialize the value. pseudoCode shows the access as object.property,
 * optionally followed by the operand's value.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.WorksheetUtil;
import gw.xml.parser2.PLXMLNode;

public class WorksheetObjectProperty
        extends WorksheetOperand
        implements IGosuClassObject
{
  String _objectName;
  String _objectType;
  Object _objectValue;
  String _propertyName;
  /**
   * Optional type. toXml writes the Type attribute only when this field has content.
   */
  String _type;

  static
  {
    GosuClassPathThing.init();
  }

  public String getObjectName()
  {
    return _objectName;
  }

  public void setObjectName( String strName )
  {
    _objectName = strName;
  }

  public String getObjectType()
  {
    return _objectType;
  }

  public void setObjectType( String strType )
  {
    _objectType = strType;
  }

  public Object getObjectValue()
  {
    return _objectValue;
  }

  public void setObjectValue( Object objVal )
  {
    _objectValue = objVal;
  }

  public String getPropertyName()
  {
    return _propertyName;
  }

  public void setPropertyName( String strPropertyName )
  {
    _propertyName = strPropertyName;
  }

  public String getType()
  {
    return _type;
  }

  public void setType( String type )
  {
    _type = type;
  }

  public PLXMLNode toXml()
  {
    PLXMLNode node = new PLXMLNode( getWorksheetClass() );
    node.setAttributeValue( "ObjectName", _objectName );
    node.setAttributeValue( "ObjectType", _objectType );
    node.setAttributeValue( "ObjectValue", WorksheetUtil.serializeObject( _objectValue ) );
    node.setAttributeValue( "PropertyName", _propertyName );
    if( _type != null && CoreStringEnhancement.isHasContent( _type ) ) {
      node.setAttributeValue( "Type", _type );
    }
    writeXml( node, true );
    return node;
  }

  public void fromXml( PLXMLNode node )
  {
    _objectName = node.getAttributeValue( "ObjectName" );
    // The object type must be read before the value, because deserializeObject receives it
    // alongside the serialized text.
    _objectType = node.getAttributeValue( "ObjectType" );
    _objectValue = WorksheetUtil.deserializeObject( node.getAttributeValue( "ObjectValue" ), _objectType );
    _propertyName = node.getAttributeValue( "PropertyName" );
    _type = node.getAttributeValue( "Type" );
    readXml( node );
  }

  public void pseudoCode( StringBuilder buff, boolean includeValues )
  {
    super.buildStringStart( buff, includeValues );
    buff.append( getVariableName() );
    if( includeValues ) {
      // Shows the operand's value from getValue, not _objectValue. A String or null value is used
      // as is, and anything else goes through makeStringFrom.
      Object value = getValue();
      buff.append( "<" + ( value instanceof String || value == null ? (String) value : CommonServices.getCoercionManager().makeStringFrom( value ) ) + ">" );
    }
    super.buildStringEnd( buff, includeValues );
  }

  public String getVariableName()
  {
    // For object policy and property TotalPremium, this returns policy.TotalPremium. A null part
    // appears as the text null.
    return _objectName + "." + _propertyName;
  }

  public String getWorksheetClass()
  {
    return "PropertyGet";
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
