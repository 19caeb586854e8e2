package com.elnovio.pc.domain.policy.dbchecks;

import com.elnovio.commons.metadata.MetadataDependencies;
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

import entity.EffDated;
import entity.Modifiable;
import entity.Modifier;

import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.GosuShop;
import gw.lang.reflect.IPropertyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Flags Modifiable entities whose modifiers, within one branch and with the same pattern code,
 * have overlapping effective periods.
 */
public class ModifiableDBCheckBuilder extends DBCheckBuilderBase {

  @Override
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    DBCheckBuilderBase.buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable table, List<LoaderSQLIntegrityCheck> sqlChecks, LoaderIntegrityCheckContainerContext context) {
    // nothing to do for this entity
  }

  // This is a helper routine where most actual work of building the SQLCheck list begins. It returns a List
  // representing the checker SQL queries that will be converted to actual checks in buildConsistencyChecks.
  private List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> checks = new ArrayList<>();

    Set<IEntityType> iEntityTypes = MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();

    // Find all entity types which implement Modifiable.
    for (IEntityType type : iEntityTypes) {
      // Only types that declare Modifiable among their interfaces get a check.
      if (GosuShop.contains(type.getInterfaces(), Modifiable.TYPE.get())) {
        checks.addAll(buildChecksForType(type, builder));
      }
    }

    return checks;
  }

  // Construct consistency checks for a single Modifiable entity; checks are only generated when it has
  // exactly one modifier array property.
  private List<SQLCheck> buildChecksForType(IEntityType modifiableType, CheckerSQLBuilder builder) {
    List<SQLCheck> checks = new ArrayList<>();
    List<IArrayPropertyInfo> modifierArrayProperties = new ArrayList<>();
    // find all modifier array properties
    for (final IPropertyInfo property : modifiableType.getTypeInfo().getProperties()) {
      if (property instanceof IArrayPropertyInfo) {
        IArrayPropertyInfo arrayProp = (IArrayPropertyInfo) property;
        // Component types that are Modifier or assignable to it count as modifier arrays.
        if (TypeUtil.isNominallyOrStructurallyAssignable(Modifier.TYPE.get(), arrayProp.getFeatureType().getComponentType())) {
          modifierArrayProperties.add(arrayProp);
        }
      }
    }
    // The check needs exactly one modifier array. With none or several it cannot tell which child
    // table and foreign key to use, so it only logs a warning and adds nothing.
    if (modifierArrayProperties.size() == 0) {
      PCLoggerCategory.SERVER_DATABASE.warn("ModifiableDBCheckBuilder couldn't find any modifier array properties on " + modifiableType.getRelativeName() + ".  No consistency checks will be generated.");
    } else if (modifierArrayProperties.size() > 1) {
      PCLoggerCategory.SERVER_DATABASE.warn("ModifiableDBCheckBuilder found more than one modifier array property on " + modifiableType.getRelativeName() + ".  No consistency checks will be generated.");
    } else {
      final IArrayPropertyInfo arrayPropertyInfo = modifierArrayProperties.get(0);
      IEntityType modifierType = (IEntityType) arrayPropertyInfo.getFeatureType().getComponentType();
      final String sql = constructOverlapQuery(
          builder,
          modifiableType,
          modifierType,
          Modifier.PATTERNCODE_DYNPROP.get(modifierType),
          InternalMethods.asIArrayPropInfoInternal(arrayPropertyInfo).getAssociatedProperty() // the foreign key column
      );

      // This check has no consistency check type, unlike the product model checks.
      checks.add(new SQLCheck(sql, new DisplayKey("Java.DBCheck.ChecksForType").localize(), false, null, null, modifiableType, null));
    }
    return checks;
  }

  // construct a query which returns all root entities that have one or more child entities each of whose effective
  // dates or expiration dates overlap another child entity with the same matching column value
  private String constructOverlapQuery(CheckerSQLBuilder builder, IEntityType rootType, IEntityType childType, IEntityPropertyInfo matchingColumn, IEntityPropertyInfo parentFK) {
    // Aliases for our common database items
    String rootTable = builder.getTableName(rootType);
    String childTable = builder.getTableName(childType);
    String id = builder.getIDFieldName();
    String branchId = builder.getColumnName(EffDated.BRANCHID_DYNPROP.get(childType));
    String matchingField = builder.getColumnName(matchingColumn);
    String parentFk = builder.getColumnName(parentFK);
    String fixedId = builder.getColumnName(EffDated.FIXEDID_DYNPROP.get(rootType));
    String rootBranchId = builder.getColumnName(EffDated.BRANCHID_DYNPROP.get(rootType));
    // Build up the SQL
    StringBuilder sql = new StringBuilder();

    sql.append("SELECT ");
    sql.append(id);
    sql.append(" FROM ");
    sql.append(rootTable);
    sql.append(" r WHERE EXISTS (");

    sql.append("SELECT c1.");
    sql.append(id);
    sql.append(" FROM ");
    sql.append(childTable);
    sql.append(" c1, ");
    sql.append(childTable);
    sql.append(" c2 ");

    sql.append(" WHERE ");

    // Without this, a row would be compared with itself and always count as overlapping. Each
    // overlapping pair still matches twice, once per order, which EXISTS absorbs.
    sql.append("c1.");
    sql.append(id);
    sql.append(" <> c2.");
    sql.append(id);
    sql.append(" AND ");

    // Rows in different branches are separate versions, so their dates are never compared.
    sql.append("c1.");
    sql.append(branchId);
    sql.append(" = c2.");
    sql.append(branchId);
    sql.append(" AND ");

    // Only modifiers with the same pattern code may not overlap. Different patterns can share a
    // period.
    sql.append("c1.");
    sql.append(matchingField);
    sql.append(" = c2.");
    sql.append(matchingField);
    sql.append(" AND ");

    sql.append("c1.");
    sql.append(parentFk);
    sql.append(" = c2.");
    sql.append(parentFk);
    sql.append(" AND ");

    // The child's foreign key is matched to the root's fixed ID, not its row ID. Only root rows
    // sharing that fixed ID in the child's branch are reported.
    sql.append("c1.");
    sql.append(parentFk);
    sql.append(" = r.");
    sql.append(fixedId);
    sql.append(" AND ");

    sql.append("c1.");
    sql.append(branchId);
    sql.append(" = r.");
    sql.append(rootBranchId);
    sql.append(" AND ");

    sql.append(PCDBCheckBuilderUtil.constructOverlapClause(
        builder,
        childType,
        "c1",
        "c2"));

    sql.append(")");

    return sql.toString();
  }
}
