/*
 * Adds methods to the Document entity for reading and setting the most specific object it is
 * linked to. It also adds methods for building the candidate link levels from an account, policy,
 * job and optional contingency.
 */
package com.elnovio.pc.domain.document.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Policy;

import gw.api.domain.document.PublicDocumentFinder;
import gw.api.domain.linkedobject.LinkedObjectContainer;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface DocumentCoreExtMethods {
  /**
   * Interface fields are implicitly static and final, so one DocumentFinderImpl is created when
   * this interface initializes and is shared by every implementor.
   */
  final PublicDocumentFinder finder = new DocumentFinderImpl();

  public LinkedObjectContainer getLevel();
  public abstract void setLevel(LinkedObjectContainer linkedObject);
  /**
   * This overload has no contingency; the implementation passes null for it.
   */
  public LinkedObjectContainer[] generateLevels (Account acct, Policy policy, Job job);
  public LinkedObjectContainer[] generateLevels (Account acct, Policy policy, Job job, Contingency contingency);
}
