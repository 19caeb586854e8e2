/*
 * Public entry point for purging a policy, an account or a contact for personal data, held as a
 * single lazily created instance that init registers with PCDependencies. Each purge method first
 * checks that destruction is enabled, then builds a PersonalDataPurgeTree from the root and runs
 * its purge. It then notifies the data protection officer about any must-purge errors the tree
 * reports and returns a PersonalDataPurgeResult built from the same tree. Contacts get extra
 * checks first: user contacts are refused, and a contact with any ContactContact row triggers a
 * notification and an exception instead of a purge.
 */
package com.elnovio.pc.domain.personaldata.purge;

import com.google.common.collect.Lists;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.database.query.DeleteBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Account;
import entity.Contact;
import entity.ContactContact;
import entity.DestructionRootPinnable;
import entity.Policy;
import entity.UserContact;

import gw.api.database.BooleanExpression;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.personaldata.DataDestructionParameterCheck;
import gw.api.personaldata.purge.PersonalDataPurgeResult;
import gw.api.personaldata.purge.PersonalDataPurgeStatus;
import gw.api.personaldata.purge.UnpurgeableReasonCollector;
import gw.api.util.DateUtil;
import gw.lang.PublishInGosu;
import gw.plugin.Plugins;
import gw.plugin.personaldata.PersonalDataDestruction;
import gw.util.concurrent.LockingLazyVar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Personal data purge utility
 */
@PublishInGosu
public final class PersonalDataPurger {

  /**
   * The private constructor leaves this holder as the only place an instance is created; init
   * registers whatever the holder's get returns.
   */
  private static final LockingLazyVar<PersonalDataPurger> _purgeHolder = new LockingLazyVar<PersonalDataPurger>() {
    @Override
    protected PersonalDataPurger init() {
      return new PersonalDataPurger();
    }
  };

  private PersonalDataPurger() {
  }

  public static void init() {
    PCDependencies.setPersonalDataPurger(_purgeHolder.get());
  }

  /**
   * Purge a policy (and all of its references)
   *
   * @param policy the policy to purge
   * @return a result indicating success or failure
   */
  public PersonalDataPurgeResult purgePolicyForPersonalData(Policy policy) {
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    return purgePurgeableRootsAndHandleErrors(policy);
  }

  /**
   * Purge an account (and all of its references)
   *
   * @param account the account to purge
   * @return a result indicating success or failure
   */
  public PersonalDataPurgeResult purgeAccountForPersonalData(Account account) {
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    return purgePurgeableRootsAndHandleErrors(account);
  }

  /**
   * Purge a contact (and all of its references)
   *
   * @param contact the contact to purge
   * @return a result indicating success or failure
   */
  public PersonalDataPurgeResult purgeContactForPersonalData(Contact contact) {
    // Both refusals happen before any tree is built, so neither returns a result. A UserContact
    // throws IllegalArgumentException with no notification. ContactContact links send the
    // notification first and then throw IllegalStateException.
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();

    // user contacts cannot be purged, they are obfuscated instead
    if (contact instanceof UserContact) {
      throw new IllegalArgumentException("The contact \"" + contact.getDisplayName()
        + "\" is of type UserContact and cannot be purged with this method.  Use Obfuscation instead.");
    }

    // related contacts cannot be purged if they are related to other contacts, instead a notification must be sent
    List<ContactContact> contactContactReferences = getContactContactReferences(contact);
    if (!contactContactReferences.isEmpty()) {
      sendContactContactReferencesNotification(contact, contactContactReferences);
      throw new IllegalStateException("Contact to purge is related to other contacts via ContactContact and cannot be purged");
    }

    return purgePurgeableRootsAndHandleErrors(contact);
  }

  /**
   * Unlink all related contacts from the provided contact
   *
   * @param contact the source or related contact in the ContactContact relationships to remove
   */
  public void unlinkRelatedContacts(final Contact contact) {
    // Deletes, in one statement, every ContactContact row where the contact is the source or the
    // related side. It does no destruction check and sends no notification, and it deletes nothing
    // for a contact with no links.
    DeleteBuilder delete = new DeleteBuilder(ContactContact.TYPE.get());
    delete.getQuery().or(new BooleanExpression<ContactContact>() {
      @Override
      public void execute(Restriction<ContactContact> orRestriction) {
        orRestriction.compare(ContactContact.SOURCECONTACT_PROP.get(), Relop.Equals, contact.getID());
        orRestriction.compare(ContactContact.RELATEDCONTACT_PROP.get(), Relop.Equals, contact.getID());
      }
    });
    delete.execute();
  }

