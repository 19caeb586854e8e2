/*
 * Adds one SQL consistency check on groups and no loader integrity checks. It resolves table and
 * column names from entity metadata, including the join tables behind the Organization.RootGroup
 * and Group.Parent links, and builds a query. The query reports unretired groups that have no
 * parent and are not an organization's root group, and root groups whose parent group belongs to
 * the same organization.
 */
package com.elnovio.pc.domain.community.dbchecks;

import com.elnovio.pc.system.database.PCDatabaseDependencies;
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
import entity.Organization;
import entity.Retireable;
import entity.User;

import gw.entity.IEdgeLinkPropertyInfo;
import gw.entity.ILinkPropertyInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupDBCheckBuilder extends DBCheckBuilderBase {

  @Override
  public void buildConsistencyChecks(ConsistencyCheckList checks) {
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();

    // This is the only check registered here; the base class turns the list into entries in the
    // consistency check list.
    sqlList.add(createEachGroupHasAParentOrIsARootGroupButNotBothCheck(builder));

    buildConsistencyChecks(checks, sqlList);
  }

  @Override
  public void buildLoaderIntegrityChecks(
      DBStagingTable table,
      List<LoaderSQLIntegrityCheck> checks,
      LoaderIntegrityCheckContainerContext lvcc) {
    // none here yet
  }

  /**
   * An inner query left-joins each group to both link join tables and to its parent group row, so
   * missing links show up as NULL columns; the outer WHERE then tests those NULLs.
   */
  private SQLCheck createEachGroupHasAParentOrIsARootGroupButNotBothCheck(CheckerSQLBuilder builder) {
    StringBuffer sb = new StringBuffer(512);


    String groupTableName = getTableName(Group.TYPE.get());

    TableMetadata.getColumnMetadata(User.USERTYPE_PROP.get()).getColumnName();

    ILinkPropertyInfo orgToGroup = (ILinkPropertyInfo) Organization.ROOTGROUP_PROP.get();
    IEdgeLinkPropertyInfo edgeLinkOrgToGroup = InternalMethods.asILinkPropInfoInternal(orgToGroup).asEdgeLink();
    // RootGroup is stored as an edge link in a join table, so its table name comes from the link's
    // join table type and is passed through the builder's name transform.
    String orggroupTableName = builder.transformTableName(TableMetadata.getTableName(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLinkOrgToGroup).getJoinTableType()));

    ILinkPropertyInfo toParentGroup = (ILinkPropertyInfo) Group.PARENT_PROP.get();
    IEdgeLinkPropertyInfo edgeLinkGroupToParentGroup = InternalMethods.asILinkPropInfoInternal(toParentGroup).asEdgeLink();
    String parentgroupTableName = builder.transformTableName(TableMetadata.getTableName(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLinkGroupToParentGroup).getJoinTableType()));

    // Column aliases for the inner select, reused by the outer SELECT and WHERE, so the two parts
    // must use the same strings.
    String groupID = "GroupId";
    String groupParent = "GroupParentId";
    String orgID = "OrgId";
    String groupParentOrgId = "GroupParentOrgId";
    String groupRetired = "GroupRetired";


    String g_IDColumn = getColumnName(Group.ID_PROP.get());
    String g_retiredColumn = Retireable.RETIRED_DYNPROP.getColumnName();

    // In the organization link table the owner column holds the organization id and the foreign
    // column holds the group id. In the parent link table the owner column holds the child group
    // and the foreign column holds the parent, as the joins below use them.
    String og_ownerIDColumn = getParentLink(edgeLinkOrgToGroup);
    String og_foreignEntityIDColumn = getChildLink(edgeLinkOrgToGroup);
    String pg_ownerIDColumn = getParentLink(edgeLinkGroupToParentGroup);
    String pg_foreignEntityIDColumn = getChildLink(edgeLinkGroupToParentGroup);

    // PGG is a second alias of the group table standing for the parent group, used only to read
    // the parent's organization.
    String pgg_IDColumn = getColumnName(Group.ID_PROP.get());
    String pgg_organizationIDColumn = getColumnName(Group.ORGANIZATION_PROP.get());

    sb.append("SELECT T.").append(groupID);
    sb.append(", T.").append( groupParent );
    sb.append(", T.").append( orgID );
    sb.append(", T.").append( groupRetired );
    sb.append(", T.").append( groupParentOrgId );
    sb.append(" FROM (SELECT PG.").append(pg_foreignEntityIDColumn).append(' ').append( groupParent );
    sb.append(", OG.").append(og_ownerIDColumn).append(' ').append( orgID );
    sb.append(", G.").append(g_IDColumn).append(' ').append( groupID );
    sb.append(", PGG.").append(pgg_organizationIDColumn).append(' ').append( groupParentOrgId );
    sb.append(", G.").append(g_retiredColumn).append(' ').append( groupRetired );
    sb.append(" FROM ").append(groupTableName).append(" G LEFT OUTER JOIN ");
    sb.append(orggroupTableName).append(" OG ON G.").append(g_IDColumn);
    sb.append(" = OG.").append(og_foreignEntityIDColumn);
    sb.append(" LEFT OUTER JOIN ").append(parentgroupTableName).append(" PG ON G.");
    sb.append(g_IDColumn).append(" = PG.").append(pg_ownerIDColumn);
    sb.append(" LEFT OUTER JOIN ").append(groupTableName).append(" PGG ON PG.");
    sb.append(pg_foreignEntityIDColumn).append(" = PGG.").append(pgg_IDColumn);

    // Only unretired groups are examined; the zero literal comes from PCDatabaseDependencies
    // instead of being written inline.
    sb.append(" WHERE G.").append(g_retiredColumn).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString());
    // Groups that have neither a parent nor are the root group of an organization.
    sb.append(") T WHERE (");
    // For example, a group with no parent link and no root-group link gives GroupParentId and
    // OrgId both NULL and is reported.
    sb.append("T.").append( groupParent ).append(" IS NULL AND T.").append( orgID  ).append(" IS NULL)");

    // Root groups of an organization that also have a parent in that same organization.
    sb.append(" or ");
    // A group that is the root of organization O and whose parent is also in O is reported; if the
    // parent is in another organization, or the group is not a root, it passes.
    sb.append("(T.").append( groupParent ).append(" IS NOT NULL AND T.").append( orgID ).append(" IS NOT NULL AND T.").append( orgID ).append(" = ");
    sb.append("T.").append( groupParentOrgId ).append(")");

    DisplayKey displayMsg = new DisplayKey("Java.DBCheck.RootGroupHasParentOrGroupIsNeitherRootNorHasParentMsg");

    return new SQLCheck( sb.toString(), displayMsg.localize(), false, null, null, Group.TYPE.get(), null );
  }

  /**
   * Column in the edge link's join table that points to the owning entity.
   */
  private String getParentLink(IEdgeLinkPropertyInfo edgeLink){
    return TableMetadata.getColumnMetadata(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getOwnerLinkProperty()).getColumnName();
  }

  /**
   * Column in the edge link's join table that points to the linked (foreign) entity.
   */
  private String getChildLink(IEdgeLinkPropertyInfo edgeLink){
    return TableMetadata.getColumnMetadata(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getForeignEntityLinkProperty()).getColumnName();
  }

}
