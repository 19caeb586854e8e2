/*
 * Extends the platform Document behaviour with policy-side linking. getLevel, setLevel and
 * clearLevelState keep the account, policy, job, policy period and contingency links of the owning
 * Document consistent with one chosen level. The content-source methods look up the configured
 * IDocumentContentSource plugin on each call and pass it the owner. The metadata handlers call the
 * metadata plugin only when it is enabled. setFieldValue guards every field write against archived
 * documents. Setters write through InternalMethods.internal(owner), while getters read the owner
 * directly.
 */
package com.elnovio.pc.domain.document.impl;

import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.document.impl.DocumentImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.integration.plugins.PluginException;

import entity.Account;
import entity.Contingency;
import entity.Document;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.api.domain.linkedobject.LinkedObjectUtils;
import gw.entity.IEntityPropertyInfo;
import gw.pl.logging.LoggerCategory;
import gw.pl.persistence.core.Key;
import gw.plugin.document.IDocumentContentSource;
import gw.plugin.document.IDocumentMetadataSource;
import gw.plugin.document.IDocumentMetadataSourceBase;

import java.io.InputStream;

public class DocumentCoreExtMethodsImpl extends DocumentImpl implements DocumentCoreExtMethods {

  public DocumentCoreExtMethodsImpl(final Document owner) {
    super(owner);
  }

  @Override
  protected Document getOwner() {
    return super.getOwner();
  }

  /**
   * Checks links from most to least specific: contingency, then policy period, job, policy and
   * finally account. A document with a job and a policy but no period returns the job. It returns
   * null only when every link, including account, is null.
   */
  public LinkedObjectContainer getLevel() {
    if (this.getContingency() != null) {
      return this.getContingency();
    } else if (this.getPolicyPeriod() != null) {
      return this.getPolicyPeriod();
    } else if (this.getJob() != null) {
      return this.getJob();
    } else if (this.getPolicy() != null) {
      return this.getPolicy();
    } else {
      return this.getAccount();
    }
  }

  /**
   * Clears the old links first, then sets the chosen object and the ancestors derived from it. A
   * Job must have a policy, because its account is read through job.getPolicy(). The Contingency
   * branch sets policy, period and contingency but not job. A null value or an unlisted type
   * leaves only the cleared state, with the previous account kept.
   */
  public void setLevel(final LinkedObjectContainer linkedObject) {
    this.clearLevelState();
    if (linkedObject instanceof Account) {
      final Account acct = (Account) linkedObject;
      this.setAccount(acct);
    } else if (linkedObject instanceof Policy) {
      final Policy policy = (Policy) linkedObject;
      this.setPolicy(policy);
      this.setAccount(policy.getAccount());
    } else if (linkedObject instanceof Job) {
      final Job job = (Job) linkedObject;
      this.setJob(job);
      this.setPolicy(job.getPolicy());
      this.setAccount((job.getPolicy()).getAccount());
    } else if (linkedObject instanceof PolicyPeriod) {
      final PolicyPeriod policyPeriod = (PolicyPeriod) linkedObject;
      this.setPolicyPeriod(policyPeriod);
      this.setJob(policyPeriod.getJob());
      this.setPolicy(policyPeriod.getPolicy());
      this.setAccount((policyPeriod.getPolicy()).getAccount());
    } else if (linkedObject instanceof Contingency) {
      final Contingency contingency = (Contingency) linkedObject;
      this.setAccount(contingency.getPolicy().getAccount());
      this.setPolicy(contingency.getPolicy());
      this.setPolicyPeriod(contingency.getPolicyPeriod());
      this.setContingency(contingency);
    }
  }

  /**
   * Nulls policy, job and period by key and contingency by reference, each only if currently set.
   * Account is not cleared here, because every setLevel branch assigns it again.
   */
  public void clearLevelState() {
    // Now lets make sure we don't have any dangling state.
    final Policy p = this.getPolicy();
    if (p != null) {
      this.setPolicyID(null);
    }
    final Job j = this.getJob();
    if (j != null) {
      this.setJobID(null);
    }
    final PolicyPeriod pp = this.getPolicyPeriod();
    if (pp != null) {
      this.setPolicyPeriodID(null);
    }
    final Contingency c = this.getContingency();
    if (c != null) {
      this.setContingency(null);
    }
  }

  /**
   * Same as the four-argument form with a null contingency; both delegate to LinkedObjectUtils.
   */
  public LinkedObjectContainer[] generateLevels(final Account acct, final Policy policy, final Job job) {
    return LinkedObjectUtils.generateLevels(acct, policy, job, null);
  }

  public LinkedObjectContainer[] generateLevels(final Account acct, final Policy policy, final Job job, final Contingency ctn) {
    return LinkedObjectUtils.generateLevels(acct, policy, job, ctn);
  }

