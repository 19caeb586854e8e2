// Stand-in for the host platform's intrinsic type factory: the entity types are the classes of package entity.
package com.elnovio.commons.metadata.types;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

public class IntrinsicTypeFactory {
  private static final String PACKAGE = "entity";

  public IEntityType getEntityIntrinsicType(String name) {
    IType type = TypeSystem.getByFullNameIfValid(name.contains(".") ? name : PACKAGE + "." + name);
    return type instanceof IEntityType ? (IEntityType) type : null;
  }

  /** Every entity type on the class path. */
  public Set<IEntityType> getAllEntityTypes() {
    TreeSet<String> names = new TreeSet<>();
    try {
      Enumeration<URL> roots = getClass().getClassLoader().getResources(PACKAGE);
      while (roots.hasMoreElements()) {
        URL root = roots.nextElement();
        if ("file".equals(root.getProtocol())) {
          String[] files = new File(root.toURI()).list();
          for (String f : files == null ? new String[0] : files) {
            if (f.endsWith(".class") && !f.contains("$")) {
              names.add(f.substring(0, f.length() - ".class".length()));
            }
          }
        } else if ("jar".equals(root.getProtocol())) {
          Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
          while (entries.hasMoreElements()) {
            String e = entries.nextElement().getName();
            if (e.startsWith(PACKAGE + "/") && e.endsWith(".class") && !e.contains("$") && e.indexOf('/', PACKAGE.length() + 1) < 0) {
              names.add(e.substring(PACKAGE.length() + 1, e.length() - ".class".length()));
            }
          }
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("Cannot list the entity types", e);
    }
    Set<IEntityType> types = new LinkedHashSet<>();
    for (String name : names) {
      IEntityType type = getEntityIntrinsicType(name);
      if (type != null) {
        types.add(type);
      }
    }
    return types;
  }
}
