/*
 * Describes one contact found by a search: its address-book UID, whether it is external, its
 * contact type, and flat name, phone, address, vendor and tax fields. The fax, home, work and cell
 * phones each come as a value, a country code and an extension, while the primary phone is a type
 * plus a value. Several name and address fields also have Kanji variants.
 */
package gw.plugin.contact;

import entity.Contact;

import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.AddressType;
import typekey.Country;
import typekey.NamePrefix;
import typekey.NameSuffix;
import typekey.PhoneCountryCode;
import typekey.PrimaryPhoneType;
import typekey.State;
import typekey.VendorType;

@PublishInGosu
public interface ContactResult {

  /**
   * Takes a ContactCreator, whose loadOrCreateContact and loadContact place contacts in the
   * creator's bundle rather than in a new one.
   */
  Contact convertToContact(ContactCreator contactCreator);

  String getContactAddressBookUID();

  boolean isExternal();

  typekey.Contact getContactType();

  String getCompanyName();

  String getCompanyNameKanji();

  String getEmailAddress1();

  String getEmailAddress2();

  PrimaryPhoneType getPrimaryPhoneType();

  String getPrimaryPhoneValue();

  String getFaxPhone();

  PhoneCountryCode getFaxPhoneCountry();

  String getFaxPhoneExtension();

  String getHomePhone();

  PhoneCountryCode getHomePhoneCountry();

  String getHomePhoneExtension();

  String getWorkPhone();

  PhoneCountryCode getWorkPhoneCountry();

  String getWorkPhoneExtension();

  Boolean isPreferredVendor();

  VendorType getVendorType();

  /**
   * The score is a plain Number, and this interface fixes no scale for it.
   */
  Number getScore();

  String getFirstName();

  String getFirstNameKanji();

  String getLastName();

  String getLastNameKanji();

  String getMiddleName();

  NamePrefix getPrefix();

  NameSuffix getSuffix();

  String getCellPhone();

  PhoneCountryCode getCellPhoneCountry();

  String getCellPhoneExtension();

  Date getDateOfBirth();

  AddressType getPrimaryAddressType();

  String getPrimaryAddressLine1();

  String getPrimaryAddressLine2();

  String getPrimaryAddressLine3();

  String getPrimaryAddressCity();

  State getPrimaryAddressState();

  String getPrimaryAddressCounty();

  String getPrimaryAddressPostalCode();

  Country getPrimaryAddressCountry();

  String getPrimaryAddressDescription();

  Date getPrimaryAddressValidUntil();

  String getTaxID();

  String getDisplayName();

  String getDisplayAddress();
  
  // Creates the contact in a new bundle and commits that bundle
  Contact convertToContactInNewBundleAndCommit();

  boolean hasAllRequiredFields();

  String getAddressLine1Kanji();

  String getAddressLine2Kanji();
  
  String getCityKanji();
  
}
