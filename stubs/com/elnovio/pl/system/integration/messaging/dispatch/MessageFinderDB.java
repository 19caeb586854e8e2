// Stand-in for the host platform's MessageFinderDB: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.dispatch;

public class MessageFinderDB {
}
