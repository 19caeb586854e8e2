// Stand-in for the host platform's DisplayKey: a display key, resolved from display.properties in src/main/resources (a missing key answers the key itself).
package com.elnovio.pl.system.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

public class DisplayKey {
  private static final String DISPLAY_KEYS_FILE = "display.properties";
  private static volatile Properties _displayKeys;

  private final String _key;

  public DisplayKey(String key) {
    _key = key;
  }

  public String getTag() {
    return _key;
  }

  /** The text of the key with its {0}, {1}, ... placeholders filled from the arguments. */
  public String localize(Object... args) {
    String text = displayKeys().getProperty(_key);
    if (text == null) {
      return _key;
    }
    return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
  }

  @Override
  public String toString() {
    return localize();
  }

  static Properties displayKeys() {
    Properties keys = _displayKeys;
    if (keys == null) {
      keys = new Properties();
      InputStream in = DisplayKey.class.getClassLoader().getResourceAsStream(DISPLAY_KEYS_FILE);
      if (in != null) {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
          keys.load(reader);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
      _displayKeys = keys;
    }
    return keys;
  }
}
