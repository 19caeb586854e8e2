// Stand-in for the host platform's ActivityDBCheckBuilder: only the members this code base calls.
package com.elnovio.pl.domain.activity.dbchecks;

public class ActivityDBCheckBuilder {
}
