/*
 * Contract for items whose availability for an entity of type T comes from a script, with
 * accessors for the script text and its field.
 */
package com.elnovio.pc.domain.productmodel;

import gw.api.productmodel.ProductModelField;

public interface AvailableByScript<T>
{
  public boolean isAvailableByScript(T entity);
  public String getAvailabilityScript();
  public void setAvailabilityScript(String s);
  public ProductModelField getAvailabilityScriptField();
}
