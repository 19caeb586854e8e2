/*
 * Adds helpers for rate books. They read a book's tables, calc routines and export results, check
 * its status, find routines that no promoted book uses yet, and pick the rate book for a policy
 * line on a date. Most helpers pass a nested Function1 block to CoreArrayEnhancement methods such
 * as where, hasMatch and singleWhere. getRateTablesMissingInCalcRoutines instead wraps its blocks
 * in the nested java.util.function adapters so they can drive a Java stream. That method relies on
 * preloadCalcRoutinesStepsOperands, which loads steps and then their operands in two batches. Both
 * export lookups go through getExportResult, and entity types are resolved lazily by name through
 * the small private type helpers.
 */
package gw.rating.rtm;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinitionOperand;
import entity.KeyableBean;
import entity.RateBook;
import entity.RateBookCalcRoutine;
import entity.RateBookExportResult;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;
import gw.api.util.LocaleUtil;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IBlock;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.ReflectUtil;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.rating.RatingValidationUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import typekey.CalcStepOperandType;
import typekey.LanguageType;
import typekey.RateBookExportType;
import typekey.RateBookStatus;

/**
 * Most public methods take the rate book as their first argument, in place of the receiver an
 * enhancement method would have.
 */
public class RateBookCoreEnhancement {
  /**
   * Returns the book's rate tables for which RateTableEnhancement.isOwned is true; the filter
   * drops null entries. A null book throws NullPointerException from requireNonNull instead of
   * returning an empty array.
   */
  public static RateTable[]
  getOwnedTables(RateBook rateBook) {
    RateTable[] _rts = rateBook == null ? (RateTable[]) null : rateBook.getRateTables();
    // The resolver defers looking up entity.RateTable by name until where asks for it.
    LazyTypeResolver tableType =
      new LazyTypeResolver(RateBookCoreEnhancement::rateTableType);
    RateBookCoreEnhancement.OwnedTableFilter ownedFilter = new RateBookCoreEnhancement.OwnedTableFilter();
    RateTable[] ownedTables = (RateTable[]) CoreArrayEnhancement.where(Objects.requireNonNull(_rts), tableType, ownedFilter);
    return ownedTables;
  }
  
  private static IType rateTableType() {
    return TypeSystem.getByFullName("entity.RateTable", "_default_");
  }
  
  /**
   * Block for where that returns a boxed Boolean: false for a null table, otherwise the result of
   * RateTableEnhancement.isOwned.
   */
  public static class OwnedTableFilter
    extends Function1 {
    public OwnedTableFilter() {
      super();
    }
    
    @Override
    public final Object invoke(Object target) {
      RateTable rt = (RateTable) target;
      boolean owned =
        rt == null ? false : RateTableEnhancement.isOwned(Objects.requireNonNull(rt));
      boolean _tempReturn = owned;
      return _tempReturn;
    }
  }
  
  /**
   * Keeps the tables whose last row edit is strictly earlier than their definition's update time
   * and returns them as a List. A null book throws from requireNonNull.
   */
  public static List<RateTable>
  tablesWithDefinitionChanges(RateBook rateBook) {
    RateTable[] _rts = rateBook == null ? (RateTable[]) null : rateBook.getRateTables();
    LazyTypeResolver tableType =
      new LazyTypeResolver(RateBookCoreEnhancement::rateTableType);
    RateBookCoreEnhancement.ChangedTableFilter changedFilter = new RateBookCoreEnhancement.ChangedTableFilter();
    RateTable[] changedTables = (RateTable[]) CoreArrayEnhancement.where(Objects.requireNonNull(_rts), tableType, changedFilter);
    List<RateTable> changedTableList =
      CoreArrayEnhancement.toList(Objects.requireNonNull(changedTables));
    return changedTableList;
  }
  
