// Stand-in for the host platform's MessagingToolsImpl: only the members this code base calls.
package gw.api.webservice.messagingTools;

public class MessagingToolsImpl {
}
