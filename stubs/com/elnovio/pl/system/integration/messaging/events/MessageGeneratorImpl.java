// Stand-in for the host platform's MessageGeneratorImpl: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.events;

public class MessageGeneratorImpl {
}