  public static class ChangedTableFilter
    extends Function1 {
    public ChangedTableFilter() {
      super();
    }
    
    @Override
    public final Object invoke(Object target) {
      RateTable rt = (RateTable) target;
      Date lastRowEdit = rt == null ? (Date) null : rt.getLastTableRowEdit();
      RateTableDefinition definition = rt == null ? (RateTableDefinition) null : rt.getDefinition();
      Date definitionUpdate = definition == null ? (Date) null : definition.getUpdateTime();
      // Both timestamps must be present, or the table is not kept. Example: rows last edited at
      // 09:00 and the definition updated at 10:00 give compareTo < 0, so the table is kept; equal
      // times give 0 and it is not.
      boolean changed =
        lastRowEdit == null ?
          false :
          definitionUpdate == null ?
            false :
            ((java.lang.Comparable) Objects.requireNonNull(lastRowEdit)).compareTo(Objects.requireNonNull(definitionUpdate)) <
              0;
      boolean _tempReturn = changed;
      return _tempReturn;
    }
  }
  
  /**
   * Builds a new table from the reference table through RateTableFactory.createFrom; setting the
   * rate book on the new table is what attaches it to this book.
   */
  public static RateTable
  addReferenceRateTable(RateBook rateBook, RateTable referenceTable) {
    RateTable rt = RateTableFactory.createFrom(referenceTable);
    rt.setRateBook(rateBook);
    return rt;
  }
  
  /**
   * Treats the product code as a policy line pattern public ID and returns that pattern's display
   * name, or null when no pattern matches.
   */
  public static String
  policyLineCodeToDescription(RateBook rateBook, String policyProductCode) {
    PolicyLinePattern plp = PolicyLinePatternLookup.getByPublicID(policyProductCode);
    String displayName = plp == null ? (String) null : plp.getDisplayName();
    return displayName;
  }
  
  /**
   * A null book or a null status yields false. The identity test runs first, and equals covers a
   * distinct but equal typekey instance.
   */
  public static boolean
  isActive(RateBook rateBook) {
    RateBookStatus status = rateBook == null ? (RateBookStatus) null : rateBook.getStatus();
    boolean active =
      status == RateBookStatus.TC_ACTIVE ||
        status != null &&
        ((java.lang.Object) status).equals(RateBookStatus.TC_ACTIVE);
    boolean _tempReturn = active;
    return _tempReturn;
  }
  
  /**
   * Same test as isActive, against TC_APPROVED.
   */
  public static boolean
  isApproved(RateBook rateBook) {
    RateBookStatus status = rateBook == null ? (RateBookStatus) null : rateBook.getStatus();
    boolean approved =
      status == RateBookStatus.TC_APPROVED ||
        status != null &&
        ((java.lang.Object) status).equals(RateBookStatus.TC_APPROVED);
    boolean _tempReturn = approved;
    return _tempReturn;
  }
  
  /**
   * Same test as isActive, against TC_DRAFT.
   */
  public static boolean
  isDraft(RateBook rateBook) {
    RateBookStatus status = rateBook == null ? (RateBookStatus) null : rateBook.getStatus();
    boolean draft =
      status == RateBookStatus.TC_DRAFT ||
        status != null &&
        ((java.lang.Object) status).equals(RateBookStatus.TC_DRAFT);
    boolean _tempReturn = draft;
    return _tempReturn;
  }
  
  /**
   * Same test as isActive, against TC_STAGE.
   */
  public static boolean
  isStage(RateBook rateBook) {
    RateBookStatus status = rateBook == null ? (RateBookStatus) null : rateBook.getStatus();
    boolean stage =
      status == RateBookStatus.TC_STAGE ||
        status != null &&
        ((java.lang.Object) status).equals(RateBookStatus.TC_STAGE);
    boolean _tempReturn = stage;
    return _tempReturn;
  }
  
  /**
   * Maps each RateBookCalcRoutine link to its definition, one slot per link. The result has the
   * same length as the link array and holds null wherever a link is null. A null book or a null
   * link array gives an empty array, not null.
   */
  public static CalcRoutineDefinition[]
  getCalcRoutines(RateBook rateBook) {
    RateBookCalcRoutine[] _rbcrs = rateBook == null ? (RateBookCalcRoutine[]) null : rateBook.getRateBookCalcRoutines();
    CalcRoutineDefinition[] definitions;
    if (_rbcrs == null) {
      CalcRoutineDefinition[] emptyDefinitions =
        new CalcRoutineDefinition[0];
      definitions = emptyDefinitions;
    } else {
      int definitionIndex = 0;
      CalcRoutineDefinition[] routineDefinitions =
        new CalcRoutineDefinition[_rbcrs.length];
      for (RateBookCalcRoutine routine : _rbcrs) {
        routineDefinitions[definitionIndex++] =
          routine == null ?
            (CalcRoutineDefinition) null :
            routine.getCalcRoutineDefinition();
      }
      definitions = routineDefinitions;
    }
    return definitions;
  }
  
