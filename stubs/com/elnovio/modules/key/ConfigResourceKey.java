// Stand-in for the host platform's ConfigResourceKey: only the members this code base calls.
package com.elnovio.modules.key;

import java.io.File;
import java.util.function.BiFunction;

/**
 * A named configuration resource. The stand-in resolves its path against the configuration root,
 * src/main/resources unless the system property "gw.config.root" names another folder.
 */
public abstract class ConfigResourceKey {
  private final String _name;
  private final String _path;

  protected ConfigResourceKey(String name, String path) {
    _name = name;
    _path = path;
  }

  public String getName() {
    return _name;
  }

  public String getPath() {
    return _path;
  }

  protected File resolve() {
    String path = _path.startsWith("/") ? _path.substring(1) : _path;
    return new File(System.getProperty("gw.config.root", "src/main/resources"), path);
  }

  public static class Builder<K extends ConfigResourceKey> {
    private final String _name;
    private final String _path;
    private final BiFunction<String, String, K> _maker;

    public Builder(String name, String path, BiFunction<String, String, K> maker) {
      _name = name;
      _path = path;
      _maker = maker;
    }

    public Builder<K> required() {
      return this;
    }

    public Builder<K> locked() {
      return this;
    }

    public K build() {
      return _maker.apply(_name, _path);
    }
  }
}
