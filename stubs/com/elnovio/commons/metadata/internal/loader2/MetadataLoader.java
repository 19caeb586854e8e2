// Stand-in for the host platform's MetadataLoader: the typelists of the data model are the classes of the typekey package.
package com.elnovio.commons.metadata.internal.loader2;

import com.elnovio.commons.metadata.schema.dm2.EntityNodeBase;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class MetadataLoader {
  private static final MetadataLoader INSTANCE = new MetadataLoader();
  private static final String TYPEKEY_PACKAGE = "typekey";

  private volatile Set<String> _typelistNames;

  public static MetadataLoader getInstance() {
    return INSTANCE;
  }

  /** The names of the typelists: the top-level classes of the typekey package on the class path. */
  public Set<String> getTypelistNames() {
    Set<String> names = _typelistNames;
    if (names == null) {
      names = new TreeSet<String>();
      try {
        Enumeration<URL> dirs = MetadataLoader.class.getClassLoader().getResources(TYPEKEY_PACKAGE);
        while (dirs.hasMoreElements()) {
          URL url = dirs.nextElement();
          if ("file".equals(url.getProtocol())) {
            String[] files = new File(url.toURI()).list();
            if (files != null) {
              for (String file : files) {
                addClassName(names, file);
              }
            }
          } else if ("jar".equals(url.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
              for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                String entry = entries.nextElement().getName();
                if (entry.startsWith(TYPEKEY_PACKAGE + "/") && entry.indexOf('/', TYPEKEY_PACKAGE.length() + 1) < 0) {
                  addClassName(names, entry.substring(TYPEKEY_PACKAGE.length() + 1));
                }
              }
            }
          }
        }
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      } catch (java.net.URISyntaxException e) {
        throw new IllegalStateException(e);
      }
      _typelistNames = names = Collections.unmodifiableSet(names);
    }
    return names;
  }

  private static void addClassName(Set<String> names, String fileName) {
    if (fileName.endsWith(".class") && fileName.indexOf('$') < 0) {
      names.add(fileName.substring(0, fileName.length() - ".class".length()));
    }
  }

  /** The entity of that name, where the data model (the entity package) has it; else null. */
  public EntityNodeBase getEntity(String name) {
    try {
      Class.forName("entity." + name);
      return new EntityNodeBase();
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
