/*
 * Checks which transactions a policy allows to start from one bound period of its most recent
 * term. Each canStart method returns null when the transaction is allowed, or a display-key
 * message that says why not. The checks run on an in-force date, then on the period end, then
 * again after a cancellation date is set on the period. Issuance is checked again after an issue
 * date is set.
 */
package gw.plugin.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.domain.policy.impl.PolicyFinderImpl;
import gw.api.locale.DisplayKey;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

class DefaultPolicyPluginTest {

  @Test
  void aTransactionStartsOnlyFromTheBoundPeriodItNeeds() {
    PolicyFinderImpl.init();
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("MostRecentTerm", true);
    PolicyPeriod bound = new PolicyPeriod(bundle);
    bound.setFieldValue("PolicyTerm", term);
    bound.setFieldValue("PeriodStart", date(2026, 6, 1));
    bound.setFieldValue("PeriodEnd", date(2027, 6, 1));
    bound.setFieldValue("Status", PolicyPeriodStatus.TC_BOUND);
    InternalMethods.asPolicyInternal(policy).addToPeriods(bound);
    Date inForce = date(2026, 10, 1);

    // The in-force date lies between the period's start and end, so every transaction it needs is
    // allowed.
    assertNull(policy.canStartPolicyChange(inForce));
    assertNull(policy.canStartCancellation(inForce));
    assertNull(policy.canStartAudit(inForce));
    assertNull(policy.canStartRenewal());
    assertNull(policy.canStartIssuance());
    // The period-end day itself counts as outside the period, so no period is in force on that
    // day.
    assertEquals(DisplayKey.get("Java.PolicyPlugin.NoPeriodInForce"), policy.canStartPolicyChange(date(2027, 6, 1)));
    // A rewrite needs a canceled period, and this one is not canceled yet.
    assertEquals(DisplayKey.get("Java.PolicyPlugin.NotCanceled"), policy.canStartRewrite(inForce, date(2027, 6, 1)));
    // Rewriting into a new account is refused when the target account is the policy's own account.
    assertEquals(DisplayKey.get("Java.PolicyPlugin.SameAccount"),
        new DefaultPolicyPlugin().canStartRewriteNewAccount(bound, inForce, date(2027, 6, 1), policy.getAccount()));

    // Canceled from December: no change or renewal, but a rewrite or reinstatement.
    bound.setFieldValue("CancellationDate", date(2026, 12, 1));
    assertEquals(DisplayKey.get("Java.PolicyPlugin.Canceled"), policy.canStartPolicyChange(inForce));
    assertEquals(DisplayKey.get("Java.PolicyPlugin.Canceled"), policy.canStartRenewal());
    assertNull(policy.canStartRewrite(inForce, date(2027, 6, 1)));
    assertNull(new DefaultPolicyPlugin().canStartReinstatement(bound));

    policy.setIssueDate(date(2026, 6, 1));
    // Once an issue date is set, issuance is refused.
    assertEquals(DisplayKey.get("Java.PolicyPlugin.Issued"), policy.canStartIssuance());
  }

  private static Date date(int year, int month, int day) {
    // Months here start at 1, so subtracting one gives GregorianCalendar's 0-based month, unlike
    // the date helpers in the other tests.
    return new GregorianCalendar(year, month - 1, day).getTime();
  }
}
