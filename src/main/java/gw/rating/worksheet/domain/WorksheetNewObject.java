/*
 * Represents a constructor call in a worksheet. The child operands are the arguments and the
 * operand's own value is the constructed result. Apart from the New element name, XML persistence
 * is entirely inherited. pseudoCode renders the call with its arguments and, when values are
 * requested, the result value.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.util.List;

public class WorksheetNewObject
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

  public void pseudoCode( StringBuilder buff, boolean includeValues )
  {
    buildStringStart( buff, includeValues );
    buff.append( ( "new " + getValueType() ) );
    buff.append( "(" );
    CoreIterableEnhancement.eachWithIndex( getWorksheetOperands(), new Procedure2() {
      public void invoke( Object operand, Object index ) {
        ((WorksheetOperand) operand).pseudoCode( buff, includeValues );
        List operands = getWorksheetOperands();
        // The operand count is recomputed for every argument, and a null list counts as zero. With
        // three operands, indices 0 and 1 are followed by a comma, giving new Foo(a, b, c).
        int count = operands == null
                    ? 0
                    : CoreIterableEnhancement.getCount( operands, new SimpleTypeLazyTypeResolver( "gw.rating.worksheet.domain.WorksheetOperand", "_default_" ) );
        // no separator after the last argument
        if( (Integer) index < count - 1 ) {
          buff.append( ", " );
        }
      }
    } );
    buff.append( ")" );
    if( includeValues ) {
      Object value = getValue();
      // A String or null value is used directly, so null prints as <null>. Any other value is
      // converted by the coercion manager's makeStringFrom.
      buff.append( ( "<" + ( value instanceof String || value == null ? (String) value : CommonServices.getCoercionManager().makeStringFrom( value ) ) + ">" ) );
    }
    buildStringEnd( buff, includeValues );
  }

  public String getWorksheetClass()
  {
    return "New";
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
