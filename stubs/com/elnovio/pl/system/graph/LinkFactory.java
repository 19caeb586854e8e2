// Stand-in for the host platform's LinkFactory: only the members this code base calls.
package com.elnovio.pl.system.graph;

public class LinkFactory {
}
