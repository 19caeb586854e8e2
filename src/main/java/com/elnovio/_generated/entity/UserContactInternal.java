/*
 * Adds an employee-number string property, with getter and setter, to the person, extractable and
 * overlap-table internal interfaces it combines.
 */
package com.elnovio._generated.entity;

import gw.internal.gosu.parser.ExtendedProperty;

public interface UserContactInternal extends PersonInternal, ExtractableInternal, OverlapTableInternal {
  @ExtendedProperty
  public String getEmployeeNumber();

  public void setEmployeeNumber(String string);
}
