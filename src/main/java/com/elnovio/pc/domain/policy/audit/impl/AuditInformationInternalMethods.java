package com.elnovio.pc.domain.policy.audit.impl;

import com.elnovio.pc.domain.policy.audit.AuditInformationPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.pl.persistence.core.Bundle;

/**
 * Internal-only variant that lets callers choose the bundle the Audit is created in.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AuditInformationInternalMethods extends AuditInformationPublicMethods {
  /**
   * Starts a job to handle what needs to happen when an audit period happens
   */
  public void startAuditJob(Bundle bundle);
}
