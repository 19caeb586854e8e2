/*
 * Command that reloads the quick-jump configuration by calling QuickjumpConfigImpl.init(true). It
 * ignores the prefix, arguments, navigator and current location, and writes nothing to out.
 */
package com.elnovio.pc.web.navigator.commands;

import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.Navigator;
import com.elnovio.pl.web.navigator.QuickjumpConfigImpl;
import com.elnovio.pl.web.navigator.commands.SuCommand;

import java.io.Writer;

public class ReloadPCCommandsCommand extends SuCommand {

  public ReloadPCCommandsCommand(String displayName) {
    super(displayName);
  }

  @Override
  public void evaluate(String prefix, String[] args, Navigator navigator, Location currentLocation, Writer out) {
    QuickjumpConfigImpl.init(true);
  }
}
