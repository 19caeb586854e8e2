/*
 * Records one pass of a worksheet loop: which iterable was read, the element variable and its
 * type, and the name and value of the index variable for that pass. The setters fill these fields,
 * and pseudoCode renders them as a single assignment line. toXml and fromXml map the fields to
 * attributes keyed by label constants declared in WorksheetLoop, so iteration nodes and loop nodes
 * use the same attribute keys. fromXml reads back the same keys that toXml writes, then hands the
 * node to the inherited readXml.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public class WorksheetIteration
        extends WorksheetEntry
        implements IGosuClassObject
{
  String _iterableName;
  String _iterableType;
  String _loopVarName;
  String _loopVarTypeName;
  String _indexVarName;
  /**
   * Index of the element this pass picked. It is stored in XML under the IterationCount key and
   * appears inside the brackets of the pseudo code.
   */
  int _indexVarValue;

  static
  {
    GosuClassPathThing.init();
  }

  public String getIterableName()
  {
    return _iterableName;
  }

  public void setIterableName( String strIterableName )
  {
    _iterableName = strIterableName;
  }

  public String getIterableTypeName()
  {
    return _iterableType;
  }

  public void setIterableTypeName( String strIterableType )
  {
    _iterableType = strIterableType;
  }

  /**
   * The element is the loop variable. Both getter names map to _loopVarName, and XML stores it
   * under the LoopVariable key, not the Element key.
   */
  public String getElementName()
  {
    return _loopVarName;
  }

  public void setElementName( String strLoopVar )
  {
    _loopVarName = strLoopVar;
  }

  public String getElementTypeName()
  {
    return _loopVarTypeName;
  }

  public void setElementTypeName( String strLoopVarType )
  {
    _loopVarTypeName = strLoopVarType;
  }

  public String getLoopIndexVariableName()
  {
    return _indexVarName;
  }

  public void setLoopIndexVariableName( String strIndexVariableName )
  {
    _indexVarName = strIndexVariableName;
  }

  public int getLoopIndexVariableValue()
  {
    return _indexVarValue;
  }

  public void setLoopIndexVariableValue( int indexValue )
  {
    _indexVarValue = indexValue;
  }

  /**
   * includeValues is ignored. For loop variable cov of type Coverage over coverages at index 2,
   * this appends final var cov: Coverage = coverages[2]. Any null field is rendered as the text
   * null.
   */
  protected void pseudoCode( StringBuilder buff, boolean includeValues )
  {
    buff.append( "final var " + _loopVarName + ": " + _loopVarTypeName + " = " + _iterableName + "[" + _indexVarValue + "]" );
  }

  public PLXMLNode toXml()
  {
    PLXMLNode node = new PLXMLNode( getWorksheetClass() );
    node.setAttributeValue( WorksheetLoop.ITERABLE_NAME_LABEL, getIterableName() );
    node.setAttributeValue( WorksheetLoop.ITERABLE_TYPE_LABEL, getIterableTypeName() );
    node.setAttributeValue( WorksheetLoop.LOOP_VARIABLE_NAME_LABEL, getElementName() );
    node.setAttributeValue( WorksheetLoop.LOOP_VARIABLE_TYPE_LABEL, getElementTypeName() );
    node.setAttributeValue( WorksheetLoop.LOOP_INDEX_VARIABLE_NAME_LABEL, getLoopIndexVariableName() );
    node.setAttributeValue( WorksheetLoop.LOOP_INDEX_VARIABLE_VALUE_LABEL, Integer.toString( _indexVarValue ) );
    writeXml( node, (String) null );
    return node;
  }

  public void fromXml( PLXMLNode node )
  {
    setIterableName( node.getAttributeValue( WorksheetLoop.ITERABLE_NAME_LABEL ) );
    setIterableTypeName( node.getAttributeValue( WorksheetLoop.ITERABLE_TYPE_LABEL ) );
    setElementName( node.getAttributeValue( WorksheetLoop.LOOP_VARIABLE_NAME_LABEL ) );
    setElementTypeName( node.getAttributeValue( WorksheetLoop.LOOP_VARIABLE_TYPE_LABEL ) );
    setLoopIndexVariableName( node.getAttributeValue( WorksheetLoop.LOOP_INDEX_VARIABLE_NAME_LABEL ) );
    // Integer.parseInt throws NumberFormatException when IterationCount is absent or not a decimal
    // integer, so readXml is never reached in that case.
    setLoopIndexVariableValue( Integer.parseInt( node.getAttributeValue( WorksheetLoop.LOOP_INDEX_VARIABLE_VALUE_LABEL ) ) );
    readXml( node );
  }

  /**
   * Returns the Iteration label, which toXml also uses as the node's element name.
   */
  public String getWorksheetClass()
  {
    return WorksheetLoop.LOOP_ITERATION_LABEL;
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
