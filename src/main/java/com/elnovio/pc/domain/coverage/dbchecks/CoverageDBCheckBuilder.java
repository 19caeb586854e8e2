/*
 * Builds product-model consistency checks for every entity type implementing Coverage. For each
 * such table it gathers the product-model coverage patterns whose subtype is the table or one of
 * its subtypes. It then builds three kinds of check. One flags unknown pattern codes. One per
 * pattern flags covterm columns that the pattern does not use but that are filled. One per covterm
 * flags values outside its limits, choices or typekeys. Every check selects the IDs of offending
 * rows, and all of a table's checks are passed to buildConsistencyChecks in a single call.
 */
package com.elnovio.pc.domain.coverage.dbchecks;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.api.productmodel.CovTermLimitsInternal;
import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.api.productmodel.CoveragePatternInternal;
import com.elnovio.pc.domain.policy.dbchecks.PCDBCheckBuilderUtil;
import com.elnovio.pc.domain.policy.dbchecks.SimpleQueryBuilder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;

import entity.Coverage;

import gw.api.productmodel.ChoiceCovTermPattern;
import gw.api.productmodel.CovTermChoice;
import gw.api.productmodel.CovTermLimits;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.TypekeyCovTermPattern;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.GosuShop;
import gw.lang.reflect.IPropertyInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import typekey.ConsistencyCheckType;
import typekey.CovTermModelVal;

public class CoverageDBCheckBuilder extends DBCheckBuilderBase {

  public void buildConsistencyChecks(final ConsistencyCheckList ccList) {
    Set<IEntityType> iEntityTypes =
        MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();
    for (IEntityType type : iEntityTypes) {
      if (GosuShop.contains(type.getInterfaces(), Coverage.TYPE.get())) {
        buildConsistencyChecksForCoverageTable(type, ccList);
      }
    }
  }

