// Stand-in for the host platform's configuration file: the deployment's settings, read from one plain properties file.
package gw.api.system;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * A deployment's settings: config.properties on the class path (src/main/resources), with a
 * system property of the same name over it. A setting that is named nowhere is null.
 */
public final class ConfigSettings {
  static final String FILE = "config.properties";
  private static final Properties FROM_FILE = load();

  private ConfigSettings() {
  }

  public static String get(String name) {
    String value = System.getProperty(name);
    return value != null ? value : FROM_FILE.getProperty(name);
  }

  private static Properties load() {
    Properties properties = new Properties();
    try (InputStream in = ConfigSettings.class.getClassLoader().getResourceAsStream(FILE)) {
      if (in != null) {
        properties.load(in);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return properties;
  }
}
