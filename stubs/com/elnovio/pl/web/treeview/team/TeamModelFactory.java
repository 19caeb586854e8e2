// Stand-in for the host platform's TeamModelFactory: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

public interface TeamModelFactory {
}
