/*
 * Static helpers for a rate table definition. They order and look up its parameter and factor
 * columns and map column data types to value types. They run database queries to check whether the
 * definition, a parameter or a factor is used by rate tables or rate routines, and whether those
 * sit in non-draft or promoted rate books. They also copy and compare definitions and manage
 * argument source sets. Match rules are small Function and Procedure classes passed to Gosu
 * collection enhancements, reading captured values through one-element arrays that also let a
 * callback write a flag back.
 */
package gw.rating.rtm;

import entity.CalcRoutineDefinition;
import entity.KeyableBean;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableArgumentSource;
import entity.RateTableArgumentSourceSet;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.locale.DisplayKey;
import gw.api.util.DisplayableException;
import gw.api.util.LocaleUtil;
import gw.config.CommonServices;
import gw.entity.GWKeyableBeanCoreEnhancement;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.AbstractMemberExpansionTransformer;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.parser.MetaType;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreIteratorEnhancement;
import gw.lang.enhancements.CoreListEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.parser.ICoercer;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.ReflectUtil;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.rating.RatingConstants;
import gw.rating.flow.CalcRoutineDefinitionEnhancement;
import gw.rating.rtm.query.RateQueryParam;
import gw.util.IOrderedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import typekey.LanguageType;
import typekey.RateTableDataType;

/**
 * Holds only static methods; the definition being worked on is passed in as the first argument
 * rather than kept as state.
 */
public class RateTableDefinitionEnhancement {

    private static entity.RateTableDefinition enhancedType;

    // Shared by every call to delete so the usage check and the delete run one at a time.
    private static final ReentrantLock DELETE_LOCK = new ReentrantLock();

    static {
        GosuClassPathThing.init();
    }

    // Maps each rate table data type to the type of its values.
    static java.util.Map<typekey.RateTableDataType, Object> getTYPEMAP() {

        // A new map is built on every call, so a caller that changes the result affects no one
        // else; any data type outside these five, or null, looks up as null.
        java.util.HashMap map = new java.util.HashMap();

        map.put(typekey.RateTableDataType.TC_STRING, TypeSystem.get(java.lang.String.class));
        map.put(typekey.RateTableDataType.TC_INTEGER, TypeSystem.get(java.lang.Integer.class));
        map.put(typekey.RateTableDataType.TC_DECIMAL, TypeSystem.get(java.math.BigDecimal.class));
        map.put(typekey.RateTableDataType.TC_DATE, TypeSystem.get(java.util.Date.class));
        map.put(typekey.RateTableDataType.TC_BOOLEAN, TypeSystem.get(java.lang.Boolean.class));

        return map;

    }

    /**
     * Lazy type resolvers: each returns the RateTableColumn type when a collection enhancement
     * asks for its element type, and the numbered copies differ only in which call site uses them.
     */
    private static IType rateTableColumnType0() {
        return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }

