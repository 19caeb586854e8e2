package gw.api.diff.node.generator;

import entity.KeyableBean;

import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;

import java.util.Date;
import java.util.Map;

/**
 * Every node generator's parent is one of these, since a parent node has to be found again by key
 * for each child added under it.
 */
public interface IKeyedNodeGenerator
{
  /**
   *  Create and return a unique, comparable, hashable key for the given entity with another key created using the same function with the same arguments.
   */
  public DiffTreeNodeKey getUniqueKey(KeyableBean entity, Date effDate);
  
  /**
   * Return an existing corresponding node, or create one and add it to the given map if none exists.
   *
   * @param entity  The entity represented by the node
   * @return  A new or existing instance of the node implementation
   */
  public AbstractOrderedDiffTreeNode getOrCreateNode(KeyableBean entity, Date effDate, Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap);
}
