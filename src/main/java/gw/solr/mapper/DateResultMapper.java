/*
 * Maps a Solr query result to a Date. It first reads the first result field as a Date; if that
 * gives null, it reuses the inherited copy mapping, turns the result into a string and parses that
 * string. The static block initializes the Gosu class path, and getIntrinsicType reports the
 * runtime Gosu type.
 */
package gw.solr.mapper;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xsd.config.solr_search_config.DataProperty;
import gw.xsd.config.solr_search_config.ResultField;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class DateResultMapper extends Copy implements ISolrQueryResultMapper, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  @Override
  public Object mapQueryResult(List<ResultField> queryResultFields, List<DataProperty> criteriaProperties,
      IDataHolder dataHolder, IResultHolder solrResult) {
    try {
      // Only the first result field is read, so an empty field list throws, and that exception
      // passes out unchanged through rethrow.
      Date d = (Date) solrResult.lookup(ClassLazyTypeResolver.Date, queryResultFields.get(0));
      if (d == null) {
        Object o = super.mapQueryResult(queryResultFields, criteriaProperties, dataHolder, solrResult);
        String s = o instanceof String ? (String) o : (o != null ? CommonServices.getCoercionManager().makeStringFrom(o) : null);
        // A null or blank string gives null rather than a parse error; a string the parser rejects
        // raises its ParseException unwrapped.
        d = s != null && CoreStringEnhancement.isHasContent(s) ? ((DateFormat) BuildDate.DATE_PARSER.get()).parse(s) : null;
      }
      return d;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // Rethrows checked exceptions (e.g. from date parsing) without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
