/*
 * Contract for entities that hold additional interest details on a policy period. It exposes
 * candidate account contacts and the current details, gives labels for display, and offers ways to
 * add or remove details.
 */
package gw.api.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.AccountContact;
import entity.AddlInterestDetail;
import entity.Contact;
import entity.PolicyAddlInterest;
import entity.PolicyPeriod;

import typekey.ContactType;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface AdditionalInterestContainer {
  public PolicyPeriod getPolicyPeriod();
  public AccountContact[] getAdditionalInterestCandidates();
  public AccountContact[] getAdditionalInterestOtherCandidates();
  public AddlInterestDetail[] getAdditionalInterestDetails();
  public String getTypeLabel();
  public String getOwnerDisplayName();
  public void addToAdditionalInterestDetails(AddlInterestDetail detail);
  public void removeFromAdditionalInterestDetails(AddlInterestDetail detail);
  /**
   * There are three ways to add a detail: from an existing policy additional interest, from a
   * contact, or by creating a new contact of a given type.
   */
  public AddlInterestDetail addAdditionalInterestDetail(PolicyAddlInterest policyAddlInterest);
  public AddlInterestDetail addAdditionalInterestDetail(Contact contact);
  public AddlInterestDetail createAndAddAdditionalInterestDetail(ContactType contactType);
  public AddlInterestDetail[] getAdditionalInterestDetailsForPolicyAddlInterest(PolicyAddlInterest policyAddlInterest);
}
