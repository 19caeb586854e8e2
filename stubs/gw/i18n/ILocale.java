// Stand-in for the host platform's ILocale: only the members this code base calls.
package gw.i18n;

public interface ILocale {
}