  /**
   * Returns null for a null book or a null property value. A property value that is not a String
   * is turned into text by the coercion manager.
   */
  public static String
  getLocalisedBookName(RateBook rateBook) {
    Object bookName;
    if (rateBook == null) {
      bookName = (Object) null;
    } else {
      LanguageType defaultLanguageType = LocaleUtil.getDefaultLanguageType();
      // reads the property named after the default language, e.g. BookName_<code>
      bookName = ReflectUtil.getProperty(rateBook,
        java.lang.String.valueOf(java.lang.String.valueOf("BookName") +
        java.lang.String.valueOf("_")) +
        java.lang.String.valueOf(defaultLanguageType == null ?
                                 (String) null :
                                 defaultLanguageType.getCode()));
    }
    boolean isString =
      bookName instanceof java.lang.String || bookName == null;
    return isString ?
      (java.lang.String) bookName :
      CommonServices.getCoercionManager().makeStringFrom(bookName);
  }
  
  /**
   * Delegates to getExportResult with the Excel type, so it returns null when the book has no
   * Excel result. A null book throws from requireNonNull.
   */
  public static RateBookExportResult
  getExcelExportResult(RateBook rateBook) {
    RateBookExportType _tempArg0 = RateBookExportType.TC_EXCEL;
    RateBookExportResult exportResult =
      RateBookCoreEnhancement.getExportResult(Objects.requireNonNull(rateBook), _tempArg0);
    return exportResult;
  }
  
  /**
   * Re-reads the Excel result from the database before returning it, and a missing result stays
   * null. The refreshed bean is cast when it already is a RateBookExportResult and is coerced to
   * that entity type otherwise.
   */
  public static RateBookExportResult
  getExcelExportResultFromDB(RateBook rateBook) {
    RateBookExportResult exportResult =
      RateBookCoreEnhancement.getExcelExportResult(Objects.requireNonNull(rateBook));
    KeyableBean refreshed = exportResult == null ? (KeyableBean) null : exportResult.refresh();
    KeyableBean _cb = refreshed;
    boolean isExportResult =
      _cb instanceof RateBookExportResult || _cb == null;
    RateBookExportResult _tempReturn =
      isExportResult ?
        (RateBookExportResult) _cb :
        (RateBookExportResult) TypeAsTransformer.coerceValue(_cb, TypeSystem.getByFullName("entity.RateBookExportResult", "_default_"), RuntimeCoercer.instance());
    return _tempReturn;
  }
  
  /**
   * Counts one item per calc routine slot and one per rate table, plus one more. Example: 3
   * routine links and 5 tables give 3 + 5 + 1 = 9, and a null book gives 1. Null slots from
   * getCalcRoutines still count.
   */
  public static int
  getTotalItemsToProcessInRateBookExport(RateBook rateBook) {
    CalcRoutineDefinition[] _asrds = rateBook == null ? (CalcRoutineDefinition[]) null : RateBookCoreEnhancement.getCalcRoutines(Objects.requireNonNull(rateBook));
    int routineCount;
    if (_asrds == null) {
      routineCount = 0;
    } else {
      routineCount = CoreArrayEnhancement.getCount(Objects.requireNonNull(_asrds));
    }
    RateTable[] _rts = rateBook == null ? (RateTable[]) null : rateBook.getRateTables();
    int tableCount;
    if (_rts == null) {
      tableCount = 0;
    } else {
      tableCount = CoreArrayEnhancement.getCount(Objects.requireNonNull(_rts));
    }
    int totalItemsToProcess =
      routineCount + tableCount + 1;
    return totalItemsToProcess;
  }
  
