/*
 * Static helpers that extend RateTableMatchOp: they read and set the scale of its parameter
 * columns, find a column or argument source by name or code, compare two match ops, and work out
 * which attributes and argument-value mode apply. Most methods fetch the op's params array, throw
 * NullPointerException when it is null, and hand it with a small callback object (the nested
 * classes) to array helpers such as first, each, where and firstWhere. Callbacks read captured
 * values through single-element arrays, which also lets ParamEqualityCheck write its verdict back
 * to the caller. Mode lookup runs through getAvailableAttributes and getAvailableUsages down to a
 * value provider built from the first column.
 */
package gw.rating.rtm;

import entity.CalcRoutineParameterSet;
import entity.RateTableArgumentSource;
import entity.RateTableArgumentSourceSet;
import entity.RateTableColumn;
import entity.RateTableMatchOp;
import entity.RateTableMatchOpDefinition;

import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.rtm.valueprovider.RateTableCellValueProvider;
import gw.rating.rtm.valueprovider.RateTableCellValueProviderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RateTableMatchOpEnhancement {
  private static RateTableMatchOp ENHANCED$TYPE;

  static {
    // Runs once when the class is loaded, before any of the static helpers below can execute.
    GosuClassPathThing.init();
  }

  /**
   * Reads the scale of the first param column only. A missing first column or a null scale gives
   * 0, so params with scales 2 and 4 return 2.
   */
  public static int getAllParamColumnScales(final RateTableMatchOp matchOp) {
    RateTableColumn[] __columns = null;
    RateTableMatchOp op = matchOp;
    RateTableColumn[] params = op == null ? null : op.getParams();
    __columns = params;
    // A null params array, which includes the case of a null matchOp, throws instead of falling
    // back to 0.
    if (__columns == null) {
      throw new NullPointerException();
    }
    final RateTableColumn __typedFirst = (RateTableColumn) CoreArrayEnhancement.first(__columns, new LazyTypeResolver(RateTableMatchOpEnhancement::rateTableColumnTypeForFirst));
    java.lang.Integer v = __typedFirst == null ? null : __typedFirst.getColumnScale();
    return (v) == null ? 0 : v;
  }

  /**
   * Writes the same scale to every param column through ColumnScaleSetter. An empty params array
   * changes nothing.
   */
  public static void setAllParamColumnScales(final RateTableMatchOp matchOp, final int scaleValue) {
    // single-element holder so the block can read the value
    final int scale[] = {scaleValue};
    RateTableColumn[] __columns = null;
    RateTableMatchOp op = matchOp;
    RateTableColumn[] params = op == null ? null : op.getParams();
    __columns = params;
    final Procedure1 __onEach = (Procedure1)new ColumnScaleSetter(scale);
    if (__columns == null) {
      throw new NullPointerException();
    }
    CoreArrayEnhancement.each(__columns, __onEach);
  }

  /**
   * Null-safe, case-sensitive name equality. Two null names count as equal, so a null op matches a
   * param whose name is null.
   */
  public static boolean hasSameNameAs(final RateTableMatchOp matchOp, final gw.rating.rtm.query.RateQueryParam inputParam) {
    final String thisName = ((matchOp) == null ? (String)null : matchOp.getName());
    final String otherName = ((inputParam) == null ? (String)null : inputParam.getName());
    return ((thisName) == (otherName)) || ((((thisName) != null) && ((otherName) != null)) && (thisName.equals(otherName)));
  }

  /**
   * Finds the first param whose column name equals the given name exactly and returns its physical
   * column name. With duplicate names the earlier column in array order wins.
   */
  public static String getPhysicalColumnNameFor(final RateTableMatchOp matchOp, final String columnNameValue) {
    final String columnName[] = {columnNameValue};
    RateTableColumn[] __columns = null;
    RateTableMatchOp op = matchOp;
    RateTableColumn[] params = op == null ? null : op.getParams();
    __columns = params;
    final Function1 __matchType = (Function1)new ColumnNameMatcher(columnName);
    if (__columns == null) {
      throw new NullPointerException();
    }
    final RateTableColumn __typedFirstWhere = (RateTableColumn) CoreArrayEnhancement.firstWhere(__columns, __matchType);
    if ((__typedFirstWhere) == null) {
      // A missing column throws here rather than returning null. With no definition the message
      // shows "null" in place of the table name.
      throw new IllegalArgumentException(((("Column " + columnName[0]) + " does not exists in rate table ") + (matchOp == null ? null : matchOp.getDefinition() == null ? null : matchOp.getDefinition().getTableName())));
    }
    else {
      RateTableColumn param = __typedFirstWhere;
      return param == null ? null : param.getPhysicalColumnName();
    }
  }

  /**
   * Delegates to the definition's enhancement and passes this op along with it. A null op or a
   * null match-op definition throws NullPointerException.
   */
  public static gw.rating.rtm.matchop.StatelessMatchOperator newStatelessInstance(final RateTableMatchOp matchOp) {
    final RateTableMatchOpDefinition matchOpDef = (matchOp) == null ? null : matchOp.getMatchOpDefinition();
    final RateTableMatchOp thiz = matchOp;
    if ((matchOpDef) == null) {
      throw new NullPointerException();
    }
    else {
      return RateTableMatchOpDefinitionEnhancement.statelessMatchOperator(matchOpDef, thiz);
    }
  }

  /**
   * Keeps the argument sources whose set code equals the given code, in array order, and returns
   * the first of them.
   */
  public static RateTableArgumentSource getArgumentSource(final RateTableMatchOp matchOp, final String argSrcSetCodeValue) {
    final String argSrcSetCode[] = {argSrcSetCodeValue};
    RateTableArgumentSource[] __argumentSources = null;
    RateTableMatchOp op = matchOp;
    RateTableArgumentSource[] argumentSources = op == null ? null : op.getArgumentSources();
    __argumentSources = argumentSources;
    final Function1 __matchType = (Function1)new ArgumentSourceSetCodeMatcher(argSrcSetCode);
    if (__argumentSources == null) {
      throw new NullPointerException();
    }
    final RateTableArgumentSource[] __typedWhere = (RateTableArgumentSource[]) CoreArrayEnhancement.where(__argumentSources, new LazyTypeResolver(RateTableMatchOpEnhancement::rateTableArgumentSourceTypeForWhere), __matchType);
    if (__typedWhere == null) {
      throw new NullPointerException();
    }
    final RateTableArgumentSource __typedFirst = (RateTableArgumentSource) CoreArrayEnhancement.first(__typedWhere, new LazyTypeResolver(RateTableMatchOpEnhancement::rateTableArgumentSourceTypeForFirst));
    return __typedFirst;
  }

  /**
   * True when the first param's value provider is null, is empty, or contains
   * "typelistvalueprovider" in any letter case. For example, "TypeListValueProvider(typekey.X)"
   * gives true and "CoverageValueProvider" gives false.
   */
  public static boolean isArgumentSourceIsRequired(final RateTableMatchOp matchOp) {
    RateTableColumn[] __columns = null;
    RateTableMatchOp op = matchOp;
    RateTableColumn[] params = op == null ? null : op.getParams();
    __columns = params;
    if (__columns == null) {
      throw new NullPointerException();
    }
    final RateTableColumn __typedFirstA = (RateTableColumn) CoreArrayEnhancement.first(__columns, new LazyTypeResolver(RateTableMatchOpEnhancement::rateTableColumnTypeForRequired));
    java.lang.String vp = __typedFirstA == null ? null : __typedFirstA.getValueProvider();
    // The null test comes first and short-circuits, so toLowerCase is only reached with a non-null
    // provider string.
    return ((vp) == null) || ((((vp) == null) ? (java.lang.Boolean)false : vp.isEmpty())) || ((vp.toLowerCase()).contains("typelistvalueprovider"));
  }

  /**
   * True only for a typelist provider whose text lacks "(typekey.". For example,
   * "TypeListValueProvider" gives true and "TypeListValueProvider(typekey.X)" gives false. A null
   * param or a null provider gives false.
   */
  public static boolean isIncompleteTypeListValueProvider(final RateTableMatchOp thiz, final RateTableColumn param) {
    java.lang.String vp = (param == null ? null : param.getValueProvider());
    return ((param) != null) && ((!((vp) == null)) && ((vp.toLowerCase()).contains("typelistvalueprovider")) && !((vp.toLowerCase()).contains("(typekey.")));
  }

  /**
   * Maps each presenter from getAvailableUsages to its path and keeps their order. When there are
   * no usages it returns an empty list.
   */
  public static List getAvailableAttributes(final RateTableMatchOp matchOp) {
    if ((matchOp) == null) {
      throw new NullPointerException();
    }
    else {
      final List usages = getAvailableUsages(matchOp);
      String[] __result = null;
      if ((usages) == null) {
        __result = ((String[])(new String[0]));
      }
      else {
        // The array is sized to the usage count. The index starts at -1, so the first write goes
        // to slot 0 and the last to size-1.
        String ret[] = new String[usages.size()];
        Iterator<gw.rating.rtm.util.AvailableAttributePresenter> __iterator = ForEachStatementTransformer.makeIterator(usages, false);
        gw.rating.rtm.util.AvailableAttributePresenter vp = null;
        int i = -1;
        if (__iterator != null) {
          while (__iterator.hasNext()) {
            vp = __iterator.next();
            i = i + 1;
            ((Object[]) ret)[i] = (vp == null ? null : vp.getPath());
          }
        }
        __result = ret;
      }
      final String ret1[] = __result;
      if ((ret1) == null) {
        throw new NullPointerException();
      }
      else {
        return CoreArrayEnhancement.toList(ret1);
      }
    }
  }

  /**
   * Builds the attribute presenters from the first param column. An incomplete typelist provider
   * gives an empty list, and no value provider is created in that case.
   */
  public static List getAvailableUsages(final RateTableMatchOp matchOp) {
    RateTableColumn[] __columns = null;
    RateTableMatchOp op = matchOp;
    RateTableColumn[] params = op == null ? null : op.getParams();
    __columns = params;
    if (__columns == null) {
      throw new NullPointerException();
    }
    final RateTableColumn firstParam = (RateTableColumn) CoreArrayEnhancement.first(__columns, new LazyTypeResolver(RateTableMatchOpEnhancement::rateTableColumnTypeForUsages));
    final RateTableMatchOp thisA = matchOp;
    if ((thisA) == null) {
      throw new NullPointerException();
    }
    else if (isIncompleteTypeListValueProvider(thisA, firstParam)) {
      return new ArrayList();
    }
    else {
      // The factory picks the provider from the first column. Its availableAttributes call then
      // gets the line of business and the parameter set.
      final RateTableCellValueProvider valueProvider = RateTableCellValueProviderFactory.getValueProvider(firstParam);
      CalcRoutineParameterSet paramSet = null;
      // paramSet stays null when the op has no definition, and the provider receives that null.
      if ((matchOp == null ? null : matchOp.getDefinition()) != null) {
        final entity.RateTableDefinition def = (matchOp == null ? null : matchOp.getDefinition());
        if ((def) == null) {
          throw new NullPointerException();
        }
        else {
          paramSet = RateTableDefinitionEnhancement.getParameterSet(def);
        }
      }
      PolicyLinePattern lineOfBusiness = null;
      RateTableMatchOp op1 = matchOp;
      if (op1 == null) {
        lineOfBusiness = (PolicyLinePattern)null;
      }
      else {
        RateTableMatchOp op2 = op1;
        if (op2 == null) {
          throw new NullPointerException();
        }
        else {
          lineOfBusiness = getLineOfBusiness(op2);
        }
      }
      return valueProvider.availableAttributes(lineOfBusiness, paramSet);
    }
  }

  /**
   * Looks up the policy line pattern by the public ID stored in the definition's policy line. When
   * there is no definition, null is passed to the lookup.
   */
  public static PolicyLinePattern getLineOfBusiness(final RateTableMatchOp matchOp) {
    final entity.RateTableDefinition def = (matchOp == null ? null : matchOp.getDefinition());
    final String lobPublicId = (def == null ? null : def.getPolicyLine());
    return PolicyLinePatternLookup.getByPublicID(lobPublicId);
  }

  /**
   * Equal only when all four checks pass in this order: the names match, the match-op definitions
   * match, the param counts match, and each sorted param matches the one at the same position. A
   * null params array counts as zero params.
   */
  public static boolean isEqual(final RateTableMatchOp thisParam, final RateTableMatchOp otherParam) {
    final String thisName = (thisParam == null ? null : thisParam.getName());
    final String otherName = (otherParam == null ? null : otherParam.getName());
    if (((thisName) == (otherName)) || ((((thisName) != null) && ((otherName) != null)) && (thisName.equals(otherName)))) {
      final RateTableMatchOpDefinition thisDef = (thisParam == null ? null : thisParam.getMatchOpDefinition());
      final RateTableMatchOpDefinition otherDef = (otherParam == null ? null : otherParam.getMatchOpDefinition());
      // Only this op's definition must be non-null. The other op's definition may be null and is
      // left to the definition comparison.
      if ((thisDef) == null) {
        throw new NullPointerException();
      }
      if (RateTableMatchOpDefinitionEnhancement.isEqual(thisDef, otherDef)) {
        final RateTableColumn[] thisColumns = (thisParam == null ? null : thisParam.getParams());
        final int thisCount = (thisColumns == null) ? 0 : CoreArrayEnhancement.getCount(thisColumns);
        final RateTableColumn[] otherColumns = (otherParam == null ? null : otherParam.getParams());
        final int otherCount = (otherColumns == null) ? 0 : CoreArrayEnhancement.getCount(otherColumns);
        // Matching counts must be checked before sameParamsAs, because it indexes the other list
        // by this list's positions.
        if (thisCount == otherCount) {
          if ((thisParam) == null) {
            throw new NullPointerException();
          }
          if (sameParamsAs(thisParam, otherParam)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Walks this op's sorted params with their index and compares each one to the other op's param
   * at the same index. The loop does not stop at the first mismatch. Callers must make sure the
   * other op has at least as many params, as isEqual does.
   */
  static boolean sameParamsAs(final RateTableMatchOp matchOp, final RateTableMatchOp other) {
    final boolean same[] = {true};
    final List otherSortedParams[] = {other.sortedParams()};
    final List __thisObject = matchOp.sortedParams();
    final Procedure2 __onEachWithIndex = (Procedure2)new ParamEqualityCheck(otherSortedParams, same);
    if (__thisObject == null) {
      throw new NullPointerException();
    }
    else {
      CoreIterableEnhancement.eachWithIndex(__thisObject, __onEachWithIndex);
      return same[0];
    }
  }

  /**
   * Case-sensitive substring test against three provider names. The provider text must be
   * non-null, because contains is called on it directly.
   */
  static boolean isCoverageValueProvider(final RateTableMatchOp thiz, final String vp) {
    return (((vp).contains("CoverageValueProvider")) || (((vp).contains("CovTermValueProvider")) || ((vp).contains("CovTermOptionValueProvider"))));
  }

  /**
   * Returns "Coverage" when no attributes are available, including for a null op. When attributes
   * exist, it returns "Coverage" only if the first column's provider is a coverage provider, and
   * "Typelist" otherwise. For example, "CovTermValueProvider" gives Coverage and
   * "TypeListValueProvider(typekey.X)" gives Typelist.
   */
  public static String getModeForRateTableArgumentValue(final RateTableMatchOp matchOp) {
    final List availableAttributes = (matchOp) == null ? (List)null : getAvailableAttributes(matchOp);
    final java.lang.Boolean hasAvailableUsage = (availableAttributes) == null ? (java.lang.Boolean)null : (java.lang.Boolean) CoreIterableEnhancement.isHasElements(availableAttributes, ClassLazyTypeResolver.String);
    if (((hasAvailableUsage) == null ? false : (hasAvailableUsage).booleanValue())) {
      RateTableColumn[] __columns = null;
      RateTableMatchOp op = matchOp;
      RateTableColumn[] params = op == null ? null : op.getParams();
      __columns = params;
      if (__columns == null) {
        throw new NullPointerException();
      }
      final RateTableColumn firstParam = (RateTableColumn) CoreArrayEnhancement.first(__columns, new LazyTypeResolver(RateTableMatchOpEnhancement::rateTableColumnTypeForMode));
      final java.lang.String vp = (firstParam == null ? null : firstParam.getValueProvider());
      // A null provider skips the coverage test and falls through to "Typelist".
      if ((vp) != null) {
        final RateTableMatchOp thiz = matchOp;
        final java.lang.String vp1 = (firstParam == null ? null : firstParam.getValueProvider());
        if ((thiz) == null) {
          throw new NullPointerException();
        }
        else if (isCoverageValueProvider(thiz, vp1)) {
          return "Coverage";
        }
      }
      return "Typelist";
    }
    return "Coverage";
  }

  /**
   * Lazy resolver for the RateTableColumn entity type, passed to first so the lookup by full name
   * happens only when the type is needed. The resolvers below work the same way.
   */
  private static IType rateTableColumnTypeForFirst() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  /**
   * Resolves the RateTableArgumentSource entity type for the where filter in getArgumentSource.
   */
  private static IType rateTableArgumentSourceTypeForWhere() {
    return TypeSystem.getByFullName("entity.RateTableArgumentSource", "_default_");
  }

  private static IType rateTableArgumentSourceTypeForFirst() {
    return TypeSystem.getByFullName("entity.RateTableArgumentSource", "_default_");
  }

  private static IType rateTableColumnTypeForRequired() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  private static IType rateTableColumnTypeForUsages() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  private static IType rateTableColumnTypeForMode() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  /**
   * Callback for each: it casts each element to RateTableColumn and sets the scale held in slot 0
   * of the shared holder.
   */
  public static class ColumnScaleSetter extends Procedure1 {
    private final int scale[];

    static {
      GosuClassPathThing.init();
    }

    public ColumnScaleSetter(final int scaleHolder[]) {
      super();
      scale = scaleHolder;
    }

    public final void invoke(final Object c) {
      final RateTableColumn col = (RateTableColumn)c;
      col.setColumnScale(scale[0]);
    }
  }

  /**
   * Predicate for where. A null source or a null source set gives a null code, and a null code
   * matches only when the requested code is also null.
   */
  public static class ArgumentSourceSetCodeMatcher extends Function1 {
    private final String argSrcSetCode[];

    static {
      GosuClassPathThing.init();
    }

    public ArgumentSourceSetCodeMatcher(final String argSrcSetCodeHolder[]) {
      super();
      argSrcSetCode = argSrcSetCodeHolder;
    }

    public final Object invoke(final Object ra) {
      final RateTableArgumentSource argSrc = (RateTableArgumentSource)ra;
      final java.lang.String codeA = ((argSrc) == null ? (RateTableArgumentSourceSet)null : argSrc.getArgumentSourceSet()) == null ? (java.lang.String)null : (argSrc == null ? null : argSrc.getArgumentSourceSet()) == null ? null : (argSrc == null ? null : argSrc.getArgumentSourceSet()).getCode();
      final java.lang.String __argSrcSetCode = argSrcSetCode[0];
      return ((codeA) == (__argSrcSetCode)) || ((((codeA) != null) && ((__argSrcSetCode) != null)) && (codeA.equals(__argSrcSetCode)));
    }
  }

  /**
   * Callback for eachWithIndex. It compares one column from this op with the column at the same
   * index in the other op's sorted list and records a mismatch in the shared flag.
   */
  public static class ParamEqualityCheck extends Procedure2 {
    private final List otherSortedParams[];

    private final boolean same[];

    static {
      GosuClassPathThing.init();
    }

    public ParamEqualityCheck(final List otherSortedParamsHolder[], final boolean sameHolder[]) {
      super();
      otherSortedParams = otherSortedParamsHolder;
      same = sameHolder;
    }

    public final void invoke(final Object param, final Object i) {
      final RateTableColumn p1 = (RateTableColumn)param;
      final java.lang.Integer i1 = (Integer)i;
      RateTableColumn p2 = null;
      List lst = otherSortedParams[0];
      // A null other list leaves p2 null, and the column comparison then receives null.
      p2 = lst == null ? (RateTableColumn)null : (RateTableColumn) lst.get((i1).intValue());
      final RateTableColumn thiz = p1;
      // A null entry in this op's sorted params throws instead of counting as a mismatch.
      if ((thiz) == null) {
        throw new NullPointerException();
      }
      else if (!RateTableColumnEnhancement.isEqual(thiz, p2)) {
        // The flag is only ever cleared here, never set back, so one mismatch decides the result
        // for the whole walk.
        same[0] = false;
      }
    }
  }

  /**
   * Predicate for firstWhere: null-safe, case-sensitive equality between a column's name and the
   * requested name.
   */
  public static class ColumnNameMatcher extends Function1 {
    private final String columnName[];

    static {
      GosuClassPathThing.init();
    }

    public ColumnNameMatcher(final String columnNameHolder[]) {
      super();
      columnName = columnNameHolder;
    }

    public final Object invoke(final Object rtc) {
      final RateTableColumn rtc1 = (RateTableColumn)rtc;
      final java.lang.String colNameA = ((rtc1) == null ? (java.lang.String)null : rtc1.getColumnName());
      final java.lang.String colNameB = columnName[0];
      return ((colNameA) == (colNameB)) || ((((colNameA) != null) && ((colNameB) != null)) && (colNameA.equals(colNameB)));
    }
  }
}
