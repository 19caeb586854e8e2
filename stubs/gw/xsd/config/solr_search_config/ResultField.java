// Stand-in for the host platform's ResultField: only the members this code base calls.
package gw.xsd.config.solr_search_config;

public class ResultField {
}
