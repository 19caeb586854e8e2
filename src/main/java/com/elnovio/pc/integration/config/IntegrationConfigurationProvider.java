package com.elnovio.pc.integration.config;

import entity.IntegrationConfiguration;

import gw.entity.IEntityType;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.Map;

/**
 * Implementations of this interface are used to return {@link IntegrationConfiguration} of a particular type.
 */
public interface IntegrationConfigurationProvider {

  /**
   * Returns the {@link IntegrationConfiguration} associated with the given entity type.
   * @param <T>  type of the requested {@link IntegrationConfiguration}
   * @param entityType the configuration entity type
   * @return the configuration bean, null if none exists.
   */
  public <T extends IntegrationConfiguration>  T getConfiguration(EntityTypeReference<T> entityType);

  
  /**
   * Returns all configurations mapped against respective entity types.
   * @return a map of {@link IntegrationConfiguration} against respective entity type among Integration entity hierarchy.
   */
  public Map<IEntityType, IntegrationConfiguration> getAllConfigurations();
}
