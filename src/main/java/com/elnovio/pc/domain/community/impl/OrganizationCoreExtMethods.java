package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.domain.community.OrganizationQueryRestrictors;
import com.elnovio.pc.domain.community.PublicOrganizationFinder;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Extension interface for {@link Organization}
 */

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface OrganizationCoreExtMethods {

  /**
   * Names of the events raised when an organization is added or changed.
   */
  String ORGANIZATIONADDED_EVENT = "OrganizationAdded";
  String ORGANIZATIONCHANGED_EVENT = "OrganizationChanged";

  /**
   * Interface fields are implicitly static and final, so this one finder is created once and
   * shared by every caller.
   */
  PublicOrganizationFinder finder = new PCOrganizationFinderImpl();
  /**
   * Shared restrictor factory that the organization search criteria uses to build its query.
   */
  OrganizationQueryRestrictors restrictors = OrganizationQueryRestrictors.instance;
    /**
     * @return True if this organization is a producer, based on its BusinessType
     */
    boolean isProducer();

    /**
     * @return true if this organization is a producer organization and it's terminated.
     */
    boolean isTerminated();

    /**
     * @return true if this is a non-carrier organization with a single group, false otherwise.
     * If it is temporary, return true to avoid the temporary organization from being processed.
     */
    boolean hasOnlyOneGroup();
}
