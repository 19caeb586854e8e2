/*
 * Destroys personal data for contacts, accounts and policies by handing each entity to the purger
 * that `PCDependencies` supplies. The purger's result becomes either a boolean or a
 * `ContactDestructionStatus`. The boolean `destroy*` methods report success only for a complete
 * purge. The request-based `destroyContact` first finds the contact by public ID and then maps the
 * detailed result to a status. The remaining helpers query `Contact` with retired rows included,
 * to translate between address book UIDs and public IDs. Each call builds its own query, and the
 * class keeps no state.
 */
package gw.api.domain.personaldata;

import com.elnovio.pc.system.dependency.PCDependencies;

import entity.Account;
import entity.Contact;
import entity.PersonalDataContactDestructionRequest;
import entity.Policy;

import gw.api.database.IQuerySelectColumn;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryRow;
import gw.api.database.QuerySelectColumns;
import gw.api.database.Relop;
import gw.api.personaldata.PersonalDataDestroyer;
import gw.api.personaldata.purge.PersonalDataPurgeResult;
import gw.api.personaldata.purge.PersonalDataPurgeStatus;
import gw.lang.PublishInGosu;

import java.util.ArrayList;
import java.util.List;

import typekey.ContactDestructionStatus;

@PublishInGosu
public class PinnablePersonalDataDestroyer implements PersonalDataDestroyer {

  @Override
  public boolean destroyContact(Contact contact) {
    PersonalDataPurgeResult result = purgeContact(contact);
    // A partial purge, a purge that removed nothing, or a purge that threw all yield false here.
    return result.getStatus() == PersonalDataPurgeStatus.CompletePurgeExecuted;
  }

  @Override
  public boolean destroyAccount(Account account) {
    PersonalDataPurgeResult result = purgeAccount(account);
    return result.getStatus() == PersonalDataPurgeStatus.CompletePurgeExecuted;
  }

  @Override
  public boolean destroyPolicy(Policy policy) {
    PersonalDataPurgeResult result = purgePolicy(policy);
    return result.getStatus() == PersonalDataPurgeStatus.CompletePurgeExecuted;
  }

  /**
   * These helpers are final, so subclasses can change the status mapping but not how purges are
   * dispatched; the purger is fetched anew on every call.
   */
  protected final PersonalDataPurgeResult purgeContact(Contact contact) {
    return PCDependencies.getPersonalDataPurger().purgeContactForPersonalData(contact);
  }

  protected final PersonalDataPurgeResult purgeAccount(Account account) {
    return PCDependencies.getPersonalDataPurger().purgeAccountForPersonalData(account);
  }

  protected final PersonalDataPurgeResult purgePolicy(Policy policy) {
    return PCDependencies.getPersonalDataPurger().purgePolicyForPersonalData(policy);
  }

  @Override
  public ContactDestructionStatus destroyContact(PersonalDataContactDestructionRequest purgeRequest) {
    Query<Contact> contactQuery = Queries.createQuery(Contact.TYPE.get());
    // Retired contacts are included so an already retired contact can still be purged; if several
    // rows share the public ID, only the first result is purged.
    Contact contact = contactQuery.withFindRetired(true)
        .compare(Contact.PUBLICID_PROP.get(), Relop.Equals, purgeRequest.getContactPublicID())
        .select()
        .getFirstResult();

    PersonalDataPurgeResult result = purgeContact(contact);
    return convertPersonalDataPurgeStatusToContactDestructionStatus(result);
  }

  /**
   * Gets the list of contact public IDs for an address book UID, even if they are retired.
   */
  public final List<String> translateABUIDToPublicIDs(String addressBookUID) {
    Query<Contact> contactQuery = Queries.createQuery(Contact.TYPE.get());
    IQuerySelectColumn publicIDColumn = QuerySelectColumns.path(Contact.PUBLICID_PROP.get());
    // Matches every contact, retired or not, carrying this address book UID; more than one public
    // ID can come back.
    contactQuery.withFindRetired(true).compare(Contact.ADDRESSBOOKUID_PROP.get(), Relop.Equals, addressBookUID);

    List<String> contactPublicIDs = new ArrayList<String>();
    // Only the public ID column is selected, so index 0 on each row is that ID; no match gives an
    // empty list.
    for (QueryRow row : contactQuery.select(new IQuerySelectColumn[]{publicIDColumn})) {
      contactPublicIDs.add((String) row.getColumn(0));
    }
    return contactPublicIDs;
  }

  /**
   * Does a contact with the given public ID exist in the application?
   */
  public final boolean doesContactWithPublicIDExist(String publicID) {
    Query<Contact> contactQuery = Queries.createQuery(Contact.TYPE.get());
    // True as soon as at least one row matches, including a retired contact.
    return !(contactQuery.withFindRetired(true).compare(Contact.PUBLICID_PROP.get(), Relop.Equals, publicID).select().isEmpty());
  }

  /**
   * Returns the address book UID of a contact by their public ID.
   */
  public final String translatePublicIDtoABUID(String publicID) {
    Query<Contact> contactQuery = Queries.createQuery(Contact.TYPE.get());
    Contact contact = contactQuery.withFindRetired(true).compare(Contact.PUBLICID_PROP.get(), Relop.Equals, publicID).select().getAtMostOneRow();
    // No matching row gives null here instead of an address book UID.
    return contact == null ? null : contact.getAddressBookUID();
  }

  protected ContactDestructionStatus convertPersonalDataPurgeStatusToContactDestructionStatus(PersonalDataPurgeResult result) {
    // This is checked before the status, so unpurgeable must-destroy nodes force manual
    // intervention even when the status reports a complete purge.
    if (result.hasMustDestroyNodesThatAreNotPurgeable()) {
      return ContactDestructionStatus.TC_MANUALINTERVENTIONREQUIRED;
    }

    switch (result.getStatus()) {
      case CompletePurgeExecuted:
        return ContactDestructionStatus.TC_COMPLETED;
      case PurgeHasNotBeenAttempted:
        return ContactDestructionStatus.TC_NEW;
      case NothingPurged:
        return ContactDestructionStatus.TC_NOTDESTROYED;
      case PartialPurgeExecuted:
        return ContactDestructionStatus.TC_PARTIAL;
      case ExceptionThrownOnPurge:
        return ContactDestructionStatus.TC_MANUALINTERVENTIONREQUIRED;
      default:
        // Any purge status not listed above fails loudly instead of being mapped to a default.
        throw new IllegalArgumentException("PersonalDataPurgeStatus: " + result.getStatus() + " has not been configured in PinnablePersonalDataDestroyer");
    }
  }
}
