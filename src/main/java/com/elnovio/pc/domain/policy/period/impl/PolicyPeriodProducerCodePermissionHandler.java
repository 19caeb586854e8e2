/*
 * Supplies the producer codes that permission checks on policy periods compare against, for both
 * PolicyPeriod and PolicyPeriodSummary objects. The constructor fixes the handled type's name as
 * "PolicyPeriod". validateObject returns false for null and throws on any other unsupported type.
 * Each getter returns an empty set when no code is found, and a singleton otherwise.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.pc.domain.AbstractProducerCodePermissionHandler;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyPeriodSummary;
import entity.ProducerCode;

import java.util.Collection;
import java.util.Collections;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

public class PolicyPeriodProducerCodePermissionHandler extends AbstractProducerCodePermissionHandler {

  public PolicyPeriodProducerCodePermissionHandler(String role, String description, boolean allowedForProducerCodeOfRecord, ProducerStatus[] allowedProducerStatuses, SystemPermissionType... perm) {
    super (role, "PolicyPeriod", description, allowedForProducerCodeOfRecord, allowedProducerStatuses, perm);
  }

  @Override
  protected Collection<ProducerCode> getProducerCodesOfService(Object obj) {
    ProducerCode pc = null;
    if (obj != null) {
      // For a full period, the code of service is read through its policy; a period without a
      // policy, or a policy without that code, yields an empty set.
      if (obj instanceof PolicyPeriod) {
        Policy policy = ((PolicyPeriod) obj).getPolicy();
        if (policy != null) {
          pc = policy.getProducerCodeOfService();
        }
      }
      if (obj instanceof PolicyPeriodSummary) {
        pc = ((PolicyPeriodSummary) obj).getProducerCodeOfService();
      }
    }
    if (pc == null) {
      return Collections.emptySet();
    }
    return Collections.singleton(pc);
  }

  @Override
  protected Collection<ProducerCode> getProducerCodesOfRecord(Object obj) {
    ProducerCode pc = null;
    // Unlike the service lookup, the code of record is read directly from the period; a null or
    // unrelated object falls through to an empty set.
    if (obj instanceof PolicyPeriod) {
      pc = ((PolicyPeriod) obj).getProducerCodeOfRecord();
    }
    if (obj instanceof PolicyPeriodSummary) {
      pc = ((PolicyPeriodSummary) obj).getProducerCodeOfRecord();
    }
    if (pc == null) {
      return Collections.emptySet();
    }
    return Collections.singleton(pc);
  }

  @Override
  protected boolean validateObject(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof PolicyPeriod) && !(obj instanceof PolicyPeriodSummary)) {
      // An unsupported type fails with an exception instead of returning false, so false is
      // returned only for null.
      throw new IllegalArgumentException("The argument to hasPermission on a '" + getDescription() + "' must be a PolicyPeriod or PolicyPeriodSummary. Was " + obj.getClass());
    }
    return true;
  }

}
