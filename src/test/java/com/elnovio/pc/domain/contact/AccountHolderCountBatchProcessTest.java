/*
 * Runs the account holder count batch over three people and checks each stored count afterwards.
 * The holder has a stored count of 0 but one holder role. The former holder has a stored count of
 * 5 and no role. The right contact has a stored count of 1 and one role. After the run each count
 * equals that person's number of holder roles. No temporary count rows or work items remain.
 */
package com.elnovio.pc.domain.contact;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountContact;
import entity.AccountHolder;
import entity.AccountHolderCountWorkItem;
import entity.Contact;
import entity.Person;
import entity.TmpAccountHolderCount;
import gw.api.database.Queries;
import gw.entity.IEntityType;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class AccountHolderCountBatchProcessTest {

  @Test
  void theBatchRecountsOnlyTheContactsWhoseStoredCountIsWrong() {
    PCPluginConfig.init();
    PCBatchProcessFactory.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    // Undercounted: stored 0, but one holder role is added below, so the expected count is 1.
    Contact holder = person(bundle, 0);
    // No holder role is created for this person, so the stored 5 is wrong and should become 0.
    Contact formerHolder = person(bundle, 5);
    // Already correct: stored 1, matching its single role.
    Contact right = person(bundle, 1);
    holderRole(bundle, account, holder);
    holderRole(bundle, account, right);
    // All contacts, links and roles are committed before the batch reads them.
    bundle.commit();

    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_ACCOUNTHOLDERCOUNT, null);

    assertEquals(1, holder.getFieldValue("AccountHolderCount"));
    assertEquals(0, formerHolder.getFieldValue("AccountHolderCount"));
    assertEquals(1, right.getFieldValue("AccountHolderCount"));
    // The temporary rows are cleaned up and each work item is gone once processed.
    assertEquals(0, Queries.createQuery(TmpAccountHolderCount.TYPE.get()).select().getCount());
    assertEquals(0, Queries.createQuery(AccountHolderCountWorkItem.TYPE.get()).select().getCount());
  }

  /**
   * Creates and adds a person. A storedCount of 0 is not written, leaving the column default.
   */
  private static Contact person(EntityBundleImpl bundle, int storedCount) {
    Person person = new Person(bundle);
    bundle.add(person);
    // a new contact's count is 0 by its column default
    if (storedCount != 0) {
      person.setFieldValue("AccountHolderCount", storedCount);
    }
    return person;
  }

  /**
   * Links the contact to the account through an AccountContact and attaches an AccountHolder role
   * to that link.
   */
  private static void holderRole(EntityBundleImpl bundle, Account account, Contact contact) {
    AccountContact accountContact = new AccountContact(bundle);
    bundle.add(accountContact);
    accountContact.setFieldValue("Account", account);
    accountContact.setFieldValue("Contact", contact);
    // The anonymous AccountHolder overrides getIntrinsicType to report the AccountHolder type, and
    // the subtype field is set to match.
    AccountHolder role = new AccountHolder() {
      @Override
      public IEntityType getIntrinsicType() {
        return AccountHolder.TYPE.get();
      }
    };
    bundle.add(role);
    role.setFieldValue("Subtype", typekey.AccountContactRole.TC_ACCOUNTHOLDER);
    role.setFieldValue("AccountContact", accountContact);
  }
}
