package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.system.dependency.ImInUrData;
import com.elnovio.pl.system.dependency.Startable;
import com.elnovio.pl.system.exception.TransactionException;

import gw.api.database.IQueryBeanResult;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelClass;
import gw.entity.IEntityType;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Gateway to the Product Model data.
 */
public interface ProductModel extends Startable, ImInUrData {
  /**
   * No method of this interface takes a chunk size, so callers apply this value themselves.
   */
  public static final int DEFAULT_CHUNK_SIZE = 1024;

  public IQueryBeanResult[] resolveTypes(final Collection<IEntityType> allTypes);

  public <T extends ProductModelClass> T getPattern(final String s, final Class<T> c);

  public <T extends ProductModelClass> T getPatternByCodeIdentifier(final String codeIdentifier, final Class<T> patternClass);

  /**
   * @param qualifiedCodeId "<ProductCode>-<PatternCodeIdentifier>"
   * @param patternClass Product model class pattern
   * @param <T> Product model class pattern
   * @return The publicID that matches the ProductCode and the PatternCodeIdentifier
   */
  public <T extends ProductModelClass> String getPublicIdForCodeIdentifier(String qualifiedCodeId, Class<T> patternClass);

  /**
   * The wildcard means the collection may hold subtypes of the requested class.
   */
  public <T extends ProductModelClass> Collection<? extends T> getAllInstances(Class<T> aClass);

  public List<? extends ClausePattern> getClausePatternsForEntity(final String s);

  public List<? extends ClausePattern> getClausePatternsInCategory(String categoryCode);

  public List<? extends ClausePattern> getClausePatternsForPolicyLinePattern(final PolicyLinePattern policyLinePattern);

  public boolean isServerMode();

  public File getLookupsFile(File dir);

  /**
   * Each context is bound to one entity, policy line pattern and target date; request a new one
   * when any of them changes.
   */
  public ClauseAvailabilityContext getClauseAvailabilityContext(LookupRoot entity, PolicyLinePattern policyLinePattern, Date targetDate);

  /**
   * Scoped the same way as the clause context, but for cov term patterns.
   */
  public CovTermAvailabilityContext getCovTermAvailabilityContext(LookupRoot entity, PolicyLinePattern policyLinePattern, Date targetDate);

  /**
   * Activates the Product Model patterns.
   */
  void activateProductModelPatterns() throws IOException, TransactionException;

  /**
   * Returns true if the Product Model configuration has changed during this startup.
   */
  boolean isProductModelConfigurationChangedThisStartup();
}
