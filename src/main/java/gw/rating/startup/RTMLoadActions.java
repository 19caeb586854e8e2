/*
 * Primes the rating runtime at startup. primeForAllRateBooks selects the current non-draft rate
 * books and logs per-policy-line counts of cached rate books and rate table definitions. It then
 * creates every calc routine of every book, and only after that runs each memory-strategy rate
 * table through a stateless in-memory query. Work is passed as Procedure1/Function1 objects to
 * Gosu enhancement helpers, and loggers receive the logger through a one-element array. A failing
 * calc routine aborts priming with an IllegalStateException, but the finally block still logs
 * timing, memory and calc routine cache statistics.
 */
package gw.rating.startup;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.database.ColumnRef;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.GWQuerySelectColumnsEnhancement;
import gw.api.database.IQueryResult;
import gw.api.database.InOperation;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.path.Paths;
import gw.api.rating.cache.RateBookCache;
import gw.api.system.PCDependenciesGateway;
import gw.api.system.PCLoggerCategory;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreDateEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreIterableOfIntegersEnhancement;
import gw.lang.enhancements.CoreListEnhancement;
import gw.lang.enhancements.CoreListOfComparablesEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure1;
import gw.lang.parser.EvaluationException;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.util.MemoryUsage;
import gw.rating.flow.domain.CalcRoutine;
import gw.rating.flow.domain.CalcRoutineCacheInfo;
import gw.rating.rtm.RateBookCoreEnhancement;
import gw.rating.rtm.RateTableEnhancement;
import gw.rating.rtm.matchop.StatelessMatchOperator;
import gw.rating.rtm.query.AbstractStatelessQuery;
import gw.rating.rtm.query.StatelessMemoryQuery;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.slf4j.Logger;

import typekey.FactorQueryStrategy;
import typekey.RateBookStatus;

public class RTMLoadActions implements IGosuClassObject {
  /**
   * One stateless instance, built once during class initialisation, is handed to every
   * CalcRoutineLoader as the forEach action for each definition.
   */
  static final CalcRoutineCreator createCalcRoutine;

  static {
    // Runs before createCalcRoutine is assigned, so class path initialisation happens before any
    // nested helper is constructed.
    GosuClassPathThing.init();
    createCalcRoutine = new RTMLoadActions.CalcRoutineCreator();
  }

  public RTMLoadActions() {
  }

  /**
   * kick off the priming of the system.
   */
  public static void primeForAllRateBooks() {
    Logger log = PCLoggerCategory.RTM;
    // Collecting garbage first makes the printed memory usage closer to live data; the matching
    // pair in the finally block lets the two readings be compared to see what priming retained.
    System.gc();
    MemoryUsage.printMemoryUsage(log);
    Date startTime = CoreDateEnhancement.getNow();
    // The book list is fetched before any loading starts, and both loading passes walk this same
    // list in order.
    List<RateBook> bookList = lookupActiveRateBooks();
    logRateBookCacheStatistics();
    logRateTableCacheStatistics();
    // The try/finally makes sure the completion line and statistics are logged even when loading
    // throws; the exception still propagates to the caller afterwards.
    try {
      // All calc routines for all books are created before any rate table is touched; a failure
      // here skips the rate table pass entirely.
      loadCalcRoutinesForRateBooks(bookList);
      loadRateTablesForRateBooks(bookList);
    } finally {
      SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
      // The message reports only the start time, and it is written whether or not loading
      // succeeded.
      log.info("RTM Priming Started at " + dateFmt.format(startTime) + " just completed");
      System.gc();
      MemoryUsage.printMemoryUsage(log);
      logStatistics();
    }
  }

  /**
   * Resolved by name in the default module on each call; the LazyTypeResolver wrappers below defer
   * this lookup until the type is needed.
   */
  private static IType rateBookType() {
    return TypeSystem.getByFullName("entity.RateBook", "_default_");
  }

  private static IType rateTableDefinitionType() {
    return TypeSystem.getByFullName("entity.RateTableDefinition", "_default_");
  }

