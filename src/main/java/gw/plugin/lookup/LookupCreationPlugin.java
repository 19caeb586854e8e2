package gw.plugin.lookup;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.LookupTableDefinition;

import gw.lang.PublishInGosu;

import java.util.List;

/**
 * Adds validation to the source lookup methods. Each check returns its findings as a list of
 * strings and has no side effects.
 */
@PublishInGosu
public interface LookupCreationPlugin extends InternalPlugin, SourceLookupMethods {

  /**
   * Perform no-side-effects validation on all lookup sources.
   */
  public List<String> validateAllLookups();

  /**
   * Perform no-side-effects validation on a single lookup definition.
   */
  public List<String> validateLookup(LookupTableDefinition definition);
}
