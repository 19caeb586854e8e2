/*
 * Adds an internal-only lookup of a policy period's start or end date, chosen by a start-point
 * type, to the domain activity methods.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import java.util.Date;

import typekey.StartPointType;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ActivityCoreExtInternalMethods extends ActivityCoreExtMethods {
  public Date getFirstDate(StartPointType startPointType);
}
