/*
 * Registers one database consistency check that finds producer codes assigned to a child group but
 * not to that group's parent group. buildConsistencyChecks picks the standard SQL builder and
 * hands it to buildChecks, which builds the single SQLCheck and passes the list to the inherited
 * buildConsistencyChecks overload from DBCheckBuilderBase. Table and column names are all read
 * from entity metadata, so the SQL follows the physical schema rather than hard-coded names. No
 * checks are added for loader staging tables.
 */
package com.elnovio.pc.domain.product.dbchecks;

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

import entity.Group;
import entity.GroupProducerCode;
import entity.ProducerCode;

import gw.entity.IEdgeLinkPropertyInfo;
import gw.entity.ILinkPropertyInfo;

import java.util.ArrayList;
import java.util.List;

public class ProducerCodeDBCheckBuilder extends DBCheckBuilderBase
{
  public void buildConsistencyChecks( ConsistencyCheckList checks )
  {
    buildChecks( checks, StandardCheckerSQLBuilder.INSTANCE );
  }

  public void buildLoaderIntegrityChecks( DBStagingTable table, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc )
  {
  }

  /**
   * All checks in the list share the same builder and are registered together in one call to the
   * base-class overload that takes a list of SQLChecks.
   */
  private void buildChecks( ConsistencyCheckList checks, CheckerSQLBuilder builder )
  {
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    sqlList.add( createPCAvailableToParentGroupCheck( builder ) );
    buildConsistencyChecks( checks, sqlList );
  }

  private SQLCheck createPCAvailableToParentGroupCheck(CheckerSQLBuilder builder)
  {
    //TABLE: group table
    String groupTblName = builder.transformTableName(TableMetadata.getTableName(Group.TYPE.get()));
    // Only table names pass through transformTableName; column names are used as the metadata
    // reports them.
    String gidColumn = TableMetadata.getColumnMetadata(Group.ID_DYNPROP.get(Group.TYPE.get())).getColumnName();

    //TABLE: producer code table
    String pcTblName = builder.transformTableName(TableMetadata.getTableName(ProducerCode.TYPE.get()));
    String pcidColumn = TableMetadata.getColumnMetadata(ProducerCode.ID_DYNPROP.get(ProducerCode.TYPE.get())).getColumnName();
    
    //TABLE: group-group table
    IEdgeLinkPropertyInfo edgeLink = InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo)Group.PARENT_PROP.get()).asEdgeLink();
    String groupGroupTblName = builder.transformTableName(TableMetadata.getTableName(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getJoinTableType()));
    String parentColumn = TableMetadata.getColumnMetadata(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getForeignEntityLinkProperty()).getColumnName();
    String childColumn = TableMetadata.getColumnMetadata(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getOwnerLinkProperty()).getColumnName();

    //TABLE: group-producer code table
    String gpcTblName = builder.transformTableName(TableMetadata.getTableName(GroupProducerCode.TYPE.get()));
    String gpcGroupIdColumn = TableMetadata.getColumnMetadata(GroupProducerCode.GROUP_PROP.get()).getColumnName();
    String gpcPCIdColumn = TableMetadata.getColumnMetadata(GroupProducerCode.PRODUCERCODE_PROP.get()).getColumnName();

    //QUERY:
    // SELECT PC.id
    // FROM group PG, groupgroup GG, producercode PC, groupproducercode GPC
    // WHERE PG.id = GG.parent AND
    //       GPC.group = GG.child AND
    //       GPC.producercode = PC.id AND
    //       NOT EXISTS (SELECT * FROM groupproducercode GPC2
    //                   WHERE GPC2.group = PG.id AND GPC2.producercode = PC.id)
    StringBuffer sb = new StringBuffer(256);
    // Each returned PC id is a violation: GG links parent PG to a child group, GPC assigns the
    // code to that child, and NOT EXISTS finds no GPC2 row assigning the same code to PG. Example:
    // group B is a child of group A and holds code X, but A has no row for X, so X's id is
    // returned. With no DISTINCT, X appears once for each child of A that holds it.
    sb.append("SELECT ");
    sb.append("PC.").append(pcidColumn);
    sb.append(" FROM ");
    sb.append(groupTblName).append(" PG, ");
    sb.append(groupGroupTblName).append(" GG, ");
    sb.append(pcTblName).append(" PC, ");
    sb.append(gpcTblName).append(" GPC");
    sb.append(" WHERE ");
    sb.append("PG.").append(gidColumn).append(" = GG.").append(parentColumn).append(" AND ");
    sb.append("GPC.").append(gpcGroupIdColumn).append(" = GG.").append(childColumn).append(" AND ");
    sb.append("GPC.").append(gpcPCIdColumn).append(" = PC.").append(pcidColumn).append(" AND ");
    sb.append("NOT EXISTS (SELECT * FROM ");
    sb.append(gpcTblName).append(" GPC2");
    sb.append(" WHERE ");
    sb.append("GPC2.").append(gpcGroupIdColumn).append(" = PG.").append(gidColumn).append(" AND ");
    sb.append("GPC2.").append(gpcPCIdColumn).append(" = PC.").append(pcidColumn).append(')');

    // The message comes from a localized display key, and the entity type passed is ProducerCode,
    // matching the ids the query selects.
    return new SQLCheck(sb.toString(),new DisplayKey("Java.DBCheck.PcNotAvailableToParentGroup").localize(), false, null, null, ProducerCode.TYPE.get(), null);
  }
}
