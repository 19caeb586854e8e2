package com.elnovio.pc.domain.policy.period.dbchecks;

import com.elnovio.pc.domain.policy.dbchecks.PCDBCheckBuilderUtil;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;

import entity.EffDated;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.List;

/**
 * Helper class that builds SQL for database checks.
 *
 */
public class BuildingFeatureMatcherDBCheckerHelper {

  /**
   * Builds the query to check for multiple rows across slices of the entity with the same value assigned to the given properties.
   *
   * @param entityType        entity in which to check for duplicate rows
   * @param matchingProperties the properties to filter the entity with
   * @param builder           the SQLBuilder to use
   * @return SQL for check
   */
  protected String checkForMatchesAcrossSlices(IEntityType entityType, List<IEntityPropertyInfo> matchingProperties,
      CheckerSQLBuilder builder) {
    String tableName = builder.getTableName(entityType);
    String id = builder.getIDFieldName();
    String branchId = builder.getColumnName(EffDated.BRANCHID_DYNPROP.get(entityType));

    StringBuilder sql = new StringBuilder();
    // Comparing bi1.ID < bi2.ID never pairs a row with itself and reports each duplicate pair
    // once, under the lower ID. Both rows must belong to the same branch.
    sql.append("SELECT bi1.").append(id).append(" FROM ").append(tableName).append(" bi1, ").append(tableName).append(" bi2 ")
        .append(" WHERE ").append("bi1.").append(id).append(" < bi2.").append(id)
        .append(" AND ").append("bi1.").append(branchId).append(" = bi2.").append(branchId).append(" AND ");

    for (IEntityPropertyInfo matchingProperty : matchingProperties) {
      String columnName = builder.getColumnName(matchingProperty);
      // Each fragment ends with AND, so the overlap clause must always follow. With no matching
      // properties, rows match on branch and overlap alone.
      sql.append("bi1.").append(columnName).append(" = bi2.").append(columnName).append(" AND ");
    }

    // Completes the trailing AND. A pair is reported only when its two rows also satisfy this
    // overlap condition.
    sql.append(PCDBCheckBuilderUtil.constructOverlapClause(builder, entityType, "bi1", "bi2"));

    return sql.toString();
  }
}
