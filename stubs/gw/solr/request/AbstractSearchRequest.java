// Stand-in for the host platform's AbstractSearchRequest: only the members this code base calls.
package gw.solr.request;

public class AbstractSearchRequest<T> {
}
