/*
 * Gathers the settings shared by reinsurance ceding work items and builds the items in a fixed
 * order. A subclass creates the instance, then the recalc reason, comment and recalculate-all flag
 * are copied onto it, initialize is called, and finally the subclass hook fills its own fields.
 */
package com.elnovio.pc.domain.reinsurance;

import entity.RICedingWorkItem;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import typekey.RIRecalcReason;

abstract public class AbstractRICedingWorkItemCreator<T extends RICedingWorkItem> implements RICedingWorkItemCreator<T> {
  /**
   * Key of the entity the work item is about. getKey returns it, and subclasses use it to find
   * that entity.
   */
  protected Key _key;
  protected RIRecalcReason _reason;
  protected String _comment;
  protected boolean _recalculateAll;

  public AbstractRICedingWorkItemCreator(Key key, RIRecalcReason reason, String comment, boolean recalcAll) {
    _key = key;
    _recalculateAll = recalcAll;
    _comment = comment;
    _reason = reason;
  }

  @Override
  public Key getKey() {
    return _key;
  }

  @Override
  public T createWorkItem(Bundle bundle) {
    T ceeded = createNewInstance(bundle);
    ceeded.setRecalcReason(_reason);
    ceeded.setCommentText(_comment);
    ceeded.setRecalculateAll(_recalculateAll);
    ceeded.initialize();
    // Runs after initialize, so any values the hook sets are written after initialization and are
    // not replaced by it.
    setAdditionalFields(ceeded);

    return ceeded;
  }

  abstract protected void setAdditionalFields(T ceeded);

  abstract protected T createNewInstance(Bundle bundle);
}
