// Stand-in for the host platform's ISolrQueryMapper: only the members this code base calls.
package gw.solr.mapper;

import gw.lang.reflect.IType;
import gw.xsd.config.solr_search_config.DataProperty;
import java.util.List;

public interface ISolrQueryMapper<T> {
  default IType getIntrinsicType() {
    return null;
  }

  default String mapQuery(List<DataProperty> queryDataProperties, IDataHolder solrResult) {
    return null;
  }
}
