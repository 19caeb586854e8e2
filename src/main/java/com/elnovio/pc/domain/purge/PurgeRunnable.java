/*
 * Abstract base for a purge task run as a GWRunnable. It wraps the caller's context through the
 * purge plugin and refuses to go on if the root being destroyed, or for a contact any of its
 * pinnable children, is referenced from an archive document. It then binds the context to the
 * current session's bundle, lets the plugin prepare, flushes, and hands off to the subclass's
 * purge. completePurge is a separate entry point that marks the context complete and runs the
 * plugin's post-purge hook in a new bundle; both steps share the plugin and the wrapped context.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pc.domain.archiving.PCDomainGraphs;
import com.elnovio.pc.plugin.purge.PurgeContextInternal;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.domain.extract.impl.EntityGraphInstance;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.transaction.Session;
import com.elnovio.pl.system.transaction.SessionImpl;

import entity.Contact;
import entity.DestructionRootPinnable;
import entity.KeyableBean;

import gw.api.archiving.ArchiveDocumentReferencesUtil;
import gw.api.system.PLLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.GWRunnable;
import gw.plugin.purge.PurgeContext;
import gw.plugin.purge.PurgePlugin;
import gw.transaction.Transaction;

public abstract class PurgeRunnable implements GWRunnable {

  private final PurgePlugin _plugin = (PurgePlugin) PLDependencies.getPluginConfig().getPlugin(PurgePlugin.class);
  private final PurgeContext _context;

  protected PurgeRunnable(PurgeContext context) {
    // The stored context is whatever the plugin's createContext returns, not the argument itself;
    // every later step uses this stored context.
    _context = _plugin.createContext(context);
  }

  PurgeContext getContext() {
    return _context;
  }

  protected abstract void purge(final PurgeContext context);

  @Override
  public void run() throws Exception {
    // The archive check comes first, so a referenced root throws before any bundle is attached or
    // the plugin is called.
    checkArchiveReferences(_context);

    // Link up the bundle to the context
    Session session = ServerDependencies.getTransactionManager().getSession();
    // Binds the context to the session's bundle so that changes made in prepareForPurge land in
    // that same bundle.
    PurgeContextInternal.useInBundle(_context, session.getBundle());

    // Call the plugin
    _plugin.prepareForPurge(_context);

    // Flush any plugin changes
    ((SessionImpl) session).flush();

    // Runs after the flush, so the plugin's pending changes have been written through the session
    // before the subclass purges.
    purge(_context);
  }

  public void completePurge() {
    //Mark the purge as complete in the context.
    PurgeContextInternal.completePurgeInContext(_context);

    // postPurge runs in a fresh bundle, not the session bundle used during run.
    Transaction.runWithNewBundle(new Transaction.BlockRunnable() {
      @Override
      public void run(Bundle bundle) {
        //Let the plugin do its post-purge work.
        _plugin.postPurge(_context);
      }
    });
  }

  /**
   * Check if the instance to be destroyed is referenced from an archive. Throw a runtime exception if
   * that is the case.
   *
   * @param context context with the object to be destroyed.
   */
  private static void checkArchiveReferences(PurgeContext context) {
    // The flags are tested in a fixed order and the first true one picks the root. For example, if
    // both PrunePeriod and PurgeJob are set, the period is checked; if none is set, a
    // RuntimeException is thrown.
    KeyableBean rootBeanToBeDeleted = null;

    if (context.PrunePeriod) {
      rootBeanToBeDeleted = context.getPeriod();
    } else if (context.PurgeJob) {
      rootBeanToBeDeleted = context.getJob();
    } else if (context.PurgePolicy) {
      rootBeanToBeDeleted = context.getPolicy();
    } else if (context.PurgeWorksheets) {
      rootBeanToBeDeleted = context.getWorksheetContainer();
    } else {
      throw new RuntimeException("Unable to determine root being purged");
    }

    // A flag that is set but whose getter returns null is rejected too.
    if (rootBeanToBeDeleted == null) {
      throw new RuntimeException( "Root to be purged may not be null");
    }

    // The message is logged at error level before the IllegalStateException is thrown, so the
    // refusal is recorded even if the caller swallows the exception.
    if (isReferencedFromArchive(rootBeanToBeDeleted)) {
      String msg = "Cannot purge entity instace graph rooted at " +  rootBeanToBeDeleted +
          " as it is referenced from one or more archives.";
      PLLoggerCategory.DATA_DESTRUCTION_REQUEST.error(msg);
      throw new IllegalStateException(msg);
    }

    // Contact roots get an extra pass: each pinnable child's graph is checked, and the first
    // referenced child aborts. The cast on the next line assumes a contact root is a
    // DestructionRootPinnable.
    if (TypeUtil.isNominallyOrStructurallyAssignable(Contact.TYPE.get(), rootBeanToBeDeleted.getIntrinsicType())) {
      for (DestructionRootPinnable child : ((DestructionRootPinnable) rootBeanToBeDeleted).getPinnableChildren()) {
        if (isReferencedFromArchive((KeyableBean) child)) {
          String msg = "Cannot purge contact instace graph rooted at " +  rootBeanToBeDeleted +
              " as an associated account instance graph rooted at " + child +
              " is referenced from one or more archives";
          PLLoggerCategory.DATA_DESTRUCTION_REQUEST.error(msg);
          throw new IllegalStateException(msg);
        }
      }
    }
  }

  /**
   * Maps the bean's type to its root entity type, so subtypes share their root's graph. It finds
   * the domain graph registered for that type, loads the whole instance graph from the bean, and
   * reports whether any bean in it is referenced from an archive document. It throws
   * IllegalArgumentException when no graph is registered.
   */
  private static boolean isReferencedFromArchive(KeyableBean rootBeanToBeDeleted) {
    IEntityType rootEntityType = rootBeanToBeDeleted.getIntrinsicType().getRootType();
    DomainGraphSupport dgs = PCDomainGraphs.getDomainGraphForRootEntity(rootEntityType);
    if (dgs == null) {
      throw new IllegalArgumentException("No purge domain graph registered for entity " +
          rootEntityType.getRelativeName());
    }

    EntityGraphInstance rootInstanceGraph = dgs.getDomainGraph().loadGraphInstance(rootBeanToBeDeleted);
    return (ArchiveDocumentReferencesUtil.isReferencedFromArchiveDocument(rootInstanceGraph.getAllBeans()));
  }
}
