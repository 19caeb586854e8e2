/*
 * Splits a collection of KeyableBeans into four lists by entity kind: effective-dated containers,
 * effective-dated branches, other effective-dated beans, and everything else. The split happens
 * once in the constructor, and the getters return the resulting lists.
 */
package gw.api.beantransfer;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.EffDatedContainer;
import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BeanTransferContent {
  /**
   * These initial lists are replaced in the constructor, so they are never what the getters
   * return.
   */
  private List<EffDatedContainer> _effDatedContainers = new ArrayList<>();
  private List<EffDatedBranch> _effDatedBranches = new ArrayList<>();
  private List<EffDated> _effDateds = new ArrayList<>();
  private List<KeyableBean> _nonEffDatedRelatedBeans = new ArrayList<>();

  private enum EntityCategory {
    EFFDATED_CONTAINER,
    EFFDATED_BRANCH,
    EFFDATED,
    OTHERS
  }

  /**
   * groupingBy keeps input order within each group, and a category with no beans gets an empty
   * list rather than null. The casts treat each group as the narrower element type, which holds
   * because getBeanType put only matching types into each group.
   */
  public BeanTransferContent(final Collection<KeyableBean> beans) {
    final Map<EntityCategory, List<KeyableBean>> beansByEntityCategory = beans.stream()
        .collect(Collectors.groupingBy(BeanTransferContent::getBeanType));

    _effDatedContainers = (List<EffDatedContainer>) (List) beansByEntityCategory.getOrDefault(EntityCategory.EFFDATED_CONTAINER, Collections.emptyList());
    _effDatedBranches = (List<EffDatedBranch>) (List) beansByEntityCategory.getOrDefault(EntityCategory.EFFDATED_BRANCH, Collections.emptyList());
    _effDateds = (List<EffDated>) (List) beansByEntityCategory.getOrDefault(EntityCategory.EFFDATED, Collections.emptyList());
    _nonEffDatedRelatedBeans = beansByEntityCategory.getOrDefault(EntityCategory.OTHERS, Collections.emptyList());
  }

  /**
   * Checks run from container to branch to plain EffDated, and the first match wins, so a type
   * assignable to several of them lands in the earliest category.
   */
  private static EntityCategory getBeanType(final KeyableBean bean) {
    final IEntityType entityType = bean.getIntrinsicType();
    if (TypeUtil.isNominallyOrStructurallyAssignable(EffDatedContainer.TYPE.get(), entityType)) {
      return EntityCategory.EFFDATED_CONTAINER;
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(EffDatedBranch.TYPE.get(), entityType)) {
      return EntityCategory.EFFDATED_BRANCH;
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(EffDated.TYPE.get(), entityType)) {
      return EntityCategory.EFFDATED;
    } else {
      return EntityCategory.OTHERS;
    }
  }

  public List<EffDatedContainer> getEffDatedContainers() {
    return _effDatedContainers;
  }

  public List<EffDatedBranch> getEffDatedBranches() {
    return _effDatedBranches;
  }

  public List<EffDated> getEffDateds() {
    return _effDateds;
  }

  public List<KeyableBean> getNonEffDatedRelatedBeans() {
    return _nonEffDatedRelatedBeans;
  }
}
