/*
 * Mutable holder for a single RowTreeRootNode, exposed to Gosu as a class object; the static block
 * sets up Gosu class-path support when the class loads, before any instance exists.
 */
package gw.api.tree;

public class RowTreeRootNodeWrapper implements gw.lang.reflect.gs.IGosuClassObject
{
  static
  {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }

  RowTreeRootNode _rootNode;

  public RowTreeRootNodeWrapper(RowTreeRootNode node)
  {
    _rootNode = node;
  }

  public RowTreeRootNode getrowTreeRootNode()
  {
    return _rootNode;
  }

  public void setrowTreeRootNode(RowTreeRootNode rowTreeRootNode)
  {
    _rootNode = rowTreeRootNode;
  }

  public gw.lang.reflect.IType getIntrinsicType()
  {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType( this );
  }
}
