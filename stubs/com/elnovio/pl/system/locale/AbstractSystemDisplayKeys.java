// Stand-in for the host platform's AbstractSystemDisplayKeys: only the members this code base calls.
package com.elnovio.pl.system.locale;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Display keys read from "<bundle name>.properties" on the class path, and for another language
 * from "<bundle name>_<language>.properties". A value is a template whose {0}, {1}, ... take the
 * arguments.
 */
public abstract class AbstractSystemDisplayKeys implements SystemDisplayKeys {
  private final Map<String, Properties> _bundles = new ConcurrentHashMap<>();

  public String getDisplayKeyBundleName() {
    return "display";
  }

  public String resolve(String key, Object... arguments) {
    String template = bundle(null).getProperty(key);
    return template == null ? missingDisplayKeyValue(key, arguments) : resolveForDefaultLanguage(template, arguments);
  }

  public String resolveForLanguage(String key, String languageCode, Object... arguments) {
    String template = bundle(languageCode).getProperty(key);
    if (template == null) {
      template = bundle(null).getProperty(key);
      return template == null ? missingDisplayKeyValue(key, arguments) : resolveForNotInNonDefaultLanguage(template, arguments);
    }
    return resolveForDefaultLanguage(template, arguments);
  }

  /** The value of the key in the default language. */
  @Override
  public String resolveForDefaultLanguage(String key) {
    return resolve(key);
  }

  public String resolveForDefaultLanguage(String resolvedTextTemplate, Object[] arguments) {
    return arguments == null || arguments.length == 0 ? resolvedTextTemplate : MessageFormat.format(resolvedTextTemplate, arguments);
  }

  protected String resolveForNotInNonDefaultLanguage(String resolvedTextTemplate, Object... arguments) {
    return resolveForDefaultLanguage(resolvedTextTemplate, arguments);
  }

  /**
   * A key that is not there answers the key itself.
   */
  protected String missingDisplayKeyValue(String key, Object[] arguments) {
    return key;
  }

  @Override
  public void clearDisplayKeyMap() {
    _bundles.clear();
  }

  private Properties bundle(String languageCode) {
    String name = getDisplayKeyBundleName() + (languageCode == null ? "" : "_" + languageCode) + ".properties";
    return _bundles.computeIfAbsent(name, n -> {
      Properties properties = new Properties();
      try (InputStream in = AbstractSystemDisplayKeys.class.getClassLoader().getResourceAsStream(n)) {
        if (in != null) {
          properties.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
        }
      } catch (IOException e) {
        throw new RuntimeException("Cannot read display keys " + n, e);
      }
      return properties;
    });
  }
}
