package gw.solr.mapper;

import gw.xsd.config.solr_search_config.DataProperty;

/**
 * The search criteria a query is built from, as the query mappers see them.
 */
public interface IDataHolder {

  /**
   * @return the value of the criteria property
   */
  Object lookup(DataProperty property);
}
