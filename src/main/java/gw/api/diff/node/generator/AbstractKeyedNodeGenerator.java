/*
 * Base for generators whose nodes are cached in a shared map under a key from getUniqueKey, so
 * each entity and date gets one node per map. A lookup that misses builds the node through the
 * subclass's createNode, hangs it under its parent node through createNodeWithCreator, and only
 * then stores it in the map.
 */
package gw.api.diff.node.generator;

import entity.KeyableBean;

import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;

import java.util.Date;
import java.util.Map;

public abstract class AbstractKeyedNodeGenerator extends AbstractNodeGenerator
    implements IKeyedNodeGenerator
{
  public AbstractKeyedNodeGenerator(int sortOrder, IKeyedNodeGenerator parent, IParentEntitySupplier parentEntitySupplier)
  {
    super(sortOrder, parent, parentEntitySupplier);
  }
  
  public AbstractOrderedDiffTreeNode getOrCreateNode(final KeyableBean entity, final Date effDate, final Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap)
  {
    return getOrCreateNodeWithCreator(entity, effDate, nodeMap, new IValueCreator<AbstractOrderedDiffTreeNode>() {
      public AbstractOrderedDiffTreeNode createValue() {
        return createNode(entity, effDate);
      }
    });
  }
  
  protected abstract AbstractOrderedDiffTreeNode createNode(KeyableBean entity, Date effDate);
  
  /**
   * Only the outer creator that builds the node is passed in; this wrapper also attaches the node
   * to its parent node.
   */
  protected final AbstractOrderedDiffTreeNode getOrCreateNodeWithCreator(final KeyableBean entity, final Date effDate, final Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap, final IValueCreator<AbstractOrderedDiffTreeNode> creator) {
    DiffTreeNodeKey key = getUniqueKey(entity, effDate);
    return getOrCreate(key, nodeMap, new IValueCreator<AbstractOrderedDiffTreeNode>() {
      public AbstractOrderedDiffTreeNode createValue() {
        return createNodeWithCreator(entity, effDate, nodeMap, creator);
      }
    });
  }

  /**
   * A miss runs the creator before put, so parent nodes that the creator makes are stored first. A
   * key already mapped to null returns null and is not rebuilt.
   */
  protected static <K, V> V getOrCreate(K key, Map<K, V> map, IValueCreator<V> creator) {
    if (map.containsKey(key)) {
      return map.get(key);
    }
    
    V value = creator.createValue();
    map.put(key, value);
    return value;
  }
}
