/*
 * Contract for objects that make ceding work items in a given bundle and report the key of the
 * entity they concern.
 */
package com.elnovio.pc.domain.reinsurance;

import entity.RICedingWorkItem;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public interface RICedingWorkItemCreator<T extends RICedingWorkItem> {
  public T createWorkItem(Bundle bundle);

  public Key getKey();
}
