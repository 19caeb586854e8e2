/*
 * Declares queries for UWCompany entities: one for all, one filtered by jurisdictions, product,
 * as-of date and a useOnlyPrimaryState flag.
 */
package com.elnovio.pc.domain.policy;

import entity.UWCompany;

import gw.api.database.IQueryBeanResult;
import gw.api.productmodel.Product;

import java.util.Date;
import java.util.Set;

import typekey.Jurisdiction;

public interface UWCompanyFinder {
  IQueryBeanResult<UWCompany> findUWCompanies();

  IQueryBeanResult<UWCompany> findUWCompaniesByStatesAndProductAndValidOnDate(final Set<Jurisdiction> states, final boolean useOnlyPrimaryState, final Product product, final Date asOf);
}