  /**
   * XML counterpart of getExcelExportResult: returns null when no XML result exists and throws on
   * a null book.
   */
  public static RateBookExportResult
  getXMLExportResult(RateBook rateBook) {
    RateBookExportType _tempArg0 = RateBookExportType.TC_XML;
    RateBookExportResult exportResult =
      RateBookCoreEnhancement.getExportResult(Objects.requireNonNull(rateBook), _tempArg0);
    return exportResult;
  }
  
  /**
   * XML counterpart of getExcelExportResultFromDB, with the same refresh and the same
   * cast-or-coerce step.
   */
  public static RateBookExportResult
  getXMLExportResultFromDB(RateBook rateBook) {
    RateBookExportResult exportResult =
      RateBookCoreEnhancement.getXMLExportResult(Objects.requireNonNull(rateBook));
    KeyableBean refreshed = exportResult == null ? (KeyableBean) null : exportResult.refresh();
    KeyableBean _cb = refreshed;
    boolean isExportResult =
      _cb instanceof RateBookExportResult || _cb == null;
    RateBookExportResult _tempReturn =
      isExportResult ?
        (RateBookExportResult) _cb :
        (RateBookExportResult) TypeAsTransformer.coerceValue(_cb, TypeSystem.getByFullName("entity.RateBookExportResult", "_default_"), RuntimeCoercer.instance());
    return _tempReturn;
  }
  
  /**
   * Returns the distinct table codes that rate-table operands of calc steps refer to but that no
   * table in this book has. Example: the book's tables have codes A and B and the operands name A,
   * C and C, so the result is {C}. Operands with a null table code are ignored.
   */
  public static Set<String>
  getRateTablesMissingInCalcRoutines(RateBook rateBook) {
    // The set of the book's table codes sits in a one-element array, which the filter block
    // receives through its constructor.
    Set[] ratetablecodes =
      {
      (Set)
        Stream.of(rateBook == null ? (RateTable[]) null : rateBook.getRateTables())
          .map(new RateBookCoreEnhancement.TableCodeFunction(new RateBookCoreEnhancement.TableCodeMapper()))
          .collect(Collectors.toSet())};
    // Loads every step and operand of the book's routines up front, so the stream below runs over
    // an in-memory list. A null book throws here.
    Stream<CalcStepDefinitionOperand> _operands =
      (Stream<CalcStepDefinitionOperand>)
        RateBookCoreEnhancement.preloadCalcRoutinesStepsOperands(Objects.requireNonNull(rateBook)).stream();
    Stream<CalcStepDefinitionOperand> missingOperands =
      _operands.filter(new RateBookCoreEnhancement.MissingRateTableOperandPredicate(new RateBookCoreEnhancement.MissingRateTableOperandFilter(ratetablecodes)));
    Set<String> missingTableCodes =
      missingOperands.map(new RateBookCoreEnhancement.OperandTableCodeFunction(new RateBookCoreEnhancement.OperandTableCodeMapper()))
        .collect(Collectors.toSet());
    return missingTableCodes;
  }
  
