/*
 * Static helpers for a CalcRoutineDefinition: they list the rate tables a routine may use, order
 * and indent its steps, build copies or new versions, and check version status, rate-book
 * membership and uniqueness. A routine's identity is the unique-index column list: Code and
 * Version, then the branching field names that the IRateRoutinePlugin reports. isLatestVersion,
 * hasOtherVersions and canSave query the database by reading the routine's own values for those
 * columns by name. canDelete and canUpdate throw a DisplayableException instead of returning a
 * flag. The small nested function classes supply the predicates and mappers handed to the
 * collection and query helpers.
 */
package gw.rating.flow;

import gw.api.locale.DisplayKey;

public class CalcRoutineDefinitionEnhancement
{
  private static entity.CalcRoutineDefinition enhancedType;

  static {
    // Runs once when the class is initialised, before any static method here can be called.
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }

  /**
   * Each of these type accessors looks the entity type up by full name in the default module on
   * every call, and is mostly passed as a method reference so the lookup happens only when the
   * resolver needs it.
   */
  private static gw.lang.reflect.IType rateTableDefinitionType() {return gw.lang.reflect.TypeSystem.getByFullName("entity.RateTableDefinition", "_default_");}

  private static gw.lang.reflect.IType entityPropertyInfoType() {return gw.lang.reflect.TypeSystem.getByFullName("gw.entity.IEntityPropertyInfo", "_default_");}

  private static gw.lang.reflect.IType calcStepDefinitionType() {return gw.lang.reflect.TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_");}

  private static gw.lang.reflect.IType calcRoutineDefinitionType() {return gw.lang.reflect.TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");}

  private static gw.lang.reflect.IType rateBookType() {return gw.lang.reflect.TypeSystem.getByFullName("entity.RateBook", "_default_");}

  private static gw.lang.reflect.IType rateBookCalcRoutineType() {return gw.lang.reflect.TypeSystem.getByFullName("entity.RateBookCalcRoutine", "_default_");}
  
  /**
   * Starts from the tables bound to the given line. For a non-null line it appends the tables
   * bound to no line, so a null line yields only the unbound tables.
   */
  public static java.util.List<entity.RateTableDefinition> availableTables( java.lang.String line) {
    java.util.List<entity.RateTableDefinition> availableTables = gw.rating.flow.util.QueryUtils.getRateTableDefinitionsForLine(line);
    if (line != null) {
      // Tables not bound to any line are available as well
      java.util.Collection combined = gw.lang.enhancements.CoreIterableEnhancement.concat(availableTables, new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::rateTableDefinitionType), gw.rating.flow.util.QueryUtils.getRateTableDefinitionsForLine((java.lang.String)null));
      // The concatenated collection may not be a List, so it is converted with the runtime
      // coercer; otherwise it is cast directly.
      if (!(combined instanceof java.util.List) && combined != null) {
        availableTables = (java.util.List<entity.RateTableDefinition>)gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(combined, gw.lang.reflect.TypeSystem.getByFullName("java.util.List", "_default_").getParameterizedType(rateTableDefinitionType()), gw.lang.parser.coercers.RuntimeCoercer.instance());
      } else {
        availableTables = (java.util.List<entity.RateTableDefinition>)combined;
      }
    }
    return availableTables;
  }
  
  /**
   * Turns each branching property the plugin reports into its name, keeping the plugin's order.
   */
  public static java.util.List<java.lang.String> getBranchingFields() {
    gw.plugin.rateflow.IRateRoutinePlugin rateRoutinePlugin = (gw.plugin.rateflow.IRateRoutinePlugin)gw.plugin.Plugins.get(gw.plugin.rateflow.IRateRoutinePlugin.class);
    gw.entity.IEntityPropertyInfo[] branchingFields = rateRoutinePlugin == null ? (gw.entity.IEntityPropertyInfo[])null : rateRoutinePlugin.getBranchingFields();
    return gw.lang.enhancements.CoreArrayEnhancement.toList((java.lang.String[])gw.lang.enhancements.CoreArrayEnhancement.map(branchingFields, new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::entityPropertyInfoType), gw.lang.reflect.ClassLazyTypeResolver.String, new gw.rating.flow.CalcRoutineDefinitionEnhancement.BranchingFieldName()));
  }
  