    /**
     * Returns the sorted parameters followed by the sorted factors in one array, so every
     * parameter comes before every factor whatever their sort orders. For example, parameters with
     * sort orders 2 and 1 and a factor with sort order 1 come out as the parameter with 1, the
     * parameter with 2, then the factor.
     */
    public static entity.RateTableColumn[] getAllColumns(entity.RateTableDefinition rateTableDefinition) {
        return (entity.RateTableColumn[]) CoreArrayEnhancement.concat(getSortedParameters(rateTableDefinition), new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableColumnType0), getSortedFactors(rateTableDefinition));
    }

    private static IType rateTableColumnType1() {
        return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }

    private static IType rateTableColumnType2() {
        return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }

    /**
     * Flattens the parameter columns of every match op into one list, then orders them by
     * SortOrder through SortOrderGetter, where a missing sort order counts as 0. For example, sort
     * orders null, 3 and 1 give the order null (as 0), 1, 3. A null definition skips the loop and
     * yields an empty array.
     */
    public static entity.RateTableColumn[] getSortedParameters(entity.RateTableDefinition rateTableDefinition) {
        RateTableMatchOp[] matchOps = rateTableDefinition == null ? (RateTableMatchOp[]) null : rateTableDefinition.getMatchOps();
        List params = new ArrayList();
        if (matchOps != null) {
            for (RateTableMatchOp matchOp : matchOps) {
                params.addAll(AbstractMemberExpansionTransformer.arrayToCollection(matchOp == null ? (RateTableColumn[]) null : matchOp.getParams()));
            }
        }
        entity.RateTableColumn[] localParams = (RateTableColumn[]) AbstractMemberExpansionTransformer.listToArray(params, RateTableColumn.class);
        IOrderedList ordered = CoreArrayEnhancement.orderBy(localParams, new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableColumnType1), ClassLazyTypeResolver.Integer, new RateTableDefinitionEnhancement.SortOrderGetter(), (Comparator) null);
        return (RateTableColumn[]) CoreIterableEnhancement.toTypedArray(ordered, new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableColumnType2));
    }

    private static IType rateTableColumnType3() {
        return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }

    private static IType rateTableColumnType4() {
        return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }

    /**
     * Key selector for getSortedParameters: the column's SortOrder, or 0 when the column or its
     * sort order is null, so such columns sort together with those numbered 0.
     */
    public static class SortOrderGetter extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            RateTableColumn p = (RateTableColumn) P1;
            Integer sortOrder = p == null ? (Integer) null : p.getSortOrder();
            return sortOrder != null ? sortOrder : Integer.valueOf(0);
        }

    }

    /**
     * Orders the definition's factor columns by SortOrder, with unset orders as 0, the same rule
     * as for parameters. Unlike getSortedParameters it reads the factors without a null check, so
     * it needs a non-null definition.
     */
    public static entity.RateTableColumn[] getSortedFactors(entity.RateTableDefinition rateTableDefinition) {
        return (entity.RateTableColumn[]) gw.lang.enhancements.CoreIterableEnhancement.toTypedArray(gw.lang.enhancements.CoreArrayEnhancement.orderBy(rateTableDefinition.getFactors(), new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableColumnType3), ClassLazyTypeResolver.Integer, new RateTableDefinitionEnhancement.SortOrderIntGetter(), (java.util.Comparator<java.lang.Integer>) null), new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableColumnType4));
    }

    /**
     * Same key rule as SortOrderGetter, but it takes the int value, which Java boxes again because
     * invoke returns Object.
     */
    public static class SortOrderIntGetter extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            RateTableColumn p = (RateTableColumn) P1;
            Integer sortOrder = p == null ? (Integer) null : p.getSortOrder();
            return sortOrder == null ? 0 : sortOrder.intValue();
        }

    }

    /**
     * Shorthand for the two-argument form with no factor name, which selects the definition's only
     * factor.
     */
    public static java.lang.String getFactorPhysicalColumnName(entity.RateTableDefinition rateTableDefinition) {
        return getFactorPhysicalColumnName(rateTableDefinition, (java.lang.String) null);
    }

    /**
     * With a non-empty name, finds the first factor whose ColumnName equals it and returns that
     * factor's physical column name. It throws a DisplayableException naming the factor and the
     * table code when no factor matches or the match has no physical column. With a null or empty
     * name it takes the physical column name of the one factor returned by single, so that form
     * relies on the definition having exactly one factor.
     */
    public static java.lang.String getFactorPhysicalColumnName(entity.RateTableDefinition rateTableDefinition, java.lang.String factorName) {
        // single-element holder so the block can read the captured name
        final String[] factorNameHolder = new String[]{factorName};
        if (factorNameHolder[0] != null && CoreStringEnhancement.getlength(factorNameHolder[0]) > 0) {
            RateTableColumn[] factors = rateTableDefinition == null ? (RateTableColumn[]) null : rateTableDefinition.getFactors();
            RateTableColumn factor = (RateTableColumn) CoreArrayEnhancement.firstWhere(factors, new RateTableDefinitionEnhancement.FactorByName(factorNameHolder));
            java.lang.String physicalColumnName = factor == null ? (String) null : factor.getPhysicalColumnName();
            if ((physicalColumnName == null)) {
                throw new DisplayableException(DisplayKey.get("Web.Rating.RateTableDefinition.FactorNotFound", factorNameHolder[0], rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()));
            }
            return physicalColumnName;
        }
        RateTableColumn[] factors = rateTableDefinition == null ? (RateTableColumn[]) null : rateTableDefinition.getFactors();
        RateTableColumn factor = (RateTableColumn) CoreArrayEnhancement.single(factors);
        return factor == null ? (String) null : factor.getPhysicalColumnName();
    }

    /**
     * Match rule for getFactorPhysicalColumnName: true when the column name equals the captured
     * name, with two nulls counting as equal; the name is read from element 0 of the holder array
     * on every call.
     */
    public static class FactorByName extends Function1 {

        private final String[] factorName;

        public FactorByName(String[] factorName) {
            super();
            this.factorName = factorName;
        }

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            final RateTableColumn rtc = (RateTableColumn) P1;
            String columnName = rtc == null ? (String) null : rtc.getColumnName();
            return columnName == factorName[0] || columnName != null && factorName[0] != null && columnName.equals(factorName[0]);
        }

    }

    /**
     * Returns the value type of a factor. The all-factors code from RatingConstants is checked
     * first and yields the MultiFactorVariable type instead of a single factor's type. Otherwise
     * the factor with the given column name is taken by singleWhere and its column type is looked
     * up in getTYPEMAP. A factor whose column type is unset or not one of the five mapped types
     * therefore gives null.
     */
    public static gw.lang.reflect.IType getFactorIType(entity.RateTableDefinition rateTableDefinition, java.lang.String factorName) {
        final String[] factorNameHolder = new String[]{factorName};
        String allFactorsCode = RatingConstants.getAllFactorsCode();
        if (factorNameHolder[0] == allFactorsCode || factorNameHolder[0] != null && allFactorsCode != null && factorNameHolder[0].equals(allFactorsCode)) {
            return TypeSystem.getByFullName("gw.api.rating.MultiFactorVariable", "_default_");
        }
        RateTableColumn[] factors = rateTableDefinition == null ? (RateTableColumn[]) null : rateTableDefinition.getFactors();
        RateTableColumn factor = (RateTableColumn) CoreArrayEnhancement.singleWhere(factors, new RateTableDefinitionEnhancement.FactorTypeByName(factorNameHolder));
        RateTableDataType factorType = factor == null ? (RateTableDataType) null : factor.getColumnType();
        return (IType) getTYPEMAP().get(factorType);
    }

    /**
     * Same null-safe column-name match as FactorByName, used through singleWhere in
     * getFactorIType.
     */
    public static class FactorTypeByName extends Function1 {

        private final String[] factorName;

        public FactorTypeByName(String[] factorName) {
            super();
            this.factorName = factorName;
        }

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            final RateTableColumn f = (RateTableColumn) P1;
            String columnName = f == null ? (String) null : f.getColumnName();
            return columnName == factorName[0] || columnName != null && factorName[0] != null && columnName.equals(factorName[0]);
        }

    }

    private static IType rateTableColumnType5() {
        return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }

    /**
     * Filters the factors down to those whose ColumnName equals the given name, takes the one
     * match through single, and returns its ColumnLabel.
     */
    public static java.lang.String getFactorLabel(entity.RateTableDefinition rateTableDefinition, java.lang.String factorColumnName) {
        final String[] factorColumnNameHolder = new String[]{factorColumnName};
        RateTableColumn[] factors = rateTableDefinition == null ? (RateTableColumn[]) null : rateTableDefinition.getFactors();
        RateTableColumn[] matching = (RateTableColumn[]) CoreArrayEnhancement.where(factors, new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableColumnType5), new RateTableDefinitionEnhancement.FactorLabelByName(factorColumnNameHolder));
        RateTableColumn factor = (RateTableColumn) CoreArrayEnhancement.single(matching);
        return factor == null ? (String) null : factor.getColumnLabel();
    }

    /**
     * Null-safe column-name match for getFactorLabel; two null names count as equal.
     */
    public static class FactorLabelByName extends Function1 {

        private final String[] factorColumnName;

        public FactorLabelByName(String[] factorColumnName) {
            super();
            this.factorColumnName = factorColumnName;
        }

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            final RateTableColumn f = (RateTableColumn) P1;
            String columnName = f == null ? (String) null : f.getColumnName();
            return columnName == factorColumnName[0] || columnName != null && factorColumnName[0] != null && columnName.equals(factorColumnName[0]);
        }

    }

    /**
     * Returns the first match op that RateTableMatchOpEnhancement.hasSameNameAs reports as named
     * like the query parameter.
     */
    public static entity.RateTableMatchOp getMatchOpFor(entity.RateTableDefinition rateTableDefinition, gw.rating.rtm.query.RateQueryParam inputParam) {
        RateTableMatchOp[] matchOps = rateTableDefinition == null ? (RateTableMatchOp[]) null : rateTableDefinition.getMatchOps();
        return (RateTableMatchOp) CoreArrayEnhancement.firstWhere(matchOps, new RateTableDefinitionEnhancement.MatchOpNameMatcher(new RateQueryParam[]{inputParam}));
    }

    /**
     * Wraps the query parameter in a one-element array and leaves the name comparison itself to
     * RateTableMatchOpEnhancement.hasSameNameAs.
     */
    public static class MatchOpNameMatcher extends Function1 {

        private final RateQueryParam[] inputParam;

        public MatchOpNameMatcher(RateQueryParam[] inputParam) {
            super();
            this.inputParam = inputParam;
        }

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            RateTableMatchOp f = (RateTableMatchOp) P1;
            return RateTableMatchOpEnhancement.hasSameNameAs(f, inputParam[0]);
        }

    }

    /**
     * Resolves the entity type named by the definition's EntityName. When hasValidEntity rejects
     * it, it throws InvalidCustomRateTableException carrying the entity name. Callers that query
     * factor rows, such as the table usage checks and availablePhysicalColumnsForDataType,
     * therefore throw instead of querying a bad entity.
     */
    public static IEntityType getFactorRowEntity(entity.RateTableDefinition rateTableDefinition) {
        if (hasValidEntity(rateTableDefinition) == false) {
            throw new InvalidCustomRateTableException(DisplayKey.get("Web.Rating.Errors.CustomEntityDoesNotExist", rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName()));
        }
        return getEntityTypeClass(rateTableDefinition);
    }

    /**
     * Prefixes the entity name with the entity namespace, so an EntityName of MyRates gives
     * entity.MyRates. A null definition gives entity.null, because StringBuilder appends a null
     * String as the text null.
     */
    public static java.lang.String getQualifiedEntityName(entity.RateTableDefinition rateTableDefinition) {
        return (new StringBuilder("entity.").append(rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName())).toString();
    }

    /**
     * A definition's entity counts as valid only when its type resolves and it declares a
     * RateTable property whose type is the RateTable entity type. That property is what the row
     * queries in the usage checks filter on.
     */
    public static boolean hasValidEntity(entity.RateTableDefinition rateTableDefinition) {
        IEntityType entityType = getEntityTypeClass(rateTableDefinition);
        if (entityType == null) {
            return false;
        }
        IPropertyInfo rateTableProperty = entityType.getTypeInfo().getProperty("RateTable");
        if (rateTableProperty != null) {
            IType featureType = rateTableProperty.getFeatureType();
            IType rateTableType = TypeSystem.getByFullName("entity.RateTable", "_default_");
            if (featureType == rateTableType || featureType != null && rateTableType != null && featureType.equals(rateTableType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the definition is referenced by a rate routine in a promoted rate book, or backs a
     * rate table whose rate book is not a draft. The routine check runs first, and a hit skips the
     * table query; a null definition is false without any query.
     */
    public static boolean isUsedInPromotedRateBook(entity.RateTableDefinition rateTableDefinition) {
        if (rateTableDefinition != null? isIsInPromotedRateBookViaRateRoutine(rateTableDefinition): false) {
            return true;
        }
        if (rateTableDefinition != null? isIsInPromotedRateBookViaRateTable(rateTableDefinition): false) {
            return true;
        }
        return false;
    }

    /**
     * A new definition returns false without querying. Otherwise, any rate table that uses the
     * definition and sits in a non-draft rate book makes the definition count as promoted.
     */
    public static boolean isIsInPromotedRateBookViaRateTable(entity.RateTableDefinition rateTableDefinition) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        if (CoreIterableEnhancement.hasMatch(tablesUsingDefinition(rateTableDefinition), new RateTableDefinitionEnhancement.PromotedRateTableFilter())) {
            return true;
        }
        return false;
    }

    /**
     * Treats a rate table as promoted when RateBookCoreEnhancement.isDraft is false for its rate
     * book; NonDraftRateTableFilter applies the same test.
     */
    public static class PromotedRateTableFilter extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            RateTable elt = (RateTable) P1;
            return RateBookCoreEnhancement.isDraft(elt == null ? (RateBook) null : elt.getRateBook()) == false;
        }

    }

    private static IType rateTableType1() {
        return TypeSystem.getByFullName("entity.RateTable", "_default_");
    }

    private static IType rateTableType2() {
        return TypeSystem.getByFullName("entity.RateTable", "_default_");
    }

    /**
     * Queries every RateTable whose Definition is this definition and loads the whole result into
     * a list; delete and the rate table usage checks all start from it.
     */
    public static java.util.List tablesUsingDefinition(entity.RateTableDefinition rateTableDefinition) {
        return gw.lang.enhancements.CoreIterableEnhancement.toList(gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(gw.api.database.GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableType1), TypeSystem.getByFullName("entity.RateTable", "_default_")), new PropertyReference(TypeSystem.getByFullName("entity.RateTable", "_default_"), "Definition"), gw.api.database.Relop.Equals, rateTableDefinition).select(), new LazyTypeResolver(RateTableDefinitionEnhancement::rateTableType2));
    }

    /**
     * Skips the query for a new definition; otherwise true when any routine found by
     * getRoutinesUsingParam is included in a promoted rate book.
     */
    public static boolean isParamUsedInRateRoutineInPromotedRB(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn param) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        if (CoreIterableEnhancement.hasMatch(getRoutinesUsingParam(rateTableDefinition, param), new RateTableDefinitionEnhancement.PromotedRoutineFilter())) {
            return true;
        }
        return false;
    }

    /**
     * Defers to CalcRoutineDefinitionEnhancement.isIncludedInPromotedRateBook;
     * PromotedRoutineFilterForFactor and PromotedRoutineFilterForReference apply the same test for
     * their own callers.
     */
    public static class PromotedRoutineFilter extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            CalcRoutineDefinition elt = (CalcRoutineDefinition) P1;
            return CalcRoutineDefinitionEnhancement.isIncludedInPromotedRateBook(elt);
        }

    }

    /**
     * Factor counterpart of isParamUsedInRateRoutineInPromotedRB, built on getRoutinesUsingFactor.
     */
    public static boolean isFactorUsedInRateRoutineInPromotedRB(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn factor) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        if (CoreIterableEnhancement.hasMatch(getRoutinesUsingFactor(rateTableDefinition, factor), new RateTableDefinitionEnhancement.PromotedRoutineFilterForFactor())) {
            return true;
        }
        return false;
    }

    /**
     * Lazy resolvers for the CalcRoutineDefinition type that the routine queries are made over and
     * their results are listed as.
     */
    private static IType calcRoutineType1() {
        return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
    }

    private static IType calcRoutineType2() {
        return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
    }

    public static class PromotedRoutineFilterForFactor extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            CalcRoutineDefinition elt = (CalcRoutineDefinition) P1;
            return CalcRoutineDefinitionEnhancement.isIncludedInPromotedRateBook(elt);
        }

    }

    /**
     * Returns the rate routines that have a step with an operand on this table's code and a rate
     * factor on that operand for the given factor. The query joins CalcRoutineDefinition to
     * CalcStepDefinition, then to CalcStepDefinitionOperand, then to CalcStepDefinitionRateFactor,
     * each through the foreign key that points back to the previous table. A null or empty table
     * code returns an empty list without querying.
     */
    public static java.util.List getRoutinesUsingFactor(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn factor) {
        String tableCode = rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode();
        if (tableCode == null || tableCode.isEmpty()) {
            return Collections.emptyList();
        }
        Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableDefinitionEnhancement::calcRoutineType1), TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_"));
        Table calcSteps = GWIQueryBuilderCoreEnhancement.join(query, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_"), "CalcRoutineDefinition"));
        Table operands = GWIQueryBuilderCoreEnhancement.join(calcSteps, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "CalcStep"));
        // Restricting operands to this table's code keeps a factor with the same name in another
        // table from matching.
        Restriction operandsForTable = GWISimpleQueryBuilderCoreEnhancement.compare(operands, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "TableCode"), Relop.Equals, tableCode);
        Table rateFactors = GWIQueryBuilderCoreEnhancement.join(operandsForTable, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionRateFactor", "_default_"), "Operand"));
        // The factor is matched by its DisplayName against the stored ColumnName, and withDistinct
        // keeps a routine that uses the factor in several steps from appearing more than once.
        IQueryBeanResult result = GWISimpleQueryBuilderCoreEnhancement.compare(rateFactors, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionRateFactor", "_default_"), "ColumnName"), Relop.Equals, factor == null ? (String) null : factor.getDisplayName()).withDistinct(true).select();
        return CoreIterableEnhancement.toList(result, new LazyTypeResolver(RateTableDefinitionEnhancement::calcRoutineType2));
    }

    /**
     * True when getRoutinesUsingParam finds at least one routine; unlike the factor version it has
     * no new-definition shortcut, so it always runs the query.
     */
    public static boolean isParamUsedInAnyRateRoutine(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn param) {
        List routinesUsingParam = getRoutinesUsingParam(rateTableDefinition, param);
        return (routinesUsingParam == null ? false : routinesUsingParam.isEmpty()) == false;
    }

    private static IType calcRoutineType3() {
        return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
    }

    private static IType calcRoutineType4() {
        return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
    }

    /**
     * Same join path as getRoutinesUsingFactor, but it ends at CalcStepDefinitionArgument and
     * matches its Parameter against the parameter's DisplayName, again with distinct results.
     */
    public static java.util.List getRoutinesUsingParam(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn param) {
        String paramCode = param == null ? (String) null : param.getDisplayName();
        Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableDefinitionEnhancement::calcRoutineType3), TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_"));
        Table calcSteps = GWIQueryBuilderCoreEnhancement.join(query, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_"), "CalcRoutineDefinition"));
        Table operands = GWIQueryBuilderCoreEnhancement.join(calcSteps, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "CalcStep"));
        Restriction operandsForTable = GWISimpleQueryBuilderCoreEnhancement.compare(operands, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "TableCode"), Relop.Equals, rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode());
        Table arguments = GWIQueryBuilderCoreEnhancement.join(operandsForTable, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionArgument", "_default_"), "Operand"));
        IQueryBeanResult result = GWISimpleQueryBuilderCoreEnhancement.compare(arguments, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionArgument", "_default_"), "Parameter"), Relop.Equals, paramCode).withDistinct(true).select();
        return CoreIterableEnhancement.toList(result, new LazyTypeResolver(RateTableDefinitionEnhancement::calcRoutineType4));
    }

    /**
     * Skips the query for a new definition, then reports whether getRoutinesUsingFactor found at
     * least one routine.
     */
    public static boolean isFactorUsedInAnyRateRoutine(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn factor) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        List routinesUsingFactor = getRoutinesUsingFactor(rateTableDefinition, factor);
        return (routinesUsingFactor == null ? false : routinesUsingFactor.isEmpty()) == false;
    }

    /**
     * Parameters and factors both keep their values in a physical column of the row entity, so the
     * parameter check serves factors unchanged; this method adds only the new-definition shortcut.
     */
    public static boolean isFactorUsedInAnyRateTable(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn factor) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        return isParameterUsedInAnyRateTable(rateTableDefinition, factor);
    }

    /**
     * Factor form of isParameterUsedInPromotedRateTable; the new-definition check repeats the one
     * inside that method.
     */
    public static boolean isFactorUsedInPromotedRateTable(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn factor) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        return isParameterUsedInPromotedRateTable(rateTableDefinition, factor);
    }

    private static IType keyableBeanType1() {
        return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
    }

    /**
     * Reports whether any rate table that uses this definition and sits in a non-draft rate book
     * holds at least one row with a value in the column's physical column. For each such table it
     * builds a query on the row entity of that table's definition. The query keeps rows whose
     * RateTable is the table returned by RateTableEnhancement.getTableOwningFactors, and the loop
     * stops at the first table with a matching row. A column with no physical column name returns
     * false before any row query.
     */
    public static boolean isParameterUsedInPromotedRateTable(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn param) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        List matching = CoreIterableEnhancement.where(tablesUsingDefinition(rateTableDefinition), new RateTableDefinitionEnhancement.NonDraftRateTableFilter());
        String physColumn = param == null ? (String) null : param.getPhysicalColumnName();
        if ((physColumn == null)) {
            return false;
        }
        if (matching != null) {
            for (Object element : matching) {
                RateTable rateTable = (RateTable) element;
                RateTableDefinition tableDefinition = rateTable == null ? (RateTableDefinition) null : rateTable.getDefinition();
                // getFactorRowEntity throws InvalidCustomRateTableException when the row entity is
                // invalid, which ends the whole check.
                IEntityType rowEntity = tableDefinition == null ? (IEntityType) null : getFactorRowEntity(tableDefinition);
                // Casts the row entity type to the KeyableBean meta type so that a generic Query
                // can be made over it.
                Query tableQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableDefinitionEnhancement::keyableBeanType1), (IType) TypeAsTransformer.coerceValue(rowEntity, MetaType.get(TypeSystem.getByFullName("entity.KeyableBean", "_default_")), (ICoercer) null));
                RateTable table = rateTable == null ? (RateTable) null : RateTableEnhancement.getTableOwningFactors(rateTable);
                // Rows are matched to the table returned by getTableOwningFactors rather than
                // directly to the table being visited.
                Restriction tableRows = GWISimpleQueryBuilderCoreEnhancement.compare(tableQuery, "RateTable", Relop.Equals, table);
                // NotEquals null keeps only rows that store a value in this column, so a column
                // left empty in every row does not count as used.
                IQueryBeanResult rows = GWISimpleQueryBuilderCoreEnhancement.compare(tableRows, physColumn, Relop.NotEquals, (Object) null).select();
                if (!(rows == null ? false : rows.isEmpty())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same non-draft rate book test as PromotedRateTableFilter, used to narrow the tables before
     * the row queries.
     */
    public static class NonDraftRateTableFilter extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            RateTable elt = (RateTable) P1;
            return RateBookCoreEnhancement.isDraft(elt == null ? (RateBook) null : elt.getRateBook()) == false;
        }

    }

    /**
     * Same row check as isParameterUsedInPromotedRateTable, but over every table using the
     * definition, draft or not, and without a new-definition shortcut.
     */
    public static boolean isParameterUsedInAnyRateTable(entity.RateTableDefinition rateTableDefinition, entity.RateTableColumn param) {
        List matching = tablesUsingDefinition(rateTableDefinition);
        String physColumn = param == null ? (String) null : param.getPhysicalColumnName();
        if ((physColumn == null)) {
            return false;
        }
        if (matching != null) {
            for (Object element : matching) {
                RateTable rateTable = (RateTable) element;
                RateTableDefinition tableDefinition = rateTable == null ? (RateTableDefinition) null : rateTable.getDefinition();
                IEntityType rowEntity = tableDefinition == null ? (IEntityType) null : getFactorRowEntity(tableDefinition);
                Query tableQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableDefinitionEnhancement::keyableBeanType2), (IType) TypeAsTransformer.coerceValue(rowEntity, MetaType.get(TypeSystem.getByFullName("entity.KeyableBean", "_default_")), (ICoercer) null));
                RateTable table = rateTable == null ? (RateTable) null : RateTableEnhancement.getTableOwningFactors(rateTable);
                Restriction tableRows = GWISimpleQueryBuilderCoreEnhancement.compare(tableQuery, "RateTable", Relop.Equals, table);
                IQueryBeanResult rows = GWISimpleQueryBuilderCoreEnhancement.compare(tableRows, physColumn, Relop.NotEquals, (Object) null).select();
                if (!(rows == null ? false : rows.isEmpty())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static IType keyableBeanType2() {
        return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
    }

    private static IType calcRoutineType5() {
        return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
    }

    private static IType calcRoutineType6() {
        return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
    }

    /**
     * Returns the rate routines that have a step with an operand whose TableCode equals this
     * definition's table code, whatever the operand uses from the table. A new definition gets an
     * empty list without querying. No distinct is requested here, unlike the parameter and factor
     * queries; its caller in this class only tests for any match, which repeats would not change.
     */
    public static java.util.List getReferencingRateRoutines(entity.RateTableDefinition rateTableDefinition) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return Collections.emptyList();
        }
        Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableDefinitionEnhancement::calcRoutineType5), TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_"));
        Table calcSteps = GWIQueryBuilderCoreEnhancement.join(query, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_"), "CalcRoutineDefinition"));
        Table operands = GWIQueryBuilderCoreEnhancement.join(calcSteps, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "CalcStep"));
        IQueryBeanResult result = GWISimpleQueryBuilderCoreEnhancement.compare(operands, new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "TableCode"), Relop.Equals, rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()).select();
        return CoreIterableEnhancement.toList(result, new LazyTypeResolver(RateTableDefinitionEnhancement::calcRoutineType6));
    }

    /**
     * A new definition returns false without querying; otherwise true when any routine returned by
     * getReferencingRateRoutines is included in a promoted rate book.
     */
    public static boolean isIsInPromotedRateBookViaRateRoutine(entity.RateTableDefinition rateTableDefinition) {
        if (rateTableDefinition != null && rateTableDefinition.isNew()) {
            return false;
        }
        List referencingRoutines = rateTableDefinition == null ? (List) null : getReferencingRateRoutines(rateTableDefinition);
        if (CoreIterableEnhancement.hasMatch(referencingRoutines, new RateTableDefinitionEnhancement.PromotedRoutineFilterForReference())) {
            return true;
        }
        return false;
    }

    public static class PromotedRoutineFilterForReference extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            CalcRoutineDefinition elt = (CalcRoutineDefinition) P1;
            return CalcRoutineDefinitionEnhancement.isIncludedInPromotedRateBook(elt);
        }

    }

    /**
     * Deletes the definition and commits its bundle only when no rate table uses it. Otherwise it
     * throws a DisplayableException with the CannotDelete message and changes nothing. The commit
     * happens before the lock is released, so the next caller's usage query runs after this delete
     * is written.
     */
    public static void delete(entity.RateTableDefinition rateTableDefinition) {
        final ReentrantLock lock = DELETE_LOCK;
        if (lock != null) {
            lock.lock();
        }
        try {
            List tables = tablesUsingDefinition(rateTableDefinition);
            if (tables == null ? false : tables.isEmpty()) {
                rateTableDefinition.getBundle().delete(rateTableDefinition);
                rateTableDefinition.getBundle().commit();
            } else {
                throw new DisplayableException(DisplayKey.get("Web.Rating.RateTableDefinition.CannotDelete"));
            }
        } finally {
            if (lock != null) {
                lock.unlock();
            }
        }
    }

    /**
     * Resolves the qualified entity name through the type system and gives null for a null
     * definition or when the lookup finds no type. A type that is found but is not already an
     * IEntityType is coerced to one at run time.
     */
    static IEntityType getEntityTypeClass(entity.RateTableDefinition rtd) {
        IType type = TypeSystem.getByFullNameIfValid(rtd == null ? (String) null : getQualifiedEntityName(rtd));
        return !(type instanceof IEntityType) && type != null
                ? (IEntityType) TypeAsTransformer.coerceValue(type, TypeSystem.getByFullName("gw.entity.IEntityType", "_default_"), RuntimeCoercer.instance())
                : (IEntityType) type;
    }

    private static IType entityPropertyInfoType() {
        return TypeSystem.getByFullName("gw.entity.IEntityPropertyInfo", "_default_");
    }

    public static java.util.List availablePhysicalColumnsForDataType(entity.RateTableDefinition rateTableDefinition, typekey.RateTableDataType dataType) {
        List columnsForType;
        IEntityType factorRowEntity = getFactorRowEntity(rateTableDefinition);
        List properties = CoreIteratorEnhancement.toList(factorRowEntity == null ? (Iterator) null : factorRowEntity.getEntityProperties());
        List allProperties = CoreIterableEnhancement.where(properties, new RateTableDefinitionEnhancement.ColumnPropertyFilter());
        Map propsByType = CoreListEnhancement.partition(allProperties, new LazyTypeResolver(RateTableDefinitionEnhancement::entityPropertyInfoType), ClassLazyTypeResolver.IType, new RateTableDefinitionEnhancement.PropertyFeatureTypeMapper());
        // A data type with no group, or one outside getTYPEMAP, finds null here and leads to a new
        // empty list that the removal step below can still modify.
        List propsForType = (List) propsByType.get((IType) getTYPEMAP().get(dataType));
        if (propsForType == null) {
            columnsForType = new ArrayList();
        } else {
            String[] names = new String[propsForType.size()];
            int index = 0;
            for (Object prop : propsForType) {
                IEntityPropertyInfo info = (IEntityPropertyInfo) prop;
                names[index++] = info == null ? (String) null : info.getName();
            }
            columnsForType = CoreArrayEnhancement.toList(names);
        }
        // Collects the physical column name of every parameter and factor, with null entries for
        // columns that have none, as the set of names to remove.
        RateTableColumn[] allColumns = rateTableDefinition == null ? (RateTableColumn[]) null : getAllColumns(rateTableDefinition);
        String[] inUse;
        if (allColumns == null) {
            inUse = new String[0];
        } else {
            inUse = new String[allColumns.length];
            for (int i = 0; i < allColumns.length; i++) {
                RateTableColumn column = allColumns[i];
                inUse[i] = column == null ? (String) null : column.getPhysicalColumnName();
            }
        }
        // drop the physical columns already taken by a parameter or factor
        CoreIterableEnhancement.removeWhere(columnsForType, new RateTableDefinitionEnhancement.PhysicalColumnInUseMatcher(new String[][]{inUse}));
        return columnsForType;
    }

    public static class ColumnPropertyFilter extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            IEntityPropertyInfo ep = (IEntityPropertyInfo) P1;
            return ((ep == null ? false : ep.isColumnInDb()) && ((ep == null ? false : ep.isAutogenerated()) == false)) ? true : false;
        }

    }

    /**
     * Partition key for availablePhysicalColumnsForDataType: the property's feature type, or null
     * for a null property.
     */
    public static class PropertyFeatureTypeMapper extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            IEntityPropertyInfo p = (IEntityPropertyInfo) P1;
            return p == null ? (IType) null : p.getFeatureType();
        }

    }

    /**
     * Removal rule for availablePhysicalColumnsForDataType: true when the property name appears
     * among the physical column names already in use.
     */
    public static class PhysicalColumnInUseMatcher extends Function1 {

        private final String[][] allInUse;

        public PhysicalColumnInUseMatcher(String[][] allInUse) {
            super();
            this.allInUse = allInUse;
        }

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            String c = (String) P1;
            return CoreArrayEnhancement.contains(allInUse[0], c);
        }

    }

    /**
     * Sets the physical column name of every parameter and factor to the empty string rather than
     * to null.
     */
    public static void resetPhysicalColumnNames(entity.RateTableDefinition rateTableDefinition) {
        RateTableColumn[] columns = rateTableDefinition == null ? (RateTableColumn[]) null : getAllColumns(rateTableDefinition);
        CoreArrayEnhancement.each(columns, new RateTableDefinitionEnhancement.ClearPhysicalColumnName());
    }

    /**
     * Value type of the auto map in initializeCopy: a List of RateTableArgumentSource.
     */
    private static IType argumentSourceListType() {
        return TypeSystem.getByFullName("java.util.List", "_default_").getParameterizedType(new IType[]{TypeSystem.getByFullName("entity.RateTableArgumentSource", "_default_")});
    }

    /**
     * Copies the definition and fixes the links inside the copy before returning it. Argument
     * sources of the copied source sets are grouped by the name of the match op they point to,
     * then added to the copied match op with that name, so the link is made by name. The copy gets
     * a null table code and a table name built from the CopyPrefix display key and the original
     * name. Every column is set to belong to the copy, and a parameter column's DependsOn is
     * replaced by the copy's parameter with the same column name.
     */
    public static entity.RateTableDefinition initializeCopy(entity.RateTableDefinition rateTableDefinition) {
        KeyableBean copy = GWKeyableBeanCoreEnhancement.copy(rateTableDefinition);
        entity.RateTableDefinition copiedTableDefinition = !(copy instanceof RateTableDefinition) && copy != null
                ? (RateTableDefinition) TypeAsTransformer.coerceValue(copy, TypeSystem.getByFullName("entity.RateTableDefinition", "_default_"), RuntimeCoercer.instance())
                : (RateTableDefinition) copy;
        // holder so the blocks share the map of match op names to their copied argument sources
        final Map[] matchOpNamesMappedToCopiedArgumentSources = new Map[]{CoreMapEnhancement.toAutoMap(new HashMap(), ClassLazyTypeResolver.String, new LazyTypeResolver(RateTableDefinitionEnhancement::argumentSourceListType), new RateTableDefinitionEnhancement.NewArrayListFactory())};
        RateTableArgumentSourceSet[] sourceSets = copiedTableDefinition == null ? (RateTableArgumentSourceSet[]) null : copiedTableDefinition.getArgumentSourceSets();
        List sources = new ArrayList();
        if (sourceSets != null) {
            for (RateTableArgumentSourceSet sourceSet : sourceSets) {
                sources.addAll(AbstractMemberExpansionTransformer.arrayToCollection(sourceSet == null ? (RateTableArgumentSource[]) null : sourceSet.getRateTableArgumentSources()));
            }
        }
        RateTableArgumentSource[] copiedSources = (RateTableArgumentSource[]) AbstractMemberExpansionTransformer.listToArray(sources, RateTableArgumentSource.class);
        // Grouping runs before linking, so each copied match op sees every source that named it;
        // the auto map gives an unknown name a fresh empty list, so neither step meets a null
        // list.
        CoreArrayEnhancement.each(copiedSources, new RateTableDefinitionEnhancement.CopiedSourceCollector(matchOpNamesMappedToCopiedArgumentSources));
        CoreArrayEnhancement.each(copiedTableDefinition == null ? (RateTableMatchOp[]) null : copiedTableDefinition.getMatchOps(), new RateTableDefinitionEnhancement.CopiedMatchOpLinker(matchOpNamesMappedToCopiedArgumentSources));
        // Clearing the code keeps the copy from carrying the original's table code, which the
        // routine usage queries match on.
        copiedTableDefinition.setTableCode((String) null);
        copiedTableDefinition.setTableName(DisplayKey.get("Web.Rating.RateTableDefinition.CopyPrefix", rateTableDefinition == null ? (String) null : rateTableDefinition.getTableName()));
        RateTableColumn[] columns = copiedTableDefinition == null ? (RateTableColumn[]) null : getAllColumns(copiedTableDefinition);
        if (columns != null) {
            for (RateTableColumn column : columns) {
                // One-element holder so DependsOnColumnMatcher can read the column being fixed.
                final RateTableColumn[] param = new RateTableColumn[]{column};
                RateTableColumnEnhancement.setDefinition(param[0], copiedTableDefinition);
                // Only parameter columns that have a DependsOn are relinked, and the search runs
                // over the copy's own sorted parameters. For example, a parameter depending on a
                // column named Zone gets the copy's first parameter named Zone, or null when none
                // matches.
                if (param[0] != null && RateTableColumnEnhancement.isIsParameterColumn(param[0]) && param[0].getDependsOn() != null) {
                    RateTableColumn[] sortedParameters = copiedTableDefinition == null ? (RateTableColumn[]) null : getSortedParameters(copiedTableDefinition);
                    param[0].setDependsOn((RateTableColumn) CoreArrayEnhancement.firstWhere(sortedParameters, new RateTableDefinitionEnhancement.DependsOnColumnMatcher(param)));
                }
            }
        }
        return copiedTableDefinition;
    }

    /**
     * Callback for resetPhysicalColumnNames that writes the empty string into one column.
     */
    public static class ClearPhysicalColumnName extends Procedure1 {

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1) {
            RateTableColumn col = (RateTableColumn) P1;
            col.setPhysicalColumnName("");
        }

    }

    /**
     * Value factory for the auto map: it ignores the name and returns a new empty list, so each
     * match op name gets a list of its own.
     */
    public static class NewArrayListFactory extends Function1 {

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            String name = (String) P1;
            return new java.util.ArrayList();
        }

    }

    /**
     * Grouping callback for initializeCopy: files each copied argument source under the name of
     * the match op returned by its Parameter.
     */
    public static class CopiedSourceCollector extends Procedure1 {

        private final java.util.Map[] matchOpNamesMappedToCopiedArgumentSources;

        public CopiedSourceCollector(java.util.Map[] matchOpNamesMappedToCopiedArgumentSources) {
            super();
            this.matchOpNamesMappedToCopiedArgumentSources = matchOpNamesMappedToCopiedArgumentSources;
        }

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1) {
            RateTableArgumentSource copiedArgSrc = (RateTableArgumentSource) P1;
            // The auto map creates the list on first use of a name, so the add never lands on a
            // missing entry.
            RateTableMatchOp parameter = copiedArgSrc == null ? (RateTableMatchOp) null : copiedArgSrc.getParameter();
            ((java.util.List) matchOpNamesMappedToCopiedArgumentSources[0].get(parameter == null ? (String) null : parameter.getName())).add(copiedArgSrc);
        }

    }

    /**
     * Linking callback for initializeCopy: looks up the sources grouped under the copied match
     * op's name and adds each one to that match op.
     */
    public static class CopiedMatchOpLinker extends Procedure1 {

        private final java.util.Map[] matchOpNamesMappedToCopiedArgumentSources;

        public CopiedMatchOpLinker(java.util.Map[] matchOpNamesMappedToCopiedArgumentSources) {
            super();
            this.matchOpNamesMappedToCopiedArgumentSources = matchOpNamesMappedToCopiedArgumentSources;
        }

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1) {
            final RateTableMatchOp[] copiedMatchOp = new RateTableMatchOp[]{(RateTableMatchOp) P1};
            List copiedArgSrcs = (List) matchOpNamesMappedToCopiedArgumentSources[0].get(copiedMatchOp[0] == null ? (String) null : copiedMatchOp[0].getName());
            CoreIterableEnhancement.each(copiedArgSrcs, new CopiedArgumentSourceAdder(copiedMatchOp));
        }

        /**
         * Adds one copied argument source to the match op captured in the holder array through
         * addToArgumentSources.
         */
        public static class CopiedArgumentSourceAdder extends Procedure1 {

            private final RateTableMatchOp[] copiedMatchOp;

            public CopiedArgumentSourceAdder(RateTableMatchOp[] copiedMatchOp) {
                super();
                this.copiedMatchOp = copiedMatchOp;
            }

            static {
                GosuClassPathThing.init();
            }

            public final void invoke(Object P1) {
                RateTableArgumentSource copiedArgSrc = (RateTableArgumentSource) P1;
                copiedMatchOp[0].addToArgumentSources(copiedArgSrc);
            }

        }

    }

    /**
     * True when a candidate's ColumnName equals the ColumnName of the captured column's current
     * DependsOn, with two nulls counting as equal. It runs inside firstWhere, so it reads
     * DependsOn before setDependsOn replaces it.
     */
    public static class DependsOnColumnMatcher extends Function1 {

        private final RateTableColumn[] column;

        public DependsOnColumnMatcher(RateTableColumn[] column) {
            super();
            this.column = column;
        }

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            RateTableColumn p = (RateTableColumn) P1;
            String columnName = p == null ? (String) null : p.getColumnName();
            RateTableColumn dependsOn = column[0] == null ? (RateTableColumn) null : column[0].getDependsOn();
            String dependsOnName = dependsOn == null ? (String) null : dependsOn.getColumnName();
            return columnName == dependsOnName || columnName != null && dependsOnName != null && columnName.equals(dependsOnName);
        }

    }

    /**
     * Two definitions are equal when EntityName, PolicyLine and TableCode are equal, with null
     * equal only to null, and their match op and factor counts agree. Each sorted match op and
     * factor must also equal the one at the same index in the other, as judged by the match op and
     * column enhancements. The counts are checked first because sameMatchOpsAs and sameFactorsAs
     * look up the other definition's items by this one's positions.
     */
    public static boolean isEqual(entity.RateTableDefinition rateTableDefinition, entity.RateTableDefinition other) {
        if ((rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName()) != (other == null ? (String) null : other.getEntityName()) && ((rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName()) == null || (other == null ? (String) null : other.getEntityName()) == null || !(rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName()).equals(
                (other == null ? (String) null : other.getEntityName())))) {
            return false;
        }
        if ((rateTableDefinition == null ? (String) null : rateTableDefinition.getPolicyLine()) != (other == null ? (String) null : other.getPolicyLine()) && ((rateTableDefinition == null ? (String) null : rateTableDefinition.getPolicyLine()) == null || (other == null ? (String) null : other.getPolicyLine()) == null || !(rateTableDefinition == null ? (String) null : rateTableDefinition.getPolicyLine()).equals(
                (other == null ? (String) null : other.getPolicyLine())))) {
            return false;
        }
        if ((rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()) != (other == null ? (String) null : other.getTableCode()) && ((rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()) == null || (other == null ? (String) null : other.getTableCode()) == null || !(rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()).equals(
                (other == null ? (String) null : other.getTableCode())))) {
            return false;
        }
        RateTableMatchOp[] matchOps = rateTableDefinition == null ? (RateTableMatchOp[]) null : rateTableDefinition.getMatchOps();
        RateTableMatchOp[] otherMatchOps = other == null ? (RateTableMatchOp[]) null : other.getMatchOps();
        if ((matchOps == null ? 0 : CoreArrayEnhancement.getCount(matchOps)) != (otherMatchOps == null ? 0 : CoreArrayEnhancement.getCount(otherMatchOps))) {
            return false;
        }
        RateTableColumn[] factors = rateTableDefinition == null ? (RateTableColumn[]) null : rateTableDefinition.getFactors();
        RateTableColumn[] otherFactors = other == null ? (RateTableColumn[]) null : other.getFactors();
        if ((factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) != (otherFactors == null ? 0 : CoreArrayEnhancement.getCount(otherFactors))) {
            return false;
        }
        if (sameMatchOpsAs(rateTableDefinition, other) && sameFactorsAs(rateTableDefinition, other)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same field checks as isEqual, but the existing definition may have more match ops
     * and factors than the other. The other's sorted items are compared with the existing ones at
     * the same index, so they must form a prefix of the existing lists. For example, existing
     * factors A, B, C accept other factors A, B but reject A, C, since C differs from B at index
     * 1.
     */
    public static boolean isImportCompatibleWith(entity.RateTableDefinition rateTableDefinition, entity.RateTableDefinition other) {
        if ((rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName()) != (other == null ? (String) null : other.getEntityName()) && ((rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName()) == null || (other == null ? (String) null : other.getEntityName()) == null || !(rateTableDefinition == null ? (String) null : rateTableDefinition.getEntityName()).equals(
                (other == null ? (String) null : other.getEntityName())))) {
            return false;
        }
        if ((rateTableDefinition == null ? (String) null : rateTableDefinition.getPolicyLine()) != (other == null ? (String) null : other.getPolicyLine()) && ((rateTableDefinition == null ? (String) null : rateTableDefinition.getPolicyLine()) == null || (other == null ? (String) null : other.getPolicyLine()) == null || !(rateTableDefinition == null ? (String) null : rateTableDefinition.getPolicyLine()).equals(
                (other == null ? (String) null : other.getPolicyLine())))) {
            return false;
        }
        if ((rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()) != (other == null ? (String) null : other.getTableCode()) && ((rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()) == null || (other == null ? (String) null : other.getTableCode()) == null || !(rateTableDefinition == null ? (String) null : rateTableDefinition.getTableCode()).equals(
                (other == null ? (String) null : other.getTableCode())))) {
            return false;
        }
        RateTableMatchOp[] matchOps = rateTableDefinition == null ? (RateTableMatchOp[]) null : rateTableDefinition.getMatchOps();
        RateTableMatchOp[] otherMatchOps = other == null ? (RateTableMatchOp[]) null : other.getMatchOps();
        // A shorter existing list fails here, before the matchesExisting methods would index past
        // its end.
        if ((matchOps == null ? 0 : CoreArrayEnhancement.getCount(matchOps)) < (otherMatchOps == null ? 0 : CoreArrayEnhancement.getCount(otherMatchOps))) {
            return false;
        }
        RateTableColumn[] factors = rateTableDefinition == null ? (RateTableColumn[]) null : rateTableDefinition.getFactors();
        RateTableColumn[] otherFactors = other == null ? (RateTableColumn[]) null : other.getFactors();
        if ((factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) < (otherFactors == null ? 0 : CoreArrayEnhancement.getCount(otherFactors))) {
            return false;
        }
        if (matchesExistingMatchOps(rateTableDefinition, other) && matchesExistingFactors(rateTableDefinition, other)) {
            return true;
        }
        return false;
    }

    /**
     * Walks the other definition's sorted factors with their index and clears the flag when a
     * factor differs from the existing factor at that index. The flag starts true, so another
     * definition with no factors matches. The caller has to ensure the existing definition has at
     * least as many factors.
     */
    static boolean matchesExistingFactors(entity.RateTableDefinition existingRTD, entity.RateTableDefinition other) {
        final boolean[] match = new boolean[]{true};
        final entity.RateTableColumn[][] sortedFactors = new RateTableColumn[][]{existingRTD == null ? (RateTableColumn[]) null : getSortedFactors(existingRTD)};
        CoreArrayEnhancement.eachWithIndex(other == null ? (RateTableColumn[]) null : getSortedFactors(other), new RateTableDefinitionEnhancement.FactorEqualityCheck(match, sortedFactors));
        return match[0];
    }

    /**
     * Callback for matchesExistingFactors: writes false into the shared flag on a mismatch and
     * never sets it back to true, so one mismatch decides the result.
     */
    public static class FactorEqualityCheck extends Procedure2 {

        private final boolean[] match;

        private final RateTableColumn[][] sortedFactors;

        public FactorEqualityCheck(boolean[] match, RateTableColumn[][] sortedFactors) {
            super();
            this.match = match;
            this.sortedFactors = sortedFactors;
        }

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1, Object P2) {
            RateTableColumn f = (RateTableColumn) P1;
            Integer index = (Integer) P2;
            if (RateTableColumnEnhancement.isEqual(f, sortedFactors[0] == null ? (RateTableColumn) null : sortedFactors[0][(int) index]) == false) {
                match[0] = false;
            }
        }

    }

    /**
     * Match op counterpart of matchesExistingFactors: walks the other definition's sorted match
     * ops and compares each with the existing match op at the same index.
     */
    static boolean matchesExistingMatchOps(entity.RateTableDefinition existingRTD, entity.RateTableDefinition other) {
        final boolean[] match = new boolean[]{true};
        final java.util.List[] sortedMatchOps = new java.util.List[]{existingRTD == null ? (java.util.List) null : existingRTD.getSortedMatchOps()};
        CoreIterableEnhancement.eachWithIndex(other == null ? (java.util.List) null : other.getSortedMatchOps(), new RateTableDefinitionEnhancement.MatchOpEqualityCheck(match, sortedMatchOps));
        return match[0];
    }

    /**
     * Callback for matchesExistingMatchOps that clears the shared flag when the match ops at one
     * index differ.
     */
    public static class MatchOpEqualityCheck extends Procedure2 {

        private final boolean[] match;

        private final java.util.List[] sortedMatchOps;

        public MatchOpEqualityCheck(boolean[] match, java.util.List[] sortedMatchOps) {
            super();
            this.match = match;
            this.sortedMatchOps = sortedMatchOps;
        }

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1, Object P2) {
            RateTableMatchOp f = (RateTableMatchOp) P1;
            Integer index = (Integer) P2;
            if (RateTableMatchOpEnhancement.isEqual(f, sortedMatchOps[0] == null ? (RateTableMatchOp) null : (RateTableMatchOp) sortedMatchOps[0].get((int) index)) == false) {
                match[0] = false;
            }
        }

    }

    /**
     * Walks the existing definition's sorted factors and compares each with the other's factor at
     * the same index. It therefore needs the other definition to have at least as many factors,
     * which isEqual ensures by checking that the counts are equal first.
     */
    static boolean sameFactorsAs(entity.RateTableDefinition existingRTD, entity.RateTableDefinition other) {
        final boolean[] same = new boolean[]{true};
        final entity.RateTableColumn[][] otherSortedFactors = new RateTableColumn[][]{other == null ? (RateTableColumn[]) null : getSortedFactors(other)};
        CoreArrayEnhancement.eachWithIndex(existingRTD == null ? (RateTableColumn[]) null : getSortedFactors(existingRTD), new RateTableDefinitionEnhancement.FactorSameCheck(otherSortedFactors, same));
        return same[0];
    }

    /**
     * Callback for sameFactorsAs that clears the shared flag when the factors at one index differ;
     * it never sets the flag back.
     */
    public static class FactorSameCheck extends Procedure2 {

        private final RateTableColumn[][] otherSortedFactors;

        private final boolean[] same;

        public FactorSameCheck(RateTableColumn[][] otherSortedFactors, boolean[] same) {
            super();
            this.otherSortedFactors = otherSortedFactors;
            this.same = same;
        }

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1, Object P2) {
            RateTableColumn f = (RateTableColumn) P1;
            Integer index = (Integer) P2;
            if (RateTableColumnEnhancement.isEqual(f, otherSortedFactors[0] == null ? (RateTableColumn) null : otherSortedFactors[0][(int) index]) == false) {
                same[0] = false;
            }
        }

    }

    /**
     * Match op counterpart of sameFactorsAs: walks the existing definition's sorted match ops and
     * compares each with the other's match op at the same index.
     */
    static boolean sameMatchOpsAs(entity.RateTableDefinition existingRTD, entity.RateTableDefinition other) {
        final boolean[] same = new boolean[]{true};
        final java.util.List[] otherSortedMatchOps = new java.util.List[]{other == null ? (java.util.List) null : other.getSortedMatchOps()};
        CoreIterableEnhancement.eachWithIndex(existingRTD == null ? (java.util.List) null : existingRTD.getSortedMatchOps(), new RateTableDefinitionEnhancement.MatchOpSameCheck(otherSortedMatchOps, same));
        return same[0];
    }

    private static IType argumentSourceSetType() {
        return TypeSystem.getByFullName("entity.RateTableArgumentSourceSet", "_default_");
    }

    /**
     * Callback for sameMatchOpsAs that clears the shared flag when the match ops at one index
     * differ.
     */
    public static class MatchOpSameCheck extends Procedure2 {

        private final java.util.List[] otherSortedMatchOps;

        private final boolean[] same;

        public MatchOpSameCheck(java.util.List[] otherSortedMatchOps, boolean[] same) {
            super();
            this.otherSortedMatchOps = otherSortedMatchOps;
            this.same = same;
        }

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1, Object P2) {
            RateTableMatchOp f = (RateTableMatchOp) P1;
            Integer index = (Integer) P2;
            if (RateTableMatchOpEnhancement.isEqual(f, otherSortedMatchOps[0] == null ? (RateTableMatchOp) null : (RateTableMatchOp) otherSortedMatchOps[0].get((int) index)) == false) {
                same[0] = false;
            }
        }

    }

    /**
     * Returns the CalcRoutineParameterSet of the first argument source set, or null when the
     * definition is null or has no source sets.
     */
    public static entity.CalcRoutineParameterSet getParameterSet(entity.RateTableDefinition rateTableDefinition) {
        RateTableArgumentSourceSet[] sourceSets = rateTableDefinition == null ? (RateTableArgumentSourceSet[]) null : rateTableDefinition.getArgumentSourceSets();
        if ((sourceSets == null ? 0 : CoreArrayEnhancement.getCount(sourceSets)) > 0) {
            RateTableArgumentSourceSet firstSet = (RateTableArgumentSourceSet) CoreArrayEnhancement.first(sourceSets, new LazyTypeResolver(RateTableDefinitionEnhancement::argumentSourceSetType));
            return firstSet == null ? (entity.CalcRoutineParameterSet) null : firstSet.getCalcRoutineParameterSet();
        }
        return null;
    }

    /**
     * Replaces the definition's parameter set. It removes every argument source set from the
     * definition, then removes each argument source still attached to a match op. Only then, for a
     * non-null set, does it ask the plugin helper for this definition to add a new argument source
     * set built from it. Passing null leaves the definition with neither source sets nor match op
     * sources.
     */
    public static void setParameterSet(entity.RateTableDefinition rateTableDefinition, entity.CalcRoutineParameterSet paramSet) {
        CoreArrayEnhancement.each(rateTableDefinition == null ? (RateTableArgumentSourceSet[]) null : rateTableDefinition.getArgumentSourceSets(), new RateTableDefinitionEnhancement.ArgumentSourceSetRemover(rateTableDefinition));
        RateTableMatchOp[] matchOps = rateTableDefinition == null ? (RateTableMatchOp[]) null : rateTableDefinition.getMatchOps();
        if (matchOps != null) {
            for (final RateTableMatchOp mo : matchOps) {
                RateTableArgumentSource[] argumentSources = mo == null ? (RateTableArgumentSource[]) null : mo.getArgumentSources();
                if (argumentSources != null) {
                    for (final RateTableArgumentSource as : argumentSources) {
                        as.remove();
                    }
                }
            }
        }
        if (paramSet != null) {
            PCExtensionInterfacesEnhancement.getIRateTableParameterSetHelperFactory().newInstance(rateTableDefinition).addNewArgumentSourceSet(paramSet);
        }
    }

    /**
     * Callback for setParameterSet that detaches one argument source set from the captured
     * definition.
     */
    public static class ArgumentSourceSetRemover extends Procedure1 {

        private final entity.RateTableDefinition rateTableDefinition;

        public ArgumentSourceSetRemover(entity.RateTableDefinition rateTableDefinition) {
            super();
            this.rateTableDefinition = rateTableDefinition;
        }

        static {
            GosuClassPathThing.init();
        }

        public final void invoke(Object P1) {
            RateTableArgumentSourceSet argSrcSet = (RateTableArgumentSourceSet) P1;
            rateTableDefinition.removeFromArgumentSourceSets(argSrcSet);
        }

    }

    /**
     * Returns the first argument source set whose Code equals the given code, null-safe on both
     * sides.
     */
    public static entity.RateTableArgumentSourceSet getArgumentSourceSet(entity.RateTableDefinition rateTableDefinition, java.lang.String code) {
        final String[] codeHolder = new String[]{code};
        RateTableArgumentSourceSet[] sourceSets = rateTableDefinition == null ? (RateTableArgumentSourceSet[]) null : rateTableDefinition.getArgumentSourceSets();
        return (RateTableArgumentSourceSet) CoreArrayEnhancement.firstWhere(sourceSets, new RateTableDefinitionEnhancement.ArgumentSourceSetCodeMatcher(codeHolder));
    }

    /**
     * Code match for getArgumentSourceSet; a null set code matches only a null code.
     */
    public static class ArgumentSourceSetCodeMatcher extends Function1 {

        private final String[] code;

        public ArgumentSourceSetCodeMatcher(String[] code) {
            super();
            this.code = code;
        }

        static {
            GosuClassPathThing.init();
        }

        public final Object invoke(Object P1) {
            RateTableArgumentSourceSet argSrcSet = (RateTableArgumentSourceSet) P1;
            String setCode = argSrcSet == null ? (String) null : argSrcSet.getCode();
            return setCode == code[0] || setCode != null && code[0] != null && setCode.equals(code[0]);
        }

    }

    /**
     * Reads the table name for the default language by reflection, from the property TableName_
     * followed by the language code, so code xx reads TableName_xx. A value that is not a string
     * is turned into one by the coercion manager, and null stays null.
     */
    public static java.lang.String getLocalizedTableName(entity.RateTableDefinition rateTableDefinition) {
        Object localizedName;
        if (rateTableDefinition == null) {
            localizedName = null;
        } else {
            LanguageType defaultLanguageType = LocaleUtil.getDefaultLanguageType();
            localizedName = ReflectUtil.getProperty(rateTableDefinition, new StringBuilder().append("TableName_").append(defaultLanguageType == null ? (String) null : defaultLanguageType.getCode()).toString());
        }
        return !(localizedName instanceof String) && localizedName != null ? CommonServices.getCoercionManager().makeStringFrom(localizedName) : (String) localizedName;
    }

    /**
     * Same lookup as getLocalizedTableName, reading the TableDesc_ property for the default
     * language instead.
     */
    public static java.lang.String getLocalizedTableDesc(entity.RateTableDefinition rateTableDefinition) {
        Object localizedDesc;
        if (rateTableDefinition == null) {
            localizedDesc = null;
        } else {
            LanguageType defaultLanguageType = LocaleUtil.getDefaultLanguageType();
            localizedDesc = ReflectUtil.getProperty(rateTableDefinition, new StringBuilder().append("TableDesc_").append(defaultLanguageType == null ? (String) null : defaultLanguageType.getCode()).toString());
        }
        return !(localizedDesc instanceof String) && localizedDesc != null ? CommonServices.getCoercionManager().makeStringFrom(localizedDesc) : (String) localizedDesc;
    }

}
