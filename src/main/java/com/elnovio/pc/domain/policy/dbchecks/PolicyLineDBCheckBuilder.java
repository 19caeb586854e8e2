/*
 * Builds product-model consistency checks for policy lines. For each PolicyLine subtype, a query
 * flags rows whose pattern code is not a code of any line pattern mapped to that subtype. For each
 * line pattern, a query joins line to period by branch ID and period to policy. It flags lines
 * whose policy's product code is not a product that offers the pattern. buildConsistencyChecks
 * registers the result of buildChecks with the standard SQL builder.
 */
package com.elnovio.pc.domain.policy.dbchecks;

import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import entity.Policy;
import entity.PolicyLine;
import entity.PolicyPeriod;

import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductPolicyLinePattern;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import typekey.ConsistencyCheckType;

public class PolicyLineDBCheckBuilder extends DBCheckBuilderBase {

  @Override
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // Registers the checks through the inherited overload.
    buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  /**
   * Policy lines add no loader integrity checks.
   */
  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable stord, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc) {
    // nothing to do
  }

  /**
   * Public so the checks can be built with another CheckerSQLBuilder; buildConsistencyChecks
   * passes the standard one.
   */
  public List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> checks = new ArrayList<>();

    // Fetched once and used by both loops, so subtype codes and product checks come from the same
    // set of patterns.
    Collection<? extends PolicyLinePattern> policyLinePatterns = PCDependencies.getProductModel().getAllInstances(PolicyLinePatternInternal.class);

    // ensure that all PolicyLines have a valid patternCode
    for(IEntityType subtype : PolicyLine.TYPE.get().getAllSubtypes()) {
      // Fresh list per subtype; duplicates are kept as is.
      List<String> validCodes = new ArrayList<>();
      for (PolicyLinePattern linePattern : policyLinePatterns) {
        // Unlike the string-based matching for modifiers, this compares the pattern's subtype
        // entity type with the subtype type directly.
        if (linePattern.getPolicyLineSubtype().getEntityIntrinsicType().equals(subtype)) {
          validCodes.add(linePattern.getPublicID());
        }
      }

      // check that patternCode is one of the valid codes
      SimpleQueryBuilder queryBuilder = new SimpleQueryBuilder(builder);
      // The subtype-column filter limits each query to rows of this exact subtype. The trailing
      // and() joins it to the code condition added next.
      queryBuilder.selectID()
        .from(subtype)
        .where()
        .equals(PolicyLine.SUBTYPE_PROP.get(), subtype.getSubtypeTypeKey())
        .and();
      // NOT IN lets null pattern codes through, since SQL gives unknown for NULL NOT IN (...).
      if (!validCodes.isEmpty()) {
        queryBuilder.notIn(PolicyLine.PATTERNCODE_PROP.get(), PCDBCheckBuilderUtil.constructList(validCodes));
       } else {
        // A subtype with no line patterns must have no pattern code, so any non-null code is
        // flagged.
        queryBuilder.isNotNull(PolicyLine.PATTERNCODE_PROP.get());
       }
      
      // Added for every subtype, whether or not it has patterns.
      checks.add(new SQLCheck(
          queryBuilder.toString(),
          new DisplayKey("Java.DBCheck.PolicyLineMustBeAValidCodeForItsSubtype").localize(),
          false,
          ConsistencyCheckType.TC_PRODUCTMODEL,
          null,
          subtype,
          null));
    }

    // PolicyLine (or any inherited LOBLine) can only be created with a product which supports the line of business.
    // If a line is created whose pattern is not part of any product, that should be flagged.
    final String tableName = builder.getTableName(PolicyLine.TYPE.get());
    // Column and table names are resolved once through the builder and reused for every pattern's
    // query.
    final String idColumn = builder.getIDFieldName();
    final String patternCodeColumn = builder.getColumnName(PolicyLine.PATTERNCODE_PROP.get());
    final String policyPeriodTable = builder.getTableName(PolicyPeriod.TYPE.get());
    final String policyTable = builder.getTableName(Policy.TYPE.get());
    // A line's branch ID holds the ID of its PolicyPeriod row, which is the first join below.
    final String branchIdColumn = builder.getColumnName(PolicyLine.BRANCHID_DYNPROP.get(PolicyLine.TYPE.get()));
    // PolicyPeriod's policy column links to the Policy row, which is the second join; its product
    // code is then tested.
    final String policyIdColumn = builder.getColumnName(PolicyPeriod.POLICY_PROP.get());
    final String productCodeColumn = builder.getColumnName(Policy.PRODUCTCODE_PROP.get());
    // One query per line pattern, covering every line that uses it, whatever the subtype.
    for (PolicyLinePattern linePattern : policyLinePatterns) {
      // The public IDs of the products that list this line pattern, sorted and quoted. Empty when
      // no product includes it.
      String inList = PCDBCheckBuilderUtil.constructList(linePattern.getProductPolicyLinePatterns(),
        new PCDBCheckBuilderUtil.StringMapper<ProductPolicyLinePattern>() {
          @Override
          public String map(ProductPolicyLinePattern obj) {
            return obj.getProduct().getPublicID();
          }
        });
      // Built by hand, not with SimpleQueryBuilder, because it needs the two inner joins and
      // qualified column names.
      StringBuilder sql = new StringBuilder();
      // The pattern's public ID goes straight into the SQL as a quoted literal. The statement ends
      // at the product-code column, so the branch below must add the comparison.
      sql.append("SELECT ")
        .append(tableName).append(".").append(idColumn)
        .append(" FROM ")
        .append(tableName)
        .append(" INNER JOIN ")
        .append(policyPeriodTable)
        .append(" ON ")
        .append(policyPeriodTable).append(".").append(idColumn)
        .append(" = ")
        .append(tableName).append(".").append(branchIdColumn)
        .append(" INNER JOIN ")
        .append(policyTable)
        .append(" ON ")
        .append(policyPeriodTable).append(".").append(policyIdColumn)
        .append(" = ")
        .append(policyTable).append(".").append(idColumn)
        .append(" WHERE ")
        .append(tableName).append(".").append(patternCodeColumn)
        .append(" = ").append("'").append(linePattern.getPublicID()).append("' AND ")
        .append(policyTable).append(".").append(productCodeColumn);

      // The description is built next to the SQL, since its wording depends on the same empty-list
      // case.
      StringBuilder description = new StringBuilder(128);
      // No product has this pattern, so every line that uses it and has a non-null product code is
      // flagged. A warning is logged. The description text here is fixed, not a localized key.
      if (inList.isEmpty()) {
        PLLoggerCategory.SERVER_DATABASE.warn("PolicyLine '" + linePattern.getCodeIdentifier() + "' does not belong to any products.");
        sql.append(" IS NOT NULL");
        description.append("Verify that no PolicyLine exists with pattern <")
            .append(linePattern.getCodeIdentifier())
            .append(">, which is not part of any product");
      }
      else {
        // Lines are flagged when their policy's product is not one that offers this pattern.
        sql.append(" NOT IN (").append(inList).append(")");
        description.append(
          new DisplayKey("Java.DBCheck.LineMustMatchProductOnAssociatedPolicy").localize(linePattern.getCodeIdentifier()));
      }
      // The check's entity type is the pattern's policy line subtype, while the query selects IDs
      // from the base PolicyLine table.
      checks.add(new SQLCheck(
          sql.toString(),
          description.toString(),
          false,
          ConsistencyCheckType.TC_PRODUCTMODEL,
          null,
          linePattern.getPolicyLineSubtype().getEntityIntrinsicType(),
          null));
    }

    // Subtype checks come first, then one product check per line pattern.
    return checks;

  }
}
