// Stand-in for the host platform's ISolrQueryResultMapper: only the members this code base calls.
package gw.solr.mapper;

public interface ISolrQueryResultMapper {
}
