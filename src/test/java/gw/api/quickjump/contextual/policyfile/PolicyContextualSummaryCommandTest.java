/*
 * Checks that the contextual summary command targets the policy file forward page and passes the
 * given period, followed by the PolicySummary screen name, as its arguments.
 */
package gw.api.quickjump.contextual.policyfile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyPeriod;

import org.junit.jupiter.api.Test;

class PolicyContextualSummaryCommandTest {

  @Test
  void jumpsToTheSummaryScreenOfTheCurrentPeriod() {
    PolicyPeriod period = new PolicyPeriod(new EntityBundleImpl());
    // The command is built with the name Summary, yet neither the target page nor the arguments
    // contain that name.
    PolicyContextualSummaryCommand command = new PolicyContextualSummaryCommand("Summary");

    assertEquals("PolicyFileForward", command.getTargetPage());
    assertArrayEquals(new Object[]{period, "PolicySummary"}, command.getTargetArguments(period));
  }
}
