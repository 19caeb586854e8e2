/*
 * Declares the domain-visible, Gosu-published workflow methods for a policy period: getting its
 * job, reloading the workflow entity from its bundle, and filling in a new activity.
 */
package com.elnovio.pc.domain.workflow;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Activity;
import entity.Job;
import entity.PolicyPeriodWorkflow;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface PolicyPeriodWorkflowPublicMethods {
  Job getJob();

  PolicyPeriodWorkflow refreshWorkflow();

  void initActivity(Activity activity);
}
