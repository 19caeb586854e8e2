/*
 * Creates a custom history event for a policy linked to an account and checks each field the event
 * carries: the policy and the account, the general custom type together with the specific custom
 * type, a description taken from a supplier, and the original and new values as passed in.
 */
package gw.api.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.History;
import entity.Policy;

import org.junit.jupiter.api.Test;

import typekey.CustomHistoryType;
import typekey.HistoryType;

class PolicyCustomHistoryImplTest {

  @Test
  void recordsACustomEventWithItsDescriptionAndValuesOnThePolicyAndAccount() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Policy policy = new Policy(bundle);
    policy.setFieldValue("Account", account);

    // The description is given as a lambda, so the text comes from calling it; the last two
    // arguments are the original value and then the new value.
    History history = new PolicyCustomHistoryImpl(policy)
        .createCustomHistoryEvent(CustomHistoryType.TC_PURGEDISABLED, () -> "Purging turned off", "enabled", "disabled");

    assertSame(policy, history.getFieldValue("Policy"));
    assertSame(account, history.getFieldValue("Account"));
    assertEquals(HistoryType.TC_CUSTOM, history.getFieldValue("Type"));
    assertEquals(CustomHistoryType.TC_PURGEDISABLED, history.getFieldValue("CustomType"));
    assertEquals("Purging turned off", history.getDescription());
    assertEquals("enabled", history.getFieldValue("OriginalValue"));
    assertEquals("disabled", history.getFieldValue("NewValue"));
  }
}
