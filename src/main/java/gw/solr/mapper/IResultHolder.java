package gw.solr.mapper;

import gw.lang.reflect.LazyTypeResolver;
import gw.xsd.config.solr_search_config.ResultField;

/**
 * One document of a search result, as the result mappers see it.
 */
public interface IResultHolder {

  /**
   * @return the value stored for the result field, if it is of the given type; null otherwise
   */
  Object lookup(LazyTypeResolver type, ResultField field);
}
