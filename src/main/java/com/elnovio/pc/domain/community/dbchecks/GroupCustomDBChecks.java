package com.elnovio.pc.domain.community.dbchecks;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Group;
import entity.Organization;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.webservice.systemTools.DBConsistencyCheckResult;

import java.util.Iterator;

public abstract class GroupCustomDBChecks {

  /**
   * Checks that there are no direct branches (Groups with non-null BranchCode) that doesn't belong to carrier organization
   * since the branches below carrier organization are for other provider organizations
   *
   * @param desc the database check description
   * @return the database consistency check result
   */
  public static DBConsistencyCheckResult checkBranchesUnderCarrier(String desc) {
    // Store start time
    long startTime = PLDependencies.getSystemClock().currentTimeMillis();

    // Without a carrier there is nothing to compare against, so the check fails with a count of 1.
    Organization carrierOrg = PLDependencies.getOrganizationFinder().findCarrierOrganization();
    if(carrierOrg == null){
      // Calculate the time this check took
      long duration = PLDependencies.getSystemClock().currentTimeMillis() - startTime;
      return  new DBConsistencyCheckResult(null, 1, null,
              desc, false, 1, "No carrier organization found in community.",
              duration, null, false);
    }

    // Create the group select query
    Query<Group> branchQuery = buildQueryForCheckBranchesUnderCarrier(carrierOrg);

    // Execute the query
    IQueryBeanResult<Group> processor = branchQuery.select();

    // Get iterator for the group list
    Iterator<Group> nonCarrierBranches = processor.iterator();

    // Calculate the time this check took
    long duration = PLDependencies.getSystemClock().currentTimeMillis() - startTime;

    // Create and populate DBConsistencyCheckResult object
    if (nonCarrierBranches.hasNext()) {
      // We have a branch outside the carrier organization
      Group branch = nonCarrierBranches.next();
      // Create result object
      return  new DBConsistencyCheckResult(null, 1, null,
              desc, false, 1, "Group " + branch + " (id = " +branch.getID().getValue() + ") " +
              "with non-null BranchCode is not part of the carrier organization.",
              duration, null, false);
    } else {
      // Reached only when no offending branch exists. Otherwise only the first offender is
      // reported, with a count of 1, however many there are.
      return  new DBConsistencyCheckResult(null, 1, null,
              desc, true, 0, null,
              duration, null, false);
    }
  }

  /**
   * @param carrierOrg carrier organization in community
   * @return select query to retrieve Group list
   */
  private static Query<Group> buildQueryForCheckBranchesUnderCarrier(Organization carrierOrg) {
    Query<Group> branchQuery = Queries.createQuery(Group.TYPE.get());
    // NotEquals null selects only groups whose BranchCode is set.
    branchQuery.compare(Group.BRANCHCODE_PROP.get(), Relop.NotEquals, null);
    // Any branch group outside the carrier is an offender.
    branchQuery.compare(Group.ORGANIZATION_PROP.get(), Relop.NotEquals, carrierOrg);
    return branchQuery;
  }

}
