// Stand-in for the host platform's DocumentSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.document.impl;

import com.elnovio.pl.system.database.TableObject;
import entity.DocumentSearchCriteria;

public class DocumentSearchCriteriaImpl {
  public void addCriteria(TableObject tableObject) {
  }

  public void addNameOrIDCriterion(TableObject tableObject, Object o) {
  }

  public Object getIntrinsicType() {
    return null;
  }

  public DocumentSearchCriteria getOwner() {
    return null;
  }

  public void initNew() {
  }
}
