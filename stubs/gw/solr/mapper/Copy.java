// Stand-in for the host platform's Copy: only the members this code base calls.
package gw.solr.mapper;

import gw.lang.reflect.IType;
import gw.xsd.config.solr_search_config.DataProperty;
import gw.xsd.config.solr_search_config.ResultField;
import java.util.List;

public class Copy {
  public IType getIntrinsicType() {
    return null;
  }

  public Object mapQueryResult(List<ResultField> queryResultFields, List<DataProperty> criteriaProperties, IDataHolder dataHolder, IResultHolder solrResult) {
    return null;
  }
}
