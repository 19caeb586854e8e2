/*
 * Purges a person who is a contact on an account and checks the purge records that result. There
 * is one for the contact and one for the account, looked up here by public ID, and the account's
 * record holds the account number as its attribute value. A user's contact is refused. Destruction
 * is switched on only inside try, and finally turns it off again so later tests see the default.
 */
package com.elnovio.pc.domain.personaldata.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.AccountContact;
import entity.Person;
import entity.PurgedRootInfo;
import entity.UserContact;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PLConfigParameters;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import typekey.PurgeType;

class PersonalDataPurgedRootInfoTest {

  @Test
  void aPurgedContactAndTheAccountItHeldAreRecordedButAUsersContactIsRefused() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Person person = bundle.add(new Person());
    Account account = new Account(bundle);
    account.setFieldValue("AccountNumber", "A-19");
    // The account contact ties the person to the account, so purging the person also records the
    // account.
    AccountContact link = new AccountContact(bundle);
    link.setFieldValue("Account", account);
    link.setFieldValue("Contact", person);
    // Built with a null argument and added to the bundle; this is the user contact the purger must
    // refuse.
    UserContact userContact = bundle.add(new UserContact(null));
    bundle.commit();

    PersonalDataPurger.init();
    PLConfigParameters.PersonalDataDestructionEnabled.setValue(true);
    try {
      PersonalDataPurger purger = PCDependencies.getPersonalDataPurger();
      purger.purgeContactForPersonalData(person);

      Map<String, PurgedRootInfo> recorded = new HashMap<>();
      Query<PurgedRootInfo> query = Queries.createQuery(PurgedRootInfo.TYPE.get());
      query.compare(PurgedRootInfo.PURGETYPE_PROP.get(), Relop.Equals, PurgeType.TC_PERSONALDATA);
      for (PurgedRootInfo info : query.select()) {
        // Records are indexed by the purged entity's public ID, so each lookup below finds the
        // record for one entity.
        recorded.put((String) info.getFieldValue("PurgedEntityPublicID"), info);
      }
      assertEquals("Contact", recorded.get(person.getPublicID()).getFieldValue("PurgedEntityType"));
      PurgedRootInfo accountInfo = recorded.get(account.getPublicID());
      assertEquals("A-19", accountInfo.getFieldValue("AttributeValue"));
      assertNotNull(accountInfo.getFieldValue("PurgeDate"));

      // A user's contact is obfuscated, never purged.
      assertThrows(IllegalArgumentException.class, () -> purger.purgeContactForPersonalData(userContact));
    } finally {
      PLConfigParameters.PersonalDataDestructionEnabled.setValue(false);
    }
  }
}
