// Stand-in for the host platform's DocumentSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.document.impl;

import com.elnovio.pl.system.database.TableObject;
import entity.DocumentSearchCriteria;

public class DocumentSearchCriteriaImpl {
  private final entity.DocumentSearchCriteria _owner;

  public DocumentSearchCriteriaImpl(entity.DocumentSearchCriteria owner) {
    _owner = owner;
  }

  /**
   * This stub's addCriteria and addNameOrIDCriterion add no restriction.
   */
  public void addCriteria(TableObject tableObject) {
  }

  public void addNameOrIDCriterion(TableObject tableObject, Object o) {
  }

  public gw.entity.IEntityType getIntrinsicType() {
    return _owner.getIntrinsicType();
  }

  protected entity.DocumentSearchCriteria getOwner() {
    return _owner;
  }

  public void initNew() {
  }
}
