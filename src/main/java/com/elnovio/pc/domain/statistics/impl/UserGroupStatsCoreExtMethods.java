/*
 * Exposes only the open-activities increment at domain visibility; the internal interface extends
 * it with all other counter operations.
 */
package com.elnovio.pc.domain.statistics.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UserGroupStatsCoreExtMethods
{
  public void incOpenActivities(int val);
}
