/*
 * Builds the diff tree nodes that show an entity's removal. getOrCreateNode first uses the
 * inherited keyed lookup. If the node found under the entity's key is not a RemoveDiffTreeNode, it
 * replaces that node in the tree and in the shared node map, so a removal takes the place of any
 * node registered earlier for that key. createNode wraps the entity in a DiffRemove and labels it
 * from the label expression. When the entity yields an empty label, it falls back to the entity's
 * based-on version.
 */
package gw.api.diff.node.generator;

import entity.EffDated;
import entity.KeyableBean;

import gw.api.diff.DiffRemove;
import gw.api.diff.expression.EntityLabelExpression;
import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.RemoveDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RemoveNodeGenerator extends EntityNodeGenerator {

  public RemoveNodeGenerator(int sortOrder, EntityLabelExpression expression, IKeyedNodeGenerator parent, IParentEntitySupplier parentEntitySupplier) {
    super(sortOrder, expression, parent, parentEntitySupplier);
  }

  @Override
  public AbstractOrderedDiffTreeNode getOrCreateNode(KeyableBean entity, Date effDate, Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap) {
    AbstractOrderedDiffTreeNode existingNode = super.getOrCreateNode(entity, effDate, nodeMap);
    if (!(existingNode instanceof RemoveDiffTreeNode)) {
      // A node of another kind already exists under this key; swap it for a
      //  newly created RemoveDiffTreeNode and register the replacement.
      AbstractOrderedDiffTreeNode replacement = createNode(entity, effDate);
      swapNodes(existingNode, replacement);
      // The map is keyed by getUniqueKey, so storing the replacement under that same key makes
      // later lookups for this entity and date return the removal node instead of the swapped-out
      // one.
      nodeMap.put(getUniqueKey(entity, effDate), replacement);
      existingNode = replacement;
    }
    return existingNode;
  }

  @Override
  protected AbstractOrderedDiffTreeNode createNode(KeyableBean entity, Date effDate) {
    String label = getEntityLabel(_labelExpression, entity);
    // StringUtils.isEmpty treats both null and "" as empty. For effective-dated entities the label
    // is then taken from the based-on version; without one, the empty label is kept.
    if (StringUtils.isEmpty(label) && entity instanceof EffDated) {
      EffDated baseEntity = ((EffDated) entity).getBasedOnUntyped();
      if (baseEntity != null) {
        label = getEntityLabel(_labelExpression, baseEntity);
      }
    }
    return new RemoveDiffTreeNode(new DiffRemove(entity), label, effDate, getSortOrder());
  }

}
