/*
 * Builds database consistency checks that find duplicate coverages under one coverable entity.
 * buildConsistencyChecks visits every entity type implementing Coverable. For each one,
 * buildConsistencyChecksForCoverableTable locates its single coverage array. constructOverlapQuery
 * then self-joins that coverage table on branch, pattern code and the array's associated property,
 * and adds PCDBCheckBuilderUtil's overlap clause. The resulting SQL is registered as one SQLCheck
 * per coverable type, and no loader integrity checks are produced.
 */
package com.elnovio.pc.domain.coverage.dbchecks;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.domain.policy.dbchecks.PCDBCheckBuilderUtil;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Coverable;
import entity.Coverage;
import entity.EffDated;

import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.GosuShop;
import gw.lang.reflect.IPropertyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CoverableDBCheckBuilder  extends DBCheckBuilderBase {

  @Override
  public void buildConsistencyChecks(final ConsistencyCheckList ccList) {
    Set<IEntityType> iEntityTypes =
        MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();
    for (IEntityType type : iEntityTypes) {
      // Only types whose interfaces include Coverable get a check; the Coverable type is resolved
      // once per loop pass through Coverable.TYPE.get().
      if (GosuShop.contains(type.getInterfaces(), Coverable.TYPE.get())) {
        buildConsistencyChecksForCoverableTable(type, ccList);
      }
    }
  }

  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable,
      List<LoaderSQLIntegrityCheck> list,
      LoaderIntegrityCheckContainerContext loaderIntegrityCheckContainerContext) {
    // Not needed
  }

  /**
   * Exactly one array property whose element type is assignable to Coverage must exist on the
   * coverable type, or no check is generated for it.
   */
  public void buildConsistencyChecksForCoverableTable(IEntityType coverableType, ConsistencyCheckList ccList) {
    List<IArrayPropertyInfo> coverageArrayProperties = new ArrayList<IArrayPropertyInfo>();
    for (IPropertyInfo property : coverableType.getTypeInfo().getProperties()) {
      if (property instanceof IArrayPropertyInfo) {
        IArrayPropertyInfo arrayProp = ((IArrayPropertyInfo) property);
        // Coverage is the target of the assignability test, so arrays of Coverage subtypes are
        // also collected.
        if (TypeUtil.isNominallyOrStructurallyAssignable(Coverage.TYPE.get(),
            arrayProp.getFeatureType().getComponentType())) {
          coverageArrayProperties.add(arrayProp);
        }
      }
    }

    // With zero or several coverage arrays there is no single associated property to join on, so
    // the type is only logged and skipped.
    if (coverageArrayProperties.size() == 0) {
      PCLoggerCategory.SERVER_DATABASE.warn("CoverableDBCheckBuilder couldn't find any coverage array properties " +
          "on " + coverableType.getRelativeName() + ".  No consistency checks will be generated.");
    } else if (coverageArrayProperties.size() > 1) {
      PCLoggerCategory.SERVER_DATABASE.warn("CoverableDBCheckBuilder found more than one coverage array property " +
          "on " + coverableType.getRelativeName() + ".  No consistency checks will be generated.");
    } else {
      IArrayPropertyInfo arrayPropertyInfo = coverageArrayProperties.get(0);
      IEntityType coverageType = (IEntityType) arrayPropertyInfo.getFeatureType().getComponentType();

      // Only the declared coverage type of the array is checked; subtypes of coverage are not handled separately
      String sql = constructOverlapQuery(StandardCheckerSQLBuilder.INSTANCE,
          coverageType,
          Coverage.PATTERNCODE_DYNPROP.get(coverageType),
          InternalMethods.asIArrayPropInfoInternal(arrayPropertyInfo).getAssociatedProperty());

      // The check is attached to the coverable type rather than the coverage table, and has no
      // consistency check type.
      SQLCheck sqlCheck = new SQLCheck(sql,
          new DisplayKey("Java.DBCheck.CoverableTable").localize(),
          false, null, null, coverableType, null);

      buildConsistencyChecks(ccList, Collections.singletonList(sqlCheck));
    }
  }

  private String constructOverlapQuery(CheckerSQLBuilder builder,
      IEntityType childType,
      IEntityPropertyInfo matchingColumn,
      IEntityPropertyInfo parentFK) {
    String childTable = builder.getTableName(childType);
    String id = builder.getIDFieldName();
    String branchId = builder.getColumnName(EffDated.BRANCHID_DYNPROP.get(childType));
    String matchingField = builder.getColumnName(matchingColumn);
    String parentFk = builder.getColumnName(parentFK);

    StringBuilder sql = new StringBuilder();
    // Each coverage row is paired with every other row (c1.id <> c2.id) that shares its branch,
    // pattern code and parent and meets the overlap clause. Both orders of a pair match, so
    // coverages 10 and 11 that clash are both reported.
    sql.append("SELECT c1.").append(id).append(" FROM ").append(childTable).append(" c1, ")
        .append(childTable).append(" c2 ")
        .append(" WHERE ").append("c1.").append(id).append(" <> c2.").append(id).append(" AND ")
        .append("c1.").append(branchId).append(" = c2.").append(branchId).append(" AND ")
        .append("c1.").append(matchingField).append(" = c2.").append(matchingField).append(" AND ")
        .append("c1.").append(parentFk).append(" = c2.").append(parentFk).append(" AND ")
        .append(PCDBCheckBuilderUtil.constructOverlapClause(builder, childType, "c1", "c2"));
    return sql.toString();
  }
}
