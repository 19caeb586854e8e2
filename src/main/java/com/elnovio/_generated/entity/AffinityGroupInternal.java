/*
 * Declares the internal accessor contract for an affinity group: its name and description, owning
 * organization, type, start and end dates, primary contact details, and three child collections of
 * products, producer codes and jurisdictions. Scalar and reference properties come as get/set
 * pairs, and the organization reference can also be read or set by raw key. Each collection can be
 * read or replaced as a whole array, or changed one element at a time.
 */
package com.elnovio._generated.entity;

import entity.AffinityGroupJurisdiction;
import entity.AffinityGroupProducerCode;
import entity.AffinityGroupProduct;
import entity.Organization;

import gw.api.obfuscation.Obfuscator;
import gw.internal.gosu.parser.ExtendedProperty;
import gw.pl.persistence.core.Key;

import typekey.AffinityGroupType;
import typekey.PhoneCountryCode;

/**
 * An internal interface for AffinityGroup
 */
public interface AffinityGroupInternal extends RetireableInternal, GlobalPersonNameInternal, ObfuscatableInternal, Obfuscator {
  /**
   * These single-element adders pair with the removeFrom methods further down, which undo them.
   */
  public void addToAffinityGroupProducerCodes(AffinityGroupProducerCode element);

  public void addToJurisdictions(AffinityGroupJurisdiction element);

  public void addToProducts(AffinityGroupProduct element);

  @ExtendedProperty
  public String getDescription();

  public void setDescription(String value);

  @ExtendedProperty
  public Organization getOrganization();

  public void setOrganization(Organization value);

  public Key getOrganizationID();

  public void setOrganizationID(Key value);

  @ExtendedProperty
  public AffinityGroupType getAffinityGroupType();

  public void setAffinityGroupType(AffinityGroupType value);

  /**
   * Start and end dates are plain java.util.Date values, and this interface declares no ordering
   * between them.
   */
  @ExtendedProperty
  public java.util.Date getEndDate();

  public void setEndDate(java.util.Date value);

  @ExtendedProperty
  public String getPrimaryContactFirstName();

  public void setPrimaryContactFirstName(String value);

  @ExtendedProperty
  public String getPrimaryContactLastName();

  public void setPrimaryContactLastName(String value);

  /**
   * The contact phone is split over number, country code and extension properties, and each is set
   * separately.
   */
  @ExtendedProperty
  public String getPrimaryContactPhone();

  public void setPrimaryContactPhone(String value);

  @ExtendedProperty
  public PhoneCountryCode getPrimaryContactPhoneCountryCode();

  public void setPrimaryContactPhoneCountryCode(PhoneCountryCode value);

  @ExtendedProperty
  public String getPrimaryContactPhoneExtension();

  public void setPrimaryContactPhoneExtension(String value);

  @ExtendedProperty
  public java.util.Date getStartDate();

  public void setStartDate(java.util.Date value);

  /**
   * The Denorm properties sit beside the name fields they mirror, and this interface gets and sets
   * them independently, with no link between them declared here.
   */
  @ExtendedProperty
  public String getNameDenorm();

  public void setNameDenorm(String value);

  @ExtendedProperty
  public String getName();

  public void setName(String value);

  @ExtendedProperty
  public String getPrimaryContactFirstNameDenorm();

  public void setPrimaryContactFirstNameDenorm(String value);

  @ExtendedProperty
  public String getPrimaryContactLastNameDenorm();

  public void setPrimaryContactLastNameDenorm(String value);

  @ExtendedProperty
  public AffinityGroupProduct[] getProducts();

  public void setProducts(AffinityGroupProduct[] value);

  @ExtendedProperty
  public AffinityGroupProducerCode[] getAffinityGroupProducerCodes();

  public void setAffinityGroupProducerCodes(AffinityGroupProducerCode[] value);

  @ExtendedProperty
  public AffinityGroupJurisdiction[] getJurisdictions();

  public void setJurisdictions(AffinityGroupJurisdiction[] value);

  public void removeFromAffinityGroupProducerCodes(AffinityGroupProducerCode element);

  /**
   * This deprecated overload removes a child by its key instead of by the element object; the
   * element overload above is the non-deprecated way to do it.
   */
  @Deprecated
  public void removeFromAffinityGroupProducerCodes(Key key);

  public void removeFromJurisdictions(AffinityGroupJurisdiction element);

  @Deprecated
  public void removeFromJurisdictions(Key key);

  public void removeFromProducts(AffinityGroupProduct element);

  @Deprecated
  public void removeFromProducts(Key key);

}
