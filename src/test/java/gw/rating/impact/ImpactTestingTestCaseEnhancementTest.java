/*
 * Tests the impact testing singleton test case. Repeated lookups give the same entity,
 * populatePeriods fills it inside a new bundle from a policy period query, and the unprocessed
 * test prep count then matches the copied period. A second population is rejected with a
 * DisplayableException.
 */
package gw.rating.impact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.ImpactTestingPolicyPeriod;
import entity.ImpactTestingTestCase;
import entity.PolicyPeriod;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.util.DisplayableException;
import gw.transaction.Transaction;

import org.junit.jupiter.api.Test;

class ImpactTestingTestCaseEnhancementTest {

  @Test
  void theSingleTestCaseIsFilledOnceFromTheSearchResultsWhoseTestPrepItCounts() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("PolicyNumber", "ITC-1");
    period.setFieldValue("PeriodEnd", new java.util.Date());
    // Commits the period so the query below can find it by policy number.
    bundle.commit();
    ImpactTestingTestCase testCase = ImpactTestingTestCaseEnhancement.getSingletonTestCase();
    // A second call returns a case with the same ID.
    assertEquals(testCase.getID(), ImpactTestingTestCaseEnhancement.getSingletonTestCase().getID());

    Query<PolicyPeriod> search = Queries.createQuery(PolicyPeriod.TYPE.get());
    search.compare(PolicyPeriod.POLICYNUMBER_PROP.get(), gw.api.database.Relop.Equals, "ITC-1");
    // The case is added to the transaction's new bundle so populatePeriods can change it there.
    Transaction.runWithNewBundle(b -> ImpactTestingTestCaseEnhancement.populatePeriods(b.add(testCase), search.select()));

    ImpactTestingPolicyPeriod[] periods = testCase.getPeriods();
    assertEquals(1, periods.length);
    assertEquals("ITC-1", periods[0].getOriginalPeriod().getPolicyNumber());
    // The one copied period is still waiting for test prep.
    assertEquals(1, ImpactTestingTestCaseEnhancement.getTestPrepUnprocessedCount(testCase));
    // Populating a test case that is already filled fails.
    assertThrows(DisplayableException.class,
        () -> Transaction.runWithNewBundle(b -> ImpactTestingTestCaseEnhancement.populatePeriods(b.add(testCase), search.select())));
  }
}
