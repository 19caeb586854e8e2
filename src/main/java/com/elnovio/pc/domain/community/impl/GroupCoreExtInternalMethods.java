/*
 * Declares internal-only group operations on top of the domain ones: attaching an existing
 * producer code, and finding the organization key from the root group, either stored or in the
 * bundle.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Group;
import entity.ProducerCode;

import gw.pl.persistence.core.Key;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface GroupCoreExtInternalMethods  extends GroupCoreExtMethods {
  void attachProducerCode(ProducerCode producerCode);

  Key findOrganizationIdInBundle(Group root);

  Key findOrganizationId();
}
