/*
 * Internal-only entity interface that adds to the public producer-code methods the lookup of a
 * group link, commission plan or role link by group, currency or role. ProducerCodeImpl answers
 * each with a first-match scan or null.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.ProducerCodePublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.CommissionPlan;
import entity.Group;
import entity.GroupProducerCode;
import entity.ProducerCodeRole;
import entity.Role;

import typekey.Currency;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ProducerCodeInternalMethods extends ProducerCodePublicMethods {
  GroupProducerCode getGroupProducerCodeFor(Group group);
  CommissionPlan getCommissionPlanFor(Currency currency);
  ProducerCodeRole getProducerCodeRoleFor(Role role);

}
