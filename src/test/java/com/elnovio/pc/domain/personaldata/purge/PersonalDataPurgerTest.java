/*
 * Checks the two guards on the personal data purger. With destruction switched off, each purge
 * method throws and leaves its data stored. With it switched on, an account purge deletes the
 * account and its policy. When a policy is flagged do-not-destroy, the result reports that reason
 * and the account and policy remain. The switch is reset in finally so later tests start from the
 * default off state.
 */
package com.elnovio.pc.domain.personaldata.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;

import entity.Account;
import entity.EffectiveDatedFields;
import entity.Person;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.personaldata.purge.PersonalDataPurgeResult;
import gw.api.personaldata.purge.PersonalDataPurgeStatus;
import gw.api.personaldata.purge.UnpurgeableReasonCode;
import gw.api.system.PLConfigParameters;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.PolicyContactRole;

class PersonalDataPurgerTest {

  @Test
  void purgesNothingWhilePersonalDataDestructionIsSwitchedOff() {
    // PersonalDataDestructionEnabled is off by default.
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Policy policy = new Policy(bundle);
    Person person = bundle.add(new Person());
    // The three roots are committed so the load checks below read stored rows.
    bundle.commit();

    PersonalDataPurger.init();
    PersonalDataPurger purger = PCDependencies.getPersonalDataPurger();
    assertThrows(IllegalStateException.class, () -> purger.purgeAccountForPersonalData(account));
    assertThrows(IllegalStateException.class, () -> purger.purgePolicyForPersonalData(policy));
    assertThrows(IllegalStateException.class, () -> purger.purgeContactForPersonalData(person));

    // Each root still loads after the refused purges, so the switch is checked before anything is
    // deleted.
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(account.getID()));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(policy.getID()));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(person.getID()));
  }

  @Test
  void purgingAnAccountDestroysItsPoliciesUnlessOneMustBeKept() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    // The policy names one of the account's contacts: a purge deletes the rows, no contact's removal check refuses it.
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("EffectiveDatedFields", new EffectiveDatedFields(period));
    period.setFieldValue("PeriodEnd", new Date());
    period.addNewPolicyContactRoleForContact(new Person(bundle), PolicyContactRole.TC_POLICYSECNAMEDINSURED);
    // A second account owns the only policy flagged DoNotDestroy.
    Account kept = new Account(bundle);
    Policy doNotDestroy = new Policy(bundle);
    doNotDestroy.setAccount(kept);
    doNotDestroy.setFieldValue("DoNotDestroy", true);
    bundle.commit();

    PersonalDataPurger.init();
    PLConfigParameters.PersonalDataDestructionEnabled.setValue(true);
    try {
      PersonalDataPurger purger = PCDependencies.getPersonalDataPurger();
      // A full purge reports CompletePurgeExecuted, and neither the account nor its policy loads
      // afterwards.
      assertEquals(PersonalDataPurgeStatus.CompletePurgeExecuted, purger.purgeAccountForPersonalData(account).getStatus());
      assertNull(ReadOnlyBundle.getSharedInstance().loadBean(account.getID()));
      assertNull(ReadOnlyBundle.getSharedInstance().loadBean(policy.getID()));

      PersonalDataPurgeResult refused = purger.purgeAccountForPersonalData(kept);
      // The reasons for the flagged policy are copied into a list, so the comparison also shows
      // exactly one reason.
      assertEquals(List.of(UnpurgeableReasonCode.DoNotDestroyFlagSet), List.copyOf(refused.getUnpurgeableReasonCodesFor(doNotDestroy)));
      // The account and its flagged policy both remain, so one unpurgeable policy stops the
      // account's purge.
      assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(kept.getID()));
      assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(doNotDestroy.getID()));
    } finally {
      PLConfigParameters.PersonalDataDestructionEnabled.setValue(false);
    }
  }
}
