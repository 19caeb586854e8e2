/*
 * Worksheet entry that holds a free-text note with an optional type tag. The note text is the
 * inherited description, and the tag is stored as the Type attribute in XML.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

/**
 * A note (comment) used to provide information in the worksheet that is otherwise not captured by an expression or
 * return value.
 */
public class WorksheetNote
        extends WorksheetEntry
        implements IGosuClassObject
{
  String _type;

  static
  {
    GosuClassPathThing.init();
  }

  public String getType()
  {
    return _type;
  }

  public void setType( String type )
  {
    _type = type;
  }

  /**
   * Appends nothing unless the description has content. With type Info and description Rate
   * capped, it appends // Info: Rate capped. With an empty or null type, it appends just // Rate
   * capped. includeValues is ignored.
   */
  public void pseudoCode( StringBuilder buff, boolean includeValues )
  {
    if( getDescription() != null && CoreStringEnhancement.isHasContent( getDescription() ) ) {
      buff.append( "// " );
      if( _type != null && CoreStringEnhancement.isHasContent( _type ) ) {
        buff.append( _type ).append( ": " );
      }
      buff.append( getDescription() );
    }
  }

  public PLXMLNode toXml()
  {
    PLXMLNode node = new PLXMLNode( getWorksheetClass() );
    // Type is the only attribute this class adds, and fromXml reads it back under the same key.
    node.setAttributeValue( "Type", _type );
    writeXml( node, (String) null );
    return node;
  }

  public void fromXml( PLXMLNode node )
  {
    _type = node.getAttributeValue( "Type" );
    readXml( node );
  }

  public String getWorksheetClass()
  {
    return "Note";
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
