/*
 * Group finder that adds branch-group queries, where branch groups are groups whose branch code is
 * not null. init registers one shared instance as both the PL group finder and the PC group
 * finder, so both lookups return the same object. The branch search in
 * GroupSearchCriteriaCoreExtMethodsImpl reaches findBranchGroupsByCriteria through the PC
 * registration.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.domain.community.PCGroupFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.domain.community.impl.GroupFinderImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Group;
import entity.GroupSearchCriteria;
import entity.Organization;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;

public class PCGroupFinderImpl extends GroupFinderImpl implements PCGroupFinder
{

    public static void init() {
        PCGroupFinderImpl pcGroupFinder = new PCGroupFinderImpl();
        PLDependencies.setGroupFinder(pcGroupFinder);
        PCDependencies.setPCGroupFinder(pcGroupFinder);
    }

  @Override
  public IQueryBeanResult<Group> findBranchGroups()
  {
    Query<Group> q = Queries.createQuery( Group.TYPE.get() );
    // Selects every group with a non-null branch code, whatever its organization.
    q.compare(Group.BRANCHCODE_PROP.get(), Relop.NotEquals, null);
    return q.select();
  }

  @Override
  public IQueryBeanResult<Group> findBranchGroupsByCriteria( GroupSearchCriteria criteria )
  {
     Query<Group> q = Queries.createQuery( Group.TYPE.get() );
    // The search is limited to the carrier organization's groups; of the criteria, only branch
    // code and branch name are used, and each is a case-insensitive substring match, so "east"
    // matches "North East".
    q.compare(Group.ORGANIZATION_PROP.get(), Relop.Equals, Organization.finder.findCarrierOrganization());
    if( criteria.getBranchCode() != null )
    {
      // The added parameter on contains(..) is a boolean and if true causes the query to be case insensitive.
      q.contains(Group.BRANCHCODE_PROP.get(), criteria.getBranchCode(), true);
    }
    if( criteria.getBranchName() != null )
    {
      q.contains(Group.NAME_PROP.get(), criteria.getBranchName(), true);
    }
    // This non-null branch code test applies even when no branch code was given, so groups without
    // one are never returned.
    q.compare(Group.BRANCHCODE_PROP.get(), Relop.NotEquals, null);
    return q.select();
  }
}
