/*
 * Base for diff tree nodes that stand for one diff item. It is never a title node, and it reports
 * the item's type as the intrinsic type of the item's bean.
 */
package gw.api.diff.node;

import gw.api.diff.DiffItem;
import gw.lang.reflect.IType;

import java.util.Date;

public abstract class AbstractDiffItemDiffTreeNode extends AbstractOrderedDiffTreeNode implements IDiffItemTreeNode<AbstractOrderedDiffTreeNode> {

  private DiffItem _diffItem;

  public AbstractDiffItemDiffTreeNode(DiffItem item, String description, Date effDate, int sortOrder) {
    super(description, effDate, sortOrder);
    _diffItem = item;
  }

  public boolean getIsTitle() {
    return false;
  }

  public DiffItem getDiffItem() {
    return _diffItem;
  }

  public IType getItemType() {
    return getDiffItem().getBean().getIntrinsicType();
  }


}
