/*
 * Manages impact-testing test cases and the policy periods attached to them. getSingletonTestCase
 * loads or creates the one test case inside a new bundle. populatePeriods fills an empty test case
 * from a search result, and reset strips its periods and returns it to draft. The count methods
 * each build a database query over ImpactTestingPolicyPeriod rows belonging to the test case,
 * filtered on a prep or run progress, result or error-message field. The percent and completion
 * methods divide the processed counts by the size of the in-memory Periods array. The nested
 * Procedure1 classes hold each block's logic, and the two proxy classes adapt those blocks to the
 * query and transaction interfaces.
 */
package gw.rating.impact;

import entity.Account;
import entity.ImpactTestingPolicyPeriod;
import entity.ImpactTestingTestCase;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.database.BooleanExpression;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.locale.DisplayKey;
import gw.api.util.DisplayableException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.rating.RateFlowLogger;
import gw.transaction.Transaction;

import typekey.ImpactTestCaseStatus;
import typekey.ImpactTestingJobProgress;
import typekey.ImpactTestingPrepResult;
import typekey.ImpactTestingRunResult;

@SuppressWarnings({"UnusedDeclaration"})
public class ImpactTestingTestCaseEnhancement {
  private static entity.ImpactTestingTestCase enhancedType;

  static {
    // Each class here runs this in its static initializer, so the Gosu class path is set up before
    // any of the class's members run.
    GosuClassPathThing.init();
  }

  // Returns the only test case, loading it if one exists and creating a draft one otherwise, all
  // inside a fresh bundle from Transaction.runWithNewBundle. It throws a DisplayableException when
  // more than one test case is stored.
  public static ImpactTestingTestCase getSingletonTestCase() {
    // A one-element array lets the block write its result where this method can read it after
    // runWithNewBundle returns.
    @SuppressWarnings("all")
    final entity.ImpactTestingTestCase[] holder = new entity.ImpactTestingTestCase[1];
    holder[0] = null;
    Transaction.runWithNewBundle(new ProxyForBlockRunnable(new SingletonBlock(holder)));
    return holder[0];
  }

  // Turns every policy period in searchResult into an ImpactTestingPolicyPeriod on testCase. It
  // refuses to run once the test case already has periods, so calling it twice cannot add the same
  // periods twice.
  public static void populatePeriods(entity.ImpactTestingTestCase testCase, IQueryBeanResult searchResult) {
    int count = 0;
    entity.ImpactTestingPolicyPeriod[] array = testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods();
    if (array != null) {
      count = array.length;
    }
    // A null test case or a null Periods array leaves count at 0 and passes this guard.
    if (count > 0) {
      throw new DisplayableException(DisplayKey.get("RatingImpact.Count"));
    }
    // The page size comes from the search-criteria extension plugin, which controls how many rows
    // each fetch brings back while the result is iterated.
    searchResult.setPageSize(PCExtensionInterfacesEnhancement.getIImpactTestingSearchCriteriaExtensions().getImpactTestingPageSize());
    CoreIterableEnhancement.each(searchResult, new PopulatePeriodsBlock(testCase));
  }

  // Holds the body of the runWithNewBundle block used by getSingletonTestCase, and stores its
  // result in the caller's one-element array.
  public static class SingletonBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @SuppressWarnings("all")
    private final entity.ImpactTestingTestCase[] testCaseHolder;

    public SingletonBlock(final entity.ImpactTestingTestCase[] testCaseHolder) {
      this.testCaseHolder = testCaseHolder;
    }


    /**
     * Both resolvers name the same entity type, and LazyTypeResolver only looks it up when first
     * needed.
     */
    private IType testCaseType() {
      return TypeSystem.getByFullName("entity.ImpactTestingTestCase", "_default_");
    }

    private IType testCaseElementType() {
      return TypeSystem.getByFullName("entity.ImpactTestingTestCase", "_default_");
    }