  /**
   * Code and Version always come first, so if the plugin reports fields A and B the result is
   * [Code, Version, A, B].
   */
  public static java.util.List<java.lang.String> getColumnsInUniqueIndex() {
    var columns = new java.util.ArrayList<java.lang.String>();
    columns.add("Code");
    columns.add("Version");
    
    return gw.lang.enhancements.CoreIterableEnhancement.toList(gw.lang.enhancements.CoreIterableEnhancement.concat(columns, gw.lang.reflect.ClassLazyTypeResolver.String, getBranchingFields()), gw.lang.reflect.ClassLazyTypeResolver.String);
  }
  
  /**
   * Removes only the "Version" entry from a copy, so [Code, Version, A, B] becomes [Code, A, B].
   * These columns pick out every version of one routine.
   */
  public static java.util.List<java.lang.String> getColumnsInIndexMinusVersion() {
    var columns = getColumnsInUniqueIndex();
    var columnsMinusVersion = gw.lang.enhancements.CoreListEnhancement.copy(columns);
    columnsMinusVersion.remove("Version");
    
    return columnsMinusVersion;
  }
  
  /**
   * Uses the routine's policy line pattern code as the line, so a null routine gets only tables
   * bound to no line.
   */
  public static java.util.List availableTables( entity.CalcRoutineDefinition calcRoutineDefinition) {
    return availableTables(calcRoutineDefinition == null ? (java.lang.String)null : calcRoutineDefinition.getPolicyLinePatternCode());
  }

  public static java.lang.String getPolicyLineDisplayName( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // The pattern code is looked up as a public ID, and the result is null when no pattern matches
    // or the routine is null.
    var policyLinePattern = gw.api.productmodel.PolicyLinePatternLookup.getByPublicID(calcRoutineDefinition == null ? (java.lang.String)null : calcRoutineDefinition.getPolicyLinePatternCode());
    return policyLinePattern == null ? (java.lang.String)null : policyLinePattern.getDisplayName();
  }
  
  /**
   * Returns null, not an empty list, when the routine or its steps are null. Otherwise the steps
   * are sorted by their step sort order.
   */
  public static java.util.List getOrderedSteps( entity.CalcRoutineDefinition calcRoutineDefinition) {
    var steps = calcRoutineDefinition == null ? (entity.CalcStepDefinition[])null : calcRoutineDefinition.getSteps();
    return steps == null ? (java.util.List)null : gw.rating.CalcStepDefinitionArrayEnhancement.getOrderedByStepSortOrder(steps);
  }
  
