// Stand-in for the host platform's IDataHolder: only the members this code base calls.
package gw.solr.mapper;

public class IDataHolder {
}
