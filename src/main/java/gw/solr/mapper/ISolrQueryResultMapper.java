package gw.solr.mapper;

import gw.xsd.config.solr_search_config.DataProperty;
import gw.xsd.config.solr_search_config.ResultField;

import java.util.List;

/**
 * Maps the fields of one result document to the value of one result property.
 */
public interface ISolrQueryResultMapper {

  Object mapQueryResult(List<ResultField> queryResultFields, List<DataProperty> criteriaProperties,
      IDataHolder dataHolder, IResultHolder solrResult);
}
