/*
 * Runs rate-table lookups through the inherited RateQuery and records each one on a
 * WorksheetLogger as a worksheet rate-query operand. getFactor and getFactors first do the real
 * lookup in the superclass. They then take a display name and a single- or multi-factor type from
 * the table definition, and pass these with the result to logQuery. logQuery builds the operand
 * from the table, the operator string and the parenthesis counts fixed at construction, and one
 * parameter per match operation. It hands the operand to the logger with a supplier that returns
 * the value already computed.
 */
package gw.rating.worksheet;

import entity.RateBook;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.rating.FactorSourceWorksheetLogger;
import gw.api.rating.MultiFactorVariable;
import gw.api.rating.RateQueryResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function0;
import gw.lang.function.Function1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.RateQuery;
import gw.rating.worksheet.domain.WorksheetOperandContainerEnhancement;
import gw.rating.worksheet.domain.WorksheetRateQuery;
import gw.rating.worksheet.domain.WorksheetRateQueryParam;

import java.util.List;

import typekey.CalcStepOperatorType;

public class LoggedRateQuery<R> extends RateQuery<R> implements IGosuClassObject {
    /**
     * Receives each operand built in logQuery through pushExecPop.
     */
    WorksheetLogger _logger;
    /**
     * Operator code that logQuery turns into a CalcStepOperatorType; it is null when the creating
     * wrapper had no operator.
     */
    String _op;
    /**
     * Parenthesis counts copied onto the logged operand; both stay 0 when a constructor without
     * parenthesis arguments is used.
     */
    int _leftParens;
    int _rightParens;
    /**
     * Resolver for the type argument R, kept so getIntrinsicType can report the parameterized
     * type.
     */
    final LazyTypeResolver typeResolverR;

    // The Gosu class path must be initialized before this class is used
    static {
        GosuClassPathThing.init();
    }

    /**
     * Resolves the RateTableColumn entity type, which is passed as the element type to the where
     * filter in getFactor.
     */
    private IType defaultColumnType() 
    {
        return TypeSystem.getByFullName( "entity.RateTableColumn", "_default_" );
    }
    public LoggedRateQuery(LazyTypeResolver s__typeResolverR, WorksheetLogger logger, String op, RateBook rbook, String tableCode) {
        // The superclass gets its own resolver that defers to the caller's one, so R is resolved
        // only when first asked for.
        super(new LazyTypeResolver(() -> (IType) s__typeResolverR.get()), rbook, tableCode);
        this.typeResolverR = s__typeResolverR;

        _logger = logger;
        _op = op;
    }

    public LoggedRateQuery(WorksheetLogger logger, String op, RateBook rbook, String tableCode)
    {
        // Without an explicit resolver the type argument resolves to Object.
        this(ClassLazyTypeResolver.Object, logger, op, rbook, tableCode);
    }

    public LoggedRateQuery(LazyTypeResolver s__typeResolverR, WorksheetLogger logger, String op, int leftParens, int rightParens, RateBook rbook, String tableName) {
        super(new LazyTypeResolver(() -> (IType) s__typeResolverR.get()), rbook, tableName);
        this.typeResolverR = s__typeResolverR;

        _logger = logger;
        _op = op;
        _leftParens = leftParens;
        _rightParens = rightParens;
    }

    public LoggedRateQuery(WorksheetLogger logger, String op, int leftParens, int rightParens, RateBook rbook, String tableCode)
    {
        this(ClassLazyTypeResolver.Object, logger, op, leftParens, rightParens, rbook, tableCode);
    }

    @Override
    public Object getFactor(final String factorCode) {
        // The code is held in a one-element array so the ColumnNameFilter built below can read it.
        final String[] factorColumnName = new String[]{factorCode};
        // The real lookup happens here; a null result leaves both the value and the factor source
        // null, and the query is still logged.
        final RateQueryResult result = super.select(factorColumnName[0]);
        final Object factorValue = result  == null ? null : result.getFactor();

        final RateTableColumn column;
        // With a null code the table's single factor column is taken as the one being read;
        // otherwise the factor column whose name equals the code is picked. The chosen column's
        // label becomes the logged factor name.
        if (factorColumnName[0] == null) {
            final RateTableDefinition tableDef = getTableDef();
            column = (RateTableColumn) CoreArrayEnhancement.single(tableDef == null ? null : tableDef.getFactors());
        } else {
            final RateTableDefinition tableDef = getTableDef();
            column = (RateTableColumn) CoreArrayEnhancement.single((RateTableColumn[]) CoreArrayEnhancement.where(tableDef == null ? null : tableDef.getFactors(), new LazyTypeResolver(() -> defaultColumnType()), new ColumnNameFilter(factorColumnName)));
        }
        final String factorName = column == null ? null : column.getColumnLabel();
        final RateTableDefinition tableDef = getTableDef();
        final RateTableColumn[] factors = tableDef == null ? null : tableDef.getFactors();
        // The type depends on the table, not on the request: a table with 3 factor columns gives
        // the multi-factor type even when only one code is asked for, while 1 column or no
        // definition gives the single-factor type.
        final String type = (factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) > 1 ? WorksheetRateQuery.getMultiFactorType() : WorksheetRateQuery.getSingleFactorType();
        final FactorSourceWorksheetLogger source = result == null ? null : result.getFactorSource();
        final String factorSource = source == null ? null : source.getWorksheetLog();
        logQuery(factorValue, factorName, type, factorSource);
        return factorValue;
    }

