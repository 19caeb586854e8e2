/*
 * Makes label nodes for entities, keyed by the entity, effective date and parent generator.
 * getEntityLabel supplies the label text, which other generators also use.
 */
package gw.api.diff.node.generator;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.KeyableBean;
import entity.ScheduledItem;

import gw.api.diff.expression.EntityLabelExpression;
import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.LabelDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;
import gw.api.util.DisplayableException;

import java.util.Date;

/**
 * Implementation of IKeyedNodeGenerator that creates label nodes for entities.
 */
public class EntityNodeGenerator extends AbstractKeyedNodeGenerator
{
  protected EntityLabelExpression _labelExpression;
  
  /**
   * Create an EntityNodeGenerator.
   * @param parent Parent node generator.
   */
  public EntityNodeGenerator(
      int sortOrder,
      EntityLabelExpression expression,
      IKeyedNodeGenerator parent,
      IParentEntitySupplier parentEntitySupplier)
  {
    super(sortOrder, parent, parentEntitySupplier);
    _labelExpression = expression;
  }

  @Override
  public DiffTreeNodeKey getUniqueKey(KeyableBean entity, Date effDate)
  {
    if (entity == null) {
      throw new IllegalArgumentException("Expected non-null entity.");
    }
    // Including the parent generator gives different keys to the same entity and date when it is
    // reached through generators with different parents.
    return new DiffTreeNodeKey(entity, effDate, getParent());
  }

  @Override
  protected AbstractOrderedDiffTreeNode createNode(KeyableBean entity, Date effDate) {
    return new LabelDiffTreeNode(getEntityLabel(_labelExpression, entity), effDate, getSortOrder());
  }
  
  /**
   * Throws a localized DisplayableException on a null entity. When an expression is given, its
   * text wins, even over a scheduled item's own label. Without an expression, a ScheduledItem uses
   * its scheduled-item label. The display name is used only when neither gives a value.
   */
  public static String getEntityLabel(EntityLabelExpression expression, KeyableBean entity) {
    String result = null;
    if (entity == null) {
      throw new DisplayableException(new DisplayKey("Java.DiffAPI.NullGetEntityLabel").localize());
    }
    if (entity instanceof ScheduledItem) {
      result = ((ScheduledItem) entity).getScheduledItemEntityLabel();
    }
    if (expression != null)  {
      result = expression.getLabelText(entity);
    }
    else if (result == null)  {
      result = entity.getDisplayName();      
    }

    return result;
  }
}
