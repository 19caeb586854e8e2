/*
 * Contract for product model items whose availability for an entity of type T is decided by
 * grandfathering, exposing their grandfather states of type GS.
 */
package com.elnovio.pc.domain.productmodel;

import gw.api.productmodel.GrandfatherState;

import java.util.List;

public interface AvailableByGrandfathering<T, GS extends GrandfatherState>
{
  public static final String GRANDFATHER_STATES_ARRAY_NAME = "GrandfatherStates";

  public boolean isAvailableByGrandfathering(T entity);
  public List<? extends GS> getGrandfatherStates();
}
