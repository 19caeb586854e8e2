/*
 * Declares an organization's properties: business type, Name and NameDenorm, tier, carrier and
 * master-admin flags, producer status, contact and root group links, and three related-record
 * arrays. Each array can be replaced whole by a setter or changed one element at a time by add and
 * remove methods.
 */
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.community.impl.OrganizationCoreExtMethods;
import com.elnovio.pl.domain.community.OrganizationPublicMethods;
import com.elnovio.pl.domain.community.impl.OrganizationInternalMethods;
import com.elnovio.pl.domain.validation.impl.ValidatableInternalMethods;
import com.elnovio.pl.system.bundle.RemoveCallback;

import entity.AgencyBillPlan;
import entity.Contact;
import entity.Group;
import entity.OrganizationZoneAdmin;
import entity.Orggroup;

import gw.internal.gosu.parser.ExtendedProperty;
import gw.pl.persistence.core.Key;

import typekey.BusinessType;
import typekey.ProducerStatus;
import typekey.Tier;

public interface OrganizationInternal extends RetireableInternal, ValidatableInternal, EventAwareInternal, OrganizationCoreExtMethods, OrganizationPublicMethods, OrganizationInternalMethods, ValidatableInternalMethods, RemoveCallback {
  /**
   * The event names are compile-time String constants, so callers referring to them by field name
   * get the value inlined, and changing a value requires recompiling those callers.
   */
  public static final String ORGANIZATIONADDED_EVENT = "OrganizationAdded";

  public static final String ORGANIZATIONCHANGED_EVENT = "OrganizationChanged";

  public static final String ORGANIZATIONREMOVED_EVENT = "OrganizationRemoved";

  @ExtendedProperty
  public BusinessType getType();

  @ExtendedProperty
  public String getName();

  @ExtendedProperty
  public String getNameDenorm();

  @ExtendedProperty
  public Tier getTier();

  /**
   * isCarrier and isMasterAdmin return Boolean, so unboxing a null in a condition throws
   * NullPointerException.
   */
  @ExtendedProperty
  public Boolean isCarrier();

  @ExtendedProperty
  public AgencyBillPlan[] getAgencyBillPlans();

  public void setAgencyBillPlans(AgencyBillPlan[] param);

  public void addToAgencyBillPlans(AgencyBillPlan element);

  /**
   * 
   * @deprecated Try to use one of the other forms of removeFrom...
   */
  @Deprecated
  public void removeFromAgencyBillPlans(Key elementKey);

  /**
   * Each array has two removal forms: by element, as here, and by Key, which is deprecated with a
   * note pointing to the other removeFrom forms.
   */
  public void removeFromAgencyBillPlans(AgencyBillPlan element);

  @ExtendedProperty
  public Contact getContact();

  public Key getContactID();

  @ExtendedProperty
  public Group getRootGroup();

  public Key getRootGroupID();

  @ExtendedProperty
  public ProducerStatus getProducerStatus();

  @ExtendedProperty
  public Orggroup[] getOrggroupArray();

  public void setOrggroupArray(Orggroup[] param);

  public void addToOrggroupArray(Orggroup element);

  /**
   * 
   * @deprecated Try to use one of the other forms of removeFrom...
   */
  @Deprecated
  public void removeFromOrggroupArray(Key elementKey);

  public void removeFromOrggroupArray(Orggroup element);

  @ExtendedProperty
  public OrganizationZoneAdmin[] getZonesToAdmin();

  public void setZonesToAdmin(OrganizationZoneAdmin[] param);

  public void addToZonesToAdmin(OrganizationZoneAdmin element);

  /**
   * 
   * @deprecated Try to use one of the other forms of removeFrom...
   */
  @Deprecated
  public void removeFromZonesToAdmin(Key elementKey);

  public void removeFromZonesToAdmin(OrganizationZoneAdmin element);

  @ExtendedProperty
  public Boolean isMasterAdmin();

  public void setName(String param);

  /**
   * Name and NameDenorm have separate setters, so through this interface setting one leaves the
   * other unchanged.
   */
  public void setNameDenorm(String param);

  public void setTier(Tier param);

  public void setType(BusinessType param);

  public void setContact(Contact param);

  public void setContactID(Key param);

  public void setRootGroup(Group param);

  public void setRootGroupID(Key param);

  public void setCarrier(Boolean param);

  @Override
  public void setMasterAdmin(Boolean param);

  public void setProducerStatus(ProducerStatus param);
}