    @Override
    public final void invoke(Object o) {
      // The argument is the new bundle created by Transaction.runWithNewBundle.
      Bundle b = (Bundle) o;
      IQueryBeanResult rs = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::testCaseType),
          TypeSystem.getByFullName("entity.ImpactTestingTestCase", "_default_")).select();
      // Two or more stored test cases break the singleton rule, so this stops before any are used.
      if (rs.getCount() > 1) {
        throw new DisplayableException(DisplayKey.get("RatingImpact.Count"));
      }
      // A null query result or a null answer counts as empty, which sends control to the create
      // branch.
      Boolean hasAny = rs == null ? (Boolean) null : CoreIterableEnhancement.isHasElements(rs, new LazyTypeResolver(this::testCaseElementType));
      if (hasAny == null ? false : hasAny.booleanValue()) {
        // A queried entity is read-only until it is added to a bundle, so adding it makes the
        // returned test case editable in this bundle.
        testCaseHolder[0] = (entity.ImpactTestingTestCase) b.add((entity.ImpactTestingTestCase) CoreIterableEnhancement.single(rs));
      } else {
        // With no stored test case, a new one is created in the same bundle with a fixed name and
        // draft status.
        testCaseHolder[0] = new entity.ImpactTestingTestCase(b);
        testCaseHolder[0].setName("Singleton test case");
        testCaseHolder[0].setStatus(ImpactTestCaseStatus.TC_DRAFT);
      }
    }
  }

  // Runs once for each PolicyPeriod in the search result and adds a matching
  // ImpactTestingPolicyPeriod to the captured test case.
  public static class PopulatePeriodsBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    private final entity.ImpactTestingTestCase thisVar;

    public PopulatePeriodsBlock(entity.ImpactTestingTestCase thisVar) {
      this.thisVar = thisVar;
    }

    @Override
    public final void invoke(Object o) {
      PolicyPeriod p = (PolicyPeriod) o;
      // The new period is created in the test case's own bundle so that it is saved along with the
      // test case.
      entity.ImpactTestingPolicyPeriod analysisPeriod = new entity.ImpactTestingPolicyPeriod(thisVar == null ? (Bundle) null : thisVar.getBundle());
      analysisPeriod.setOriginalPeriod(p);
      Policy policy = p == null ? (Policy) null : p.getPolicy();
      Account account = policy == null ? (Account) null : policy.getAccount();
      // Each step of the period, policy and account chain is null-checked, so a missing link
      // leaves the account number null instead of throwing.
      analysisPeriod.setAccountNumber(account == null ? (String) null : account.getAccountNumber());
      analysisPeriod.setPolicyNumber(p == null ? (String) null : p.getPolicyNumber());
      // This puts the new period into the test case's Periods array, which the percent methods
      // later use as their denominator.
      thisVar.addToPeriods(analysisPeriod);
    }
  }

  // Removes every period from the test case and sets its status back to draft, which again lets
  // populatePeriods run.
  public static void reset(entity.ImpactTestingTestCase testCase) {
    RateFlowLogger.getLogger().info("before removing test periods ");
    entity.ImpactTestingPolicyPeriod[] testPeriods = testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods();
    // The Periods array is read once before the loop, and ResetBlock removes each of its elements
    // in turn.
    CoreArrayEnhancement.each(testPeriods, new ResetBlock(testCase));
    testCase.setStatus(ImpactTestCaseStatus.TC_DRAFT);
  }

  public static class ResetBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    private final entity.ImpactTestingTestCase thisVar;

    public ResetBlock(entity.ImpactTestingTestCase thisVar) {
      this.thisVar = thisVar;
    }

    @Override
    public final void invoke(Object o) {
      // Refreshes each period before it is removed from the test case's Periods array.
      entity.ImpactTestingPolicyPeriod elt = (entity.ImpactTestingPolicyPeriod) o;
      elt.refresh();
      thisVar.removeFromPeriods(elt);
    }
  }

  // Counts this test case's periods whose TestPrepProgress is processed. The two compare calls
  // both apply, so a row must match the test case and the progress.
  public static int getTestPrepProcessedCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testPrepProcessedType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestPrepProgress"), Relop.Equals, ImpactTestingJobProgress.TC_PROCESSED);
    return q.select().getCount();
  }

  private static IType testPrepProcessedType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Counts this test case's periods whose prep has not finished, meaning TestPrepProgress is
  // anything but processed or is still null.
  public static int getTestPrepUnprocessedCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testPrepUnprocessedType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    // The or groups the block's two comparisons, so a row passes if either one holds. A separate
    // null test is needed because a database not-equals comparison does not match null values.
    q.or(new ProxyForBooleanExpression(new PrepUnprocessedFilterBlock()));
    return q.select().getCount();
  }

  private static IType testPrepUnprocessedType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Adds the two alternative TestPrepProgress conditions to the restriction that the enclosing or
  // supplies.
  public static class PrepUnprocessedFilterBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      Restriction innerQ = (Restriction) o;
      GWISimpleQueryBuilderCoreEnhancement.compare(innerQ, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestPrepProgress"), Relop.NotEquals, ImpactTestingJobProgress.TC_PROCESSED);
      GWISimpleQueryBuilderCoreEnhancement.compare(innerQ, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestPrepProgress"), Relop.Equals, (ImpactTestingJobProgress) null);
    }
  }

  // Counts periods of this test case that have a TestPrepErrorMessage. This is a separate field
  // from TestPrepResult, so error and success counts need not add up to the total.
  public static int getTestPrepErrorCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testPrepErrorType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestPrepErrorMessage"), Relop.NotEquals, (String) null);
    return q.select().getCount();
  }

  private static IType testPrepErrorType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Counts periods of this test case whose TestPrepResult equals success.
  public static int getTestPrepSuccessCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testPrepSuccessType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestPrepResult"), Relop.Equals, ImpactTestingPrepResult.TC_SUCCESS);
    return q.select().getCount();
  }

  private static IType testPrepSuccessType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Gives the prep progress as a whole percentage: the processed count from the database, times
  // 100, divided by the length of the in-memory Periods array.
  public static int getTestPrepPercentComplete(entity.ImpactTestingTestCase testCase) {
    int count = 0;
    entity.ImpactTestingPolicyPeriod[] array = testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods();
    if (array != null) {
      count = array.length;
    }
    // An empty or missing Periods array returns 0 here, which also keeps the division below from
    // dividing by zero.
    if (count == 0) {
      return 0;
    }
    // Integer division rounds down. For example, 3 processed out of 8 periods gives 300 / 8 = 37.
    return (getTestPrepProcessedCount(testCase) * 100) / ((testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods()) == null ? 0 : (testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods()).length);
  }

  // Reports true only when the percentage is exactly 100, which happens when the processed count
  // equals the number of periods.
  public static boolean isIsTestPrepComplete(entity.ImpactTestingTestCase testCase) {
    return getTestPrepPercentComplete(testCase) == 100;
  }

  private static IType testRunProcessedType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Counts this test case's periods whose TestRunProgress is processed. The run-phase methods
  // mirror the prep-phase ones but read the TestRun fields.
  public static int getTestRunProcessedCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testRunProcessedType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestRunProgress"), Relop.Equals, ImpactTestingJobProgress.TC_PROCESSED);
    return q.select().getCount();
  }

  private static IType testRunUnprocessedType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Counts this test case's periods whose run has not finished, meaning TestRunProgress is
  // anything but processed or is null, combined by the or as in the prep version.
  public static int getTestRunUnprocessedCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testRunUnprocessedType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    q.or(new ProxyForBooleanExpression(new RunUnprocessedFilterBlock()));
    return q.select().getCount();
  }

  private static IType testRunSuccessType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Adds the not-processed and is-null TestRunProgress conditions to the restriction supplied by
  // the or.
  public static class RunUnprocessedFilterBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      Restriction innerQ = (Restriction) o;
      GWISimpleQueryBuilderCoreEnhancement.compare(innerQ, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestRunProgress"), Relop.NotEquals, ImpactTestingJobProgress.TC_PROCESSED);
      GWISimpleQueryBuilderCoreEnhancement.compare(innerQ, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestRunProgress"), Relop.Equals, (ImpactTestingJobProgress) null);
    }
  }

  // Counts periods of this test case whose TestRunResult equals success.
  public static int getTestRunSuccessCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testRunSuccessType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestRunResult"), Relop.Equals, ImpactTestingRunResult.TC_SUCCESS);
    return q.select().getCount();
  }

  private static IType testRunErrorType() {
    return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
  }

  // Counts periods of this test case whose TestRunErrorMessage is set.
  public static int getTestRunErrorCount(entity.ImpactTestingTestCase testCase) {
    Query<ImpactTestingPolicyPeriod> q
        = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactTestingTestCaseEnhancement::testRunErrorType),
            TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestCase"), Relop.Equals, testCase);
    GWISimpleQueryBuilderCoreEnhancement.compare(q, new PropertyReference(TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_"), "TestRunErrorMessage"), Relop.NotEquals, (String) null);
    return q.select().getCount();
  }

  // Works the same way as the prep percentage but uses the run processed count. For example, 5
  // processed out of 5 periods gives 500 / 5 = 100.
  public static int getTestRunPercentComplete(entity.ImpactTestingTestCase testCase) {
    int count = 0;
    entity.ImpactTestingPolicyPeriod[] array = testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods();
    if (array != null) {
      count = array.length;
    }
    if (count == 0) {
      return 0;
    }
    return (getTestRunProcessedCount(testCase) * 100) / ((testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods()) == null ? 0 : (testCase == null ? (entity.ImpactTestingPolicyPeriod[]) null : testCase.getPeriods()).length);
  }

  // Reports true only when the run percentage is exactly 100, and it stays false for a test case
  // with no periods.
  public static boolean isIsTestRunComplete(entity.ImpactTestingTestCase testCase) {
    return getTestRunPercentComplete(testCase) == 100;
  }

  // Wraps a block so it can be passed to Query.or as a BooleanExpression. The query calls execute
  // with a restriction, and execute hands that restriction to the block as its only argument.
  public static class ProxyForBooleanExpression implements BooleanExpression<entity.ImpactTestingPolicyPeriod>, IGosuClassObject {
    final IBlock _block;
    /**
     * Gives the name of the interface type that this proxy stands for.
     */
    final static String TYPE_NAME = "gw.api.database.BooleanExpression<entity.ImpactTestingPolicyPeriod>";

    static {
      GosuClassPathThing.init();
    }

    public ProxyForBooleanExpression(@SuppressWarnings("final") IBlock brock) {
      _block = brock;
    }

    @Override
    public String toString() {
      return _block.toString();
    }

    @Override
    public void execute(Restriction<entity.ImpactTestingPolicyPeriod> restriction) {
      // The restriction is passed in a one-element argument array, which the block's invoke then
      // casts back to Restriction.
      _block.invokeWithArgs(new Object[]{restriction});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  // Wraps a block as a Transaction.BlockRunnable, so that runWithNewBundle can call it with the
  // new bundle.
  public static class ProxyForBlockRunnable implements Transaction.BlockRunnable, IGosuClassObject {
    final IBlock _block;
    final static String TYPE_NAME = "gw.transaction.Transaction.BlockRunnable";

    static {
      GosuClassPathThing.init();
    }

    public ProxyForBlockRunnable(@SuppressWarnings("final") IBlock brock) {
      _block = brock;
    }

    @Override
    public String toString() {
      return _block.toString();
    }

    @Override
    public void run(Bundle b) {
      // Passes the bundle to the block as its only argument. SingletonBlock.invoke receives it as
      // its Object parameter.
      _block.invokeWithArgs(new Object[]{b});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
