/*
 * Adds one consistency check on organizations and no loader integrity checks. The check requires
 * that organizations whose business type is in the producer category have a ProducerStatus, and
 * that all others have none. The producer type list is built from the typelist at build time. When
 * no type is in that category, no check is added.
 */
package com.elnovio.pc.domain.community.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Organization;

import java.util.ArrayList;
import java.util.List;

import typekey.BusinessType;
import typekey.BusinessTypeCategory;

public class OrganizationDBCheckBuilder extends DBCheckBuilderBase {

  public void buildConsistencyChecks(ConsistencyCheckList checks) {
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();

    createProducerStatusIsRequiredOnlyForOrgTypesOfAgencyAndBrokerCheck(builder, sqlList);

    buildConsistencyChecks(checks, sqlList);
  }

  public void buildLoaderIntegrityChecks(
      DBStagingTable table,
      List<LoaderSQLIntegrityCheck> checks,
      LoaderIntegrityCheckContainerContext lvcc) {
    // none here yet
  }

  private void createProducerStatusIsRequiredOnlyForOrgTypesOfAgencyAndBrokerCheck(
      CheckerSQLBuilder builder,
      List<SQLCheck> sqlList) {
    String orgTableName = builder.transformTableName(
        TableMetadata.getTableName(Organization.TYPE.get()));
    String idColumn = TableMetadata.getColumnMetadata(
        Organization.ID_DYNPROP.get(Organization.TYPE.get())).getColumnName();
    String typeColumn = TableMetadata.getColumnMetadata(
        Organization.TYPE_PROP.get()).getColumnName();
    String agencyStatusColumn = TableMetadata.getColumnMetadata(
        Organization.PRODUCERSTATUS_PROP.get()).getColumnName();

    // Find which business types are defined as producer category. If none are defined as producer
    // then don't apply check
    StringBuilder producerSet = new StringBuilder();
    // Builds the SQL IN list from the builder's typekey values: the first type opens with "(",
    // later ones are prefixed with ",", and the closing ")" is added after the loop, so two
    // producer types give "(x,y)".
    for (Object obj : BusinessType.TYPE.get().getTypeKeysByCategory(BusinessTypeCategory.TC_PRODUCER)) {
      BusinessType type = (BusinessType) obj;
      if (producerSet.length() == 0) {
        producerSet.append("(");
        producerSet.append(builder.getTypeKeyValue(type));
      } else {
        producerSet.append(",");
        producerSet.append(builder.getTypeKeyValue(type));
      }
    }

    // An empty set would produce an invalid "IN ()", so the check is only built when at least one
    // producer type exists.
    if (producerSet.length() > 0) {
      producerSet.append(")");

      // 
      // SELECT o.ID FROM pc_organization o 
      // WHERE (o.Type_Stp IN (4,3) AND o.ProducerStatus_Stp IS NULL) 
      // OR (Type_Stp NOT IN (4,3) AND NOT o.ProducerStatus_Stp IS NULL)
      //
      StringBuffer sb = new StringBuffer(256);
      sb.append("SELECT o.").append(idColumn);
      sb.append(" FROM ").append(orgTableName).append(" o");
      sb.append(" WHERE (o.").append(typeColumn).append(" IN ");
      sb.append(producerSet.toString());
      sb.append(" AND o.").append(agencyStatusColumn).append(" IS NULL) ");
      // The unqualified type column works because the organization table is the only table in
      // FROM.
      sb.append(" OR (").append(typeColumn);
      sb.append(" NOT IN ").append(producerSet);
      sb.append(" AND NOT o.").append(agencyStatusColumn).append(" IS NULL) ");

      // The check is appended to the caller's list; buildConsistencyChecks then registers it
      // against the Organization type with a localized failure message.
      sqlList.add(new SQLCheck(sb.toString(),
          new DisplayKey("Java.DBCheck.ProducerStatusConstraintFailed").localize(),
          false,
          null,
          null,
          Organization.TYPE.get(),
          null));
    }
  }

}
