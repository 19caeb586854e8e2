/*
 * Declares a message transport, also an initializable plugin, with one handler each for policy
 * period creation, change and deletion and for contact and policy address changes, each given the
 * message context.
 */
package gw.plugin.solr;

import entity.MessageContext;
import entity.PolicyPeriod;

import gw.plugin.InitializablePlugin;
import gw.plugin.messaging.MessageTransport;

import java.util.Set;

public interface ISolrMessageTransportPlugin extends MessageTransport, InitializablePlugin {
	public void handlePeriodCreatedEvent(MessageContext context);
	
	public void handlePeriodChangedEvent(MessageContext context);
	
	/**
	 * Only the deletion handler also receives the set of PolicyPeriod entities that were deleted.
	 */
	public void handlePeriodDeletedEvent(MessageContext context, Set<PolicyPeriod> deletedPeriods);
	
	public void handleContactChangedEvent(MessageContext context);
	
	public void handlePolicyAddressChangedEvent(MessageContext context);
}
