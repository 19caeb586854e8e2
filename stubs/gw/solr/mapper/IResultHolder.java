// Stand-in for the host platform's IResultHolder: only the members this code base calls.
package gw.solr.mapper;

import gw.lang.reflect.LazyTypeResolver;
import gw.xsd.config.solr_search_config.ResultField;
import java.util.Date;

public class IResultHolder {
  public Date lookup(LazyTypeResolver lazyTypeResolver, ResultField resultField) {
    return null;
  }
}
