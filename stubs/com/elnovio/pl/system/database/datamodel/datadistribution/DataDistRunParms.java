// Stand-in for the host platform's DataDistRunParms: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel.datadistribution;

public class DataDistRunParms {
}
