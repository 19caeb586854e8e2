/*
 * Models one configured lookup table and resolves which rows of its lookup entity apply to a given
 * root object on a given date. Child nodes arrive through addChild, and validate reports
 * configuration errors into a context rather than throwing. A lookup builds a query restricted by
 * table code, effective-date window, filters and dimensions, then runs it in ID chunks. It groups
 * the rows by the raw distinguishing-field value, and for each group a BestMatcher picks a winner
 * for every combination of dimension values that ValueCombinationsIterator produces. The
 * alternative-matches mode instead collects rows ranked ahead of the real best match that set a
 * dimension whose lookup value is empty.
 */
package com.elnovio.pc.system.lookuptables;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.xml.parser.ConfigErrorContext;
import com.elnovio.commons.xml.parser.ParentNode;
import com.elnovio.pl.system.database.impl.IDChunkingProcessor;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.KeyableBean;
import entity.Lookup;

import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.java.JavaTypes;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.pl.util.Throw;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * S is the Lookup subtype returned by the lookup methods, cast unchecked from query results.
 */
public class LookupTable<S extends Lookup> extends AbstractNode implements ParentNode {
  private String _code;
  private String _entityName;
  private String _root;
  private String _appliesTo;
  private List<Filter> _filters = new ArrayList<Filter>();
  /**
   * Order matters: validateDimensions sorts this list in place, and the value arrays from
   * ValueCombinationsIterator are matched to it by index in filterBeansForValueCombination.
   */
  private List<LookupTableDimension> _dimensions = new ArrayList<LookupTableDimension>();
  /**
   * Set by addChild from any child that is neither a Filter nor a dimension, so a later such child
   * replaces an earlier one; stays null if none is given, and validateDistinguishingField and the
   * lookup methods dereference it.
   */
  private DistinguishingField _distinguishingField;
  /**
   * Built lazily by getBestMatcher from the dimension list at first use and reused afterwards.
   */
  private BestMatcher _bestMatcher;

  /**
   * Both property names are resolved on the lookup entity type; validateEntityType requires each
   * to exist and accept a Date.
   */
  private static final String PROPERTY_START_EFFECTIVE_DATE = "StartEffectiveDate";
  private static final String PROPERTY_END_EFFECTIVE_DATE = "EndEffectiveDate";


  /**
   * Each accepted child is given this table as parent; any object that is not a Filter or
   * LookupTableDimension is cast to DistinguishingField, so an unexpected type fails with
   * ClassCastException.
   */
  public void addChild(Object obj) {
    if (obj instanceof Filter) {
      Filter filter = (Filter) obj;
      filter.setParent(this);
      _filters.add(filter);
    }
    else if (obj instanceof LookupTableDimension) {
      LookupTableDimension dimension = (LookupTableDimension) obj;
      dimension.setParent(this);
      _dimensions.add(dimension);
    } else {
      _distinguishingField = (DistinguishingField) obj;
      _distinguishingField.setParent(this);
    }
  }

  public String getCode() {
    return _code;
  }

  public void setCode(String code) {
    _code = code;
  }

  public String getEntityName() {
    return _entityName;
  }

  public void setEntityName(String entityName) {
    _entityName = entityName;
  }

  public String getAppliesTo() {
    return _appliesTo;
  }

  public void setAppliesTo(String lookupFragment) {
    _appliesTo = lookupFragment;
  }

  public String getRoot() {
    return _root;
  }

  public void setRoot(String root) {
    this._root = root;
  }

  public List<LookupTableDimension> getDimensions() {
    return _dimensions;
  }

  public List<Filter> getFilters() {
    return _filters;
  }

  /**
   * Resolved by entity name on every call; validate treats a null result as an unknown entity and
   * then skips every check that depends on it.
   */
  public IEntityType getLookupIntrinsicType() {
    return MetadataDependencies.getIntrinsicTypeFactory().getEntityIntrinsicType(getEntityName());
  }

  public IEntityPropertyInfo getStartEffDatePropertyInfo() {
    // The cast assumes the property exists as an entity property; validateEntityType checks that
    // before using it.
    return (IEntityPropertyInfo) getLookupIntrinsicType().getTypeInfo().getProperty(PROPERTY_START_EFFECTIVE_DATE);
  }

