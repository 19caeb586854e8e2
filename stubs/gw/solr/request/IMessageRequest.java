// Stand-in for the host platform's IMessageRequest: only the members this code base calls.
package gw.solr.request;

public interface IMessageRequest {
}
