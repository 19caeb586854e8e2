/*
 * Registers the base domain graphs and reads the in-graph entity types of the AccountTransfer
 * graph. The graph must hold accounts and account contacts but not policies.
 * AccountTransferGraphSanityCheck must then pass.
 */
package com.elnovio.pc.system.sanitycheck.poststartup;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountContact;
import entity.Policy;

import gw.entity.IEntityType;

import java.util.Set;

import org.junit.jupiter.api.Test;

class AccountTransferGraphSanityCheckTest {

  @Test
  void theAccountTransferGraphHoldsTheAccountsOwnBeansAndPassesTheCheck() {
    // The graph is looked up by name in the registry that register fills, so registration has to
    // come first.
    PCBaseDomainGraphSupport.register();
    Set<IEntityType> types = PLDependencies.getDomainGraphRegistry().getDomainGraph("AccountTransfer").getDomainGraph().getAllInGraphTypes();

    assertTrue(types.contains(Account.TYPE.get()));
    assertTrue(types.contains(AccountContact.TYPE.get()));
    // A policy is the root of a graph of its own, which this graph retains rather than holds.
    assertFalse(types.contains(Policy.TYPE.get()));
    assertDoesNotThrow(new AccountTransferGraphSanityCheck()::sanityCheck);
  }
}