  public IEntityPropertyInfo getEndEffDatePropertyInfo() {
    return (IEntityPropertyInfo) getLookupIntrinsicType().getTypeInfo().getProperty(PROPERTY_END_EFFECTIVE_DATE);
  }

  /**
   * Errors accumulate in the context instead of stopping validation, so one call can report root,
   * applies-to and entity problems together.
   */
  public void validate(ConfigErrorContext errorcontext) {
    // A missing root and a root that resolves to no type are reported as separate error kinds.
    if (_root == null) {
      errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.MISSING_ROOT,
              "No root type specified"));
    } else if (getRootEntityType() == null) {
      errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.INVALID_ROOT,
              "Root type \"" + _root + "\" does not correspond to any known entity type"));
    }

    if (getAppliesTo() != null) {
      // Unlike the root, the applies-to name is always prefixed with "entity.", so a fully
      // qualified name is not accepted here.
      IEntityType byName = (IEntityType) TypeSystem.getByFullNameIfValid("entity." + getAppliesTo());
      if (byName == null) {
        errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.UNKNOWN_ENTITY,
                "The applicable type \"" + getAppliesTo() + "\" does not correspond to any known entity type"));
      }
    }

    // The remaining checks all read the lookup entity's type info, so they run only when that type
    // resolves.
    if (getLookupIntrinsicType() == null) {
      errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.UNKNOWN_ENTITY,
              "Unknown entity type " + getEntityName() + " specified"));
    } else {
      validateEntityType(errorcontext);
      validateFilters(errorcontext);
      validateDimensions(errorcontext);
      validateDistinguishingField(errorcontext);
    }
  }

  private void validateEntityType(ConfigErrorContext errorcontext) {
    // A property that is absent, or is not an internal entity property, counts as missing; only a
    // present one is then checked for Date assignability.
    if (!(getLookupIntrinsicType().getTypeInfo().getProperty(PROPERTY_START_EFFECTIVE_DATE)
            instanceof IEntityPropInfoInternal)) {
      errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.MISSING_START_EFFDATE_FIELD,
              "Missing required field " + PROPERTY_START_EFFECTIVE_DATE + " on entity " + getEntityName()));
    } else {
      if (!TypeUtil.isNominallyOrStructurallyAssignable(JavaTypes.DATE(), getStartEffDatePropertyInfo().getFeatureType())) {
        errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.BAD_START_EFFDATE_FIELD,
                "StartEffectiveDate field has incorrect type. Should be datetime"));
      }
    }

    if (!(getLookupIntrinsicType().getTypeInfo().getProperty(PROPERTY_END_EFFECTIVE_DATE) instanceof IEntityPropInfoInternal)) {
      errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.MISSING_END_EFFDATE_FIELD,
              "Missing required field " + PROPERTY_END_EFFECTIVE_DATE + " on entity " + getEntityName()));
    } else {
      if (!TypeUtil.isNominallyOrStructurallyAssignable(JavaTypes.DATE(), getEndEffDatePropertyInfo().getFeatureType())) {
        errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.BAD_END_EFFDATE_FIELD,
                "EndEffectiveDate field has incorrect type. Should be datetime"));
      }
    }
  }

  private void validateFilters(ConfigErrorContext errorContext) {
    // HashSet.add returns false for a repeated path, which flags the duplicate; the filter is
    // still validated on its own either way.
    Set<String> filterPathsSeen = new HashSet<String>();
    for (Filter filter : _filters) {
      if (!filterPathsSeen.add(filter.getField())) {
        errorContext.addError(
                new LookupTablesConfigError(LookupTablesConfigError.DUPLICATE_FILTER_PATH,
                        "Duplicate filterPath " + filter.getField() + " declared on entity " + getEntityName()));
      }
      filter.validate(getEntityName(), errorContext);
    }
  }

  private void validateDimensions(ConfigErrorContext errorcontext) {
    if (_dimensions.size() == 0) {
      errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.EMPTY_DIMENSION,
              "No dimensions declared for entity " + getEntityName()));
    } else {
      // Sorting mutates the shared list, so later queries, combination iteration and index-based
      // filtering all see dimensions in precedence order.
      Collections.sort(_dimensions, new DimensionPrecedenceComparator());
      // Seeding with one less than the first precedence guarantees the first dimension never
      // matches; duplicates are then found by comparing neighbours, which works because equal
      // precedences end up adjacent after the sort. Example: precedences 1, 1, 2 flag the second
      // 1.
      int previousPrecedenceValue = _dimensions.get(0).getPrecedence() - 1;

      Set<String> dimensionsSeen = new HashSet<String>();
      for (LookupTableDimension dimension : _dimensions) {
        if (!dimensionsSeen.add(dimension.getField())) {
          errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError
                  .DUPLICATE_DIMENSION, "Duplicate dimension field " + dimension.getField() +
                  " declared on entity " + getEntityName()));
        }
        if (dimension.getPrecedence() == previousPrecedenceValue) {
          errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError.DUPLICATE_PRECEDENCE,
                  "Duplicate precedence value " + dimension.getPrecedence() + " for dimension " + dimension.getField() +
                          " on entity " + getEntityName()));
        }
        previousPrecedenceValue = dimension.getPrecedence();
        dimension.validate(getEntityName(), errorcontext);
      }
    }

  }


  private void validateDistinguishingField(ConfigErrorContext errorcontext) {
    // Checks only that the property exists on the lookup entity, not its type.
    if (getLookupIntrinsicType().getTypeInfo().getProperty(_distinguishingField.getField()) == null) {
      errorcontext.addError(new LookupTablesConfigError(LookupTablesConfigError
              .MISSING_DISTINGUISHING_FIELD, "Distinguishing field " + _distinguishingField.getField() +
              " missing on entity " + getEntityName()));
    }
  }

  /**
   * The plain lookup uses the exact-match query, with isExactMatchForWildcard true.
   */
  Set<S> lookup(Object valuePathRoot, Date startEffective) {
    return lookup(valuePathRoot, startEffective, getLookupQuery(valuePathRoot, startEffective));
  }

  Set<S> lookup(Object valuePathRoot, Date startEffective, Query query) {
    return lookup(valuePathRoot, startEffective, query, false);
  }

  /**
   * @param valuePathRoot -- root object
   * @param startEffective -- effective date
   * @return -- set of Lookups that best match the parameters provided except for:<br>
   * When the lookup value for a dimension is null, non-null lookup values in the same table are included in the returned set
   */
  Set<S> lookupAlternativeMatches(Object valuePathRoot, Date startEffective) {
    // Builds the query with isExactMatchForWildcard false and selects the alternative-matches path
    // in extractBestMatches.
    return lookup(valuePathRoot, startEffective, getLookupQuery(valuePathRoot, startEffective, false), true);
  }

  Set<S> lookup(Object valuePathRoot, Date startEffective, Query query, boolean isAlternativeMatchesSearch) {
    IQueryBeanResult<Bean> processor = query.select();
    if (PCLoggerCategory.LOOKUPS.isDebugEnabled()) {
      PCLoggerCategory.LOOKUPS.debug("Lookup: Query: " + processor.toString());
    }

    // The chunking processor is installed on the result before extractBestMatches iterates it, so
    // rows are fetched in ID batches of 1000.
    InternalMethods.asIQueryResultInternal(processor).setChunkingProcessor(new IDChunkingProcessor(1000));
    Set<S> retVal = extractBestMatches(processor, valuePathRoot, startEffective, isAlternativeMatchesSearch);

    if (PCLoggerCategory.LOOKUPS.isDebugEnabled()) {
      PCLoggerCategory.LOOKUPS.debug("Lookup: Found " + retVal.size() + " entities with matching lookup rows.");
    }
    return retVal;
  }

  Query getLookupQuery(Object valuePathRoot, Date startEffective) {
    return getLookupQuery(valuePathRoot, startEffective, true);
  }

  Query getLookupQuery(final Object valuePathRoot, Date startEffective, final boolean isExactMatchForWildcard) {
    IEntityType lookupType = getLookupIntrinsicType();
    // illegalConfigUnless takes a null message as success, so the ternary yields null when the
    // type is a Lookup and an error text otherwise.
    Throw.illegalConfigUnless(TypeUtil.isNominallyOrStructurallyAssignable(Lookup.TYPE.get(), lookupType) ? null
        : "Lookup's type is not an Lookup, found: " + lookupType);
    if (PCLoggerCategory.LOOKUPS.isDebugEnabled()) {
      PCLoggerCategory.LOOKUPS.debug("Lookup: Starting lookup for " + lookupType);
    }

    Query query = Queries.createQuery(lookupType);
    // The table code is the first restriction, so rows of other tables sharing the same entity are
    // excluded.
    query.compare(Lookup.LOOKUPTABLECODE_DYNPROP.get(lookupType),
            Relop.Equals, getCode());
    if (PCLoggerCategory.LOOKUPS.isDebugEnabled()) {
      PCLoggerCategory.LOOKUPS.debug("Lookup: Using effective date " + startEffective);
    }
    // Filters and dimensions then add restrictions derived from valuePathRoot; each dimension
    // receives the wildcard flag that separates exact and alternative queries.
    addEffDateRestrictions(query, startEffective);

    for (Filter filter : getFilters()) {
      filter.addLookupToRestriction(query, valuePathRoot);
    }

    for (LookupTableDimension dimension : getDimensions()) {
      dimension.addLookupToRestriction(query, valuePathRoot, isExactMatchForWildcard);
    }

    return query;
  }

  /**
   * Builds best matches for the query
   *
   * @return If isAlternativeMatchesSearch is true, returns all potential best matches that have a value for a dimension whose lookup value is null.<br>
   * If isAlternativeMatchesSearch is false, returns the best match for the query.
   */
  private Set<S> extractBestMatches(IQueryBeanResult<Bean> potentialMatches, Object valuePathRoot, Date effDate,
                                    boolean isAlternativeMatchesSearch) {
    Set<S> retVal = new HashSet<S>();
    // One matcher and one combination iterator serve all groups; each find method resets the
    // iterator before it walks the combinations.
    BestMatcher matcher = getBestMatcher();
    // Rows sharing a distinguishing value compete against each other only; each group yields its
    // own best matches.
    Map<Object, List<Bean>> beansByDistinguishingFieldValue = buildMapByDistinguishingFieldValue(potentialMatches);
    ValueCombinationsIterator valueCombos = new ValueCombinationsIterator(valuePathRoot, getDimensions());

    for (Map.Entry<Object, List<Bean>> entry : beansByDistinguishingFieldValue.entrySet()) {
      List<Bean> list = entry.getValue();
      assert list.size() > 0;
      if (PCLoggerCategory.LOOKUPS.isDebugEnabled()) {
        Object keyObject = entry.getKey();
        if (keyObject instanceof Key) {
          Key key = (Key) keyObject;
          // Only when debug logging is on, a Key is resolved to its bean so the log shows the
          // entity instead of the raw key, at the cost of a lookup per group.
          keyObject = PLDependencies.getCoreFinder().baseFindById(key,
              InternalMethods.asIEntityTypeInternal(key.getType()).getIDProperty());
        }
        PCLoggerCategory.LOOKUPS.debug("Lookup: Found " + list.size() + " lookup rows for entity \"" +
                keyObject + "\" Values: "
                + entry.getValue());
      }
      if (isAlternativeMatchesSearch) {
        retVal.addAll(findAlternativePotentialBestMatches(list, valueCombos, matcher, valuePathRoot));
      } else {
        retVal.addAll(findBestValueMatches(list, valueCombos, matcher, valuePathRoot, effDate));
      }
    }
    return retVal;
  }

  /**
   * Builds alternative potential best matches for the query
   *
   * @return Returns all potential best matches that have a value for a dimension whose lookup value is null.<br>
   */
  Set<S> findAlternativePotentialBestMatches(List<Bean> potentialMatches, ValueCombinationsIterator valueCombos, BestMatcher matcher, Object valuePathRoot) {
    Set<S> retVal = new HashSet<S>();
    // With a single combination the whole group is ranked at once; otherwise each combination
    // ranks only the rows compatible with it.
    if (!valueCombos.hasMultipleCombinations()) {
      retVal.addAll(findAlternativePotentialBestMatches(potentialMatches, matcher, valuePathRoot));
    } else {
      valueCombos.reset();
      while (valueCombos.hasNext()) {
        Object[] values = valueCombos.next();
        retVal.addAll(findAlternativePotentialBestMatches(filterBeansForValueCombination(potentialMatches, values), matcher, valuePathRoot));
      }
    }
    return retVal;
  }

  /**
   * Uses <code>matcher</code> to build alternative potentials best matches.<br>
   * Alternative potential best matches are those that have a non-null value for a dimension whose lookup value is null or empty.<br>
   *
   * @return Returns all potential best matches that have a value for a dimension whose lookup value is null.<br>
   */
  Set<S> findAlternativePotentialBestMatches(List<? extends Bean> potentialCandidates, BestMatcher matcher, Object valuePathRoot) {
    // A dimension counts as empty when its lookup value is null or a zero-length Object array.
    List<LookupDimension> nullDimensions = new ArrayList<LookupDimension>();
    for (LookupDimension dimension : getDimensions()) {
      Object lookupValueForDimension = dimension.getLookupValueForDimension(valuePathRoot);
      if (lookupValueForDimension == null ||
              (lookupValueForDimension instanceof Object[] && ((Object[])lookupValueForDimension).length == 0)) {
        nullDimensions.add(dimension);
      }
    }

    Set<S> otherPotentialBestMatches = new HashSet<S>();
    boolean isActualBestMatchReturned = false;
    List<Bean> candidates = new ArrayList<Bean>(potentialCandidates);
    // The matcher is asked repeatedly. Best matches that set any empty dimension are collected and
    // removed, and ranking repeats on what is left, until some best match leaves all empty
    // dimensions unset or no candidates remain. Example: if A sets an empty dimension and ranks
    // above B, which does not, round one collects A and round two stops at B, giving {A}.
    while (!isActualBestMatchReturned && candidates.size() > 0) {
      List<? extends Bean> bestMatchs = matcher.findBestMatch(candidates);
      List<Bean> candidatesToRemove = new ArrayList<Bean>();
      for (Bean bestMatch : bestMatchs) {
        if (hasValueForAnyGivenDimension(bestMatch, nullDimensions)) {
          otherPotentialBestMatches.add((S) bestMatch);
          candidatesToRemove.add(bestMatch);
        } else {
          // Other rows returned in the same round are still collected if they set an empty
          // dimension.
          isActualBestMatchReturned = true;
        }
      }
      candidates.removeAll(candidatesToRemove);
    }
    return otherPotentialBestMatches;
  }


  /**
   * Returns true if <code>bean</code> has a non-null raw value for any of the given dimensions, and false otherwise.
   */
  private boolean hasValueForAnyGivenDimension(Bean bean, List<LookupDimension> dimensions) {
    for (LookupDimension dimension : dimensions) {
      // Raw field values are compared with null, so a foreign-key dimension is tested without
      // loading the referenced bean.
      if (InternalMethods.asBeanInternal(bean).getRawFieldValue(dimension.getFieldPropertyInfo()) != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Uses <code>matcher</code> to build potentials best matches.<br>
   *
   * @return A set of Lookups, where each Lookup is a best match to the parameters provided, except for null matching:<br>
   * When a dimension field has a null value for any candidate, that candidate is considered a match for any values of that dimension.<br>
   */
  Set<S> findBestValueMatches(List<Bean> potentialMatches, ValueCombinationsIterator valueCombos, BestMatcher matcher,
                              Object valuePathRoot, Date effDate) {
    // Each combination contributes at most one row; the set removes the repeats when several
    // combinations choose the same row.
    Set<S> retVal = new HashSet<S>();
    valueCombos.reset();
    while (valueCombos.hasNext()) {
      Object[] values = valueCombos.next();

      // Filtering is needed only when the root yields several value combinations; with a single
      // combination the whole group is passed to the matcher.
      List<Bean> filteredCandidates = valueCombos.hasMultipleCombinations()
              ? filterBeansForValueCombination(potentialMatches, values)
              : potentialMatches;

      List matches = matcher.findBestMatch(filteredCandidates);
      // Combinations for which the matcher finds nothing add no row.
      if (!matches.isEmpty()) {
        S bestMatch = extractOnlyMatch(matches, valuePathRoot, effDate);
        retVal.add(bestMatch);
      }
    }

    assert retVal.size() > 0;
    return retVal;
  }

  /**
   * A tie among best matches is not resolved: more than one match raises a
   * UserDisplayableException describing the inputs, the distinguishing value of the first match
   * and the match count.
   */
  private S extractOnlyMatch(List matches, Object valuePathRoot, Date effDate) {
    assert !matches.isEmpty();

    if (matches.size() == 1) {
      return (S) matches.get(0);
    }

    Object dFieldValue = ((Bean) matches.get(0)).getFieldValue(_distinguishingField.getPropertyInfo());
    String errorMessage = constructExceptionMessage(valuePathRoot, effDate, dFieldValue, matches.size());
    throw new UserDisplayableException(errorMessage);
  }

  /**
   * A bean is kept when every dimension field is either null, acting as a wildcard, or equal to
   * the value at the same index, which relies on values following the order of getDimensions.
   * Example: dimensions state, age and values [x, 1] keep a row with state x and age null, and
   * drop a row with state y.
   */
  List<Bean> filterBeansForValueCombination(List<Bean> beansToConsider, Object[] values) {
    List<Bean> filteredBeans = new ArrayList<Bean>();
    List<LookupTableDimension> dimensions = getDimensions();
    beans:
    for (Bean bean : beansToConsider) {
      for (int i = 0; i < dimensions.size(); i++) {
        LookupTableDimension dimension = dimensions.get(i);
        Object beanValue = bean.getFieldValue(dimension.getFieldPropertyInfo());
        if (beanValue != null && !beanValue.equals(values[i])) {
          // The labelled continue skips the rest of the dimensions and leaves this bean out.
          continue beans;
        }
      }
      filteredBeans.add(bean);
    }
    return filteredBeans;
  }

  private Map<Object, List<Bean>> buildMapByDistinguishingFieldValue(IQueryBeanResult<Bean> potentialMatches) {
    Map<Object, List<Bean>> beansByDistinguishingFieldValue = new HashMap<Object, List<Bean>>();

    for (Bean potentialMatch : potentialMatches) {
      // The raw value is used as the key, so for a foreign key the grouping key is a Key rather
      // than a loaded bean.
      Object dFieldValue = InternalMethods.asBeanInternal(potentialMatch).getRawFieldValue(_distinguishingField.getPropertyInfo());
      List<Bean> beans = beansByDistinguishingFieldValue.get(dFieldValue);
      if (beans == null) {
        beans = new ArrayList<Bean>();
        beansByDistinguishingFieldValue.put(dFieldValue, beans);
      }
      beans.add(potentialMatch);
    }
    return beansByDistinguishingFieldValue;
  }

  private String constructExceptionMessage(Object valuePathRoot, Date effDate, Object dFieldValue, int matches) {
    // The message lists the table, each filter and dimension value taken from the root, the date,
    // the distinguishing value and the match count, in that order.
    StringBuffer sb = new StringBuffer("Could not resolve best match for lookups: ");

    sb.append("Table = ").append(getLookupIntrinsicType().getRelativeName());

    for (Filter filter : _filters) {
      sb.append(", ").append(filter.getFilterLeafProperty().getName()).append(" = ");
      appendObject(sb, filter.getValuePathObject(valuePathRoot));
    }

    sb.append(", EffDate = ").append(effDate);

    for (LookupTableDimension dimension : getDimensions()) {
      sb.append(", ").append(dimension.getField()).append(" = ");
      appendObject(sb, dimension.getValuePathObject(valuePathRoot));
    }

    sb.append(", DistinguishingField = ");
    appendObject(sb, dFieldValue);

    sb.append(", Matches = ").append(matches);

    return sb.toString();
  }

  /**
   * Arrays are expanded recursively, keyable beans are shown by their public ID, and anything else
   * uses toString.
   */
  private void appendObject(StringBuffer sb, Object obj) {
    if (obj == null) {
      sb.append("null");
    } else if (obj.getClass().isArray()) {
      appendArray(sb, obj);
    } else if (obj instanceof KeyableBean) {
      sb.append(((KeyableBean) obj).getPublicID());
    } else {
      sb.append(obj.toString());
    }
  }

  /**
   * At most ten elements are printed, with ", ..." marking that more exist. Example: a 12-element
   * array prints ten values then ", ...", and an empty array prints "[]".
   */
  private void appendArray(StringBuffer sb, Object obj) {
    final int MAX_ELEMENTS = 10;

    sb.append("[");
    final int length = Array.getLength(obj);
    final int limit = Math.min(length, MAX_ELEMENTS);
    if (limit > 0) {
      appendObject(sb, Array.get(obj, 0));
      for (int i = 1; i < limit; i++) {
        sb.append(", ");
        appendObject(sb, Array.get(obj, i));
      }

      if (limit < length) {
        sb.append(", ...");
      }
    }
    sb.append("]");
  }


  private void addEffDateRestrictions(Query query, final Date startEffective) {
    // A row is effective when start is at or before the date and end is null or after it, a
    // half-open window: a start equal to the date matches, an end equal to the date does not.
    query.and(new BooleanExpression() {
      public void execute(Restriction restriction) {
        restriction.compare(getStartEffDatePropertyInfo(), Relop.LessThanOrEquals, startEffective);
        restriction.or(new BooleanExpression() {
          public void execute(Restriction restriction) {
            restriction.compare(getEndEffDatePropertyInfo(), Relop.Equals, null);
            restriction.compare(getEndEffDatePropertyInfo(), Relop.GreaterThan, startEffective);
          }
        });
      }
    });
  }

  public DistinguishingField getDistinguishingField() {
    return _distinguishingField;
  }

  /**
   * Reads the feature type of the distinguishing property, so it requires a distinguishing field
   * to be set.
   */
  public IType getDistinguishingFieldEntityType() {
    return _distinguishingField.getPropertyInfo().getFeatureType();
  }

  public String getRootSymbolName() {
    // Returns the part after the last dot. Example: "a.b.Policy" gives "Policy", and a root with
    // no dot is returned whole.
    int index = getRoot().lastIndexOf(".");
    if (index == -1) {
      return getRoot();
    }

    return getRoot().substring(index + 1);
  }


  /**
   * @return IType corresponding to the Entity type of the path root.
   */
  public IType getRootEntityType() {
    String root = getRoot();
    IType type = TypeSystem.getByFullNameIfValid(root);
    // The bare type system lookup is tried first, so a name valid as given wins over its "entity."
    // form.
    if (type != null) return type; // covers case where fully-qualified root is specified
    return TypeSystem.getByFullNameIfValid("entity." + root);
  }

  /**
   * An explicit applies-to type takes priority; otherwise the root type is used only if it is an
   * entity type.
   */
  public IEntityType getApplicableEntityType() {
    String to = getAppliesTo();
    if (to != null) {
      return (IEntityType)TypeSystem.getByFullNameIfValid("entity." + to);
    }
    IType rootType = getRootEntityType();
    if (rootType instanceof IEntityType) { // rootType == null when an invalid root entity is specified
      return (IEntityType) rootType;
    } else {
      return null;
    }
  }

  public boolean appliesTo(IEntityType lookupType, IEntityType ownerType) {
    IEntityType applicableType = getApplicableEntityType();
    // True only when an applicable type exists, lookupType can be assigned from this table's
    // lookup type, and ownerType can be assigned to the applicable type.
    return applicableType != null &&
        TypeUtil.isNominallyOrStructurallyAssignable(lookupType, getLookupIntrinsicType()) &&
        TypeUtil.isNominallyOrStructurallyAssignable(applicableType, ownerType);
  }

  /**
   * Holds one dimension's value from the root plus its combination length; _divisor is filled in
   * by ValueCombinationsIterator. A non-array value has length 1.
   */
  static final class DimensionInfo {
    Object _pathValue;
    boolean _isArray;
    int _length;
    int _divisor;

    DimensionInfo(Object pathValue) {
      _pathValue = pathValue;
      _isArray = false;
      _length = 1;

      // Only arrays contribute several values; a non-array value and an empty array, which is
      // reset below, both count as one fixed value.
      if (pathValue != null && pathValue.getClass().isArray()) {
        _isArray = true;
        _length = Array.getLength(pathValue);

        // Treat empty array like a null pathValue
        if (_length == 0) {
          _pathValue = null;
          _isArray = false;
          _length = 1;
        }
      }
    }
  }

  /**
   * Lazily computes distinct combinations of values for the dimensions.
   */
  static final class ValueCombinationsIterator implements Iterator<Object[]> {
    /**
     * The dimension values are read from the root once in the constructor, so later changes to the
     * root are not seen by this iterator.
     */
    Object _valuePathRoot;
    LookupTableDimension[] _dimensions;
    DimensionInfo[] _dimInfos;
    int _totalCombinations;
    int _iCombination;

    public ValueCombinationsIterator(Object valuePathRoot, List<LookupTableDimension> dimensions) {
      _valuePathRoot = valuePathRoot;

      // Collect dimensions into array.
      _dimensions = new LookupTableDimension[dimensions.size()];
      _dimensions = dimensions.toArray(_dimensions);

      //----------------------------------------------------------------------
      // Collect data for all dimensions.
      //----------------------------------------------------------------------
      _dimInfos = new DimensionInfo[_dimensions.length];
      for (int i = 0; i < _dimensions.length; i++) {
        LookupTableDimension dimension = _dimensions[i];

        // Get the value from the value path root.
        Object pathValue = dimension.getValuePathObject(_valuePathRoot);

        // Collect dimension data.
        _dimInfos[i] = new DimensionInfo(pathValue);
      }

      //----------------------------------------------------------------------
      // Pre-compute divisors for each dimension, as described below.
      //----------------------------------------------------------------------
      // Example: dimensions = {{lineOfBusiness:A,B,C},{state:x,y},{context:E},{age:0,1}}
      //
      // Dimension -- length -- divisor
      // lineOfBusiness  3         4
      // state           2         2
      // context         1         2
      // age             2         1
      //
      // Total = 12
      //----------------------------------------------------------------------
      _totalCombinations = 1;
      // Walking from the last dimension backwards gives each dimension the product of the lengths
      // after it as its divisor, so the last dimension cycles fastest and the first slowest.
      for (int i = _dimInfos.length - 1; i >= 0; i--) {
        _dimInfos[i]._divisor = _totalCombinations;
        _totalCombinations *= _dimInfos[i]._length;
      }

      _iCombination = 0;
    }

    /**
     * With only scalar or single-element values there is exactly one combination, and callers skip
     * per-combination filtering.
     */
    public boolean hasMultipleCombinations() {
      return _totalCombinations > 1;
    }

    /**
     * Callers reset before each walk because one iterator is reused across every
     * distinguishing-field group.
     */
    public void reset() {
      _iCombination = 0;
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }

    public boolean hasNext() {
      return _iCombination < _totalCombinations;
    }

    public Object[] next() {
      Object[] values = new Object[_dimInfos.length];

      for (int i = 0; i < _dimInfos.length; i++) {
        DimensionInfo info = _dimInfos[i];
        // Example with the table above: combination 5 picks lineOfBusiness index (5/4)%3=1, which
        // is B, state index (5/2)%2=0, which is x, and age index (5/1)%2=1, which is 1, while the
        // scalar context gives E directly.
        if (info._isArray) {
          // Using divisors, we enable a pseudo cyclical advancement 
          // through all values for all dimensions, guaranteeing that 
          // all value combinations are processed in all cases.
          int index = (_iCombination / info._divisor) % info._length;
          values[i] = Array.get(info._pathValue, index);
        } else {
          values[i] = _dimInfos[i]._pathValue;
        }
      }

      // next does not check hasNext itself, so callers must test hasNext before each call.
      _iCombination++;
      return values;
    }

  }

  /**
   * The matcher is built from the dimension list as it stands at first use and is not rebuilt
   * afterwards.
   */
  private BestMatcher getBestMatcher() {
    if (_bestMatcher == null) {
      _bestMatcher = new BestMatcher(getDimensions());
    }
    return _bestMatcher;
  }
}
