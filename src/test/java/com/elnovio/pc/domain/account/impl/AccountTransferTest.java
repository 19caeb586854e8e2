package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.Group;
import entity.Job;
import entity.Organization;
import entity.Policy;
import entity.PolicyPeriod;
import entity.User;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AccountTransferTest {

  @Test
  void policiesMoveToAnotherAccountAndAMergedAccountIsLockedAfterwards() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    if (PLDependencies.getUserFinder().findSystemUser() == null) {
      // Transfers run as the system user, which the default data gives a server.
      User system = bundle.add(new User(bundle));
      system.setFieldValue("SystemUserType", "sys");
      Organization carrier = bundle.add(new Organization());
      carrier.setFieldValue("RootGroup", bundle.add(new Group.Instance()));
      system.setFieldValue("Organization", carrier);
    }
    PCLoginManager.init();
    Account from = new Account(bundle);
    from.setAccountNumber("T-1");
    Account to = new Account(bundle);
    to.setAccountNumber("T-2");
    Policy first = policy(bundle, from);
    Policy second = policy(bundle, from);
    Policy ofTarget = policy(bundle, to);
    bundle.commit();

    assertThrows(IllegalArgumentException.class, () -> to.transferPolicies(new Policy[] {ofTarget}, from));
    Policy[] moved = to.transferPolicies(new Policy[] {first}, from);
    assertEquals(List.of("T-2"), Arrays.stream(moved).map(p -> p.getAccount().getAccountNumber()).collect(Collectors.toList()));

    assertThrows(IllegalArgumentException.class, () -> to.mergeWithAccount(to));
    to.mergeWithAccount(from);
    assertTrue(from.isLockedFromMerge());
  }

  private static Policy policy(EntityBundleImpl bundle, Account account) {
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    policy.setFieldValue("Periods", new PolicyPeriod[] {period});
    policy.setFieldValue("Jobs", new Job[0]);
    return policy;
  }
}
