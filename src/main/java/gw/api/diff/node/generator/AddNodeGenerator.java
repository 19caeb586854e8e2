/*
 * Makes add nodes for entities, keyed the same way as label nodes. If a plain label node was
 * already cached for the entity, for example as the parent of another node, it is replaced by an
 * add node.
 */
package gw.api.diff.node.generator;

import entity.KeyableBean;

import gw.api.diff.DiffAdd;
import gw.api.diff.expression.EntityLabelExpression;
import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.AddDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;

import java.util.Date;
import java.util.Map;

/**
 * Implementation of IKeyedNodeGenerator that creates add nodes for entities.
 */
public class AddNodeGenerator extends EntityNodeGenerator
{
  /**
   * Create an AddNodeGenerator.
   * @param parent Parent node generator.
   */
  public AddNodeGenerator(int sortOrder, EntityLabelExpression expression, IKeyedNodeGenerator parent, IParentEntitySupplier parentEntitySupplier)
  {
    super(sortOrder, expression, parent, parentEntitySupplier);
  }
  
  @Override
  public AbstractOrderedDiffTreeNode getOrCreateNode(KeyableBean entity, Date effDate, Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap) {
    // On a miss, super builds the node through this class's createNode, so it is already an
    // AddDiffTreeNode and is kept.
    AbstractOrderedDiffTreeNode existingNode = super.getOrCreateNode(entity, effDate, nodeMap);
    if (!(existingNode instanceof AddDiffTreeNode)) {
      AbstractOrderedDiffTreeNode replacement = createNode(entity, effDate);
      // The replacement takes over the old node's children and its place under the parent. The map
      // entry is then overwritten under the same key.
      swapNodes(existingNode, replacement);
      nodeMap.put(getUniqueKey(entity, effDate), replacement);
      existingNode = replacement;
    }
    return existingNode;
  }
  
  @Override
  protected AbstractOrderedDiffTreeNode createNode(KeyableBean entity, Date effDate) {
    return new AddDiffTreeNode(new DiffAdd(entity), getEntityLabel(_labelExpression, entity), effDate, getSortOrder());
  }
}