    @Override
    public MultiFactorVariable getFactors(final List<String> factorCodes) {
        final MultiFactorVariable factorValue = super.getFactors(factorCodes);

        // Each code maps to the label of its matching factor column, and the labels are joined
        // with commas; codes "a" and "b" whose columns are labelled "A" and "B" are logged as
        // "A,B".
        final String factorName = CoreIterableEnhancement.join(CoreIterableEnhancement.map(factorCodes, new LoggedRateQuery.FactorCodeMapper()), ",");
        final String type = WorksheetRateQuery.getMultiFactorVarType();
        final FactorSourceWorksheetLogger source = factorValue == null ? null : factorValue.getFactorSource();
        final String factorSource = source == null ? null : source.getWorksheetLog();
        logQuery(factorValue, factorName, type, factorSource);
        return factorValue;
    }

    public void logQuery(Object factorValue, String factorName, String type, String factorSource) {
        // Translates the stored operator string into the operator typekey, which WorksheetUtil
        // then maps to the worksheet operator.
        CalcStepOperatorType opType = CalcStepOperatorType.get(_op);
        WorksheetRateQuery operand = new WorksheetRateQuery();
        operand.setTableCode(getTableCode());
        operand.setTableName(getTableName());
        operand.setFactorName(factorName);
        operand.setFactorSource(factorSource);
        // The looked-up factor is stored as the operand value.
        operand.setValue(factorValue);
        operand.setType(type);
        operand.setOperator(WorksheetUtil.mapOperator(opType));
        operand.setLeftParentheses(_leftParens);
        operand.setRightParentheses(_rightParens);
        final RateTableDefinition tableDef = getTableDef();
        // Pairs the table's match operations, in sorted order, with the query's ordered parameter
        // values by index. The ordered parameter list must therefore follow the same order and
        // hold at least as many entries. For example, match ops [State, Age] with ordered params
        // ["CA", 30] add the parameters State=CA and Age=30. No table definition means no
        // parameters.
        final RateTableMatchOp[] matchOps = tableDef == null ? null : tableDef.getSortedMatchOpArray();
        final int opCount = matchOps == null ? 0 : matchOps.length;
        for (int ii = 0; ii < opCount; ii++) {
            WorksheetRateQueryParam param = new WorksheetRateQueryParam();
            final RateTableMatchOp matchOp = matchOps[ii];
            param.setName(matchOp == null ? null : matchOp.getName());
            final Comparable[] orderedParams = getOrderedParamsList();
            param.setValue(orderedParams == null ? null : orderedParams[ii]);
            WorksheetOperandContainerEnhancement.addWorksheetOperand(operand, param);
        }
        // The lookup has already run, so the supplier only hands back the captured value; the
        // logger's return is ignored, and getFactor and getFactors return their own value.
        this._logger.pushExecPop(operand, new LoggedRateQuery.ValueSupplier(new Object[]{factorValue}));
    }
    
    @Override
    public IType getIntrinsicType(){ return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{(IType) typeResolverR.get()}); }

/**
 * Maps a factor code to its column label for getFactors, reading the enclosing query's table
 * definition on each call.
 */
public class FactorCodeMapper extends Function1 {
        private IType defaultColumnType() 
    {
        return TypeSystem.getByFullName( "entity.RateTableColumn", "_default_" );
    }
    @Override
    public final Object invoke(final Object code) {
        final String[] c = new String[]{(String) code};
        final RateTableDefinition tableDef = getTableDef();
        // Uses the same name match that getFactor applies to a non-null code.
        final RateTableColumn column = (RateTableColumn) CoreArrayEnhancement.single((RateTableColumn[]) CoreArrayEnhancement.where(tableDef == null ? null : tableDef.getFactors(), new LazyTypeResolver(() -> defaultColumnType()), new ColumnNameFilter(c)));
        return column == null ? null : column.getColumnLabel();
    }

/**
 * Predicate matching a column whose name equals the held code; a null code matches only a column
 * whose name is null.
 */
public class ColumnNameFilter extends Function1 {
        private final String[] expectedCode;

        public ColumnNameFilter(final String[] expectedCode) {
            this.expectedCode = expectedCode;
        }

        @Override
        public final Object invoke(final Object o) {
            final RateTableColumn column = (RateTableColumn) o;
            final String name = column  == null ? null : column.getColumnName();
            // Reference equality first covers both being null; otherwise both must be non-null and
            // equal by value.
            return name == this.expectedCode[0] || name != null && this.expectedCode[0] != null && name.equals(this.expectedCode[0]);
        }
    }

}
/**
 * Predicate used by getFactor; it is true for a column whose name equals the code in the shared
 * array, with null matching null.
 */
public class ColumnNameFilter extends Function1 {
        private final String[] factorColumnName;

        public ColumnNameFilter(final String[] factorColumnName) {
            this.factorColumnName = factorColumnName;
        }

        @Override
        public final Object invoke(final Object o) {
            final RateTableColumn column = (RateTableColumn) o;
            final String name = column  == null ? null : column.getColumnName();
            return name == this.factorColumnName[0] || name != null && this.factorColumnName[0] != null && name.equals(this.factorColumnName[0]);
        }
    }

/**
 * Supplier that logQuery hands to the logger; it returns the factor value captured before logging.
 */
public class ValueSupplier extends Function0 {

        private final Object[] factorValue;

        public ValueSupplier(final Object[] factorValue) {
            this.factorValue = factorValue;
        }

        @Override
        public final Object invoke() {
            return this.factorValue[0];
        }
    }
    
}
