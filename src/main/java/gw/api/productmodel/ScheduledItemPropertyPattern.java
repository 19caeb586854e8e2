/*
 * Describes one property column of a clause schedule in the product model. Its field constants
 * declare how each attribute is read, which attributes are built as required, and where the
 * display keys are found. createSchedulePropertyInfo turns the pattern into a SchedulePropertyInfo
 * for a given clause.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ClauseSchedulePatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.domain.Clause;

public interface ScheduledItemPropertyPattern extends ProductModelClass, BelongsToPolicyLinePattern {

  /**
   * The path is the parent schedule pattern's display-key path, then
   * ".ScheduledItemPropertyPattern_", then the node's code identifier. For parent path P and code
   * C, the result is "P.ScheduledItemPropertyPattern_C". Name and Description are resolved under
   * this path.
   */
  DisplayKeyPathBlock DISPLAY_KEYS_PATH = (scheduledItemProp, parentAccessor) ->
      ClauseSchedulePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(scheduledItemProp), parentAccessor) +
          ".ScheduledItemPropertyPattern_" + ClauseSchedulePatternInternal.CODE_IDENTIFIER.getFromXMLNode(scheduledItemProp);

  ProductModelField<ClauseSchedulePattern, ScheduledItemPropertyPattern> CLAUSE_SCHEDULE_PATTERN =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).requiredField("ClauseSchedulePattern", ClauseSchedulePattern.class);
  /**
   * RefCode is built through fieldBuilder and Identity through field rather than requiredField.
   * Description is a plain displayKey, while Name, Priority, Required, Column and PropertyName are
   * required.
   */
  ProductModelField<String, ScheduledItemPropertyPattern> REF_CODE =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).fieldBuilder("RefCode", String.class).build();
  ProductModelDisplayKey<ScheduledItemPropertyPattern> NAME =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).requiredDisplayKey("Name", DISPLAY_KEYS_PATH);
  ProductModelDisplayKey<ScheduledItemPropertyPattern> DESCRIPTION =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).displayKey("Description", DISPLAY_KEYS_PATH);
  ProductModelField<Integer, ScheduledItemPropertyPattern> PRIORITY =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).requiredField("Priority", Integer.class);
  ProductModelField<Boolean, ScheduledItemPropertyPattern> REQUIRED =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).requiredField("Required", Boolean.class);
  ProductModelField<String, ScheduledItemPropertyPattern> SCHEDULED_ITEM_PROPERTY_COLUMN =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).requiredField("Column", String.class);
  ProductModelField<String, ScheduledItemPropertyPattern> PROPERTY_NAME =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).requiredField("PropertyName", String.class);
  ProductModelField<Boolean, ScheduledItemPropertyPattern> IDENTITY =
      new ProductModelFieldBuilders<>(ScheduledItemPropertyPattern.class).field("Identity", Boolean.class);

  String getRefCode();

  String getName();

  String getDescription();

  Integer getPriority();

  boolean getRequired();

  /**
   * Identity returns a boxed Boolean, unlike getRequired, which returns a primitive boolean.
   */
  Boolean getIdentity();

  String getValueType();

  String getScheduledItemPropertyColumn();

  String getPropertyName();

  ClauseSchedulePattern getSchedulePattern();

  SchedulePropertyInfo createSchedulePropertyInfo(Clause clause);
}
