/*
 * Singleton generator for the tree root. Every entity maps to one fixed key, so each node map
 * holds at most one root, and its null parent keeps it from being attached anywhere.
 */
package gw.api.diff.node.generator;

import entity.KeyableBean;

import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.TitleDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;

import java.util.Date;
import java.util.Map;

public class DiffTreeNodeGenerator extends AbstractKeyedNodeGenerator
{
  public static final String ROOT_TAG = "Difference Tree Root";
  
  private static final DiffTreeNodeKey ROOT_KEY = new DiffTreeNodeKey(new String[]{ROOT_TAG});
  
  public static final DiffTreeNodeGenerator INSTANCE = new DiffTreeNodeGenerator();
  
  private DiffTreeNodeGenerator() {
    super(0, null, null);    
  }

  @Override
  public DiffTreeNodeKey getUniqueKey(KeyableBean entity, Date effDate)
  {
    return ROOT_KEY;
  }
  
  public AbstractOrderedDiffTreeNode createNode(KeyableBean entity, Date effDate) {
    return new TitleDiffTreeNode(ROOT_TAG, 0);
  }

  public AbstractOrderedDiffTreeNode getOrCreateRootNode(Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap) {
    // Null entity and date are allowed because getUniqueKey and createNode here ignore both
    // arguments.
    return getOrCreateNode(null, null, nodeMap);
  }
}
