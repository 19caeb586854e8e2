package com.elnovio.pc.domain.personaldata.purge;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;

import entity.Account;
import entity.Person;
import entity.Policy;

import org.junit.jupiter.api.Test;

class PersonalDataPurgerTest {

  @Test
  void purgesNothingWhilePersonalDataDestructionIsSwitchedOff() {
    // PersonalDataDestructionEnabled is off by default.
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Policy policy = new Policy(bundle);
    Person person = bundle.add(new Person());
    bundle.commit();

    PersonalDataPurger.init();
    PersonalDataPurger purger = PCDependencies.getPersonalDataPurger();
    assertThrows(IllegalStateException.class, () -> purger.purgeAccountForPersonalData(account));
    assertThrows(IllegalStateException.class, () -> purger.purgePolicyForPersonalData(policy));
    assertThrows(IllegalStateException.class, () -> purger.purgeContactForPersonalData(person));

    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(account.getID()));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(policy.getID()));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(person.getID()));
  }
}
