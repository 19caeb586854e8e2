/*
 * Runs a side-by-side quote of one committed draft submission and checks how the process reports a
 * rating failure. A user is signed in for the quote. A rate book holding one flat base-rate table
 * is committed before the rate book cache and the rate table definition cache are set up, so that
 * they see it. getQuotes returns one pair per period, holding the period and the exception that
 * stopped it. Here rating fails at the licence check with that message. The after-each hook clears
 * the service token, so the signed-in user does not carry over to other tests.
 */
package gw.job.sxs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.domain.rating.RateBookCacheImpl;
import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.DefaultRateFactorRow;
import entity.PolicyPeriod;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;
import entity.User;

import gw.api.locale.DisplayKey;
import gw.api.rating.RatingException;
import gw.util.Pair;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import typekey.FactorQueryStrategy;
import typekey.PolicyPeriodStatus;
import typekey.RateBookStatus;

class SideBySideProcessTest {

  @AfterEach
  void signOut() {
    PLDependencies.getCommonDependencies().setServiceToken(null);
  }

  @Test
  void aSideBySideQuoteRatesFromTheLinesRateBookAndStopsAtTheRatingLicence() throws Exception {
    // The draft takes effect in the given year, which is later than the rate book's effective date
    // set below.
    PolicyPeriod draft = signedInDraft("2030");
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateBook book = bundle.add(new RateBook());
    book.setFieldValue("BookCode", "SBS_SampleBook");
    book.setFieldValue("BookEdition", "1");
    book.setFieldValue("Status", RateBookStatus.TC_ACTIVE);
    book.setFieldValue("PolicyLine", "SampleLine");
    book.setFieldValue("EffectiveDate", new GregorianCalendar(2020, 0, 1).getTime());
    book.addToRateTables(baseRateTable(bundle));
    // The book is committed before the caches are initialised and restarted, so their load can
    // include it.
    bundle.commit();
    RateBookCacheImpl.init();
    RateTableDefinitionCacheImpl.init();
    // Stopping and then starting the definition cache restarts it after the commit above.
    PCDependencies.getRateTableDefinitionCache().stop();
    PCDependencies.getRateTableDefinitionCache().start();

    // Set.of gives an immutable set, so it is copied into a HashSet before being handed to
    // getQuotes.
    List<Pair<PolicyPeriod, Exception>> quotes = SideBySideProcess.getQuotes(new HashSet<>(Set.of(draft)));

    assertEquals(1, quotes.size());
    // assertSame on the IDs means the pair must hold the draft's own ID object, not just an equal
    // one.
    assertSame(draft.getID(), quotes.get(0).getFirst().getID());
    assertInstanceOf(RatingException.class, quotes.get(0).getSecond());
    assertEquals(DisplayKey.get("Java.Rating.Error.ModuleNotEnabled"), quotes.get(0).getSecond().getMessage());
    // Rating did not finish, so the period leaves quoting as a draft without a valid rate.
    PolicyPeriod rated = ReadOnlyBundle.getSharedInstance().loadBean(draft.getID());
    assertEquals(PolicyPeriodStatus.TC_DRAFT, rated.getStatus());
    assertFalse(rated.isValidRate());
  }

  /** A draft submission of the sample product, quoted by a user who signed in. */
  private static PolicyPeriod signedInDraft(String year) throws Exception {
    ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    // The user, account and submission share one bundle, so a single commit stores all of them
    // before the login.
    EntityBundleImpl bundle = new EntityBundleImpl();
    User user = bundle.add(new User(bundle));
    Account account = SubmissionImplTest.account(bundle);
    Date effective = new GregorianCalendar(Integer.parseInt(year), 0, 15).getTime();
    PolicyPeriod draft = account.createSubmission(SubmissionImplTest.sampleProduct(), SubmissionImplTest.selection(bundle, effective)).getLatestPeriod();
    bundle.commit();
    PCLoginManager.init();
    PLDependencies.getLoginManager().login(user);
    return draft;
  }

  /** A flat base rate: a memory table with no match ops, one factor and one row. */
  private static RateTable baseRateTable(EntityBundleImpl bundle) {
    // The empty anonymous subclass is used to get an instance of the definition type.
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode("SBS_SampleBaseRate");
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    // An empty match-op array gives the table no lookup keys, which makes it one flat rate.
    definition.setFieldValue("MatchOps", new RateTableMatchOp[0]);
    RateTableColumn factor = new RateTableColumn();
    factor.setFieldValue("ColumnName", "Factor");
    // The column named Factor is stored in the row's Decimal1 field, which the row below fills
    // with 250.00.
    factor.setPhysicalColumnName("Decimal1");
    factor.setFieldValue("SortOrder", 0);
    definition.setFieldValue("Factors", new RateTableColumn[] {factor});
    RateTable table = bundle.add(new RateTable());
    table.setDefinition(definition);
    table.setQueryStrategy(FactorQueryStrategy.TC_MEMORY);
    table.setFieldValue("UpdateTime", new Date());
    DefaultRateFactorRow row = bundle.add(new DefaultRateFactorRow());
    row.setFieldValue("RateTable", table);
    row.setFieldValue("Decimal1", new BigDecimal("250.00"));
    return table;
  }
}
