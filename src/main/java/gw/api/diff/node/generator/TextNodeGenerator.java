/*
 * Generates nodes that show fixed text. getUniqueKey derives the key from the label: at the root
 * it is a one-element path, under a path-only parent the label is appended to the parent's path,
 * and under an entity-bound parent the key carries that parent's entity and date with the label as
 * its path. createNode builds a title node when the parent is a DiffTreeNodeGenerator and a label
 * node otherwise.
 */
package gw.api.diff.node.generator;

import entity.KeyableBean;

import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.LabelDiffTreeNode;
import gw.api.diff.node.TitleDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;

import java.util.Arrays;
import java.util.Date;

public class TextNodeGenerator extends AbstractKeyedNodeGenerator {

  private String _label;

  public TextNodeGenerator(String label, int sortOrder, IKeyedNodeGenerator parent) {
    super(sortOrder, parent, null);
    // A null label is rejected up front, since DiffTreeNodeKey would throw on a null path element
    // anyway.
    if (label == null) {
      throw new IllegalArgumentException("Expected non-null label.");
    }
    _label = label;
  }

  final String getLabel() {
    return _label;
  }

  @Override
  public DiffTreeNodeKey getUniqueKey(KeyableBean entity, Date effDate) {
    if (isRoot()) {
      return new DiffTreeNodeKey(new String[] {_label});
    }
    DiffTreeNodeKey parentKey = getParent().getUniqueKey(entity, effDate);
    if (parentKey.getEntity() == null) {
      String[] parentPath = parentKey.getPath();
      // Example: a parent path {"Policy"} and label "Drivers" give {"Policy", "Drivers"}. copyOf
      // leaves the parent key's array untouched.
      String[] path = Arrays.copyOf(parentPath, parentPath.length + 1);
      path[parentPath.length] = _label;
      return new DiffTreeNodeKey(path);
    } else {
      // Taking the parent's entity and date keeps one text node per entity instance it appears
      // under, rather than one shared node.
      return new DiffTreeNodeKey(parentKey.getEntity(), parentKey.getDate(), _label, getParent());
    }
  }

  @Override
  protected AbstractOrderedDiffTreeNode createNode(KeyableBean entity, Date effDate) {
    int sortOrder = getSortOrder();
    if (getParent() instanceof DiffTreeNodeGenerator) {
      return new TitleDiffTreeNode(_label, sortOrder);
    } else {
      return new LabelDiffTreeNode(_label, null, sortOrder);
    }
  }

}
