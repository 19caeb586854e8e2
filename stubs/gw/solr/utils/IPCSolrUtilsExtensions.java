// Stand-in for the host platform's IPCSolrUtilsExtensions: only the members this code base calls.
package gw.solr.utils;

public interface IPCSolrUtilsExtensions {
}
