// Stand-in for the host platform's AccountHolder: only the members this code base calls.
package gw.pc.account.entity;

public interface AccountHolder {
}
