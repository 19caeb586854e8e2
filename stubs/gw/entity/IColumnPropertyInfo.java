// Stand-in for the host platform's IColumnPropertyInfo: only the members this code base calls.
package gw.entity;

public interface IColumnPropertyInfo extends IEntityPropertyInfo {
}
