// Stand-in for the host platform's AbstractIndexDocument: only the members this code base calls.
package gw.solr.request;

public class AbstractIndexDocument {
}
