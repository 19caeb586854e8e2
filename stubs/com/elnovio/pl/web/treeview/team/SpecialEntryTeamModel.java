// Stand-in for the host platform's SpecialEntryTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

public class SpecialEntryTeamModel {
}
