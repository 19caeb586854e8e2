// Stand-in for the host platform's QuickjumpConfigImpl: only the members this code base calls.
package com.elnovio.pl.web.navigator;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.Startable;
import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigator.commands.SuCommand;
import gw.api.quickjump.EntityViewCommand;
import gw.api.quickjump.contextual.PCContextualCommand;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The quick-jump box: the commands that config/quickjump/quickjump.properties names (word =
 * command class, made with the word as its display name), read when the server starts and again
 * on reload, and the entry that runs what a user types ("Account 1230001").
 */
public class QuickjumpConfigImpl implements Startable {
  static final String CONFIG = "config/quickjump/quickjump.properties";

  private volatile Map<String, Object> _commands = Collections.emptyMap();

  /** Reads the configuration into the server's quick-jump box; with reload false, only if it is not read yet. */
  public static void init(boolean b) {
    QuickjumpConfigImpl config = PLDependencies.getQuickjumpConfig();
    if (b || config._commands.isEmpty()) {
      config.load();
    }
  }

  @Override
  public void start() {
    load();
  }

  void load() {
    Properties properties = new Properties();
    try (InputStream in = QuickjumpConfigImpl.class.getClassLoader().getResourceAsStream(CONFIG)) {
      if (in == null) {
        throw new IllegalStateException("No quick-jump configuration " + CONFIG);
      }
      properties.load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    Map<String, Object> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    for (String name : properties.stringPropertyNames()) {
      String className = properties.getProperty(name).trim();
      try {
        commands.put(name, Class.forName(className).getConstructor(String.class).newInstance(name));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Quick-jump command " + name + ": cannot make " + className, e);
      }
    }
    _commands = commands;
  }

  /** The command of that name, or null. */
  public Object getCommand(String name) {
    return _commands.get(name);
  }

  /** Runs what the user typed, where nothing is open. */
  public Destination evaluate(String text) {
    return evaluate(text, null);
  }

  /**
   * Runs what the user typed: the first word names the command, the rest are its arguments. A
   * contextual command opens its page for the object that is open (context). Answers where to go,
   * or null for a command that only does something.
   */
  public Destination evaluate(String text, Object context) {
    String[] words = text.trim().split("\\s+");
    Object command = getCommand(words[0]);
    String[] args = Arrays.copyOfRange(words, 1, words.length);
    if (command instanceof EntityViewCommand && ((EntityViewCommand) command).isPermitted()) {
      return ((EntityViewCommand) command).evaluate(args);
    }
    if (command instanceof PCContextualCommand) {
      PCContextualCommand contextual = (PCContextualCommand) command;
      return new Destination(contextual.getTargetPage(), contextual.getTargetArguments(context));
    }
    if (command instanceof SuCommand) {
      ((SuCommand) command).evaluate(words[0], args, null, null, null);
      return null;
    }
    throw new IllegalArgumentException("No quick-jump command \"" + words[0] + "\" that the user may run");
  }

  /** What the box offers while the user types the argument of a command ("Account 123"). */
  public List<String> getCompletions(String text) {
    String[] words = text.trim().split("\\s+", 2);
    Object command = getCommand(words[0]);
    if (words.length < 2 || !(command instanceof EntityViewCommand) || !((EntityViewCommand) command).isPermitted()) {
      return Collections.emptyList();
    }
    return ((EntityViewCommand) command).complete(words[1]);
  }
}
