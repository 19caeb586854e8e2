/*
 * Default result mapper: it gives the stored value of the first ResultField as it is.
 */
package gw.solr.mapper;

import gw.lang.reflect.ClassLazyTypeResolver;
import gw.xsd.config.solr_search_config.DataProperty;
import gw.xsd.config.solr_search_config.ResultField;

import java.util.List;

/**
 * Copies the stored value of the first result field unchanged.
 */
public class Copy implements ISolrQueryResultMapper {

  @Override
  public Object mapQueryResult(List<ResultField> queryResultFields, List<DataProperty> criteriaProperties,
      IDataHolder dataHolder, IResultHolder solrResult) {
    // Asking for Object accepts any stored value, and a missing field reads as null; a Result with
    // no ResultField makes get(0) throw IndexOutOfBoundsException.
    return solrResult.lookup(ClassLazyTypeResolver.Object, queryResultFields.get(0));
  }
}
