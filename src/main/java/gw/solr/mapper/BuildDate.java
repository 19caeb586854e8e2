package gw.solr.mapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Date text as the search server stores it: ISO 8601 in UTC, e.g. "2024-03-01T00:00:00Z".
 */
public class BuildDate {

  /**
   * One parser per thread, since a DateFormat is not thread safe.
   */
  public static final ThreadLocal<DateFormat> DATE_PARSER = ThreadLocal.withInitial(() -> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    format.setLenient(false);
    return format;
  });
}
