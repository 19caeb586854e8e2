// Stand-in for the host platform's PrintSettings: only the members this code base calls.
package gw.api.print;

public class PrintSettings {
  private final com.elnovio.pl.web.print.settings.PrintSettingsImpl _internalSettings = new com.elnovio.pl.web.print.settings.PrintSettingsImpl();

  public com.elnovio.pl.web.print.settings.PrintSettingsImpl getInternalSettings() {
    return _internalSettings;
  }
}
