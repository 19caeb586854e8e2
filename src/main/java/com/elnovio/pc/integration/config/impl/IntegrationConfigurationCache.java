/*
 * Caches every IntegrationConfiguration row in memory, keyed by each row's concrete entity type,
 * and serves lookups through the IntegrationConfigurationProvider interface. init creates one
 * shared instance and registers it with PCDependencies. createCacheState builds the state, and the
 * cache is flushed whenever a change batch touches IntegrationConfiguration. Reads go through
 * getCacheState, so callers see the map that belongs to the current state.
 */
package com.elnovio.pc.integration.config.impl;

import com.elnovio.pc.integration.config.IntegrationConfigurationProvider;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.cache.CacheChangeBatch;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;
import com.elnovio.pl.system.query.Finder;

import entity.IntegrationConfiguration;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PCConfigParameters;
import gw.entity.IEntityType;
import gw.pl.logging.LoggerCategory;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class IntegrationConfigurationCache extends RarelyChangingBeanDataCache <IntegrationConfigurationCache.CacheState>
    implements IntegrationConfigurationProvider {

  /**
   * This class holds the actual {@link IntegrationConfiguration} mapping.
   */
  protected class CacheState {
    
    /**
     * Keys are concrete intrinsic types and lookup is an exact HashMap match, so asking for a
     * supertype does not return a subtype's configuration.
     */
    private Map<IEntityType, IntegrationConfiguration> configurationsMap = new HashMap<IEntityType, IntegrationConfiguration>();

    /**
     * Adds an {@link IntegrationConfiguration} object to map. The first one added for an entity type is kept.
     * 
     * @param configurationEntityType the configuration's entity type
     * @param configurationBean the configuration
     */
    public void addConfiguration(IEntityType configurationEntityType, IntegrationConfiguration configurationBean) {
      if (configurationsMap.containsKey(configurationEntityType)) {
        LOGGER.error("{}: Only one configuration is supported per integration entity type. More than one configurations found for entity type: {}. Latest updated configuration will be used.",
            getClass(), configurationEntityType);
      } else {
        configurationsMap.put(configurationEntityType, configurationBean);
      }
    }
    
    /**
     * Returns the {@link IntegrationConfiguration} for an integration entity type. 
     * @param entityType the configuration entity type
     */
    @SuppressWarnings("unchecked")
    public <T extends IntegrationConfiguration> T getConfiguration(EntityTypeReference<T> entityType) {
      // The unchecked cast relies on the map holding a bean of the key's own type under each key;
      // a type with no entry returns null.
      return (T) configurationsMap.get(entityType.get());
    }
  
    /**
     * Returns all {@link IntegrationConfiguration} mapped against integration entity type.
     */
    public Map<IEntityType, IntegrationConfiguration>  getAllConfigurations () {
      // This is a read-only view, so callers cannot alter the cached mapping through it.
      return Collections.unmodifiableMap(configurationsMap);
    }
  }

  private static IntegrationConfigurationCache _instance;
  private static final Logger LOGGER = LoggerCategory.CONFIG;
  
  @SuppressWarnings("unchecked")
  public static void init() {
    // The instance is created only once, but it is registered with PCDependencies on every init
    // call.
    if (_instance == null) {
      _instance = new IntegrationConfigurationCache();
    }
    LOGGER.debug("{}: Integration configuration cache instance is created.", IntegrationConfigurationCache.class);
    PCDependencies.setIntegrationConfigurationCache(_instance);
  }

  private IntegrationConfigurationCache() {
    super(IntegrationConfiguration.TYPE, PCConfigParameters.IntegrationCacheMaxDuration);
  }

  @Override
  protected CacheState createCacheState() {
    CacheState state = new CacheState();
    IQueryBeanResult<IntegrationConfiguration> processor = new Finder().baseGetAllInstances(IntegrationConfiguration.TYPE.get());
    // Rows come newest update first, so the entry that addConfiguration keeps for a type is the
    // most recently updated one, and older duplicates are only logged. For example, two rows of
    // one type updated at times 5 and 9 leave the time-9 row in the map.
    processor.orderByDescending(IntegrationConfiguration.UPDATETIME_PROP.get());
    for (IntegrationConfiguration config : processor) {
      state.addConfiguration(config.getIntrinsicType(), config);
    }
    LOGGER.debug("{}: Integration configuration cache initialised.", getClass());
    return state;
  }

  @Override
  protected void cacheChanged(CacheChangeBatch changeBatch) {
    // Changes to other entity types leave the cached state in place.
    if (changeBatch.containsChangesFor(IntegrationConfiguration.TYPE.get()))   {
       flushCaches();
       LOGGER.info("{}: Integration configuration is marked Stale.", getClass());
    }
  }

  @Override
  public <T extends IntegrationConfiguration> T getConfiguration(EntityTypeReference<T> entityType) {
    return getCacheState().getConfiguration(entityType);
  }

  @Override
  public Map<IEntityType, IntegrationConfiguration> getAllConfigurations () {
    return getCacheState().getAllConfigurations();
  }
  
}