  /**
   * Each link adds the contact on its other side to the message. With contact A and links A→B and
   * C→A, the parts name B and C and are joined with ", ". The title reuses the must-destroy title
   * key.
   */
  private void sendContactContactReferencesNotification(Contact contact, List<ContactContact> contactContactReferences) {
    String title = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.MustDestroyError.Title").localize(
      new Object[]{contact.getIntrinsicType().getRelativeName(), contact.getDisplayName()});

    List<String> messages = Lists.newArrayList();
    for (ContactContact contactContact : contactContactReferences) {
      Contact otherContact;
      // A link whose source is not the contact is treated as one where the contact is the related
      // side; getContactContactReferences only returns links that match the contact on one of the
      // two sides.
      if (contactContact.getSourceContact().equals(contact)) {
        otherContact = contactContact.getRelatedContact();
      } else {
        otherContact = contactContact.getSourceContact();
      }

      String message = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.ContactContactError.MessagePart")
        .localize(new Object[]{
          otherContact.getIntrinsicType().getRelativeName(),
          otherContact.getDisplayName()
        });
      messages.add(message);
    }

    String messagePart = StringUtils.join(messages, ", ");
    String message = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.ContactContactError.Message").localize(new Object[]{messagePart});

    PersonalDataDestruction destructionPlugin = Plugins.get(PersonalDataDestruction.class);
    destructionPlugin.notifyDataProtectionOfficer(contact, title, message, DateUtil.currentDate());
  }

  /**
   * The purge always runs before the error handling, so any notification reflects the tree after
   * the attempt; the result wraps that same tree.
   */
  private PersonalDataPurgeResult purgePurgeableRootsAndHandleErrors(DestructionRootPinnable pinnable) {
    PersonalDataPurgeTree purgeTree = new PersonalDataPurgeTree(pinnable);
    purgeTree.purge();
    handleMustPurgePurgeabilityErrors(purgeTree);
    return new PersonalDataPurgeResult(purgeTree);
  }

  /**
   * Returns without notifying when the tree has no must-purge reasons. Otherwise it builds one
   * message listing every reason, with a title naming the start node's type and display name.
   */
  private void handleMustPurgePurgeabilityErrors(PersonalDataPurgeTree purgeTree) {
    Set<UnpurgeableReasonCollector.UnpurgeableReason> mustPurgeErrorReasons = purgeTree.getMustPurgeErrorReasons();
    if (mustPurgeErrorReasons.isEmpty()) {
      return;
    }

    String title = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.MustDestroyError.Title").
      localize(new Object[]{purgeTree.getStartNode().getPinnable().getIntrinsicType().getRelativeName(), purgeTree.getStartNode().getPinnable().getDisplayName()});
    List<String> messages = Lists.newArrayList();
    for (UnpurgeableReasonCollector.UnpurgeableReason reason : mustPurgeErrorReasons) {
      String message = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.MustDestroyError.MessagePart").
        localize(new Object[]{reason.getPinnable().getIntrinsicType(), reason.getPinnable().getDisplayName(), reason.getMessage()});
      messages.add(message);
    }
    String messagePart = StringUtils.join(messages, ", ");
    String message = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.MustDestroyError.Message").
      localize(new Object[]{messagePart});

    PersonalDataDestruction destructionPlugin = Plugins.get(PersonalDataDestruction.class);

    // if a contact purge yielded a purge from a child node, then only report errors from remaining nodes
    if (purgeTree.getPurgeStatus() == PersonalDataPurgeStatus.PartialPurgeExecuted
      && purgeTree.getStartNode().getPinnable() instanceof Contact) {
      Set<PersonalDataPurgeTree.Node> remainingAccountNodes = new HashSet<>(purgeTree.getStartNode().getChildren());
      remainingAccountNodes.removeAll(purgeTree.getPurgeableNodes());
      for (PersonalDataPurgeTree.Node accountNode : remainingAccountNodes) {
        destructionPlugin.notifyDataProtectionOfficer(accountNode.getPinnable(), title, message, DateUtil.currentDate());
      }
    } else {
      destructionPlugin.notifyDataProtectionOfficer(purgeTree.getStartNode().getPinnable(), title, message, DateUtil.currentDate());
    }
  }

  /**
   * Loads every ContactContact where the contact is the source or the related side; an empty list
   * is what lets purgeContactForPersonalData go ahead.
   */
  private List<ContactContact> getContactContactReferences(final Contact contact) {
    Query<ContactContact> query = Queries.createQuery(ContactContact.TYPE.get());
    query.or(new BooleanExpression<ContactContact>() {
      @Override
      public void execute(Restriction<ContactContact> orRestriction) {
        orRestriction.compare(ContactContact.SOURCECONTACT_PROP.get(), Relop.Equals, contact.getID());
        orRestriction.compare(ContactContact.RELATEDCONTACT_PROP.get(), Relop.Equals, contact.getID());
      }
    });
    return Lists.newArrayList(query.select().iterator());
  }
}
