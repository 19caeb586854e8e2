// Stand-in for the host platform's IBeforeUpgradeColumnRef: only the members this code base calls.
package gw.api.database.upgrade.before;

public interface IBeforeUpgradeColumnRef {
}
