// Stand-in for the host platform's BuildDate: only the members this code base calls.
package gw.solr.mapper;

public class BuildDate {
  public static Object DATE_PARSER;
}