  private static IType calcRoutineDefinitionType() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }
  
  private static IType calcStepDefinitionType() {
    return TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_");
  }
  
  private static IType calcStepDefinitionOperandType() {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
  }
  
  /**
   * Returns the code from the table's definition, or null when the table or its definition is
   * null. Such a null becomes a member of the book's code set.
   */
  public static class TableCodeMapper
    extends Function1 {
    public TableCodeMapper() {
      super();
    }
    
    @Override
    public final Object invoke(Object target) {
      RateTable rt = (RateTable) target;
      RateTableDefinition definition = rt == null ? (RateTableDefinition) null : rt.getDefinition();
      String tableCode = definition == null ? (String) null : definition.getTableCode();
      return tableCode;
    }
  }
  
  /**
   * Matches operands of the rate-table type whose table code is non-null and absent from the first
   * set in ratetablecodes. The array must hold at least one set.
   */
  public static class MissingRateTableOperandFilter
    extends Function1 {
    private final Set[] ratetablecodes;
    
    public MissingRateTableOperandFilter(Set[] ratetablecodes) {
      super();
      this.ratetablecodes = ratetablecodes;
    }
    
    @Override
    public final Object invoke(Object target) {
      CalcStepDefinitionOperand operand = (CalcStepDefinitionOperand) target;
      CalcStepOperandType operandType = operand == null ? (CalcStepOperandType) null : operand.getOperandType();
      boolean missing =
        (operandType == CalcStepOperandType.TC_RATETABLE ||
          operandType != null &&
          ((java.lang.Object) operandType).equals(CalcStepOperandType.TC_RATETABLE)) &&
        (operand == null ? (String) null : operand.getTableCode()) != null &&
        !ratetablecodes[0].contains(operand == null ? (String) null : operand.getTableCode());
      boolean _tempReturn = missing;
      return _tempReturn;
    }
  }
  
  /**
   * Reads the operand's table code. Only operands that passed the filter reach this block, so the
   * code is non-null here.
   */
  public static class OperandTableCodeMapper
    extends Function1 {
    public OperandTableCodeMapper() {
      super();
    }
    
    @Override
    public final Object invoke(Object target) {
      CalcStepDefinitionOperand operand = (CalcStepDefinitionOperand) target;
      String tableCode = operand == null ? (String) null : operand.getTableCode();
      return tableCode;
    }
  }
  
  /**
   * Loads the Steps arrays of all the book's routine definitions in one call, then the Operands
   * arrays of those steps in a second call, and returns the operand list. The second call takes
   * the first call's list as its owners, so the two calls must run in this order. A null book
   * throws from requireNonNull.
   */
  static List preloadCalcRoutinesStepsOperands(RateBook rateBook) {
    CalcRoutineDefinition[] calcRoutineDefinitions =
      rateBook == null ?
        (CalcRoutineDefinition[]) null :
        RateBookCoreEnhancement.getCalcRoutines(Objects.requireNonNull(rateBook));
    LazyTypeResolver routineType =
      new LazyTypeResolver(RateBookCoreEnhancement::calcRoutineDefinitionType);
    LazyTypeResolver stepType =
      new LazyTypeResolver(RateBookCoreEnhancement::calcStepDefinitionType);
    List<CalcRoutineDefinition> routineList =
      CoreArrayEnhancement.toList(Objects.requireNonNull(calcRoutineDefinitions));
    List _assds =
      RatingValidationUtil.loadArrays(routineType, stepType, routineList, "Steps");
    LazyTypeResolver operandOwnerType =
      new LazyTypeResolver(RateBookCoreEnhancement::calcStepDefinitionType);
    LazyTypeResolver operandType =
      new LazyTypeResolver(RateBookCoreEnhancement::calcStepDefinitionOperandType);
    List ssots =
      RatingValidationUtil.loadArrays(operandOwnerType, operandType, _assds, "Operands");
    return ssots;
  }
  
  /**
   * Returns the book's export result of the given type, or null when it has none. hasMatch is
   * checked first, so singleWhere runs only when at least one result matches. A null book throws
   * from requireNonNull.
   */
  public static RateBookExportResult
  getExportResult(RateBook rateBook, RateBookExportType exportType) {
    // The matcher and the finder share the type through this one-element array.
    RateBookExportType[] _tempArg0 = { exportType };
    RateBookExportResult exportResult = null;
    RateBookExportResult[] results =
      rateBook == null ? (RateBookExportResult[]) null : rateBook.getRateBookExportResults();
    LazyTypeResolver resultType =
      new LazyTypeResolver(RateBookCoreEnhancement::rateBookExportResultType);
    RateBookCoreEnhancement.ExportTypeMatcher matcher =
      new RateBookCoreEnhancement.ExportTypeMatcher(_tempArg0);
    Boolean hasMatch =
      CoreArrayEnhancement.hasMatch(Objects.requireNonNull(results), resultType, matcher);
    boolean _tempInvoked = hasMatch == null ? false : hasMatch.booleanValue();
    if (_tempInvoked) {
      RateBookExportResult[] currentResults =
        rateBook == null ? (RateBookExportResult[]) null : rateBook.getRateBookExportResults();
      RateBookCoreEnhancement.ExportTypeFinder finder =
        new RateBookCoreEnhancement.ExportTypeFinder(_tempArg0);
      exportResult =
        (RateBookExportResult) CoreArrayEnhancement.singleWhere(Objects.requireNonNull(currentResults), finder);
    }
    return exportResult;
  }
  
  private static IType rateBookExportResultType() {
    return TypeSystem.getByFullName("entity.RateBookExportResult", "_default_");
  }
  
  /**
   * Block that tests whether a result's export type equals the held type, by identity or by
   * equals. A null result gives false unless the held type is also null.
   */
  public static class ExportTypeMatcher
    extends Function1 {
    private final RateBookExportType[] exportType;
    
    public ExportTypeMatcher(RateBookExportType[] exportType) {
      super();
      this.exportType = exportType;
    }
    
    @Override
    public final Object invoke(Object target) {
      RateBookExportResult r = (RateBookExportResult) target;
      RateBookExportType ret = r == null ? (RateBookExportType) null : r.getExportType();
      return ret == exportType[0] || ret != null && ((java.lang.Object) ret).equals(exportType[0]);
    }
  }
  
  /**
   * Same test as ExportTypeMatcher, used by singleWhere to pick the matching result.
   */
  public static class ExportTypeFinder
    extends Function1 {
    private final RateBookExportType[] exportType;
    
    public ExportTypeFinder(RateBookExportType[] exportType) {
      super();
      this.exportType = exportType;
    }
    
    @Override
    public final Object invoke(Object target) {
      RateBookExportResult r = (RateBookExportResult) target;
      RateBookExportType ret = r == null ? (RateBookExportType) null : r.getExportType();
      return ret == exportType[0] || ret != null && ((java.lang.Object) ret).equals(exportType[0]);
    }
  }
  
  /**
   * Creates the result in the book's bundle, so it belongs to the same unit of work as the book,
   * then sets its type and links it to the book. A null book passes a null bundle to the
   * constructor.
   */
  public static RateBookExportResult
  createExportResult(RateBook rateBook, RateBookExportType exportType) {
    RateBookExportResult ter = new RateBookExportResult(rateBook == null ? (Bundle) null : rateBook.getBundle());
    ter.setExportType(exportType);
    ter.setRateBook(rateBook);
    return ter;
  }
  
  /**
   * These three resolvers all name entity.CalcRoutineDefinition, and each one feeds a single
   * LazyTypeResolver in the query below.
   */
  private static IType calcRoutineDefinitionTypeForThisBook() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }
  
  private static IType calcRoutineDefinitionTypeForPromoted() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }
  
  private static IType calcRoutineDefinitionTypeForResult() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }
  
  /**
   * Returns the routine definitions linked to this book that no rate book outside draft status
   * links to. Example: this book links R1 and R2 and an active book also links R1, so the result
   * is {R2}. Both queries log their SQL.
   */
  public static Set<CalcRoutineDefinition>
  getCalcRoutinesNotInPromotedRateBook(RateBook rateBook) {
    Query _qry =
      GWQueryCoreEnhancement.make(new LazyTypeResolver(RateBookCoreEnhancement::calcRoutineDefinitionTypeForThisBook),
                                  TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_")).withLogSQL(true);
    Table thisBookRoutines =
      GWIQueryBuilderCoreEnhancement.join(Objects.requireNonNull(_qry),
                                          new PropertyReference(TypeSystem.getByFullName("entity.RateBookCalcRoutine", "_default_"), "CalcRoutineDefinition"));
    // Restricts the first query to links whose rate book is this book. The return value is
    // ignored, so the restriction works by changing the query in place.
    GWISimpleQueryBuilderCoreEnhancement.compare(Objects.requireNonNull(thisBookRoutines),
                                                 new PropertyReference(TypeSystem.getByFullName("entity.RateBookCalcRoutine", "_default_"), "RateBook"),
                                                 Relop.Equals,
                                                 rateBook);
    // routines already used by any rate book that has left the draft status
    Query _qry1 =
      GWQueryCoreEnhancement.make(new LazyTypeResolver(RateBookCoreEnhancement::calcRoutineDefinitionTypeForPromoted),
                                  TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_")).withLogSQL(true);
    Table promotedRoutines =
      GWIQueryBuilderCoreEnhancement.join(Objects.requireNonNull(_qry1),
                                          new PropertyReference(TypeSystem.getByFullName("entity.RateBookCalcRoutine", "_default_"), "CalcRoutineDefinition"));
    Table promotedRateBooks =
      GWIQueryBuilderCoreEnhancement.join(Objects.requireNonNull(promotedRoutines),
                                          new PropertyReference(TypeSystem.getByFullName("entity.RateBookCalcRoutine", "_default_"), "RateBook"));
    // Any status other than draft matches, so a routine linked to a stage, approved or active book
    // is excluded from the result.
    GWISimpleQueryBuilderCoreEnhancement.compare(Objects.requireNonNull(promotedRateBooks),
                                                 new PropertyReference(TypeSystem.getByFullName("entity.RateBook", "_default_"), "Status"),
                                                 Relop.NotEquals,
                                                 RateBookStatus.TC_DRAFT);
    // Keeps only first-query IDs that are not among the second query's IDs, which gives the set
    // difference; select then runs the combined query.
    Table calcRoutinesInThisBookThatAreNotAlreadyValidated =
      GWISimpleQueryBuilderCoreEnhancement.subselect(Objects.requireNonNull(_qry),
                                                     "ID",
                                                     InOperation.CompareNotIn,
                                                     _qry1,
                                                     "ID");
    IQueryBeanResult _tempResult =
      calcRoutinesInThisBookThatAreNotAlreadyValidated.select();
    LazyTypeResolver resultType =
      new LazyTypeResolver(RateBookCoreEnhancement::calcRoutineDefinitionTypeForResult);
    // Collecting into a Set lists each definition once, even if it is linked to this book more
    // than once.
    Set<CalcRoutineDefinition> notValidatedRoutines =
      CoreIterableEnhancement.toSet(Objects.requireNonNull(_tempResult), resultType);
    return notValidatedRoutines;
  }
  
  /**
   * Adapts a Gosu block to java.util.function.Function for the stream in
   * getRateTablesMissingInCalcRoutines. apply passes the table to the block and returns the result
   * as a String, converting any other value through the coercion manager.
   */
  public static class TableCodeFunction
    implements Function<RateTable, String>, IGosuClassObject {
    final IBlock block;
    
    static {
      GosuClassPathThing.init();
    }
    
    public TableCodeFunction(IBlock brock) {
      block = brock;
    }
    
    final static String TYPE_NAME = "java.util.function.Function<entity.RateTable, java.lang.String>";
    
    @Override
    public String
    apply(RateTable p0) {
      Object value =
        block.invokeWithArgs(new Object[] { p0 });
      boolean isString =
        value instanceof java.lang.String || value == null;
      java.lang.String _tempReturn =
        isString ?
          (java.lang.String) value :
          CommonServices.getCoercionManager().makeStringFrom(value);
      return _tempReturn;
    }
    
    public String
    toString() {
      return block.toString();
    }
    
    /**
     * Reports the object's type through the Gosu runtime, as IGosuClassObject requires.
     */
    @Override
    public IType
    getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
  
  /**
   * Adapts a Gosu block to java.util.function.Predicate. test uses a Boolean result directly and
   * converts any other value through TypeAsTransformer, which accepts a boxed value or a string.
   */
  public static class MissingRateTableOperandPredicate
    implements Predicate<CalcStepDefinitionOperand>, IGosuClassObject {
    final IBlock block;
    
    static {
      GosuClassPathThing.init();
    }
    
    public MissingRateTableOperandPredicate(IBlock brock) {
      block = brock;
    }
    
    final static String TYPE_NAME = "java.util.function.Predicate<entity.CalcStepDefinitionOperand>";
    
    @Override
    public boolean
    test(CalcStepDefinitionOperand p0) {
      Object value =
        block.invokeWithArgs(new Object[] { p0 });
      boolean matches =
        value instanceof java.lang.Boolean ?
          ((java.lang.Boolean) value).booleanValue() :
          TypeAsTransformer.convertToPrimitiveFromBoxOrString_boolean(value);
      boolean _tempReturn = matches;
      return _tempReturn;
    }
    
    public String
    toString() {
      return block.toString();
    }
    
    @Override
    public IType
    getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
  
  /**
   * Same adapter as TableCodeFunction, for operands. apply returns the block's result as a String
   * and coerces any value that is not a String.
   */
  public static class OperandTableCodeFunction
    implements Function<CalcStepDefinitionOperand, String>, IGosuClassObject {
    final IBlock block;
    
    static {
      GosuClassPathThing.init();
    }
    
    public OperandTableCodeFunction(IBlock brock) {
      block = brock;
    }
    
    final static String TYPE_NAME = "java.util.function.Function<entity.CalcStepDefinitionOperand, java.lang.String>";
    
    @Override
    public String
    apply(CalcStepDefinitionOperand p0) {
      Object value =
        block.invokeWithArgs(new Object[] { p0 });
      boolean isString =
        value instanceof java.lang.String || value == null;
      java.lang.String _tempReturn =
        isString ?
          (java.lang.String) value :
          CommonServices.getCoercionManager().makeStringFrom(value);
      return _tempReturn;
    }
    
    public String
    toString() {
      return block.toString();
    }
    
    @Override
    public IType
    getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
  
  static {
    // Initialises Gosu class path support when this class loads, before any of its methods run.
    GosuClassPathThing.init();
  }
  /**
   * Picks the rate book for a policy line on a date, and sets its hierarchy: the latest active book
   * of each book code that the filter matches, the most specific first (the most of jurisdiction,
   * offering and UWCompany set). A renewal compares the date with a book's renewal effective date
   * where it has one.
   */
  public static RateBook
  selectRateBook(String policyLine, Date date, gw.rating.rtm.query.IRateBookQueryFilter filter) {
    // The facade comes from the plugin extension registry and supplies both the candidate books
    // and the latest active book for each code.
    gw.rating.rtm.query.IRatingQueryFacadeExtensions facade =
      gw.plugin.gosu.PCExtensionInterfacesEnhancement.getIRatingQueryFacadeExtensions();
    // A book with no policy line applies to every line; a book with a policy line must name
    // exactly the line passed in.
    java.util.Map<String, List<RateBook>> booksByCode = facade.matchRateBook(filter, facade.matchers(filter)).stream()
      .filter(book -> book.getPolicyLine() == null || book.getPolicyLine().equals(policyLine))
      .filter(book -> {
        // Books whose start falls after the date are dropped, and a start on the date itself is
        // kept. A null date or a null start keeps the book. For a renewal job, a set renewal
        // effective date replaces the effective date.
        Date from = filter.isRenewalJob() && book.getRenewalEffectiveDate() != null ? book.getRenewalEffectiveDate() : book.getEffectiveDate();
        return date == null || from == null || !from.after(date);
      })
      .collect(Collectors.groupingBy(book -> Objects.toString(book.getBookCode(), ""), java.util.LinkedHashMap::new, Collectors.toList()));
    // Each code group yields its latest active book from the facade, and groups with none drop
    // out. The sort counts the fields that are set, so a book with jurisdiction and offering (2)
    // comes before one with jurisdiction only (1). The stream sort is stable, so books with equal
    // counts keep their group order.
    List<RateBook> hierarchy = booksByCode.values().stream()
      .map(facade::latestActiveBook)
      .filter(Objects::nonNull)
      .sorted(java.util.Comparator.comparingInt((RateBook book) ->
        (book.getJurisdiction() == null ? 0 : 1) + (book.getOffering() == null ? 0 : 1) + (book.getUWCompany() == null ? 0 : 1)).reversed())
      .collect(Collectors.toList());
    // An empty hierarchy throws NoSuitableRateBookFoundException rather than returning null.
    if (hierarchy.isEmpty()) {
      throw new NoSuitableRateBookFoundException("No active rate book for " + policyLine + " on " + date);
    }
    // The head of the list is the most specific book, and it carries the whole ordered list,
    // itself included.
    RateBook selected = hierarchy.get(0);
    selected.setRateBookHierarchy(hierarchy);
    return selected;
  }
}
