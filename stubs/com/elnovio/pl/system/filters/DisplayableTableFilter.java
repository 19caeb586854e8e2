// Stand-in for the host platform's DisplayableTableFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

public class DisplayableTableFilter {
}