  /**
   * Order matters here: the relevant patterns must be known before either the pattern-code check
   * or the covterm checks can be built.
   */
  public void buildConsistencyChecksForCoverageTable(IEntityType coverageType, ConsistencyCheckList ccList) {

    Set<String> coverageTypeNames = getCoverageTypeNames(coverageType);

    Collection<? extends CoveragePatternInternal> allPatterns = PCDependencies.getProductModel().getAllInstances(CoveragePatternInternal.class);
    // A TreeSet with no comparator orders patterns by their natural ordering, so the checks built
    // from them come out in a stable order and duplicates collapse.
    Set<CoveragePatternInternal> relevantPatterns = new TreeSet<CoveragePatternInternal>();
    for (CoveragePatternInternal cp : allPatterns) {
      // A pattern counts when its subtype equals the relative name of this coverage type or of any
      // of its subtypes.
      if (coverageTypeNames.contains(cp.getSubtype())) {
        relevantPatterns.add(cp);
      }
    }

    ArrayList<SQLCheck> checks = new ArrayList<SQLCheck>();
    // The table's relative name is passed twice to the localized message for the pattern-code
    // check.
    checks.add(new SQLCheck(
        buildCoveragePatternCodeSQL(StandardCheckerSQLBuilder.INSTANCE, coverageType, relevantPatterns),
        new DisplayKey("Java.DBCheck.CoveragePatternCode").localize(coverageType.getRelativeName(), coverageType.getRelativeName()),
        false,
        ConsistencyCheckType.TC_PRODUCTMODEL,
        null,
        coverageType,
        null));
    buildCovTermColumnChecks(StandardCheckerSQLBuilder.INSTANCE, checks, coverageType, relevantPatterns);

    // All collected checks are registered together: the pattern-code check first, then the column
    // checks, then the value checks.
    buildConsistencyChecks(ccList, checks);
  }



  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext loaderIntegrityCheckContainerContext) {
    // Not needed
  }

  /**
   * Finds the names of the entity types the specified coverage "table" are including all subtypes.
   * @param coverageType The type to find all coverage subtypes of
   * @return All coverage subtypes that follow the typical PC coverage datamodel
   */
  private Set<String> getCoverageTypeNames(IEntityType coverageType) {
    // The type's own name is added alongside its subtypes, so patterns that name the base type
    // directly are also counted.
    Set<String> coverageTypeNames = new HashSet<String>();
    coverageTypeNames.add(coverageType.getRelativeName());
    for (IEntityType subtype : coverageType.getAllSubtypes()) {
      coverageTypeNames.add(subtype.getRelativeName());
    }
    return coverageTypeNames;
  }

  // - - - Patterncode checks - - - //

  private String buildCoveragePatternCodeSQL(CheckerSQLBuilder builder, IEntityType coverageTable, Set<CoveragePatternInternal> relevantPatterns) {
    SimpleQueryBuilder queryBuilder = new SimpleQueryBuilder(builder);
    queryBuilder
        .selectID()
        .from(coverageTable)
        .where();

    // With known patterns, any row whose pattern code is not in their list is flagged. With none,
    // every row with a non-null pattern code is flagged, because no code is valid. Under SQL NOT
    // IN semantics, a row with a null code is not flagged in the first case.
    if (!relevantPatterns.isEmpty()) {
      String inList = PCDBCheckBuilderUtil.constructList(relevantPatterns, PCDBCheckBuilderUtil.PRODUCT_MODEL_MAPPER);
      queryBuilder.notIn(Coverage.PATTERNCODE_DYNPROP.get(coverageTable), inList);
    } else {
      queryBuilder.isNotNull(Coverage.PATTERNCODE_DYNPROP.get(coverageTable));
    }

    return queryBuilder.toString();
  }

  // - - - Covterm checks - - - //

  private void buildCovTermColumnChecks(CheckerSQLBuilder builder, List<SQLCheck> checks, IEntityType coverageType, Set<CoveragePatternInternal> relevantPatterns) {
    // first, collect all covterm columns (value and availability columns) on the coverage
    Set<IEntityPropertyInfo> allCovTermColumns = new HashSet<IEntityPropertyInfo>();
    for (IPropertyInfo prop : coverageType.getTypeInfo().getProperties()) {
      if (prop instanceof IEntityPropertyInfo) {
        IEntityPropertyInfo entityProp = (IEntityPropertyInfo) prop;
        // A property counts as a covterm column if it is an availability column ending in Avl, or
        // a value column with an Avl sibling. For example, Limit with LimitAvl present adds both
        // Limit and LimitAvl.
        if (entityProp.getName().endsWith("Avl") || (coverageType.getTypeInfo().getProperty(entityProp.getName()+"Avl") != null)) {
          allCovTermColumns.add(entityProp);
        }
      }
    }
    // For each pattern, columns used only by other patterns' covterms must stay null on rows with
    // this pattern code.
    for (CoveragePattern cp : relevantPatterns) {
      // Columns used by the coverage terms of this pattern
      Set<IPropertyInfo> validCovTermColumns = new HashSet<IPropertyInfo>();
      for (CovTermPattern ctp : cp.getCovTerms()) {
        validCovTermColumns.add(ctp.getCoverageColumnProperty());
        // Both the value column and the availability column of each covterm are exempt from the
        // null requirement.
        validCovTermColumns.add(((CovTermPatternInternal)ctp).getAvailabilityColumnProperty());
      }

      // Determine which properties should be null to enforce that the term is not present on the coverage
      Set<IEntityPropertyInfo> invalidProperties = new TreeSet<IEntityPropertyInfo>(allCovTermColumns);
      invalidProperties.removeAll(validCovTermColumns);

      // A pattern that uses every covterm column on the table leaves nothing to check, so no SQL
      // is built for it.
      if (!invalidProperties.isEmpty()) {
        checks.add(new SQLCheck(
            buildCovTermColumnCheckSQL(builder, coverageType, cp, invalidProperties),
            new DisplayKey("Java.DBCheck.CovTermColumnCheck").localize(cp.getName()),
            false,
            ConsistencyCheckType.TC_PRODUCTMODEL,
            null,
            coverageType,
            null));
      }
    }
    // Add value checks for each covterm pattern
    for (CoveragePattern cp : relevantPatterns) {
      for (CovTermPattern ctp : cp.getCovTerms()) {
        buildCovTermPatternChecks(builder, checks, coverageType, ctp);
      }
    }
  }

  private String buildCovTermColumnCheckSQL(CheckerSQLBuilder builder, IEntityType coverageTable, CoveragePattern cp, Set<IEntityPropertyInfo> invalidColumns) {
    String covTable = builder.getTableName(coverageTable);
    String id = builder.getIDFieldName();
    String patternCode = builder.getColumnName(Coverage.PATTERNCODE_DYNPROP.get(coverageTable));

    StringBuilder sql = new StringBuilder().append("SELECT ").append(id).append(" FROM ").append(covTable);
    // The pattern is matched by its public ID as a quoted literal, giving SQL shaped like SELECT
    // id FROM table WHERE code = 'P' AND (ColA IS NOT NULL OR ColB IS NOT NULL).
    sql.append(" WHERE ").append(patternCode).append(" = '").append(cp.getPublicID()).append("' AND (");

    // The first flag puts OR only between terms. The caller passes a non-empty set, so the
    // parentheses never close empty.
    boolean first = true;
    for (IEntityPropertyInfo invalidProperty : invalidColumns) {
      if (!first) {
        sql.append(" OR ");
      } else {
        first = false;
      }
      sql.append(builder.getColumnName(invalidProperty)).append(" IS NOT NULL");
    }
    sql.append(")");

    return sql.toString();
  }

  // - Covterm pattern checks - //

  private void buildCovTermPatternChecks(CheckerSQLBuilder builder, List<SQLCheck> checks, IEntityType coverageTable, CovTermPattern covTermPattern) {
    // Covterm patterns of any other kind get no value check.
    if (covTermPattern instanceof DirectCovTermPattern) {
      buildDirectCovTermPatternChecks(builder, checks, coverageTable, (DirectCovTermPattern) covTermPattern);
    } else if (covTermPattern instanceof ChoiceCovTermPattern) {
      buildChoiceCovTermPatternChecks(builder, checks, coverageTable, (ChoiceCovTermPattern) covTermPattern);
    } else if (covTermPattern instanceof TypekeyCovTermPattern) {
      buildTypekeyCovTermPatternChecks(builder, checks, coverageTable, (TypekeyCovTermPattern) covTermPattern);
    }
  }

  // - - Direct covterms - - //

  private void buildDirectCovTermPatternChecks(CheckerSQLBuilder builder, List<SQLCheck> checks, IEntityType coverageTable, DirectCovTermPattern covTermPattern) {
    String coverageColumn = builder.getColumnName((IEntityPropertyInfo) covTermPattern.getCoverageColumnProperty());
    String currencyColumn = builder.getColumnName(Coverage.CURRENCY_DYNPROP.get(coverageTable));
    CovTermLimits[] limitsList = covTermPattern.getLimits();
    // A direct covterm with no limits has nothing to compare against, so it gets no check.
    if (limitsList != null && limitsList.length > 0) {
      String condition;
      // Money values are checked per currency, while other value types are checked against one
      // range.
      if (CovTermModelVal.getTypeKey("money").equals(covTermPattern.getValueType())) {
        condition = buildMoneyConditions(limitsList, coverageColumn, currencyColumn);
      } else {
        condition = buildNonMoneyCondition(limitsList, coverageColumn);
      }

      // An empty condition means no limit had a bound, and an empty constraint would produce
      // invalid SQL, so the check is skipped.
      if (!condition.isEmpty()) {
        buildCovTermPatternChecks(builder, checks, coverageTable, covTermPattern, condition);
      }
    }
  }

  private String buildNonMoneyCondition(CovTermLimits[] limitsList, String coverageColumn) {
    // Only the first limits entry is used, and any further entries are ignored for non-money
    // values.
    return createCondition((CovTermLimitsInternal)limitsList[0], coverageColumn);
  }

  private String buildMoneyConditions(CovTermLimits[] limitsList, String coverageColumn, String currencyColumn) {
    TypeKeyIDResolver typeKeyResolver = DatabaseDependencies.getDatabase().getTypeKeyIDResolver();
    StringBuilder condition = new StringBuilder();
    // Each limit with a bound yields one OR term restricted to its currency's typekey ID. For
    // example, USD 100..500 and EUR max 400 give ((cur = usdId AND col <= 500 AND col >= 100) OR
    // (cur = eurId AND col <= 400)). Limits with no bounds are skipped.
    for (CovTermLimits limit : limitsList) {
      String innerCondition = createCondition((CovTermLimitsInternal)limit, coverageColumn);
      if (!innerCondition.isEmpty()) {
        if (condition.length() == 0) {
          condition.append("(");
        } else {
          condition.append(" OR ");
        }
        condition.append("(").append(currencyColumn).append(" = ")
            .append(typeKeyResolver.getTypeKeyID(((CovTermLimitsInternal)limit).getCurrency()))
            .append(" AND ").append(innerCondition).append(")");
      }
    }
    // The outer parenthesis is closed only when it was opened, so an all-unbounded list returns an
    // empty string.
    if (condition.length() > 0) {
      condition.append(")");
    }
    return condition.toString();
  }

  private String createCondition(CovTermLimitsInternal limit, String coverageColumn) {
    String condition = "";
    // Both bounds give an inclusive range, one bound gives a one-sided test, and neither bound
    // gives an empty string.
    if (limit.getMaxVal() != null && limit.getMinVal() != null) {
      condition = coverageColumn + " <= " + formatBigDecimal(limit.getMaxVal()) + " AND " + coverageColumn + " >= " + formatBigDecimal(limit.getMinVal());
    } else if (limit.getMaxVal() != null) {
      condition = coverageColumn + " <= " + formatBigDecimal(limit.getMaxVal());
    } else if (limit.getMinVal() != null) {
      condition = coverageColumn + " >= " + formatBigDecimal(limit.getMinVal());
    }
    return condition;
  }

  /**
   * The SQL literal is BigDecimal.toString output, so it carries the limit's own digits and scale.
   */
  private String formatBigDecimal(BigDecimal value) {
    // Plain toString formatting of the limit value
    return value.toString();
  }

  // - - Choice covterms - - //

  private void buildChoiceCovTermPatternChecks(CheckerSQLBuilder builder, List<SQLCheck> checks, IEntityType coverageTable, ChoiceCovTermPattern covTermPattern) {
    String coverageColumn = builder.getColumnName((IEntityPropertyInfo) covTermPattern.getCoverageColumnProperty());
    StringBuilder sql = new StringBuilder().append(coverageColumn).append(" IN (");
    List<? extends CovTermChoice> choices;
    // Package patterns list packages. Every other choice pattern is cast to an option pattern and
    // lists its options.
    if (covTermPattern instanceof PackageCovTermPattern) {
      choices = ((PackageCovTermPattern) covTermPattern).getPackages();
    } else {
      choices = ((OptionCovTermPattern) covTermPattern).getOptions();
    }
    sql.append(PCDBCheckBuilderUtil.constructList(choices, PCDBCheckBuilderUtil.PRODUCT_MODEL_MAPPER));
    sql.append(")");
    buildCovTermPatternChecks(builder, checks, coverageTable, covTermPattern, sql.toString());
  }

  // - - Typekey covterms - - //

  private void buildTypekeyCovTermPatternChecks(CheckerSQLBuilder builder, List<SQLCheck> checks, IEntityType coverageTable, TypekeyCovTermPattern covTermPattern) {
    String coverageColumn = builder.getColumnName((IEntityPropertyInfo) covTermPattern.getCoverageColumnProperty());
    StringBuilder sql = new StringBuilder().append(coverageColumn).append(" IN (");
    // The typelist's keys are mapped with the typekey mapper to form the allowed-value list.
    sql.append(PCDBCheckBuilderUtil.constructList(covTermPattern.getTypeList().getTypeKeys(true), PCDBCheckBuilderUtil.TYPEKEY_MAPPER));
    sql.append(")");
    buildCovTermPatternChecks(builder, checks, coverageTable, covTermPattern, sql.toString());
  }

  // - covterm pattern checkers designed for work with condition sqls -  //

  private void buildCovTermPatternChecks(CheckerSQLBuilder builder, List<SQLCheck> checks, IEntityType coverageTable, CovTermPattern covTermPattern, String additionalConstraint) {
    // The constraint describes valid values. A row is flagged when its pattern code is the
    // covterm's clause pattern and its column is non-null yet fails the constraint, so null values
    // always pass.
    String covTable = builder.getTableName(coverageTable);
    String id = builder.getIDFieldName();
    String patternCode = builder.getColumnName(Coverage.PATTERNCODE_DYNPROP.get(coverageTable));
    String coverageColumn = builder.getColumnName((IEntityPropertyInfo) covTermPattern.getCoverageColumnProperty());

    StringBuilder sql = new StringBuilder().append("SELECT ").append(id).append(" FROM ").append(covTable);
    sql.append(" WHERE ").append(patternCode).append(" = '").append(covTermPattern.getClausePattern().getPublicID()).append("' AND NOT ")
        .append("(").append(coverageColumn).append(" IS NULL OR ").append(additionalConstraint).append(")");

    // The message names the covterm and its clause pattern by their code identifiers, so a failing
    // row can be traced back to the product model.
    checks.add(new SQLCheck(sql.toString(),
        new DisplayKey("Java.DBCheck.CovTermPatternChecks").localize(covTermPattern.getCodeIdentifier(),
            covTermPattern.getClausePattern().getCodeIdentifier()),
        false, ConsistencyCheckType.TC_PRODUCTMODEL, null, coverageTable, null));
  }
}
