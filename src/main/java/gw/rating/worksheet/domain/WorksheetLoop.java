/*
 * Describes the header of a worksheet loop: the name, type and size of the iterable, plus the
 * names of the element and index variables that each pass binds. It also declares the XML label
 * constants that WorksheetIteration uses, so loop and iteration nodes read and write the same
 * attribute keys. toXml emits these attributes under the Loop element and then calls the inherited
 * writeXml. fromXml reads the same keys back, parses the size, and finishes with readXml.
 * pseudoCode renders the header as an eachWithIndex call with its body elided.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public class WorksheetLoop extends WorksheetEntry implements IGosuClassObject
{
  String _iterableName;
  String _iterableType;
  /**
   * Number of elements in the iterable, persisted as a decimal string under IterableSize.
   */
  int _iterableSize;
  String _loopVarName;
  String _loopvarType;
  String _loopIndexVarName;

  /**
   * These are the element and attribute names stored in worksheet XML. Changing any value stops
   * fromXml here and in WorksheetIteration from reading XML written with the old value.
   */
  protected static final String LOOP_LABEL = "Loop";
  protected static final String LOOP_ITERATION_LABEL = "Iteration";
  protected static final String LOOP_ITERABLE_ELEMENT_LABEL = "GetIthElement";
  protected static final String ITERABLE_NAME_LABEL = "Iterable";
  protected static final String ITERABLE_TYPE_LABEL = "IterableType";
  protected static final String ITERABLE_SIZE_LABEL = "IterableSize";
  protected static final String ITERABLE_ELEMENT_NAME_LABEL = "Element";
  protected static final String ITERABLE_ELEMENT_TYPE_LABEL = "ElementType";
  protected static final String LOOP_VARIABLE_NAME_LABEL = "LoopVariable";
  protected static final String LOOP_VARIABLE_TYPE_LABEL = "LoopVariableType";
  protected static final String LOOP_INDEX_VARIABLE_NAME_LABEL = "LoopIndexVariable";
  /**
   * Key under which WorksheetIteration stores its index value, despite the name IterationCount.
   */
  protected static final String LOOP_INDEX_VARIABLE_VALUE_LABEL = "IterationCount";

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

  public int getIterableSize()
  {
    return _iterableSize;
  }

  public void setIterableSize( int size )
  {
    _iterableSize = size;
  }

  public String getLoopVariableName()
  {
    return _loopVarName;
  }

  public void setLoopVariableName( String strLoopVar )
  {
    _loopVarName = strLoopVar;
  }

  public String getLoopVariableTypeName()
  {
    return _loopvarType;
  }

  public void setLoopVariableTypeName( String strLoopVarType )
  {
    _loopvarType = strLoopVarType;
  }

  public String getLoopIndexVariableName()
  {
    return _loopIndexVarName;
  }

  public void setLoopIndexVariableName( String strIndexVariableName )
  {
    _loopIndexVarName = strIndexVariableName;
  }

  /**
   * For iterable coverages, loop variable cov and index i, this appends coverages?.eachWithIndex(\
   * cov, i -> {...}). The output contains a single backslash because the Java literal escapes it.
   * includeValues is ignored.
   */
  protected void pseudoCode( StringBuilder buff, boolean includeValues )
  {
    buff.append( _iterableName ).append( "?.eachWithIndex(\\ " ).append( _loopVarName ).append( ", " ).append( _loopIndexVarName ).append( " -> {...})" );
  }

  public PLXMLNode toXml()
  {
    PLXMLNode node = new PLXMLNode( getWorksheetClass() );
    node.setAttributeValue( ITERABLE_NAME_LABEL, getIterableName() );
    node.setAttributeValue( ITERABLE_TYPE_LABEL, getIterableTypeName() );
    node.setAttributeValue( ITERABLE_SIZE_LABEL, Integer.toString( getIterableSize() ) );
    node.setAttributeValue( LOOP_VARIABLE_NAME_LABEL, getLoopVariableName() );
    node.setAttributeValue( LOOP_VARIABLE_TYPE_LABEL, getLoopVariableTypeName() );
    node.setAttributeValue( LOOP_INDEX_VARIABLE_NAME_LABEL, getLoopIndexVariableName() );
    writeXml( node, (String) null );
    return node;
  }

  public void fromXml( PLXMLNode node )
  {
    setIterableName( node.getAttributeValue( ITERABLE_NAME_LABEL ) );
    setIterableTypeName( node.getAttributeValue( ITERABLE_TYPE_LABEL ) );
    // parseInt throws NumberFormatException if IterableSize is missing or not an integer. The name
    // and type fields are already set by then, while the later fields stay unchanged and readXml
    // is skipped.
    setIterableSize( Integer.parseInt( node.getAttributeValue( ITERABLE_SIZE_LABEL ) ) );
    setLoopVariableName( node.getAttributeValue( LOOP_VARIABLE_NAME_LABEL ) );
    setLoopVariableTypeName( node.getAttributeValue( LOOP_VARIABLE_TYPE_LABEL ) );
    setLoopIndexVariableName( node.getAttributeValue( LOOP_INDEX_VARIABLE_NAME_LABEL ) );
    readXml( node );
  }

  /**
   * Returns Loop, which toXml uses as the node's element name.
   */
  public String getWorksheetClass()
  {
    return LOOP_LABEL;
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
