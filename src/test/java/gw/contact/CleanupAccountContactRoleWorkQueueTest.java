/*
 * Checks the work queue that deletes retired account contact roles. Finding targets throws
 * IllegalStateException while personal data destruction is off. Once it is on, the retired role is
 * a target and the live role is not. The test commits a contact with an account-holder role and a
 * retired named-insured role, then builds the queue through the batch process factory. It
 * processes a work item aimed at the retired role, resets the setting and checks that only that
 * role is gone from the store.
 */
package gw.contact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;
import gw.api.system.PLConfigParameters;

import entity.Account;
import entity.AccountContact;
import entity.AccountContactRole;
import entity.Address;
import entity.KeyableBean;
import entity.Person;
import entity.StandardWorkItem;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class CleanupAccountContactRoleWorkQueueTest {

  @Test
  void deletesRetiredAccountContactRolesOnlyWhenPersonalDataDestructionIsEnabled() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Person ann = new Person(bundle);
    ann.setLastName("Lee");
    ann.setPrimaryAddress(new Address(bundle));
    AccountContact contact = new Account(bundle).addNewAccountContactForContact(ann);
    AccountContactRole holder = contact.addNewRole(typekey.AccountContactRole.TC_ACCOUNTHOLDER);
    AccountContactRole retired = contact.addNewRole(typekey.AccountContactRole.TC_NAMEDINSURED);
    // Setting RetiredValue is what makes this role a target; the account-holder role keeps its
    // default.
    retired.setFieldValue("RetiredValue", 7L);
    bundle.commit();
    // Kept so that the live role's survival can be checked at the end.
    Key kept = holder.getID();
    // The factory is initialised before the dependency lookup asks it for a queue.
    PCBatchProcessFactory.init();
    CleanupAccountContactRoleWorkQueue queue = (CleanupAccountContactRoleWorkQueue) PLDependencies.getBatchProcessFactory()
        .createWorkQueue(BatchProcessType.TC_CLEANUPACCOUNTCONTACTROLE);

    // With the setting unset, the queue refuses even to search.
    assertThrows(IllegalStateException.class, queue::findTargets);

    PLConfigParameters.PersonalDataDestructionEnabled.setValue(true);
    try {
      List<Key> targets = new ArrayList<>();
      // Other roles may already be in the store, so only the two roles made here are collected;
      // the expected result is the retired one alone.
      for (Iterator<?> it = queue.findTargets(); it.hasNext(); ) {
        Key key = ((KeyableBean) it.next()).getID();
        if (key.equals(kept) || key.equals(retired.getID())) {
          targets.add(key);
        }
      }
      assertEquals(List.of(retired.getID()), targets);
      // A work item whose Target is the retired role's ID, standing for one of the targets found
      // above.
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", retired.getID());
      queue.processWorkItem(workItem);
    } finally {
      // Reset in finally, so a failed assertion does not leave destruction enabled for other
      // tests.
      PLConfigParameters.PersonalDataDestructionEnabled.setValue(null);
    }
    // Read through the shared read-only bundle to see what is stored after processing.
    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(retired.getID()));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(kept));
  }
}
