/*
 * Declares the HOPLine internal contract by combining the policy line, coverable and modifiable
 * interfaces, and adds only an overridden reference date accessor pair.
 */
package com.elnovio._generated.entity;

import gw.api.domain.CoverableAdapter;
import gw.api.domain.ModifiableAdapter;
import gw.internal.gosu.parser.ExtendedProperty;

import java.util.Date;

public interface HOPLineInternal extends PolicyLineInternal, CoverableInternal, ModifiableInternal, CoverableAdapter, ModifiableAdapter {
  @Override
  @ExtendedProperty
  Date getReferenceDateInternal();

  @Override
  void setReferenceDateInternal(Date value);
}
