/*
 * Product-model link that ties a clause schedule pattern to a linked clause pattern.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ClauseSchedulePatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

public interface ScheduledItemClauseLink extends ProductModelClass, BelongsToPolicyLinePattern {

  /**
   * The path is the parent schedule pattern's display-key path, found through the parent accessor,
   * then ".ScheduledItemClauseLink", then the node's code identifier with no separator. For parent
   * path P and code X, the result is "P.ScheduledItemClauseLinkX".
   */
  DisplayKeyPathBlock DISPLAY_KEYS_PATH = (scheduledItemProp, parentAccessor) ->
      ClauseSchedulePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(scheduledItemProp), parentAccessor) +
          ".ScheduledItemClauseLink" + ClauseSchedulePatternInternal.CODE_IDENTIFIER.getFromXMLNode(scheduledItemProp);

  /**
   * The schedule pattern is a required field, while the linked clause pattern is built as a link
   * field.
   */
  ProductModelField<ClauseSchedulePattern, ScheduledItemClauseLink> CLAUSE_SCHEDULE_PATTERN =
      new ProductModelFieldBuilders<>(ScheduledItemClauseLink.class).requiredField("ClauseSchedulePattern", ClauseSchedulePattern.class);
  ProductModelLinkField<ClausePattern, ScheduledItemClauseLink> LINKED_CLAUSE_PATTERN =
      new ProductModelFieldBuilders<>(ScheduledItemClauseLink.class).link("LinkedClausePattern", ClausePattern.class);

  ClauseSchedulePattern getSchedulePattern();

  ClausePattern getLinkedClausePattern();
}
