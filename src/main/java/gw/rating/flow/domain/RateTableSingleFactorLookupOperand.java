/*
 * Generates source text for a rate-table lookup that returns one named factor, and reports that
 * factor's type. generateValue finds the table by code and pattern code, then finds the column
 * matching the single factor to derive the query's type argument. It orders the arguments by the
 * table's sorted match ops and ends with a getFactor call on the factor name. getDataType repeats
 * the column lookup on its own and maps the column's type code to an IType, fixing decimal columns
 * to BigDecimal. The helper classes share state through one-element arrays that are filled before
 * the helpers are invoked.
 */
package gw.rating.flow.domain;

import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.GosuShop;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreCollectionEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure2;
import gw.lang.parser.ITypeUsesMap;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.util.QueryUtils;
import gw.rating.flow.util.TypeMaps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.CalcStepOperatorType;
import typekey.RateTableDataType;

public class RateTableSingleFactorLookupOperand extends RateTableLookupOperand implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public RateTableSingleFactorLookupOperand(String code, CalcStepOperatorType opType, String factor, List<RateTableStepArgument> args, int numLeft, int numRight) {
    this(code, opType, factor, args, numLeft, numRight, (RateRoutineHighlightElement) null);
  }

  public RateTableSingleFactorLookupOperand(String code, CalcStepOperatorType opType, String factor, List<RateTableStepArgument> args, int numLeft, int numRight, RateRoutineHighlightElement aHighlightElement) {
    // The single factor is wrapped in a mutable one-item list for the parent constructor. The
    // single() calls below rely on this list holding exactly one name.
    super(code, opType, new ArrayList<>(Collections.singletonList(factor)), args, numLeft, numRight);
    this._highlightElement = aHighlightElement;
  }

  @Override
  protected void generateValue(final GenerationContext context) {
    final String patternCode = context==null ? null : context.getPatternCode();
    RateTableDefinition table = QueryUtils.getRateTableDefinitionForCodeAndLine(this.getTableCode(), patternCode);
    if (table == null) {
      throw new IllegalStateException("Could not find table " + this.getTableCode());
    }

    //compute the factor return type
    String[] targetFactorColName = {null};
    String factorType = null;
    RateTableColumn rtCol = null;
    {
      RateTableColumn[] factors = table == null ? null : table.getFactors();
      targetFactorColName[0] = (String) CoreIterableEnhancement.single(this.getFactors());
      // singleWhere looks for the column whose name equals the factor. factorType then becomes
      // that column's type code, or null if the column or its type is missing.
      rtCol = (RateTableColumn) CoreArrayEnhancement.singleWhere(factors, new ColumnNameMatcher(targetFactorColName));
      factorType = (rtCol == null ? null : rtCol.getColumnType()) == null ? null : (rtCol == null ? null : rtCol.getColumnType()).getCode();
      boolean isDecimal = false; {
        String value = factorType;
        // isDecimal is true when the type code equals the decimal typekey's code, compared
        // null-safely by reference and then by equals.
        isDecimal = value == (RateTableDataType.TC_DECIMAL == null ? null : RateTableDataType.TC_DECIMAL.getCode()) || (value != null && RateTableDataType.TC_DECIMAL != null && value.equals(RateTableDataType.TC_DECIMAL == null ? null : RateTableDataType.TC_DECIMAL.getCode()));
      }
      if (isDecimal) {
        //convert to the corresponding rate flow type
        factorType = TypeMaps.typeStringToRateFlowTypeName(factorType);
      } else {
        // Other codes are resolved as a relative type name. When that succeeds, the full type name
        // replaces the code; otherwise the raw code is kept as the generic argument text.
        IType type = TypeSystem.getByRelativeName(factorType);
        String val = type == null ? null : type.getName();
        if (val != null) {
          factorType = val;
        }
      }
    }

    //compute the table parameter ordering
    final Map<String, Integer>[] orderTable = new Map[]{new HashMap<String, Integer>()};
    List<RateTableMatchOp> ops = table == null ? null : table.getSortedMatchOps();
    CoreIterableEnhancement.eachWithIndex(ops, new OrderIndexer(orderTable));

    // write the execution
    if (context == null ? false : ((boolean) context.isWorksheetsEnabled())) { context.append("new gw.rating.worksheet.LoggedRateQuery<"); } else { context.append("new gw.rating.flow.RateQuery<"); }
    context.append(factorType);
    context.append(">(");
    context.getWorksheetHelper().generateRateQueryConstructor(this);
    context.append(CalcRoutine.RATE_BOOK_SYMBOL).append(", \"");
    context.append(getTableCode());
    context.append("\")");
    // Pre-incrementing from -1 numbers the arguments 0, 1, 2 in match-op order. For example, ops
    // [state, age] with args [age, state] give state position 0 and age position 1.
    int pos = -1;
    for (RateTableStepArgument arg : (List<RateTableStepArgument>) CoreCollectionEnhancement.orderBy(this._args, new SimpleTypeLazyTypeResolver("gw.rating.flow.domain.RateTableStepArgument", "_default_"), ClassLazyTypeResolver.Integer, new ArgOrderKey(orderTable))) {
      context.append(arg.genRateQueryParam(++pos));
    }
    // The query ends with the column name, as in .getFactor("rate"), so it yields one value of
    // type factorType.
    context.append(".getFactor(\"");
    context.append(targetFactorColName[0]);
    context.append("\")");
  }

  @Override
  public IType getDataType(GenerationContext context) {
    //find table
    String tableCode = getTableCode();
    // The table is looked up again here rather than reusing generateValue's result. A missing
    // definition is not checked at this point.
    RateTableDefinition def = QueryUtils.getRateTableDefinitionForCodeAndLine(tableCode, context == null ? null : context.getPatternCode());
    RateTableColumn[] columns = def == null ? null : def.getFactors();
    // firstWhere takes the first column whose name matches the target factor, whereas
    // generateValue uses singleWhere for the same search.
    RateTableColumn column = (RateTableColumn) CoreArrayEnhancement.firstWhere(columns, new TargetFactorMatcher());
    String colType = (column == null ? null : column.getColumnType()) == null ? null : (column == null ? null : column.getColumnType()).getCode();
    boolean isDecimal = false; {
      String value = colType;
      isDecimal = value == (RateTableDataType.TC_DECIMAL == null ? null : RateTableDataType.TC_DECIMAL.getCode()) || (value != null && RateTableDataType.TC_DECIMAL != null && value.equals(RateTableDataType.TC_DECIMAL == null ? null : (RateTableDataType.TC_DECIMAL == null ? null : RateTableDataType.TC_DECIMAL.getCode())));
    }
    // Decimal columns report BigDecimal directly, without going through name resolution.
    if (isDecimal) {
      return TypeSystem.get(BigDecimal.class);
    }
    // Other codes resolve against a uses map holding java.math.BigDecimal, java.util.Date and the
    // default java.lang.* package. This lets a short code such as Date or String resolve to its
    // full type.
    ArrayList<String> list = new ArrayList<String>();
    list.add("java.math.BigDecimal");
    ITypeUsesMap m = GosuShop.createTypeUsesMap(list);
    m.addToDefaultTypeUses("java.lang.*");
    m.addToTypeUses("java.util.Date");
    IType type = TypeSystem.getByRelativeName(colType, m);
    return type;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public class TargetFactorMatcher extends Function1 {

    public TargetFactorMatcher() {}

    @Override
    public final Object invoke(Object o) {
      RateTableColumn col = (RateTableColumn) o;
      String columnName = col == null ? null : col.getColumnName();
      // The target factor is read from the enclosing instance's _targetFactors on each call, which
      // must hold exactly one name.
      String targetFactor = (String) CoreIterableEnhancement.single(RateTableSingleFactorLookupOperand.this._targetFactors);
      return columnName == targetFactor || (columnName != null && targetFactor != null && columnName.equals(targetFactor));
    }
  }

  public class ColumnNameMatcher extends Function1 {

    private final String[] targetFactorColName;

    public ColumnNameMatcher(String[] targetFactorColName) {
      super();
      this.targetFactorColName = targetFactorColName;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableColumn col = (RateTableColumn) o;
      String columnName = col == null ? null : col.getColumnName();
      // The column name is compared to the shared factor name by reference and then by equals, so
      // two null names also match.
      return columnName == targetFactorColName[0] || (columnName != null && targetFactorColName[0] != null && columnName.equals(targetFactorColName[0]));
    }
  }

  public class OrderIndexer extends Procedure2 {

    private final Map[] orderTable;

    public OrderIndexer(Map[] orderTable) {
      super();
      this.orderTable = orderTable;
    }

    @Override
    public final void invoke(Object op, Object ix) {
      // Each match-op name is mapped to its zero-based sorted index. If a name repeats, the later
      // index wins.
      RateTableMatchOp matchOp = (RateTableMatchOp) op;
      orderTable[0].put(matchOp == null ? null : matchOp.getName(), (Integer) ix);
    }
  }

  public class ArgOrderKey extends Function1 {

    private final Map[] orderTable;

    public ArgOrderKey(Map[] orderTable) {
      super();
      this.orderTable = orderTable;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableStepArgument arg = (RateTableStepArgument) o;
      // An argument whose parameter matches no match-op name gets null as its sort key.
      return (Integer) orderTable[0].get(arg == null ? null : arg.getParameter());
    }
  }
}
