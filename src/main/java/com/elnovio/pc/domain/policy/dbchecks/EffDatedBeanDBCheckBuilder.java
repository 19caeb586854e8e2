/*
 * Builds SQL consistency checks for every effective-dated entity type, where each query selects
 * the ids (or keys) of rows that break one rule. buildChecks walks all entity types known to the
 * metadata factory and keeps the eff-dated ones. addChecksForType then adds the table-level checks
 * for a root type: time overlap, period boundaries, date ordering and, for localization tables,
 * the localized column check. It also adds one link check per eligible eff-dated link that the
 * type itself owns. The CheckerSQLBuilder passed in supplies table and column names, and link
 * checks may carry an Oracle hash-join hint.
 */
package com.elnovio.pc.domain.policy.dbchecks;

import com.google.common.collect.Sets;
import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.commons.entity.type2.ILinkPropInfoInternal;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pl.system.database.DBType;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.EffectiveDatedFields;
import entity.FormAssociation;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import typekey.EffDatedChangeType;

/**
 * Builds a list of database consistency checks for EffDated beans.  This includes checking
 * that the object does not overlap in time and its period dates match the containing branch.
 */
public class EffDatedBeanDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * Links whose eff-dated link check query gets an Oracle hint forcing a hash join
   * between the link's table and the policy period table.
   */
  private Set<ILinkPropertyInfo> _effDatedLinksToHint = Sets.newHashSet(
      (ILinkPropertyInfo) EffectiveDatedFields.PRIMARYLOCATION_PROP.get(),
      (ILinkPropertyInfo) EffectiveDatedFields.POLICYADDRESS_PROP.get(),
      (ILinkPropertyInfo) EffectiveDatedFields.SECONDARYNAMEDINSURED_PROP.get()
  );

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // Consistency checks are built with the standard SQL builder, and the resulting list is handed
    // to the base-class helper that registers it in ccList.
    DBCheckBuilderBase.buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {
    // no loadable checks
  }

  /**
   * Checks come back in the factory's iteration order of types. If no type is eff-dated, the list
   * is empty.
   */
  public List<SQLCheck> buildChecks(CheckerSQLBuilder checkerSQLBuilder) {
    List<SQLCheck> checks = new ArrayList<SQLCheck>();
    Set<IEntityType> iEntityTypes = MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();
    for (IEntityType type : iEntityTypes) {
      if (InternalMethods.asIEntityTypeInternal(type).isEffDated()) {
        addChecksForType(type, checkerSQLBuilder, checks);
      }
    }
    return checks;
  }

  private void addChecksForType(IEntityType rootType, CheckerSQLBuilder checkerSQLBuilder, List<SQLCheck> checks) {
    // The table-level checks are added only when the type is the root of its hierarchy, so a
    // subtype does not add them a second time. A subtype still goes on to the link loop below.
    if (rootType.getRootType().equals(rootType)) {
      checks.add(buildOverlapCheck(rootType, checkerSQLBuilder));
      checks.add(buildPeriodBoundariesCheck(rootType, checkerSQLBuilder));
      checks.add(buildEffDateOrderingCheck(rootType, checkerSQLBuilder));
      if (((IEntityTypeInternal) rootType).isLocalizationTableType()) {
        checks.add(buildLocalizedColumnCheck(rootType, checkerSQLBuilder));
      }
    }

    for (IPropertyInfo property : rootType.getTypeInfo().getProperties()) {
      if (property instanceof ILinkPropertyInfo) {
        ILinkPropInfoInternal linkProp = (ILinkPropInfoInternal) property;
        // A link is checked only if it is stored as a column, is flagged eff-dated, and is
        // declared on this exact type, so an inherited link is checked once, on its owner. It must
        // also not be exempt.
        if (linkProp.isColumnInDb() && linkProp.isEffDated() && linkProp.getOwnersType().equals(rootType) && !isExemptFromEffDatedLinkCheck(linkProp)) {
          checks.add(buildEffDatedLinkCheck(rootType, linkProp, checkerSQLBuilder));
        }
      }
    }
  }

  /**
   * Links on FormAssociation types, other than the Form link, are exempt from the eff-dated link check
   */
  private boolean isExemptFromEffDatedLinkCheck(ILinkPropInfoInternal linkProp) {
    // Exempt means the owner is assignable to FormAssociation and the link is not
    // FormAssociation's Form link. For example, any other link on a FormAssociation subtype is
    // skipped and logged, while the Form link itself is still checked.
    boolean isExempt = TypeUtil.isNominallyOrStructurallyAssignable(FormAssociation.TYPE.get(), linkProp.getOwnersType()) && !linkProp.equals(FormAssociation.FORM_PROP.get());
    if (isExempt)
      PLLoggerCategory.SERVER_DATABASE.info("Skipping eff-dated link consistency check for property {} on type {}", linkProp, linkProp.getOwnersType());
    return isExempt;
  }

  private SQLCheck buildLocalizedColumnCheck(IEntityType rootType, CheckerSQLBuilder builder) {
    String rootTable = builder.getTableName(rootType);
    String branchId = builder.getColumnName(EffDated.BRANCHID_DYNPROP.get(rootType));
    String fixedId = builder.getColumnName(EffDated.FIXEDID_DYNPROP.get(rootType));
    String owner = builder.getColumnName((IEntityPropertyInfo) rootType.getTypeInfo().getProperty("Owner"));
    String language = builder.getColumnName((IEntityPropertyInfo) rootType.getTypeInfo().getProperty("Language"));

    StringBuilder sql = new StringBuilder();
    // Groups rows by branch, owner and language, and reports a group when MIN and MAX of FixedID
    // differ. That is, one branch holds the same owner/language entry under more than one FixedID.
    sql.append("SELECT ").append(branchId).append(", ").append(owner).append(", ").append(language)
        .append(" FROM ").append(rootTable)
        .append(" GROUP BY ").append(branchId).append(", ").append(owner).append(", ").append(language)
        .append(" HAVING MIN(").append(fixedId).append(") <> ")
        .append(" MAX(").append(fixedId).append(")");
    return new SQLCheck(sql.toString(), new DisplayKey("Java.DBCheck.LocalizedColumnCheck").localize(), false, null, null, rootType, null);
  }

  private SQLCheck buildOverlapCheck(IEntityType rootType, CheckerSQLBuilder builder) {
    String rootTable = builder.getTableName(rootType);
    String id = builder.getIDFieldName();
    String branchId = builder.getColumnName(EffDated.BRANCHID_DYNPROP.get(rootType));
    String fixedId = builder.getColumnName(EffDated.FIXEDID_DYNPROP.get(rootType));

    StringBuilder sql = new StringBuilder();
    // Self-join on two aliases of the same table. It pairs distinct rows (different ID) that share
    // a branch and a FixedID, then keeps only pairs whose date ranges overlap according to the
    // shared overlap clause. The aliases are not ordered by id, so c1 can be either row of a pair.
    sql.append("SELECT c1.").append(id).append(" FROM ").append(rootTable).append(" c1, ")
        .append(rootTable).append(" c2 ")
        .append(" WHERE ").append("c1.").append(id).append(" <> c2.").append(id)
        .append(" AND ").append("c1.").append(branchId).append(" = c2.").append(branchId)
        .append(" AND ").append("c1.").append(fixedId).append(" = c2.").append(fixedId)
        .append(" AND ").append(PCDBCheckBuilderUtil.constructOverlapClause(builder, rootType, "c1", "c2"));
    return new SQLCheck(sql.toString(), new DisplayKey("Java.DBCheck.OverlapCheck").localize(), false, null, null, rootType, null);
  }

  private SQLCheck buildPeriodBoundariesCheck(IEntityType rootType, CheckerSQLBuilder checkerSQLBuilder) {
    IEntityType branchType = ((IEntityTypeInternal) rootType).getEffDatedBranchType();
    SimpleQueryBuilder queryBuilder = new SimpleQueryBuilder(checkerSQLBuilder);
    // Joins each row to its branch. A row is reported if its effective or its expiration date lies
    // before the branch's period start or after its period end. The parentheses keep the four OR
    // terms together under the branch-join AND. A date equal to a period boundary passes.
    queryBuilder.selectID(rootType)
        .from(rootType, branchType)
        .where()
        .equals(EffDated.BRANCHID_DYNPROP.get(rootType), EffDatedBranch.ID_DYNPROP.get(branchType)).and().add("(")
        .isLessThan(EffDated.EFFECTIVEDATE_DYNPROP.get(rootType), EffDatedBranch.PERIOD_START_DYNPROP.get(branchType)).or()
        .isGreaterThan(EffDated.EFFECTIVEDATE_DYNPROP.get(rootType), EffDatedBranch.PERIOD_END_DYNPROP.get(branchType)).or()
        .isLessThan(EffDated.EXPIRATIONDATE_DYNPROP.get(rootType), EffDatedBranch.PERIOD_START_DYNPROP.get(branchType)).or()
        .isGreaterThan(EffDated.EXPIRATIONDATE_DYNPROP.get(rootType), EffDatedBranch.PERIOD_END_DYNPROP.get(branchType)).add(")");
    return new SQLCheck(queryBuilder.toString(), new DisplayKey("Java.DBCheck.PeriodBoundariesCheck").localize(), false, null, null, rootType, null);
  }

  private SQLCheck buildEffDateOrderingCheck(IEntityType rootType, CheckerSQLBuilder checkerSQLBuilder) {
    SimpleQueryBuilder queryBuilder = new SimpleQueryBuilder(checkerSQLBuilder);
    // Reports a row whose expiration date is strictly earlier than its effective date. A
    // zero-length range, with both dates equal, passes.
    queryBuilder.selectID(rootType)
        .from(rootType)
        .where()
        .isLessThan(EffDated.EXPIRATIONDATE_DYNPROP.get(rootType), EffDated.EFFECTIVEDATE_DYNPROP.get(rootType));
    return new SQLCheck(queryBuilder.toString(), new DisplayKey("Java.DBCheck.EffDateOrderingCheck").localize(), false, null, null, rootType, null);
  }

  private SQLCheck buildEffDatedLinkCheck(IEntityType rootType, ILinkPropertyInfo link, CheckerSQLBuilder checkerSQLBuilder) {
    SimpleQueryBuilder queryBuilder = new SimpleQueryBuilder(checkerSQLBuilder);
    IEntityType linkTarget = (IEntityType) link.getFeatureType();
    // Reports a row that has a non-null link value and whose change type is null or anything but
    // merge-base, when both of these hold. First, no target row in the same branch has a FixedID
    // equal to the link value. Second, the row's branch is not a policy period with a non-null
    // ArchiveState. Merge-base rows and rows on archived periods are never reported.
    queryBuilder.selectID()
        .from(rootType)
        .where()
        .isNotNull(link).and().add("(").isNull(EffDated.CHANGETYPE_DYNPROP.get(rootType)).or()
        .notEquals(EffDated.CHANGETYPE_DYNPROP.get(rootType), EffDatedChangeType.TC_MERGE_BASE.get()).add(")")
        .and().notExists().add("(")
        .selectID()
        .from(linkTarget)
        .where()
        .equals(EffDated.FIXEDID_DYNPROP.get(linkTarget), link)
        .and()
        .equals(EffDated.BRANCHID_DYNPROP.get(rootType),
            EffDated.BRANCHID_DYNPROP.get(linkTarget)).add(")")
        .and()
        .notExists().add("(")
        .add("SELECT").add(createEffDatedLinkCheckHint(link)).add(" ").add(KeyableBean.ID_DYNPROP.getColumnName())
        .from(PolicyPeriod.TYPE.get())
        .where()
        .equals(PolicyPeriod.ID_DYNPROP.get(PolicyPeriod.TYPE.get()), EffDated.BRANCHID_DYNPROP.get(rootType))
        .and()
        .isNotNull(PolicyPeriod.ARCHIVESTATE_PROP.get())
        .add(")");
    // The message is filled with the link name, the owning type's relative name and the target
    // type's relative name, in that order.
    return new SQLCheck(queryBuilder.toString(),
        new DisplayKey("Java.DBCheck.EffDatedLinkCheck")
            .localize(new Object[]{link.getName(), rootType.getRelativeName(), linkTarget.getRelativeName()}),
        false, null, null, rootType, null);
  }

  private String createEffDatedLinkCheckHint(ILinkPropertyInfo link) {
    // The hint is produced only on an Oracle database and only for the three links in
    // _effDatedLinksToHint. In every other case the empty string leaves the subquery as "SELECT",
    // a space, and the ID column.
    if (DBType.getCurrentType().isOracle() && _effDatedLinksToHint.contains(link)) {
      String linkTableName = TableMetadata.getTableName(link.getOwnersType_Entity());
      String policyPeriodTableName = TableMetadata.getTableName(PolicyPeriod.TYPE.get());
      // add an Oracle hint to force hash-joining between the two tables in this query
      return " /*+ USE_HASH(" + linkTableName + " " + policyPeriodTableName + ") */";
    } else {
      return "";
    }
  }

}
