/*
 * Renders an HttpServletRequest as multi-line text for logging. The request line details come
 * first, then the cookie, parameter and header sections, each built by its own helper. A null
 * request is tolerated throughout: the scalar fields print null and every section prints "None".
 * Fields within a line are joined by SEPARATOR, and lines end with the platform line separator.
 */
package gw.util;

import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class HttpServletRequestLogger implements IGosuClassObject
{
  static final String SEPARATOR;
  static final String LINE_SEPARATOR;

  static {
    GosuClassPathThing.init();
    SEPARATOR = ", ";
    // Taken from the JVM, so output lines end with \r\n on Windows and \n elsewhere.
    LINE_SEPARATOR = System.lineSeparator();
  }

  public static String logRequest(HttpServletRequest req) {
    StringBuilder sb = new StringBuilder();

    sb.append("PROTOCOL: ").append((req == null ? null : req.getProtocol())).append(LINE_SEPARATOR);
    sb.append("METHOD: ").append((req == null ? null : req.getMethod())).append(LINE_SEPARATOR);
    sb.append("QUERY STRING: ").append((req == null ? null : req.getQueryString())).append(LINE_SEPARATOR);
    sb.append("PATH INFO: ").append((req == null ? null : req.getPathInfo())).append(LINE_SEPARATOR);
    sb.append("PATH TRANSLATED: ").append((req == null ? null : req.getPathTranslated())).append(LINE_SEPARATOR);

    sb.append("COOKIES:").append(LINE_SEPARATOR);
    sb.append(logStringCookies(req));

    sb.append("PARAMETERS:").append(LINE_SEPARATOR);
    sb.append(logStringParameters(req));

    sb.append("HEADERS:").append(LINE_SEPARATOR);
    sb.append(logStringHeaders(req));

    // The builder always holds the section labels at this point, so the "null" branch is never
    // taken.
    return sb.length() > 0 ? sb.toString() : "null";
  }

  static String logStringCookies(HttpServletRequest req) {
    Cookie[] cookies = (req == null) ? null : req.getCookies();
    // A request without cookies gets a single "None" line instead of an empty section.
    if ((cookies == null) || (cookies.length == 0)) {
      return "None".concat(LINE_SEPARATOR);
    }

    StringBuilder sb = new StringBuilder();
    for (Cookie cookie : cookies) {
      sb.append("'name' : '").append((cookie == null ? null : cookie.getName())).append("'").append(SEPARATOR);
      sb.append("'value' : '").append((cookie == null ? null : cookie.getValue())).append("'").append(SEPARATOR);
      sb.append("'domain' : '").append((cookie == null ? null : cookie.getDomain())).append("'").append(SEPARATOR);
      sb.append("'path' : '").append((cookie == null ? null : cookie.getPath())).append("'").append(SEPARATOR);
      sb.append("'max_age' : '").append((cookie.getMaxAge())).append("'").append(SEPARATOR);
      sb.append("'version' : '").append((cookie.getVersion())).append("'").append(SEPARATOR);
      sb.append("'comment': '").append((cookie == null ? null : cookie.getComment())).append("'").append(SEPARATOR);
      // Each cookie is one line of quoted name/value pairs. Only the secure flag ends with a line
      // separator, and one extra blank line follows the last cookie.
      sb.append("'secure' : '").append((cookie == null ? false : cookie.getSecure())).append("'").append(LINE_SEPARATOR);
    }
    sb.append(LINE_SEPARATOR);
    return sb.toString();
  }

  static String logStringHeaders(HttpServletRequest req) {
    StringBuilder sb = new StringBuilder();
    // The loop runs only while the request and its header-name enumeration are non-null and not
    // exhausted, so a null request falls through to the "None" result.
    for (Enumeration headerNames = (req == null) ? null : req.getHeaderNames(); headerNames != null && headerNames.hasMoreElements(); ) {
      String name = (String) headerNames.nextElement();
      sb.append("'").append(name).append("' : ");
      Enumeration values = req.getHeaders(name);
      // A header with no values prints 'null' in quotes, unlike the parameter section, which
      // prints null bare.
      if ((values == null) || !values.hasMoreElements()) {
        sb.append("'null'");
      }
      for (; values != null && values.hasMoreElements(); ) {
        String value = (String) values.nextElement();
        // Every value is followed by a comma, including the last, so two values a and b give
        // 'a','b',.
        sb.append("'").append(value).append("',");
      }
      sb.append(LINE_SEPARATOR);
    }
    return sb.length() > 0 ? sb.toString() : "None".concat(LINE_SEPARATOR);

  }

  static String logStringParameters(HttpServletRequest req) {
    StringBuilder sb = new StringBuilder();
    Map parameterMap = (req == null) ? null : req.getParameterMap();
    Set keySet = (parameterMap == null) ? null : CoreMapEnhancement.getKeys(parameterMap);
    // Each key's String[] values are looked up in the same map. An empty builder after the loop
    // yields the "None" line.
    Iterator keys = ForEachStatementTransformer.makeIterator(keySet, true);
    while (keys != null && keys.hasNext()) {
      String key = (String) keys.next();
      sb.append("'").append(key).append("' : ");
      String[] values = (String[]) parameterMap.get(key);
      // A missing or empty value array prints a bare null, and nothing else follows for that key.
      if ((values == null) || (values.length == 0)) {
        sb.append("null");
      }
      if (values != null) {
        for (String value : values) {
          sb.append("'").append(value).append("',");
        }
      }
      sb.append(LINE_SEPARATOR);
    }
    return sb.length() > 0 ? sb.toString() : "None".concat(LINE_SEPARATOR);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
