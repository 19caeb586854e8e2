package com.elnovio.pc.domain.systables;

import com.elnovio.pc.system.config.PCTypeloaderConfigResourceKeys;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.plugin.systable.verifier.Verifier;
import gw.xml.parser2.PLXMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One system table file of the system tables definition, e.g.
 * {@code <FileDefinition name="uw_companies.xml" entities="UWCompany" verifiers="gw.systables.verifier.UWCompanyVerifier"/>}:
 * the file (in the system tables directory), the entity types it holds, the verifiers that check
 * it, and whether it is managed outside the server.
 */
public class FileDefinition extends PLXMLNode {

  public FileDefinition() {
  }

  public String getName() {
    return getAttributeValue("name");
  }

  public File getFile() {
    return new File(PCTypeloaderConfigResourceKeys.SYSTABLES_DIR.getFile(), getName());
  }

  public List<IEntityType> getAllEntityTypes() {
    List<IEntityType> types = new ArrayList<IEntityType>();
    for (String entityName : split(getAttributeValue("entities"))) {
      types.add((IEntityType) TypeSystem.getByFullName("entity." + entityName));
    }
    return types;
  }

  public Iterable<Verifier> getVerifiers() {
    List<Verifier> verifiers = new ArrayList<Verifier>();
    for (String className : split(getAttributeValue("verifiers"))) {
      try {
        verifiers.add((Verifier) Class.forName(className).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create the verifier " + className + " of " + getName(), e);
      }
    }
    return verifiers;
  }

  public boolean isExternallyManaged() {
    return Boolean.parseBoolean(getAttributeValue("externallyManaged"));
  }

  private static String[] split(String list) {
    return list == null || list.trim().isEmpty() ? new String[0] : list.trim().split("\\s*,\\s*");
  }
}
