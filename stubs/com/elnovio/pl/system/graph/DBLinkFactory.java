// Stand-in for the host platform's DBLinkFactory: only the members this code base calls.
package com.elnovio.pl.system.graph;

public class DBLinkFactory extends LinkFactory {
}
