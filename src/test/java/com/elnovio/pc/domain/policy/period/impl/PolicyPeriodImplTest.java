/*
 * Exercises PolicyPeriod behaviour on bare periods built in a fresh bundle. The tests cover which
 * date is the reference date for the current job, how the term type is read from the period window
 * and how setting it moves that window, when payment plans carry billing totals, and what
 * comparing a period with a new branch of itself yields. Each test starts with
 * PCPluginConfig.init(). Two tests reach PolicyPeriodImpl through DelegateLoader to call methods
 * that are not on the entity.
 */
package com.elnovio.pc.domain.policy.period.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods;
import com.elnovio.pl.persistence.code.DelegateLoader;

import entity.Policy;
import entity.PolicyLocation;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.diff.DiffItem;
import gw.api.diff.DiffProperty;
import gw.pl.currency.MonetaryAmount;
import gw.plugin.billing.InstallmentPlanData;
import gw.plugin.billing.PaymentPlanData;

import java.math.BigDecimal;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.Currency;
import typekey.DiffReason;
import typekey.TermType;
class PolicyPeriodImplTest {

  @Test
  void theReferenceDateForTheCurrentJobIsTheEditEffectiveDate() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    Date editEffectiveDate = new Date(1_700_000_000_000L);
    period.setFieldValue("EditEffectiveDate", editEffectiveDate);
    // PeriodStart gets a different, smaller instant, so the assertion shows that the edit
    // effective date is chosen over the period start.
    period.setFieldValue("PeriodStart", new Date(1_600_000_000_000L));

    assertEquals(editEffectiveDate, period.getReferenceDateForCurrentJob(period.getBaseState()));
  }

  @Test
  void aPeriodsTermTypeFollowsItsWindowAndSettingItMovesThePeriodEnd() {
    PCPluginConfig.init();
    PolicyPeriod period = new PolicyPeriod(new EntityBundleImpl());
    period.setFieldValue("PeriodStart", date(2024, 0, 15));
    period.setFieldValue("PeriodEnd", date(2025, 0, 15));

    // A window from 15 January 2024 to 15 January 2025 (month 0 is January) reads back as annual.
    assertEquals(TermType.TC_ANNUAL, period.getTermType());

    // Setting half-year moves PeriodEnd to six months after the start: date(2024, 6, 15) is 15
    // July 2024, because months are zero-based.
    period.setTermType(TermType.TC_HALFYEAR);
    assertEquals(date(2024, 6, 15), period.getPeriodEnd());
    assertEquals(TermType.TC_HALFYEAR, period.getTermType());

    // Setting PeriodEnd directly to 15 April 2024 (month 3), three months after the start, makes
    // the term type read back as other.
    period.setFieldValue("PeriodEnd", date(2024, 3, 15));
    assertEquals(TermType.TC_OTHER, period.getTermType());
  }

  @Test
  void paymentPlansCarryTheirBillingAmountsOnlyWhenThePeriodSetsThem() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    // A total cost is set so the period has an amount; the test checks only whether totals are
    // present, not their values.
    period.setTotalCostRPT(new MonetaryAmount(new BigDecimal("1200.00"), Currency.TC_USD));
    PolicyPeriodImpl impl = (PolicyPeriodImpl) DelegateLoader.implementationOf(period, PolicyPeriodPublicMethods.class.getName());

    // Every plan from this method has a null total, while the entity's retrievePaymentPlans gives
    // two plans, each with a total; the casts assume each plan is an InstallmentPlanData.
    for (PaymentPlanData plan : impl.retrievePaymentPlansWithoutSettingBillingAmounts()) {
      assertNull(((InstallmentPlanData) plan).getTotal());
    }
    PaymentPlanData[] plans = period.retrievePaymentPlans();
    assertEquals(2, plans.length);
    for (PaymentPlanData plan : plans) {
      assertNotNull(((InstallmentPlanData) plan).getTotal());
    }
  }

  @Test
  void aBranchComparedWithThePeriodItWasMadeFromGivesTheFieldItChanged() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    // The period gets a policy, a term, a one-year window and one location numbered 1, and is
    // committed before it is branched.
    period.setFieldValue("Policy", new Policy(bundle));
    period.setFieldValue("PolicyTerm", new PolicyTerm(bundle));
    period.setFieldValue("PeriodStart", date(2024, 0, 1));
    period.setFieldValue("PeriodEnd", date(2025, 0, 1));
    PolicyLocation location = new PolicyLocation(period);
    location.setFieldValue("Locationnum", 1);
    period.setFieldValue("PolicyLocations", new PolicyLocation[] {location});
    bundle.commit();
    PolicyPeriodImpl impl = (PolicyPeriodImpl) DelegateLoader.implementationOf(period, PolicyPeriodPublicMethods.class.getName());
    PolicyPeriod branch = impl.createNewBranch();

    // A fresh branch compares as an empty list; after the branch's location number goes from 1 to
    // 2, the diff holds exactly one property item, Locationnum, on the branch's location.
    assertEquals(List.of(), impl.compareTo(DiffReason.TC_COMPAREJOBS, branch));
    branch.getPolicyLocations()[0].setFieldValue("Locationnum", 2);
    List<DiffItem> diff = impl.compareTo(DiffReason.TC_COMPAREJOBS, branch);
    assertEquals(1, diff.size());
    assertEquals("Locationnum", ((DiffProperty) diff.get(0)).getPropertyInfo().getName());
    assertEquals(branch.getPolicyLocations()[0], diff.get(0).getBean());
  }

  /**
   * Builds a Date at local midnight; month is zero-based as in GregorianCalendar, so date(2024, 6,
   * 15) is 15 July.
   */
  private static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month, day).getTime();
  }
}