  /**
   * Non-draft rate books, keeping per book code only those without a non-draft book of the same code
   * whose status changed later; ordered by book code.
   */
  protected static List<RateBook> lookupActiveRateBooks() {
    // Both the outer and inner queries select only non-draft books. The outer query drops any book
    // whose BookCode appears in the inner query, which is correlated so that it only matches books
    // with a strictly later LastStatusChangeDate. For example, with two non-draft books of code A,
    // changed on day 1 and day 5, only the day 5 book survives. Two books with the same code and
    // the same change date are both kept, because the comparison is strict.
    Query innerQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(RTMLoadActions::rateBookType), rateBookType());
    Restriction innerRateBookQuery = GWISimpleQueryBuilderCoreEnhancement.compare(innerQuery,
        new PropertyReference(rateBookType(), "Status"), Relop.NotEquals, RateBookStatus.TC_DRAFT);
    Query outerQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(RTMLoadActions::rateBookType), rateBookType());
    Restriction outerRateBookQuery = GWISimpleQueryBuilderCoreEnhancement.compare(outerQuery,
        new PropertyReference(rateBookType(), "Status"), Relop.NotEquals, RateBookStatus.TC_DRAFT);
    Table table = GWISimpleQueryBuilderCoreEnhancement.subselect(outerRateBookQuery,
        new PropertyReference(rateBookType(), "BookCode"), InOperation.CompareNotIn, innerRateBookQuery,
        new PropertyReference(rateBookType(), "BookCode"));
    // The column name comes from the property reference; it is null only if the property info
    // cannot be resolved.
    IPropertyInfo changeDateInfo = new PropertyReference(rateBookType(), "LastStatusChangeDate").getPropertyInfo();
    String changeDateName = changeDateInfo == null ? null : changeDateInfo.getName();
    ColumnRef innerChangeDate = GWISimpleQueryBuilderCoreEnhancement.getColumnRef(innerRateBookQuery, changeDateName);
    // This comparison is the correlation: an inner row counts only when its change date is after
    // the outer row's.
    IQueryResult result = table.compare(innerChangeDate, Relop.GreaterThan,
            GWISimpleQueryBuilderCoreEnhancement.getColumnRef(outerRateBookQuery, changeDateName)).select()
        .orderBy(GWQuerySelectColumnsEnhancement.path(Paths.make(new PropertyReference(rateBookType(), "BookCode"))));
    // Materialises the ordered query result into a list, so later passes do not run the query
    // again.
    return CoreIterableEnhancement.toList(result, new LazyTypeResolver(RTMLoadActions::rateBookType));
  }

  protected static void loadCalcRoutinesForRateBooks(List<RateBook> activeRateBooks) {
    // Wrapped in an array because the loader is handed the logger as a Logger[].
    Logger[] log = new Logger[]{PCLoggerCategory.RTM};
    // Books are handled one at a time; an exception from one book stops the books that follow it.
    CoreIterableEnhancement.each(activeRateBooks, new RTMLoadActions.CalcRoutineLoader(log));
  }

  protected static void loadRateTablesForRateBooks(List<RateBook> activeRateBooks) {
    CoreIterableEnhancement.each(activeRateBooks, new RTMLoadActions.RateTableLoader());
  }

  protected static void logRateBookCacheStatistics() {
    RateBookCache rateBookCache = PCDependenciesGateway.getRateBookCache();
    // A missing cache passes null on instead of throwing here.
    List<RateBook> allRateBooks = rateBookCache == null ? null : rateBookCache.getAllRateBooks();
    logRateBookStatistics(allRateBooks);
  }

  protected static void logRateBookStatistics(List<RateBook> rateBooks) {
    // Groups books by policy line string; a book with no line yields a null key, which
    // getLineIdentification reports as Shared.
    Map<String, List<RateBook>> booksByPolicyLines = CoreListEnhancement.partition(
        rateBooks,
        new LazyTypeResolver(RTMLoadActions::rateBookType),
        ClassLazyTypeResolver.String,
        new Function1() {
          public Object invoke(Object p) {
            RateBook book = (RateBook) p;
            return book == null ? null : book.getPolicyLine();
          }
        }
        );
    Logger[] log = {PCLoggerCategory.RTM};
    // Logs one line per policy-line key, looking up each key's list in the same map.
    CoreIterableEnhancement.each(booksByPolicyLines.keySet(), new RTMLoadActions.BookCountLogger(log, booksByPolicyLines));
  }

  protected static void logRateTableCacheStatistics() {
    // Reads definitions from the rate table definition cache, not from the database.
    List<RateTableDefinition> rtmCache = gw.api.system.PCDependenciesGateway.getRateTableDefinitionCache().findAllRateTableDefinitions();
    logRateTableStatistics(rtmCache);
  }

  protected static void logRateTableStatistics(List<RateTableDefinition> rateTables) {
    Map<String, List<RateTableDefinition>> tablesByPolicyLines = CoreListEnhancement.partition(
        rateTables,
        new LazyTypeResolver(RTMLoadActions::rateTableDefinitionType),
        ClassLazyTypeResolver.String,
        new Function1() {
          public Object invoke(Object p) {
            RateTableDefinition definition = (RateTableDefinition) p;
            return definition == null ? null : definition.getPolicyLine();
          }
        }
        );
    Logger[] log = {PCLoggerCategory.RTM};
    CoreIterableEnhancement.each(tablesByPolicyLines.keySet(), new RTMLoadActions.TableCountLogger(log, tablesByPolicyLines));
  }

  protected static void logStatistics() {
    Logger[] log = new Logger[]{PCLoggerCategory.RTM};
    // Read after both loading passes, so the counts reflect the routines created during priming.
    CalcRoutineCacheInfo info = CalcRoutine.getCacheInfo();
    log[0].info("Loaded " + info.getNumberOfCachedRoutinesWithWorksheets() + " routines with worksheets");
    log[0].info("Loaded " + info.getNumberOfCachedRoutinesWithNoWorksheets() + " routines with no worksheets");
    // The proxy adapts the Gosu block to a java.util Consumer so that Map.forEach-style iteration
    // over entries can feed CacheLineLogger one policy line at a time.
    info.getCalcRoutinesByPolicyLineMap().entrySet().forEach(new RTMLoadActions.EntryConsumerProxy(new RTMLoadActions.CacheLineLogger(log)));
  }

  /**
   * Expects the list sorted ascending. An odd size returns the middle element, a null one as 0:
   * [3, 5, 8] gives index 1, so 5. An even size averages the two middle elements with integer
   * division: [2, 3, 6, 9] gives (6 + 3) / 2 = 4.
   */
  protected static int median(List<Integer> sortedCounts) {
    int middle;
    int medianValue;
    if (sortedCounts.size() % 2 == 1) {
      middle = sortedCounts.size() / 2;
      Integer value = sortedCounts.get(middle);
      medianValue = value == null ? 0 : value;
      return medianValue;
    } else {
      middle = sortedCounts.size() / 2;
      medianValue = (sortedCounts.get(middle) + sortedCounts.get(middle - 1)) / 2;
      return medianValue;
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * For one policy-line entry of the calc routine cache, logs the routine count and then two sets
   * of total, min, max and median statistics, one for generated expression sizes and one for
   * statement counts.
   */
  public static class CacheLineLogger extends Procedure1 {
    private final Logger[] log;

    public CacheLineLogger(Logger[] logger) {
      this.log = logger;
    }

    public void invoke(Object o) {
      Map.Entry lineEntry = (Map.Entry) o;
      Set<CalcRoutine> calcRoutines = lineEntry == null ? null : (Set<CalcRoutine>) lineEntry.getValue();
      String line = lineEntry == null ? null : (String) lineEntry.getKey();
      // A null key is the group of routines with no policy line, logged as Shared.
      this.log[0].info((line == null ? "Shared: " : " Line " + line + ": ") + Integer.toString(calcRoutines.size()) + " routines");
      // Each routine maps to the size of its expression, or 0 when it has none. The values are
      // sorted ascending so that first and last give min and max and median gets the order it
      // needs.
      List<Integer> sortedCounts = CoreListOfComparablesEnhancement.sort(CoreIterableEnhancement.map(calcRoutines, new Function1() {
                                                      public Object invoke(Object p) {
                                                        CalcRoutine routine = (CalcRoutine) p;
                                                        String expression = routine == null ? null : routine.getExpression();
                                                        return expression != null ? CoreStringEnhancement.getsize(expression) : 0;
                                                      }
                                                    }
                                                   ));
      // The null checks in the log line turn missing sums or ends into 0.
      Integer total = CoreIterableOfIntegersEnhancement.sum(sortedCounts);
      Integer min = (Integer) CoreIterableEnhancement.first(sortedCounts, ClassLazyTypeResolver.Integer);
      Integer max = (Integer) CoreIterableEnhancement.last(sortedCounts, ClassLazyTypeResolver.Integer);
      this.log[0].info("   with " + Integer.toString(total == null ? 0 : total) + " total, " + Integer.toString(min == null ? 0 : min) + " min, " + Integer.toString(max == null ? 0 : max) + " max, " + "median " + Integer.toString(RTMLoadActions.median(sortedCounts)) + " bytes of generated Gosu");
      // Second pass reuses the same variables for statement counts; unlike the first, it does not
      // guard against null routines.
      sortedCounts = CoreListOfComparablesEnhancement.sort(CoreIterableEnhancement.map(calcRoutines, new Function1() {
                                        public Object invoke(Object p) {
                                          return ((CalcRoutine) p).getStatementsCount();
                                        }
                                      }
                                     ));
      total = CoreIterableOfIntegersEnhancement.sum(sortedCounts);
      min = (Integer) CoreIterableEnhancement.first(sortedCounts, ClassLazyTypeResolver.Integer);
      max = (Integer) CoreIterableEnhancement.last(sortedCounts, ClassLazyTypeResolver.Integer);
      this.log[0].info("   with " + Integer.toString(total == null ? 0 : total) + " total, " + Integer.toString(min == null ? 0 : min) + " min, " + Integer.toString(max == null ? 0 : max) + " max, " + "median " + Integer.toString(RTMLoadActions.median(sortedCounts)) + " statements");
    }
  }

  /**
   * Logs how many rate table definitions one policy-line key holds, using the prefix from
   * getLineIdentification.
   */
  public static class TableCountLogger extends Procedure1 {
    private final Map<String, List<RateTableDefinition>> tablesByPolicyLines;
    private final Logger[] log;

    public TableCountLogger(Logger[] logger, Map<String, List<RateTableDefinition>> tablesByPolicyLines) {
      this.log = logger;
      this.tablesByPolicyLines = tablesByPolicyLines;
    }

    public void invoke(Object o) {
      String arg = (String) o;
      String lineIdentification = RTMLoadActions.getLineIdentification(arg);
      List<RateTableDefinition> tables = this.tablesByPolicyLines.get(arg);
      // A key with no list is logged as 0 rather than failing.
      int count = tables == null ? 0 : CoreIterableEnhancement.getCount(tables, new LazyTypeResolver(RTMLoadActions::rateTableDefinitionType));
      this.log[0].info(lineIdentification + Integer.toString(count) + " RateTables");
    }
  }

  /**
   * Mirrors TableCountLogger for rate books, labelling the count RateBooks.
   */
  public static class BookCountLogger extends Procedure1 {
    private final Logger[] log;
    private final Map<String, List<RateBook>> booksByPolicyLines;

    public BookCountLogger(Logger[] logger, Map<String, List<RateBook>> booksByPolicyLines) {
      this.log = logger;
      this.booksByPolicyLines = booksByPolicyLines;
    }

    public void invoke(Object o) {
      String arg = (String) o;
      String lineIdentification = RTMLoadActions.getLineIdentification(arg);
      List<RateBook> books = this.booksByPolicyLines.get(arg);
      int count = books == null ? 0 : CoreIterableEnhancement.getCount(books, new LazyTypeResolver(RTMLoadActions::rateBookType));
      this.log[0].info(lineIdentification + Integer.toString(count) + " RateBooks");
    }
  }

  /**
   * Bridges a Gosu block to a java.util Consumer of map entries, so a Procedure1 can be used where
   * Java iteration expects a Consumer.
   */
  public static class EntryConsumerProxy implements Consumer<Map.Entry<String, Set<CalcRoutine>>>, IGosuClassObject {
    final IBlock targetBlock;

    public EntryConsumerProxy(IBlock b) {
      this.targetBlock = b;
    }

    public String toString() {
      return this.targetBlock.toString();
    }

    public void accept(Map.Entry<String, Set<CalcRoutine>> arg) {
      // invokeWithArgs takes an argument array, so the entry is wrapped as the block's single
      // argument.
      this.targetBlock.invokeWithArgs(new Map.Entry[]{arg});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * For one rate book, creates every calc routine its definitions describe, using the shared
   * creator.
   */
  public static class CalcRoutineLoader extends Procedure1 {
    private final Logger[] log;

    public CalcRoutineLoader(Logger[] logger) {
      this.log = logger;
    }

    public void invoke(Object o) {
      RateBook arg1 = (RateBook) o;
      CalcRoutineDefinition[] definitions = arg1 == null ? null : RateBookCoreEnhancement.getCalcRoutines(arg1);
      // The first definition that fails throws out of this stream, leaving the rest of this book's
      // definitions and every later book unloaded.
      Arrays.stream(definitions).forEach(RTMLoadActions.createCalcRoutine);
      // Logged only after every definition of the book has been created.
      this.log[0].info("Completed load of CalcRoutines for RateBook " + (arg1 == null ? null : arg1.getBookCode()));
    }
  }

  /**
   * For one rate book, keeps the rate tables whose factors use the memory query strategy and runs
   * each through MatchOperatorLoader.
   */
  public static class RateTableLoader extends Procedure1 {
    private IType rateTableType() {
      return TypeSystem.getByFullName("entity.RateTable", "_default_");
    }

    public void invoke(Object o) {
      RateBook arg = (RateBook) o;
      RateTable[] tables = arg == null ? null : arg.getRateTables();
      RateTable[] memoryTables = (RateTable[]) CoreArrayEnhancement.where(tables, new LazyTypeResolver(this::rateTableType),
          new RTMLoadActions.RateTableLoader.MemoryStrategyFilter());
      CoreArrayEnhancement.each(memoryTables, new RTMLoadActions.RateTableLoader.MatchOperatorLoader());
    }


    /**
     * Builds one query value per match operator of the table's definition, in operator order, and
     * runs a stateless in-memory query against the table with them.
     */
    public class MatchOperatorLoader extends Procedure1 {
      public void invoke(Object o) {
        RateTable arg = (RateTable) o;
        List<StatelessMatchOperator> matchOps = AbstractStatelessQuery.getMatchOperators(arg == null ? null : arg.getDefinition());
        // MatchOperatorMapper turns every operator into null, so the array holds one null for each
        // operator.
        List mapped = CoreIterableEnhancement.map(matchOps, new RTMLoadActions.RateTableLoader.MatchOperatorLoader.MatchOperatorMapper());
        Comparable[] comparables = (Comparable[]) CoreIterableEnhancement.toTypedArray(mapped, new LazyTypeResolver(this::comparableType));

        StatelessMemoryQuery query = new StatelessMemoryQuery(arg);
        query.query(new LazyTypeResolver(this::comparableQueryType),
            arg, comparables, (String) null);
      }

      /**
       * Both this and comparableQueryType resolve Comparable parameterised with Object.
       */
      private IType comparableType() {
        return TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(new IType[]{TypeSystem.get(Object.class)});
      }

      private IType comparableQueryType() {
        return TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(new IType[]{TypeSystem.get(Object.class)});
      }

      /**
       * Returns null for every input, whatever the operator.
       */
      public class MatchOperatorMapper extends Function1 {
        public Comparable invoke(Object p) {
          return null;
        }
      }
    }

    /**
     * Accepts tables whose factor-owning table uses the memory query strategy.
     */
    public static class MemoryStrategyFilter extends Function1 {
      /**
       * Looks through to the table that owns the factors, so a table that borrows factors is
       * judged by its owner's strategy. A null table, owner or strategy yields false.
       */
      public Object invoke(Object o) {
        RateTable table = (RateTable) o;
        RateTable owningTable = table == null ? null : RateTableEnhancement.getTableOwningFactors(table);
        FactorQueryStrategy strategy = owningTable == null ? null : owningTable.getQueryStrategy();
        return strategy == FactorQueryStrategy.TC_MEMORY || (strategy != null && strategy.equals(FactorQueryStrategy.TC_MEMORY));
      }
    }
  }

  /**
   * Turns any failure while creating a calc routine, Errors included, into an
   * IllegalStateException that names the definition's code, so priming stops with the failing
   * routine identified.
   */
  public static class CalcRoutineCreator implements Consumer<CalcRoutineDefinition>, IGosuClassObject {

    @Override
    public void accept(CalcRoutineDefinition calcRoutineDefinition) {
      try {
        CalcRoutine.create(calcRoutineDefinition);
      } catch (Throwable cause) {
        throw new IllegalStateException("CalcRoutine Generation/Compilation failed: " + (calcRoutineDefinition == null ? null : calcRoutineDefinition.getCode()), EvaluationException.wrap(cause));
      }
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Builds the log prefix: a null line gives "Shared: Cached ", and a line X gives " Line X:
   * Cached ", with a leading space.
   */
  static String getLineIdentification(String line) {
    return (line == null ? "Shared" : " Line " + line) + ": Cached ";
  }
}
