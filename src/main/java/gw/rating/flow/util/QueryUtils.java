/*
 * Static lookups for rating data: rate table definitions, rate books, rate tables and calculation
 * routines. Most methods delegate to caches obtained from PCDependenciesGateway on every call, one
 * delegates to the query utils extension interface, and one builds a database query. Callers get
 * the cache's or query's lists as returned.
 */
package gw.rating.flow.util;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.rating.cache.RateBookCache;
import gw.api.system.PCDependenciesGateway;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreListEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.rating.rtm.RateBookCoreEnhancement;

import java.util.List;
import java.util.Map;

public class QueryUtils implements IGosuClassObject {

  public static Map<String, Integer> getSchemaForRateTableDefinition(RateTableDefinition rateTable_ex) {
    return PCDependenciesGateway.getRateTableDefinitionCache().getRateTableSchema(rateTable_ex);
  }

  /**
   * Tries the definition for this code and line first, then falls back to one registered with a
   * null line; null when neither exists.
   */
  public static RateTableDefinition getRateTableDefinitionForCodeAndLine(String code, String line) {
    RateTableDefinition matchingDef = PCDependenciesGateway.getRateTableDefinitionCache().findRateTableDefinition(code, line);
    if (matchingDef == null) {
      matchingDef = PCDependenciesGateway.getRateTableDefinitionCache().findRateTableDefinition(code, (String) null);
    }

    return matchingDef;
  }

  public static List<RateTableDefinition> getRateTableDefinitionsForLine(String lineName) {
    return PCDependenciesGateway.getRateTableDefinitionCache().findRateTableDefinitionsForLine(lineName);
  }

  public static List<RateTableDefinition> getRateTableDefinitionsForCode(String code) {
    // Scans every cached definition and keeps those whose table code equals the argument, treating
    // two nulls as equal.
    return CoreIterableEnhancement.where(PCDependenciesGateway.getRateTableDefinitionCache().findAllRateTableDefinitions(), new Function1() {
      public Object invoke(final Object arg1) {
        RateTableDefinition i = (RateTableDefinition) arg1;
        String tableCode = i == null ? null : i.getTableCode();
        String wantedCode = code;
        return tableCode == wantedCode || tableCode != null && wantedCode != null && tableCode.equals(wantedCode);
      }


      static {
        GosuClassPathThing.init();
      }
    });
  }

  public static List<RateTableDefinition> getAllRateTableDefinitions() {
    return PCDependenciesGateway.getRateTableDefinitionCache().findAllRateTableDefinitions();
  }


  public static List<RateBook> getRateBooksForLine(String policyLineCode) {
    return PCDependenciesGateway.getRateBookCache().findRateBooksForLine(policyLineCode);
  }

  public static List<RateBook> getRateBooksForMultipleLines(String[] policyLineCodesArray) {
    return PCDependenciesGateway.getRateBookCache().findRateBooksForMultipleLines(policyLineCodesArray);
  }

  public static List<RateBook> getAllRateBooks() {
    RateBookCache rateBookCache = PCDependenciesGateway.getRateBookCache();
    // Returns null when no rate book cache is available; the other rate book methods call the
    // cache without this guard.
    return rateBookCache == null ? null : rateBookCache.getAllRateBooks();
  }

  public static RateTable loadReadOnlyRateTableByKey(Key keyArg) {
    return PCDependenciesGateway.getRateBookCache().loadReadOnlyRateTableByID(keyArg);
  }

  public static CalcRoutineDefinition getCalcRoutine(Key rateBook, String code) {
    return PCDependenciesGateway.getRateBookCache().getCalcRoutine(rateBook, code);
  }

  /**
   * Collects the codes of this rate book's routines, queries all CalcRoutineDefinition rows with
   * any of those codes, including ones from other rate books, and groups them by code; routines
   * coded A, A, B give a map with keys A (two entries) and B (one).
   */
  public static Map<String, List<CalcRoutineDefinition>> getCalcRoutineFromRateBookWithSameCode(RateBook rateBook) {
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(QueryUtils::calcRoutineTypeForQuery), TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_"));
    PropertyReference codeProperty = new PropertyReference(TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_"), "Code");
    CalcRoutineDefinition[] routines = rateBook == null ? null : RateBookCoreEnhancement.getCalcRoutines(rateBook);
    String[] codes;
    if (routines == null) {
      // A null rate book or routine list gives an empty code array, so the IN query is built with
      // no values.
      codes = new String[0];
    } else {
      codes = new String[routines.length];
      for (int i = 0; i < routines.length; i++) {
        CalcRoutineDefinition routine = routines[i];
        codes[i] = routine == null ? null : routine.getCode();
      }
    }
    // compareIn restricts Code to the collected codes, and select runs the query.
    IQueryBeanResult result = GWISimpleQueryBuilderCoreEnhancement.compareIn(query, codeProperty, codes).select();
    List routinesWithSameCode = CoreIterableEnhancement.toList(result, new LazyTypeResolver(QueryUtils::calcRoutineTypeForResult));
    // Partition keys are each routine's code, so every routine sharing a code lands in the same
    // list.
    return CoreListEnhancement.partition(routinesWithSameCode, new LazyTypeResolver(QueryUtils::calcRoutineTypeForPartition), ClassLazyTypeResolver.String, new Function1() {
      public Object invoke(final Object arg1) {
        CalcRoutineDefinition i = (CalcRoutineDefinition) arg1;
        return i == null ? null : i.getCode();
      }


      static {
        GosuClassPathThing.init();
      }
    });
  }

  public static CalcRoutineDefinition getPreviousCalcRoutineVersion(CalcRoutineDefinition calcRoutine) {
    return PCExtensionInterfacesEnhancement.getIQueryUtilsExtensions().getPreviousCalcRoutineVersion(calcRoutine);
  }

  /**
   * These three resolvers supply the same entity type lazily for the query, list conversion and
   * partition calls.
   */
  private static IType calcRoutineTypeForQuery() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }

  private static IType calcRoutineTypeForResult() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }

  private static IType calcRoutineTypeForPartition() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }


  static {
    // Runs Gosu class path setup once when the class loads.
    GosuClassPathThing.init();
  }
}
