/*
 * Backs a workflow tied to a policy period, deriving its job, account locale and message object
 * from that period. It fills each activity it starts from the activity's pattern and links it to
 * the period's job and account. Completing the workflow clears the period's active-workflow link
 * when that link points to this workflow.
 */
package com.elnovio.pc.domain.workflow.impl;

import com.elnovio.pc.domain.workflow.PolicyPeriodWorkflowPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.workflow.impl.WorkflowImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Activity;
import entity.ActivityPattern;
import entity.Job;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;

import gw.api.util.LocaleUtil;
import gw.i18n.ILocale;

import java.util.Collections;

import typekey.ActivityStatus;

public class PolicyPeriodWorkflowImpl extends WorkflowImpl implements PolicyPeriodWorkflowPublicMethods {
  public PolicyPeriodWorkflowImpl(PolicyPeriodWorkflow owner) {
    super(owner);
  }

  @Override
  protected PolicyPeriodWorkflow getOwner() {
    return (PolicyPeriodWorkflow) super.getOwner();
  }

  @Override
  public Job getJob() {
    return getPolicyPeriod().getJob();
  }

  public ILocale getDefaultLocale() {
    return LocaleUtil.toLanguage(getPolicyPeriod().getPolicy().getAccount().getPrimaryLanguage());
  }

  @Override
  public void initActivity(Activity activity) {
    ActivityPattern pattern = activity.getActivityPattern();
    // Java asserts run only when assertions are enabled; otherwise a null pattern fails at the
    // next line with a NullPointerException.
    assert pattern != null;   // the workflow's activity must have an activity pattern
    activity.setSubject(pattern.getSubject());
    activity.setStatus(ActivityStatus.TC_OPEN);
    InternalMethods.internal(activity).setJob(getJob());
    assert getJob().getPolicy() != null;
    assert getJob().getPolicy().getAccount() != null;
    activity.setAccount(getPolicyPeriod().getPolicy().getAccount());
    // Assignment is requested last, once subject, status, job and account are all set on the
    // activity.
    activity.autoAssign();
  }

  @Override
  public PolicyPeriodWorkflow refreshWorkflow() {
    ((EntityBundleImpl) getBundle()).refreshBeans(Collections.singleton(getOwner()));
    return getOwner();
  }

  public KeyableBean getMessagePrimaryObject() {    
    return getPolicyPeriod();
  }

  @Override
  public void complete() {
    super.complete();
    PolicyPeriod policyPeriod = getPolicyPeriod();
    // Only the period's active workflow is unlinked: if another workflow has since become active,
    // its ID differs and the period keeps it.
    if (getID().equals(InternalMethods.internal(policyPeriod).getActiveWorkflowID())) {
      policyPeriod.setActiveWorkflow(null);
    }
  }

  private PolicyPeriod getPolicyPeriod() {
    return getOwner().getPolicyPeriod();
  }
}
