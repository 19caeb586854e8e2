// Stand-in for the host platform's MessageTransport: only the members this code base calls.
package gw.plugin.messaging;

public interface MessageTransport {
}
