package gw.solr.mapper;

import gw.xsd.config.solr_search_config.DataProperty;

import java.util.List;

/**
 * Maps search criteria properties to the value of one query term; null leaves the term out.
 */
public interface ISolrQueryMapper<T> {

  T mapQuery(List<DataProperty> queryDataProperties, IDataHolder dataHolder);
}
