// Stand-in for the host platform's AllTableFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

public class AllTableFilter {
}
