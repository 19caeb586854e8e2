/*
 * Represents a logical not applied to its child operands in a worksheet. The class adds no fields,
 * so its XML holds only the Not element plus whatever the inherited writeXml and readXml store.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.util.List;

public class WorksheetNegation
        extends WorksheetOperand
        implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  public PLXMLNode toXml()
  {
    PLXMLNode node = new PLXMLNode( getWorksheetClass() );
    writeXml( node, true );
    return node;
  }

  public void fromXml( PLXMLNode node )
  {
    readXml( node );
  }

  public String getWorksheetClass()
  {
    return "Not";
  }

  /**
   * Appends not, then each operand's own pseudo code with no separator, between buildStringStart
   * and buildStringEnd. A single operand rendering as a > b yields not a > b. Each operand is cast
   * to WorksheetOperand.
   */
  public void pseudoCode( StringBuilder buff, boolean includeValues )
  {
    buildStringStart( buff, includeValues );
    buff.append( "not " );
    List operands = getWorksheetOperands();
    CoreIterableEnhancement.each( operands, new Procedure1() {
                 public void invoke( Object operand ) {
                   ((WorksheetOperand) operand).pseudoCode( buff, includeValues );
                 }
               }
             );
    buildStringEnd( buff, includeValues );
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
