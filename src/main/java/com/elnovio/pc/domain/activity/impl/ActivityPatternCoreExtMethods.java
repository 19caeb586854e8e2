/*
 * Declares, as an entity interface with domain visibility, factory methods that return an Activity
 * for a job, policy period, policy, account or contact, plus one shared pattern finder. Every
 * method takes a Bundle first. createAccountActivity alone also takes an explicit ActivityPattern,
 * and createDefaultPolicyActivity takes only the policy and two dates, without subject,
 * description, priority or mandatory flag.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;
import entity.Activity;
import entity.ActivityPattern;
import entity.Contact;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

import gw.pl.persistence.core.Bundle;

import java.util.Date;

import typekey.Priority;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ActivityPatternCoreExtMethods {
  /**
   * Interface fields are implicitly public static final, so this single ActivityPatternFinderImpl
   * is built when the interface is initialized and is shared by every user of the interface.
   */
  public static final ActivityPatternFinderImpl finder = new ActivityPatternFinderImpl();

  /**
   * mandatory is a boxed Boolean, so the signature admits null as well as true or false; the same
   * holds for the sibling methods.
   */
  public Activity createJobActivity(Bundle bundle, Job job, String subject,
                                    String description, String escalationDescription, Priority priority,
                                    Boolean mandatory, Date targetDate, Date escalationDate);

  public Activity createPolicyPeriodActivity(Bundle bundle,
                                             PolicyPeriod policyPeriod, String subject, String description,
                                             String escalationDescription, Priority priority, Boolean mandatory,
                                             Date targetDate, Date escalationDate);

  public Activity createPolicyActivity(Bundle bundle,
                                       Policy policy, String subject, String description,
                                       String escalationDescription, Priority priority, Boolean mandatory,
                                       Date targetDate, Date escalationDate);

  public Activity createDefaultPolicyActivity(Bundle bundle,
                                              Policy policy, Date targetDate, Date escalationDate);

  public Activity createAccountActivity(Bundle bundle, ActivityPattern pattern,
                                        Account account, String subject, String description,
                                        String escalationDescription, Priority priority, Boolean mandatory,
                                        Date targetDate, Date escalationDate);

  public Activity createContactActivity(Bundle bundle, Contact contact,
                                        String subject, String description, String escalationDescription,
                                        Priority priority, Boolean mandatory, Date targetDate, Date escalationDate);
}
