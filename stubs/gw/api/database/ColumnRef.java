// Stand-in for the host platform's ColumnRef: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityPropertyInfo;

public class ColumnRef implements IEntityPropertyInfo {
}
