// Stand-in for the host platform's IAccountSyncablePlugin: only the members this code base calls.
package gw.plugin.account;

public class IAccountSyncablePlugin {
}