  /**
   * The caller's condition is applied first and the surviving steps are then sorted. The condition
   * must return a non-null Boolean for every step, because ConditionStepFilter casts and unboxes
   * its result.
   */
  public static java.util.List FilteredOrderedSteps( entity.CalcRoutineDefinition calcRoutineDefinition, gw.lang.function.IFunction1 cond) {
    var steps = calcRoutineDefinition == null ? (entity.CalcStepDefinition[])null : calcRoutineDefinition.getSteps();
    var filteredSteps = (entity.CalcStepDefinition[])gw.lang.enhancements.CoreArrayEnhancement.where(steps, new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::calcStepDefinitionType), new gw.rating.flow.CalcRoutineDefinitionEnhancement.ConditionStepFilter(cond));
    return filteredSteps == null ? (java.util.List)null : gw.rating.CalcStepDefinitionArrayEnhancement.getOrderedByStepSortOrder(filteredSteps);
  }
  
  /**
   * Walks the steps in sort order and maps each to its nesting depth. For IF, A, ENDIF, B: IF gets
   * 0 and raises the depth to 1, A gets 1, ENDIF lowers the depth back to 0 before it is recorded,
   * and B gets 0.
   */
  public static java.util.Map getStepIndentLevels( entity.CalcRoutineDefinition calcRoutineDefinition) {
    java.util.List<entity.CalcStepDefinition> orderedSteps = (calcRoutineDefinition == null ? (java.util.List)null : getOrderedSteps(calcRoutineDefinition));
    var indent = 0;
    var stepIndentLevels = new java.util.HashMap<entity.CalcStepDefinition, java.lang.Integer>();
    if (orderedSteps != null) {
      for (var step : orderedSteps) {
        // Closing flow-control steps sit one level out; opening ones indent the steps that follow
        if (step.getStepType().hasCategory(typekey.CalcStepCategory.TC_FLOWCONTROL) && !typekey.CalcStepType.TC_IF.equals(step.getStepType()) && !typekey.CalcStepType.TC_LOOP.equals(step.getStepType())) {
          // The depth never drops below zero, so an ENDIF or ENDLOOP with no opener still gets
          // level 0.
          if (indent > 0) {
            indent = indent-1;
          }
        }
        stepIndentLevels.put(step, indent);
        // A flow-control step that is none of IF, LOOP, ENDIF or ENDLOOP matches both tests. It
        // sits one level out, and the steps after it are indented again.
        if (step.getStepType().hasCategory(typekey.CalcStepCategory.TC_FLOWCONTROL) && !typekey.CalcStepType.TC_ENDIF.equals(step.getStepType()) && !typekey.CalcStepType.TC_ENDLOOP.equals(step.getStepType())) {
          indent = indent+1;
        }
      }
    }
    return stepIndentLevels;
  }
  
  public static entity.CalcRoutineDefinition initializeCopy( entity.CalcRoutineDefinition original, gw.rating.flow.util.CopyVersionType copyVersionType) {
    // The new routine starts as a copy of the original. Only Version, and for COPY also Code and
    // Name, are changed afterwards.
    var newRoutineDefinition = (entity.CalcRoutineDefinition)gw.entity.GWKeyableBeanCoreEnhancement.copy(original);
    // VERSION turns version 3 into 4. COPY and BRANCH restart at 1, and any other type keeps the
    // copied version.
    if (copyVersionType == gw.rating.flow.util.CopyVersionType.VERSION) {
      newRoutineDefinition.setFieldValue("Version", original == null ? (java.lang.Integer)null : original.getVersion() + 1);
    }else if (copyVersionType == gw.rating.flow.util.CopyVersionType.COPY || copyVersionType == gw.rating.flow.util.CopyVersionType.BRANCH) {
      newRoutineDefinition.setFieldValue("Version", 1);
    }
    if (copyVersionType == gw.rating.flow.util.CopyVersionType.COPY) {
      // Only a COPY gets a new Code and Name, built from the CopyPrefix display key around the
      // original values. That keeps a copy with version 1 from sharing the original's identifying
      // columns.
      newRoutineDefinition.setCode(DisplayKey.get("Web.Rating.RateRoutines.CopyPrefix", original == null ? (java.lang.String)null : original.getCode()));
      newRoutineDefinition.setName(DisplayKey.get("Web.Rating.RateRoutines.CopyPrefix", original == null ? (java.lang.String)null : original.getName()));
    }
    return newRoutineDefinition;
  }
  
  public static java.util.List getBranchingFieldValues( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // Values come out in the same order as getBranchingFields, each read by field name through
    // FieldValueReader.
    return gw.lang.enhancements.CoreIterableEnhancement.map(getBranchingFields(), new gw.rating.flow.CalcRoutineDefinitionEnhancement.FieldValueReader(calcRoutineDefinition));
  }
  
  /**
   * The routine must not be null, since its field values are read directly to build the filters.
   */
  public static boolean isLatestVersion( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // The outer query matches every routine that shares the non-version identifying columns.
    var query = gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::calcRoutineDefinitionType), calcRoutineDefinitionType());
    for (var column : getColumnsInIndexMinusVersion()) {
      gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(query, column, gw.api.database.Relop.Equals, calcRoutineDefinition.getFieldValue(column));
    }
    // The subselect applies the same filters, so its maximum Version is taken over the same group
    // of routines.
    var subselectQuery = gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::calcRoutineDefinitionType), calcRoutineDefinitionType());
    for (var column : getColumnsInIndexMinusVersion()) {
      gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(subselectQuery, column, gw.api.database.Relop.Equals, calcRoutineDefinition.getFieldValue(column));
    }
    // Restrict to the highest version among routines sharing the identifying columns
    var versionInfo = new gw.lang.reflect.features.PropertyReference(calcRoutineDefinitionType(), "Version").getPropertyInfo();
    // Keeps only outer rows whose Version is in the subselect's MAX(Version). If versions 1, 2 and
    // 3 share Code and the branching values, only version 3 remains.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.subselect(query, new gw.lang.reflect.features.PropertyReference(calcRoutineDefinitionType(), "Version"), gw.api.database.InOperation.CompareIn, subselectQuery, gw.api.database.DBFunction.Max(gw.api.database.GWISimpleQueryBuilderCoreEnhancement.getColumnRef(subselectQuery, versionInfo == null ? (java.lang.String)null : versionInfo.getName())));
    var maxVersion = (entity.CalcRoutineDefinition)gw.lang.enhancements.CoreIterableEnhancement.single(query.select());
    var max = maxVersion == null ? (java.lang.Integer)null : maxVersion.getVersion();
    // Compares the routine's version with that maximum, so in the example only version 3 returns
    // true. Both values are boxed Integers, so Objects.equals compares them by value.
    return java.util.Objects.equals(calcRoutineDefinition == null ? (java.lang.Integer)null : calcRoutineDefinition.getVersion(), max);
  }
  
  public static boolean canEditIdentifyingFields( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // Identifying fields can be edited only while the routine is at version 1, no other version
    // shares its identifying columns, and no rate book links to it.
    return isFirstVersion(calcRoutineDefinition) && !hasOtherVersions(calcRoutineDefinition) && !isIncludedInAnyRateBook(calcRoutineDefinition);
  }
  
  public static boolean isFirstVersion( entity.CalcRoutineDefinition calcRoutineDefinition) {
    var s=(calcRoutineDefinition == null ? (java.lang.Integer)null : calcRoutineDefinition.getVersion());
    // A null routine or a null version counts as not the first version.
    return s!=null?(int)s.longValue() == 1:false;
  }
  
  /**
   * Counts routines that share every unique-index column except Version. More than one match is
   * required, since a single match may be the routine itself. With versions 1 and 2 stored, the
   * count is 2 and the result is true.
   */
  public static boolean hasOtherVersions( entity.CalcRoutineDefinition calcRoutineDefinition) {
    var query = gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::calcRoutineDefinitionType), calcRoutineDefinitionType());
    for (var column : getColumnsInIndexMinusVersion()) {
      gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(query, column, gw.api.database.Relop.Equals, calcRoutineDefinition.getFieldValue(column));
    }
    var routines = query.select();
    // An empty result returns false without calling getCount.
    return (routines == null ? false : routines.isEmpty())?false:routines.getCount() > 1;
  }
  
  /**
   * Works on the in-memory rate-book links, unlike isIncludedInPromotedRateBookDatabaseQuery,
   * which asks the database. It is true when any linked rate book is not a draft.
   */
  public static boolean isIncludedInPromotedRateBook( entity.CalcRoutineDefinition calcRoutine) {
    var rateBooks = (calcRoutine == null ? (entity.RateBook[])null : getRateBooks(calcRoutine));
    java.lang.Boolean hasPromoted = gw.lang.enhancements.CoreArrayEnhancement.hasMatch(rateBooks, new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::rateBookType), new gw.rating.flow.CalcRoutineDefinitionEnhancement.NotDraft());
    return hasPromoted == null ? false : hasPromoted.booleanValue();
  }
  
  public static boolean isIncludedInAnyRateBook( entity.CalcRoutineDefinition calcRoutine) {
    var rateBooks = (calcRoutine == null ? (entity.RateBook[])null : getRateBooks(calcRoutine));
    // For a non-null routine this is true exactly when at least one RateBookCalcRoutine link
    // exists.
    return !(rateBooks == null ? false : gw.lang.enhancements.CoreArrayEnhancement.isIsEmpty(rateBooks));
  }
  
  /**
   * Builds one entry per link, in link order. A null link leaves a null entry, so the length
   * always equals the number of links.
   */
  public static entity.RateBook[] getRateBooks( entity.CalcRoutineDefinition calcRoutine) {
    var routines = (calcRoutine == null ? (entity.RateBookCalcRoutine[])null : calcRoutine.getRateBookCalcRoutines());
    if (routines == null) {
      // A routine with no link array, or a null routine, gets an empty array instead of null.
      return new entity.RateBook[0];
    }
    var rateBooks = new entity.RateBook[routines.length];
    for (int i = 0; i < routines.length; i++) {
      rateBooks[i] = routines[i] == null ? (entity.RateBook)null : routines[i].getRateBook();
    }
    return rateBooks;
  }
  
  public static void clearUnusedInstructions( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // Hands every step to CalcStepDefinitionEnhancement.clearUnusedInstruction, and does nothing
    // when the routine or its steps are null.
    var steps = calcRoutineDefinition == null ? (entity.CalcStepDefinition[])null : calcRoutineDefinition.getSteps();
    if (steps != null) {
      for (var step : steps) {
        CalcStepDefinitionEnhancement.clearUnusedInstruction(step);
      }
    }
  }
  
  public static void canDelete( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // Checks through the database query, so it sees rate-book links and statuses as stored, not as
    // edited in memory.
    if (isIncludedInPromotedRateBookDatabaseQuery(calcRoutineDefinition)) {
      throw new gw.api.util.DisplayableException(DisplayKey.get("Validation.Rating.RateRoutineDefinition.ReferencedByPromotedRateBook"));
    }
  }
  
  public static void canUpdate( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // The promoted-rate-book check runs before the uniqueness check, so a routine that fails both
    // reports only the promoted rate book.
    if (isIncludedInPromotedRateBookDatabaseQuery(calcRoutineDefinition)) {
      throw new gw.api.util.DisplayableException(DisplayKey.get("Validation.Rating.RateRoutineDefinition.ReferencedByPromotedRateBook"));
    }
    if (! canSave(calcRoutineDefinition)) {
      // The message lists the unique-index columns joined by ", ", for example "Code, Version, A,
      // B".
      throw new gw.api.util.DisplayableException(DisplayKey.get("Validation.Rating.RateRoutineDefinition.DuplicateRateRoutineCode", gw.lang.enhancements.CoreIterableEnhancement.join(getColumnsInUniqueIndex(), ", ")));
    }
  }
  
  /**
   * Finds stored routines with the same values in every unique-index column. Any match with a
   * different ID is a conflict, while a match with this routine's own ID is ignored. The routine
   * must not be null, because its field values are read directly.
   */
  public static boolean canSave( entity.CalcRoutineDefinition calcRoutineDefinition) {
    var query = gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::calcRoutineDefinitionType), calcRoutineDefinitionType());
    for (var column : getColumnsInUniqueIndex()) {
      gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(query, column, gw.api.database.Relop.Equals, calcRoutineDefinition.getFieldValue(column));
    }
    return !gw.lang.enhancements.CoreIterableEnhancement.hasMatch(query.select(), new gw.rating.flow.CalcRoutineDefinitionEnhancement.DifferentRoutine(calcRoutineDefinition));
  }
  
  static boolean isIncludedInPromotedRateBookDatabaseQuery( entity.CalcRoutineDefinition calcRoutine) {
    var rateBookQuery = gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::rateBookType), rateBookType());
    // The inner query selects rate books whose Status is anything other than draft.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(rateBookQuery, new gw.lang.reflect.features.PropertyReference(rateBookType(), "Status"), gw.api.database.Relop.NotEquals, typekey.RateBookStatus.TC_DRAFT);
    var rateBookCalcRoutineQuery = gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::rateBookCalcRoutineType), rateBookCalcRoutineType());
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(rateBookCalcRoutineQuery, new gw.lang.reflect.features.PropertyReference(rateBookCalcRoutineType(), "CalcRoutineDefinition"), gw.api.database.Relop.Equals, (calcRoutine));
    // Keeps the links to this routine whose RateBook ID is among those non-draft rate books. Any
    // remaining row means a promoted rate book uses the routine.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.subselect(rateBookCalcRoutineQuery, new gw.lang.reflect.features.PropertyReference(rateBookCalcRoutineType(), "RateBook"), gw.api.database.InOperation.CompareIn, rateBookQuery, new gw.lang.reflect.features.PropertyReference(rateBookType(), "ID"));
    var queryResult = (rateBookCalcRoutineQuery.select());
    return !(queryResult == null ? false : queryResult.isEmpty());
  }
  
  public static java.lang.String[] performPreDisplayValidation( entity.CalcRoutineDefinition calcRoutineDefinition) {
    // One validation context collects errors from every table step, so all messages come back
    // together.
    var context = new gw.validation.PCValidationContext(typekey.ValidationLevel.TC_DEFAULT);
    var steps = (calcRoutineDefinition == null ? (entity.CalcStepDefinition[])null : calcRoutineDefinition.getSteps());
    // Only steps with at least one rate-table operand are checked.
    var tableSteps = (entity.CalcStepDefinition[])gw.lang.enhancements.CoreArrayEnhancement.where(steps, new gw.lang.reflect.LazyTypeResolver(CalcRoutineDefinitionEnhancement::calcStepDefinitionType), new gw.rating.flow.CalcRoutineDefinitionEnhancement.TableStepFilter());
    if (tableSteps != null) {
      for (var tableStep : tableSteps) {
        var operands = java.util.Arrays.asList((tableStep == null ? (entity.CalcStepDefinitionOperand[])null : CalcStepDefinitionEnhancement.getOrderedOperands(tableStep)));
        // Each table step's operands, in operand order, are checked for an existing rate table and
        // then for valid columns.
        gw.rating.flow.domain.ParseUtil.performRateTableExistsValidation(operands, context);
        gw.rating.flow.domain.ParseUtil.performRateTableColumnValidation(operands, context);
      }
    }
    var result = (context == null ? (gw.validation.PCValidationResult)null : context.getResult());
    // No errors gives an empty array. Otherwise the collected error messages are returned.
    if (result == null ? false : result.isEmpty()) {
      return new java.lang.String[0];
    }
    return result == null ? (java.lang.String[])null : result.getErrorMessages();
  }
  
  public static java.lang.String getLocalizedName( entity.CalcRoutineDefinition calcRoutine) {
    java.lang.Object localizedName;
    if (calcRoutine == null) {
      localizedName = null;
    } else {
      var defaultLanguageType = gw.api.util.LocaleUtil.getDefaultLanguageType();
      // Reads the property named "Name_" plus the default language's code through reflection. A
      // language code X reads the property Name_X.
      localizedName = gw.lang.reflect.ReflectUtil.getProperty(calcRoutine, "Name_" + (defaultLanguageType == null ? (java.lang.String)null : defaultLanguageType.getCode()));
    }
    // A value that is not a String is converted with the coercion manager, and a String or null is
    // returned as it is.
    return !(localizedName instanceof java.lang.String) && localizedName != null ? gw.config.CommonServices.getCoercionManager().makeStringFrom(localizedName) : (java.lang.String)localizedName;
  }
  
  /**
   * Binds one routine so that a field name can be mapped to that routine's value for the field.
   */
  static public class FieldValueReader
    extends gw.lang.function.Function1<java.lang.Object, java.lang.String>
  {
    private final entity.CalcRoutineDefinition routine;
  
    FieldValueReader(entity.CalcRoutineDefinition routine) {
      super();
      this.routine=routine;
    }
  
    public final java.lang.Object invoke(java.lang.String fieldCode) {
      return routine.getFieldValue(fieldCode);
    }
  }
  
  /**
   * Marks a rate book as promoted when RateBookCoreEnhancement.isDraft says it is not a draft.
   */
  static public class NotDraft
    extends gw.lang.function.Function1<java.lang.Boolean, entity.RateBook>
  {
    public final java.lang.Boolean invoke( entity.RateBook rateBook) {
      return ! gw.rating.rtm.RateBookCoreEnhancement.isDraft(rateBook);
    }
  }
  
  /**
   * Tests whether a candidate routine is a different record from the bound one, by database ID.
   */
  static public class DifferentRoutine
    extends gw.lang.function.Function1<java.lang.Boolean, entity.CalcRoutineDefinition>
  {
    private final entity.CalcRoutineDefinition routine;
  
    DifferentRoutine( entity.CalcRoutineDefinition routine2){
      routine=routine2;
    }
  
    public final java.lang.Boolean invoke( entity.CalcRoutineDefinition x) {
      var otherId = x == null ? (gw.pl.persistence.core.Key)null : x.getID();
      var routineId = routine == null ? (gw.pl.persistence.core.Key)null : routine.getID();
      // Two null IDs count as equal, so an unsaved candidate is not treated as different from an
      // unsaved bound routine.
      return !java.util.Objects.equals(otherId, routineId);
    }
  }
  
  /**
   * Accepts a step when any of its operands has the rate-table operand type.
   */
  static public class TableStepFilter
    extends gw.lang.function.Function1<java.lang.Object, entity.CalcStepDefinition>
  {
    public final java.lang.Object invoke( entity.CalcStepDefinition stepDef) {
      var operands1 = (stepDef == null ? (entity.CalcStepDefinitionOperand[])null : stepDef.getOperands());
      java.lang.Boolean hasRateTable = gw.lang.enhancements.CoreArrayEnhancement.hasMatch(operands1, new gw.lang.reflect.LazyTypeResolver(this::operandType), new gw.rating.flow.CalcRoutineDefinitionEnhancement.TableStepFilter.RateTableOperand());
      // A null result from hasMatch, such as for a null operand array, counts as false.
      return hasRateTable == null ? false : hasRateTable.booleanValue();
    }
    
    private gw.lang.reflect.IType operandType() {return gw.lang.reflect.TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");}
  
    static public class RateTableOperand
      extends gw.lang.function.Function1<java.lang.Object, entity.CalcStepDefinitionOperand>
    {
      public final java.lang.Object invoke( entity.CalcStepDefinitionOperand operand) {
        // A null operand, or one with no operand type, does not match.
        return typekey.CalcStepOperandType.TC_RATETABLE.equals(operand == null ? (typekey.CalcStepOperandType)null : operand.getOperandType());
      }
    }
    
  }
  
  /**
   * Adapts the caller's untyped condition into a step predicate for the array filter.
   */
  static public class ConditionStepFilter
    extends gw.lang.function.Function1<java.lang.Object, entity.CalcStepDefinition>
  {
    private final gw.lang.function.IFunction1 cond;
  
    ConditionStepFilter( gw.lang.function.IFunction1 cond1){
      cond=cond1;
    }
  
    public final java.lang.Object invoke( entity.CalcStepDefinition stepDef) {
      // The condition's result is cast to Boolean and unboxed, so it must return a non-null
      // Boolean.
      return ((java.lang.Boolean)this.cond.invoke(stepDef)).booleanValue();
    }
  }
  
  static public class BranchingFieldName
    extends gw.lang.function.Function1<java.lang.String, gw.entity.IEntityPropertyInfo>
  {
    public final java.lang.String invoke( gw.entity.IEntityPropertyInfo entityPropertyInfo) {
      // A null property info maps to a null name.
      return (entityPropertyInfo == null ? (java.lang.String)null : entityPropertyInfo.getName());
    }
  }
}
