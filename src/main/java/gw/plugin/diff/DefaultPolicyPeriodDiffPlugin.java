package gw.plugin.diff;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.diff.DiffItem;
import gw.api.diff.DiffUtils;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.plugin.diff.impl.DiffHelperBase;

import java.util.ArrayList;
import java.util.List;

import typekey.DiffReason;

/**
 * The policy period diff plugin used when no other is configured. Two branches are compared bean
 * by bean down from the period (beans match when they are the same bean or the same fixed ID),
 * with the period's contact roles and locations always compared. The items are then filtered:
 * costs, transactions, forms and official IDs count only for integration, UW issues and answers
 * only for applying changes, bookkeeping properties never, and a coverage, condition, exclusion,
 * modifier, symbol or contact role removed and added again as a matching bean is no change.
 */
public class DefaultPolicyPeriodDiffPlugin extends DiffHelperBase implements IPolicyPeriodDiffPlugin {

  /** How many links deep below the period beans are compared. */
  static final int MAX_DEPTH = 10;

  @Override
  public List<DiffItem> compareBranches(DiffReason diffReason, PolicyPeriod base, PolicyPeriod branch) {
    DiffUtils diffUtils = newDiffUtils();
    for (String name : getPropertiesToAdd()) {
      IPropertyInfo prop = PolicyPeriod.TYPE.get().getTypeInfo().getProperty(name);
      if (prop != null) {
        diffUtils.includeField(prop);
      }
    }
    return filterDiffItems(diffReason, branch, diffUtils.compareBeans(base, branch, MAX_DEPTH));
  }

  @Override
  public List<DiffItem> filterDiffItems(DiffReason reason, PolicyPeriod branch, List<DiffItem> diff) {
    List<IEntityType> filtered = new ArrayList<>();
    if (!DiffReason.TC_INTEGRATION.equals(reason)) {
      filtered.addAll(getTypesToFilterForDiffReasonsExceptIntegration());
    }
    if (!DiffReason.TC_APPLYCHANGES.equals(reason)) {
      filtered.addAll(getTypesToFilterForDiffReasonsExceptApplyChanges());
    }
    List<String> filteredProperties = getPropertiesToFilter();
    List<DiffItem> kept = new ArrayList<>();
    for (DiffItem item : diff) {
      if (!isOfType(item.getBean(), filtered)
          && !(item.isProperty() && filteredProperties.contains(item.asProperty().getPropertyInfo().getName()))) {
        kept.add(item);
      }
    }
    removeReAdded(kept);
    return kept;
  }

  /** Drops each remove of a re-addable type that has a matching add of the same type, and that add. */
  private void removeReAdded(List<DiffItem> items) {
    List<IEntityType> reAddable = getRemoveReAddedTypesToFilter();
    DiffUtils matcher = newDiffUtils();
    for (DiffItem removed : new ArrayList<>(items)) {
      if (!removed.isRemove() || !isOfType(removed.getBean(), reAddable) || !items.contains(removed)) {
        continue;
      }
      for (DiffItem added : items) {
        if (added.isAdd() && added.getBean().getIntrinsicType() == removed.getBean().getIntrinsicType()
            && matcher.doBeansMatch(removed.getBean(), added.getBean())) {
          items.remove(added);
          items.remove(removed);
          break;
        }
      }
    }
  }

  private static DiffUtils newDiffUtils() {
    return new DiffUtils((b1, b2) -> b1.getID() != null && b1.getID().equals(b2.getID()));
  }

  private static boolean isOfType(KeyableBean bean, List<IEntityType> types) {
    for (IEntityType type : types) {
      if (type != null && type.isAssignableFrom(bean.getIntrinsicType())) {
        return true;
      }
    }
    return false;
  }
}
