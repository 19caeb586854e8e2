// Stand-in for the host platform's EntitySourceWrapper: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import com.elnovio.pl.system.entity.EntitySource;

public class EntitySourceWrapper extends EntitySource {
}
