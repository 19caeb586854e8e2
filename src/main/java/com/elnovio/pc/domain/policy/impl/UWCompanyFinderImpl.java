/*
 * Queries underwriting companies, either all of them or those that are not retired and are
 * licensed for a product in the given jurisdictions as of a date. The license filter is a
 * LicensedState subquery keyed on product public ID and effective date. The finder is made
 * available through PCDependencies by init.
 */
package com.elnovio.pc.domain.policy.impl;

import com.google.common.collect.Lists;
import com.elnovio.pc.domain.policy.UWCompanyFinder;
import com.elnovio.pc.system.dependency.PCDependencies;

import entity.LicensedState;
import entity.UWCompany;

import gw.api.database.DBFunction;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.effdate.EffDatedFinderUtil;
import gw.api.productmodel.Product;

import java.util.Date;
import java.util.Set;

import typekey.Jurisdiction;
import typekey.UWCompanyStatus;

public class UWCompanyFinderImpl implements UWCompanyFinder {

  /**
   * Registers a new finder as the shared UWCompanyFinder, so lookups through PCDependencies see
   * this implementation only after this call.
   */
  public static void init() {
    PCDependencies.setUWCompanyFinder(new UWCompanyFinderImpl());
  }

  @Override
  public IQueryBeanResult<UWCompany> findUWCompanies() {
    Query<UWCompany> q = Queries.createQuery(UWCompany.TYPE.get());
    return q.select();
  }

  @Override
  public IQueryBeanResult<UWCompany> findUWCompaniesByStatesAndProductAndValidOnDate(Set<Jurisdiction> states, boolean allStates, Product product, Date asOfDate) {
    // Keeps companies whose status is not retired and whose ID appears as the company reference of
    // a LicensedState row matched by the subquery.
    Query<UWCompany> q = Queries.createQuery(UWCompany.TYPE.get())
            .compare(UWCompany.STATUS_PROP.get(), Relop.NotEquals, UWCompanyStatus.TC_RETIRED)
            .subselect(UWCompany.ID_PROP.get(), InOperation.CompareIn, licensedStateQuery(states, allStates, product, asOfDate), LicensedState.UWCOMPANY_PROP.get());

    return q.select();
  }

  private Query<LicensedState> licensedStateQuery(Set<Jurisdiction> states, boolean allStates, Product product, Date asOfDate) {
    Query<LicensedState> licensedStateQuery = Queries.createQuery(LicensedState.TYPE.get());
    licensedStateQuery.compare(LicensedState.PRODUCTCODE_PROP.get(), Relop.Equals, product.getPublicID());
    EffDatedFinderUtil.addRestrictionsForEffectiveOnDate(licensedStateQuery, asOfDate);

    // An empty state set adds no state filter at all, and a single state needs no count check, so
    // allStates only matters for two or more states.
    if (states.size() == 1) {
      licensedStateQuery.compare(LicensedState.STATE_PROP.get(), Relop.Equals, states.iterator().next());
    } else if (states.size() > 1) {
      licensedStateQuery.compareIn(LicensedState.STATE_PROP.get(), Lists.newArrayList(states));
      if (allStates) {
        // Only keep companies licensed in every requested state
        licensedStateQuery.having().compare(DBFunction.Count(LicensedState.UWCOMPANY_PROP.get()), Relop.Equals, states.size());
      }
    }

    return licensedStateQuery;
  }

}
