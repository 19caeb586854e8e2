package gw.api.diff.node.generator;

import entity.EffDated;
import entity.KeyableBean;

import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.expression.SelfParentEntitySupplier;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;
import gw.api.system.PCLoggerCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Abstract superclass for all node creators.  Knows how to get the parent node
 * to which this node should be added, and has logic for determining which entity to use for finding the parent.
 */
public abstract class AbstractNodeGenerator
{
  private int _sortOrder;
  private IParentEntitySupplier _parentEntitySupplier;
  private IKeyedNodeGenerator _parent;
  
  protected static enum EffDateCheckType {
    EFFECTIVE_DATE,
    EXPIRATION_DATE,
    NO_CHECK
  }

  /**
   * A null supplier falls back to SelfParentEntitySupplier.INSTANCE, so getParentEntitySupplier
   * never returns null.
   */
  public AbstractNodeGenerator(int sortOrder, IKeyedNodeGenerator parent, IParentEntitySupplier parentEntitySupplier) {
    _sortOrder = sortOrder;
    _parent = parent;
    if (parentEntitySupplier != null) {
      _parentEntitySupplier = parentEntitySupplier;
    } else {
      _parentEntitySupplier = SelfParentEntitySupplier.INSTANCE;
    }
  }

  /**
   * A null parent marks the root generator, whose nodes are never attached to a parent node.
   */
  final boolean isRoot() {
    return _parent == null;
  }
  
  final IKeyedNodeGenerator getParent() {
    return _parent;
  }
  
  final int getSortOrder() {
    return _sortOrder;
  }

  final IParentEntitySupplier getParentEntitySupplier() {
    return _parentEntitySupplier;
  }

  /**
   * Create a node with the given creator and, unless this is the root generator, add it to its parent node.
   * The parent node is looked up in the node map or created through the parent generator. If no parent entity
   * can be found, the node is returned without a parent.
   *
   * @param entity  The entity this diff is being generated for
   * @param effDate  The effective date of the window this node will be displayed in
   * @param nodeMap  The map of nodes that have already been created
   * @param creator  Creates the new node
   * @return  The created node
   */
  final <T extends AbstractOrderedDiffTreeNode> T createNodeWithCreator(KeyableBean entity, Date effDate, Map<DiffTreeNodeKey,
        AbstractOrderedDiffTreeNode> nodeMap, IValueCreator<T> creator)
  {
    // The node is created before the parent lookup, so it is returned even when no parent entity
    // is found, only without a parent.
    T node = creator.createValue();
    if (!isRoot()) {
      if (entity instanceof EffDated) {
        EffDated effDated = (EffDated) entity;
        // An unsliced entity with a non-empty span is sliced at its own effective date before its
        // parent is asked for. One whose effective and expiration dates are equal is used as is.
        if (!effDated.isSlice() && !(effDated.getExpirationDate().equals(effDated.getEffectiveDate()))) {
          entity = effDated.getSliceUntyped(effDated.getEffectiveDate());
        }
      }
      
      KeyableBean parentEntity = getParentEntitySupplier().getParentEntity(entity);
      if (parentEntity == null) {
        // With no parent entity, only a slice or a zero-length entity may fall back to its
        // based-on entity. Anything else is logged and returned unattached.
        if (!(entity instanceof EffDated)) {
          logDiffCategory(entity, effDate);
          return node;
        }
        EffDated effDated = (EffDated) entity;
        if (!effDated.isSlice() && !(effDated.getEffectiveDate().equals(effDated.getExpirationDate()))) {
          logDiffCategory(entity, effDate);
          return node;
        }
        
        // The based-on entity must be effective at the slice date, or at the effective date for a
        // zero-length entity. Its parent is then looked up from its slice at that date.
        Date sliceDate = effDated.isSlice() ? effDated.getSliceDate() : effDated.getEffectiveDate();
        EffDated basedOnUntyped = effDated.getBasedOnUntyped();
        if (basedOnUntyped == null || !basedOnUntyped.isEffective(sliceDate)) {
          logDiffCategory(entity, effDate);
          return node;
        }
        
        effDated = (EffDated) basedOnUntyped.getSliceUntyped(sliceDate);
        parentEntity = getParentEntitySupplier().getParentEntity(effDated);
        if (parentEntity == null) {
          logDiffCategory(entity, effDate);
          return node;
        }
      }
      // The parent node is found or created through the parent generator, which in turn attaches
      // it to its own parent, up to the root.
      AbstractOrderedDiffTreeNode parentNode = getParent().getOrCreateNode(parentEntity, effDate, nodeMap);
      parentNode.addChild(node);
    }
    
    return node;
  }
  
  /**
   * Logs at debug level only; the caller still returns the unattached node.
   */
  private void logDiffCategory(KeyableBean entity, Date effDate) {
    PCLoggerCategory.DIFF.debug("Could not find Parent entity for entity: " + entity + " of type: " + (entity != null ? entity.getIntrinsicType() : null) + " with effective date: " + effDate);
  }

  /**
   * Move all the children of node to replacement, and make replacement be a child of node's parent.  node
   * will be orphaned.
   */
  protected final void swapNodes(AbstractOrderedDiffTreeNode node, AbstractOrderedDiffTreeNode replacement) {
    // Children are copied into a list first so that removing them from node does not disturb the
    // iteration.
    Collection<AbstractOrderedDiffTreeNode> children = node.getChildren();
    List<AbstractOrderedDiffTreeNode> toMove = new ArrayList<AbstractOrderedDiffTreeNode>();
    toMove.addAll(children);
    for (AbstractOrderedDiffTreeNode child : toMove) {
      node.removeChild(child);
      replacement.addChild(child);
    }
    AbstractOrderedDiffTreeNode parent = node.getParent();
    // If node has no parent, replacement is left without one as well.
    if (parent != null) {
      parent.removeChild(node);
      parent.addChild(replacement);
    }
  }
}