  /**
   * Looks up the content-source plugin from the platform plugin config on every call, not cached.
   * The boolean result is whatever the plugin reports.
   */
  public boolean addDocumentToDocumentSource(InputStream inputStream) {
    IDocumentContentSource documentSource =
                    (IDocumentContentSource) PLDependencies.getPluginConfig().getPlugin(IDocumentContentSource.class);
    return documentSource.addDocument(inputStream, getOwner());
  }

  /**
   * Asks the plugin whether content exists for the owner; plugin failures surface as
   * PluginException.
   */
  public boolean documentContentExistsForThis() throws PluginException {
    IDocumentContentSource documentSource =
            (IDocumentContentSource) PLDependencies.getPluginConfig().getPlugin(IDocumentContentSource.class);

    return documentSource.isDocument(getOwner());
  }

  public boolean updateDocumentInDocumentSource(InputStream inputStream) {
    IDocumentContentSource documentSource =
            (IDocumentContentSource) PLDependencies.getPluginConfig().getPlugin(IDocumentContentSource.class);

    return documentSource.updateDocument(getOwner(), inputStream);
  }

  public boolean removeDocumentFromDocumentSource() {
    IDocumentContentSource documentSource =
            (IDocumentContentSource) PLDependencies.getPluginConfig().getPlugin(IDocumentContentSource.class);

    return documentSource.removeDocument(getOwner());
  }

  /**
   * Runs only when the IDocumentMetadataSource plugin is enabled. Otherwise, the save is a no-op.
   */
  public void handleMetadataSave(PluginConfig pluginConfig) {
    if (pluginConfig.isPluginEnabled(IDocumentMetadataSource.class)) {
      try {
        IDocumentMetadataSourceBase docAdapter = (IDocumentMetadataSourceBase) pluginConfig.getPlugin(IDocumentMetadataSource.class);
        docAdapter.saveDocument(getOwner());
      } catch (Exception e) {
        // intentionally don't propagate the exception, so that document create/update still works anyway
        LoggerCategory.PLUGIN.error("Exception encountered saving document: " + e);
        e.printStackTrace();
      }
    }
  }

  /**
   * Mirrors handleMetadataSave, but asks the plugin to remove the owner's metadata.
   */
  public void handleMetadataRemoval(PluginConfig pluginConfig) {
    if (pluginConfig.isPluginEnabled(IDocumentMetadataSource.class)) {
      try {
        IDocumentMetadataSourceBase docAdapter = (IDocumentMetadataSourceBase) pluginConfig.getPlugin(IDocumentMetadataSource.class);
        docAdapter.removeDocument(getOwner());
      } catch (Exception e) {
        // intentionally don't propagate the exception, so that document removal works anyway
        LoggerCategory.PLUGIN.error("Exception encountered removing document: " + e);
        e.printStackTrace();
      }
    }
  }

  /**
   * Every field write first calls throwIfArchived on the owner. Only after that check does it
   * reach the base implementation.
   */
  public void setFieldValue(IEntityPropertyInfo pi, Object value, boolean bForeignBeanOnly, boolean fireEvent) {
    PCArchivingUtilInternal.getInstance().throwIfArchived(getOwner());
    super.setFieldValue(pi, value, bForeignBeanOnly, fireEvent);
  }

  private Account getAccount() {
    return this.getOwner().getAccount();
  }

  /**
   * Private setters route through the internal view of the owner, which is where link fields are
   * assigned.
   */
  private void setPolicyPeriod(final PolicyPeriod value) {
    InternalMethods.internal(this.getOwner()).setPolicyPeriod(value);
  }

  private void setJob(final Job value) {
    InternalMethods.internal(this.getOwner()).setJob(value);
  }

  private void setPolicy(final Policy value) {
    InternalMethods.internal(this.getOwner()).setPolicy(value);
  }

  private void setAccount(final Account value) {
    InternalMethods.internal(this.getOwner()).setAccount(value);
  }

  private Policy getPolicy() {
    return this.getOwner().getPolicy();
  }

  private void setPolicyID(final Key value) {
    InternalMethods.internal(this.getOwner()).setPolicyID(value);
  }

  private Job getJob() {
    return this.getOwner().getJob();
  }

  private void setJobID(final Key value) {
    InternalMethods.internal(this.getOwner()).setJobID(value);
  }

  private PolicyPeriod getPolicyPeriod() {
    return this.getOwner().getPolicyPeriod();
  }

  private void setPolicyPeriodID(final Key value) {
    InternalMethods.internal(this.getOwner()).setPolicyPeriodID(value);
  }

  private Contingency getContingency() {
    return this.getOwner().getContingency();
  }

  private void setContingency(final Contingency contingency) {
    InternalMethods.internal(this.getOwner()).setContingency(contingency);
  }

}
