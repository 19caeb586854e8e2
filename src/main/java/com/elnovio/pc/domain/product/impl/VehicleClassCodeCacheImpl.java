/*
 * Keeps vehicle class code search state in a RarelyChangingBeanDataCache refreshed on the group
 * cache interval. init creates one shared instance on first call and registers it with
 * PCDependencies. getResults hands the criteria to the current cache state. That state is built by
 * loading every VehicleClassCode and VehicleIndustryCode and passing both lists to the configured
 * factory plugin, which decides how searches are answered.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.commons.util.CollectionUtil;
import com.elnovio.pc.domain.product.VehicleClassCodeCache;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;
import com.elnovio.pl.system.query.Finder;

import entity.VehicleClassCode;
import entity.VehicleIndustryCode;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQueryBeanResult;
import gw.api.domain.VehicleClassCodeCacheState;
import gw.api.domain.VehicleClassCodeSearchCriteria;
import gw.api.domain.VehicleClassCodeSearchResult;
import gw.api.system.PLConfigParameters;
import gw.plugin.Plugins;
import gw.plugin.search.VehicleClassCodeCacheFactoryPlugin;

import java.util.List;

/**
 * Implementation of the VehicleClassCodeCache interface, caching Vehicle Class Code values.
 */
public class VehicleClassCodeCacheImpl extends RarelyChangingBeanDataCache implements VehicleClassCodeCache
{
  /**
   * Created by the first init call and reused on later calls.
   */
  private static VehicleClassCodeCacheImpl _instance = null;

  private final Finder _finder;

  private VehicleClassCodeCacheImpl()
  {
    super(VehicleClassCode.TYPE, PLConfigParameters.GroupCacheRefreshIntervalSecs);
    _finder = new Finder();
  }

  /**
   * Lets a different Finder be supplied for the loads in createCacheState; the private constructor
   * always uses a new Finder.
   */
  VehicleClassCodeCacheImpl(Finder finder)
  {
    super(VehicleClassCode.TYPE, PLConfigParameters.GroupCacheRefreshIntervalSecs);
    _finder = finder;
  }

  public static void init()
  {
    if (_instance == null)
    {
      _instance = new VehicleClassCodeCacheImpl();
    }
    // Registration runs on every call, including repeated ones, always with the same instance.
    PCDependencies.setVehicleClassCodeCache(_instance);
  }

  public VehicleClassCodeSearchResult[] getResults(VehicleClassCodeSearchCriteria criteria)
  {
    // The cast assumes the state built in createCacheState, which comes from the plugin, is a
    // VehicleClassCodeCacheState.
    VehicleClassCodeCacheState state = (VehicleClassCodeCacheState) getCacheState();
    return state.getResults(criteria);
  }

  @Override
  protected Object createCacheState() throws Exception
  {
    VehicleClassCodeCacheFactoryPlugin cachePlugin = (VehicleClassCodeCacheFactoryPlugin) Plugins.get(VehicleClassCodeCacheFactoryPlugin.class);
    IQueryBeanResult<VehicleClassCode> allCodes = _finder.baseGetAllInstances(VehicleClassCode.TYPE.get());
    // Rows are loaded through the global bean cache and update it.
    allCodes.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    // Each result is read fully into a list before the plugin is called, so the plugin gets
    // complete lists rather than live query results.
    List<VehicleClassCode> allCodesList = CollectionUtil.buildListFromIterator(allCodes.iterator());

    IQueryBeanResult<VehicleIndustryCode> industryCodes = _finder.baseGetAllInstances(VehicleIndustryCode.TYPE.get());
    industryCodes.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    List<VehicleIndustryCode> industryCodeList = CollectionUtil.buildListFromIterator(industryCodes.iterator());

    return cachePlugin.createCacheState(allCodesList, industryCodeList);
  }


}
