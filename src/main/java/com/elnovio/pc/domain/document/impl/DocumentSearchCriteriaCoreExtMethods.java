package com.elnovio.pc.domain.document.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;

/**
 * Domain methods behind the document search "related to" dropdown. They provide the option lists
 * for each context and turn the selected object into the search filter.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface DocumentSearchCriteriaCoreExtMethods {
  /**
   * Find all options for related to drop down
   * @return Object[]
   */
  public Object[] getRelatedToOptions();

  /**
   * Find all options for the policyFile related to drop-down.
   * @param policyFileRoot
   * @return Object[]
   */
  public Object[] getRelatedToOptionsForPolicyFile(final PolicyPeriod policyFileRoot);

  /**
   * Populate the relatedTo options with an account related context.
   * @return Object[]
   */
  public Object[] getRelatedToOptionsForAccount();

  /**
   * Return the object we actually search for.
   */
  public Object getRelatedTo();

  /**
   * Set the value based on what the dropdown gives us.
   * @param relatedTo What the user selected.
   */
  public void setRelatedTo(final Object relatedTo);

  /**
   * Set the filters for a fixed context.
   * @param context The select context.
   */
  public void setFixedContextWith(final Object context);
}
