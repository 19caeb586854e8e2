package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.IndustryCodeFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.IndustryCode;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.effdate.EffDatedFinderUtil;

import typekey.IndustryCodeType;

/**
 * There is a single instance, registered with PCDependencies by init. The private constructor
 * leaves init as the only way to create one.
 */
public class IndustryCodeFinderImpl implements IndustryCodeFinder
{
  public static void init()
  {
    PCDependencies.setIndustryCodeFinder( new IndustryCodeFinderImpl() );
  }

  private IndustryCodeFinderImpl()
  {
  }

  /**
   * Helper method for finding the list of {@link entity.IndustryCode} for a particular {@link typekey.IndustryCodeType}.
   * @param domain the domain value, the type of industry code
   */
  @Override
  public IQueryBeanResult<IndustryCode> findIndustryCodesByType(IndustryCodeType domain)
  {
    Query<IndustryCode> q = Queries.createQuery(IndustryCode.TYPE.get());
    q.compare(IndustryCode.DOMAIN_PROP.get(), Relop.Equals, domain);
    IQueryBeanResult<IndustryCode> processor = q.select();
    // Rows are loaded through the global bean cache and written back into it, so repeated lookups
    // of the same type can be served from the cache.
    processor.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    return processor;
  }

  /**
   * Finds a single {@link IndustryCode} for a particular {@link IndustryCodeType} and code text.
   * @param code the code text of interest
   * @param domain the code type
   * @param effectiveDated whether to restrict to codes effective today
   * @return the code
   */
  @Override
  public IndustryCode findIndustryCodeByCodeAndType(String code, IndustryCodeType domain, boolean effectiveDated)
  {
    Query<IndustryCode> q = Queries.createQuery(IndustryCode.TYPE.get());
    q.compare(IndustryCode.DOMAIN_PROP.get(), Relop.Equals, domain);
    q.compare(IndustryCode.CODE_PROP.get(), Relop.Equals, code);
    if( effectiveDated )
    {
      // Today is trimmed to the start of the day, so the restriction does not depend on the
      // current time of day.
      EffDatedFinderUtil.addRestrictionsForEffectiveOnDate(q, DateTimeUtil.trimToDay(DateTimeUtil.getTodaysDate()));
    }
    // Expects at most one code for each domain and code pair. Returns null when nothing matches.
    return (IndustryCode) q.select().getAtMostOneRow();
  }
}
