// Stand-in for the host platform's SuCommand: only the members this code base calls.
package com.elnovio.pl.web.navigator.commands;

import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.Navigator;
import java.io.Writer;

public class SuCommand {
  private final String _displayName;

  public SuCommand(String displayName) {
    _displayName = displayName;
  }

  public void evaluate(String prefix, String[] args, Navigator navigator, Location currentLocation, Writer out) {
  }
}
