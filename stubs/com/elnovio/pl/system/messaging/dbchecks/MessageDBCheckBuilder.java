// Stand-in for the host platform's MessageDBCheckBuilder: only the members this code base calls.
package com.elnovio.pl.system.messaging.dbchecks;

public class MessageDBCheckBuilder {
}
