/*
 * Runs a personal data purge of one destruction root pinnable inside a bootstrap transaction and
 * logs it to the data destruction request category. purgePinnableForPersonalData logs the request,
 * calls doPurgePinnable, then evicts the purged root from its bundle. doPurgePinnable wraps the
 * domain graph purge in a PersonalDataPurgeRunnable, and doPurge runs that runnable inside the
 * transaction and calls its completePurge afterwards. Inside run, a composite of visitors walks
 * the pinnable hierarchy and does its pre-purge work, the destruction plugin prepares, and the
 * session is flushed before the subclass purge runs; completePurge then finishes the context, the
 * visitors and the plugin in that order.
 */
package com.elnovio.pc.domain.personaldata.purge;

import com.google.common.base.Preconditions;
import com.elnovio.pc.domain.archiving.PCDomainGraphs;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.domain.personaldata.PersonalDataPurgeContextInternal;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.transaction.BootstrapTransaction;
import com.elnovio.pl.system.transaction.Session;
import com.elnovio.pl.system.transaction.SessionImpl;

import entity.Account;
import entity.Contact;
import entity.DestructionRootPinnable;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.RootInfo;

import gw.api.domain.PinnableHierarchyModel;
import gw.api.personaldata.DataDestructionParameterCheck;
import gw.api.system.PLLoggerCategory;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ExceptionUtil;
import gw.pl.util.GWRunnable;
import gw.plugin.personaldata.PersonalDataDestruction;
import gw.plugin.personaldata.PersonalDataPurgeContext;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import typekey.PurgeType;

public class PersonalDataPurgeHandler {

  /**
   * Package-private, so only code in this package can create a handler.
   */
  PersonalDataPurgeHandler() {
  }

  /**
   * A null pinnable fails the precondition with the given message before anything is logged. Any
   * Throwable from the purge or the eviction is logged with the text from getMessage and handed to
   * ExceptionUtil.throwUnchecked.
   */
  public void purgePinnableForPersonalData(final DestructionRootPinnable pinnable) {
    Preconditions.checkNotNull(pinnable, "The pinnable to purge cannot be null");

    // Read once before the purge and reused by both later log lines.
    String displayName = pinnable.getDisplayName();
    log("Request to purge " + pinnable.getIntrinsicType().getDisplayName() + " \"" + displayName + "\".");

    try {
      doPurgePinnable(pinnable);

      // Evict the purged domain graph instance from the bundle
      InternalMethods.asBundleInternal(pinnable.getBundle()).evict(((KeyableBean) pinnable).getID());
    } catch (Throwable e) {
      log(pinnable.getIntrinsicType().getDisplayName() + " was not purged: (" + getMessage(e) + ") " + displayName);
      ExceptionUtil.throwUnchecked(e);
    }

    log("Request to purge " + pinnable.getIntrinsicType().getDisplayName() + "\"" + displayName + "\" complete.");
  }

  /**
   * Builds the internal context from the pinnable and hands doPurge a runnable whose purge step
   * finds the domain graph, records the purge events and then purges the graph instance with the
   * personal data purge type.
   */
  void doPurgePinnable(final DestructionRootPinnable pinnable) {
    doPurge(new PersonalDataPurgeRunnable(PersonalDataPurgeContextInternal.newContext(pinnable)) {
      @Override
      protected void purge(PersonalDataPurgeContext context) {
        IEntityType rootEntityType = pinnable.getIntrinsicType().getRootType();

        // The purge graph is located by the root type of the given pinnable, not through the context
        DomainGraphSupport domainGraphSupport = PCDomainGraphs.getDomainGraphForRootEntity(rootEntityType);
        // A root type with no registered graph fails the transaction with IllegalArgumentException
        // before any purge event is added.
        if (domainGraphSupport == null) {
          throw new IllegalArgumentException("No purge domain graph registered for entity " + rootEntityType.getRelativeName());
        }

        // Log purge events *before* calling purgeDomainGraphInstance
        PersonalDataPurgeHandler.addPersonalDataPurgeEvents(pinnable, domainGraphSupport);
        // The pinnable must also be a RootInfo, because it is cast to one here.
        domainGraphSupport.purgeDomainGraphInstance((RootInfo) pinnable, PurgeType.TC_PERSONALDATA);
      }
    });
  }

  /**
   * Checks that destruction is enabled and runs purgeAction.run inside a BootstrapTransaction.
   * completePurge is called outside the transaction, and only when the transaction returns
   * normally. A TransactionException is rethrown wrapped in a RuntimeException, which skips
   * completePurge; the caller's getMessage then reports the inner exception's message.
   */
  protected void doPurge(final PersonalDataPurgeRunnable purgeAction) {
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();

    try {
      ServerDependencies.getTransactionManager().execute(new BootstrapTransaction(purgeAction));
    } catch (TransactionException ex) {
      throw new RuntimeException(ex);
    }

    purgeAction.completePurge();
  }

  /**
   * Non-static inner class, so each instance belongs to a handler. The constructor resolves the
   * destruction plugin and builds the visitors in a fixed order: pre-purge, orphaned form text
   * data, then orphaned job groups. CompositeVisitor calls them in that order at every stage.
   */
  public abstract class PersonalDataPurgeRunnable implements GWRunnable {

    private final PersonalDataDestruction _plugin;
    private final PersonalDataPurgeContext _context;
    private final CompositeVisitor _visitor;

    public PersonalDataPurgeRunnable(PersonalDataPurgeContext context) {
      _plugin = (PersonalDataDestruction) PLDependencies.getPluginConfig().getPlugin(PersonalDataDestruction.class);
      // From here on the plugin's context is used, not the one passed in; run, completePurge and
      // getContext all work with this one.
      _context = _plugin.createContext(context);
      _visitor = new CompositeVisitor();
      _visitor.addVisitor(new PrePurgeVisitor());
      _visitor.addVisitor(new RemoveOrphanedFormTextDataVisitor());
      _visitor.addVisitor(new RemoveOrphanedJobGroups());
    }

    PersonalDataPurgeContext getContext() {
      return _context;
    }

    /**
     * Purge implementation be provided by subclasses
     *
     * @param context the context for purge
     */
    protected abstract void purge(final PersonalDataPurgeContext context);

    /**
     * Runs inside the transaction started by doPurge, and checks again that destruction is
     * enabled. The hierarchy walk has to come before prePurge, because prePurge works on what the
     * visit methods collected; for example, PrePurgeVisitor deletes rows by the lists it filled
     * during the walk.
     */
    @Override
    public void run() throws Exception {
      DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();

      Session session = ServerDependencies.getTransactionManager().getSession();
      PersonalDataPurgeContextInternal.useInBundle(_context, session.getBundle());

      // Let any visitors process anything before the purge starts
      PinnableHierarchyModel model = new PinnableHierarchyModel(_context.getPinnable());
      model.accept(_visitor);
      _visitor.prePurge(session.getBundle());

      // Let plugins do any necessary prep work
      _plugin.prepareForPurge(_context);

      // Flush changes made by the visitors before the purge runs
      ((SessionImpl) session).flush();

      // Dispatch to purge implementation in subclass
      purge(_context);
    }

    /**
     * Called by doPurge only after the transaction has succeeded. The context is completed first,
     * then each visitor's postPurge runs, then the plugin's postPurge.
     */
    public void completePurge() {
      PersonalDataPurgeContextInternal.completePurgeInContext(_context);

      // Inform any visitors that the purge has run successfully
      _visitor.postPurge();

      // Let plugins process the purged context
      _plugin.postPurge(_context);
    }
  }

  protected static void log(final String message) {
    PLLoggerCategory.DATA_DESTRUCTION_REQUEST.info(message);
  }

  /**
   * Prefers the cause's message, so a RuntimeException wrapping a TransactionException reports the
   * transaction's message. If the chosen message is null, "<unknown cause>" is returned; this
   * includes a cause with no message, even when the outer exception has one.
   */
  protected static String getMessage(Throwable e) {
    String message = (e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
    return message != null ? message : "<unknown cause>";
  }

  /**
   * Adds a "PersonalDataPurge" event for the root. A Contact root gets that single event only. Any
   * other root is walked breadth-first through getPinnableChildren: an account with policies P1
   * and P2, each with one child, yields events for the account, P1, P2, P1's child and then P2's
   * child.
   */
  private static void addPersonalDataPurgeEvents(DestructionRootPinnable root, DomainGraphSupport domainGraphSupport) {
    if (root instanceof Contact) {
      domainGraphSupport.addAdditionalPurgedEvent((KeyableBean) root, "PersonalDataPurge");
    } else {
      ArrayDeque<DestructionRootPinnable> queue = new ArrayDeque<>();
      queue.add(root);
      // Walk the pinnable children breadth-first, adding an event for each
      while (!queue.isEmpty()) {
        DestructionRootPinnable current = queue.remove();
        domainGraphSupport.addAdditionalPurgedEvent((KeyableBean) current, "PersonalDataPurge");
        queue.addAll(current.getPinnableChildren());
      }
    }
  }

  /**
   * Passes every visit and lifecycle call on to its visitors in the order they were added. An
   * exception from one visitor stops the remaining visitors for that call.
   */
  private static class CompositeVisitor implements PersonalDataPurgeVisitor {
    List<PersonalDataPurgeVisitor> _visitors = new ArrayList<>();

    CompositeVisitor() {
    }

    void addVisitor(PersonalDataPurgeVisitor visitor) {
      _visitors.add(visitor);
    }

    @Override
    public void prePurge(Bundle bundle) {
      _visitors.forEach(visitor -> visitor.prePurge(bundle));
    }

    @Override
    public void postPurge() {
      _visitors.forEach(visitor -> visitor.postPurge());
    }

    @Override
    public void visit(Contact contact) {
      _visitors.forEach(visitor -> visitor.visit(contact));
    }

    @Override
    public void visit(Account account) {
      _visitors.forEach(visitor -> visitor.visit(account));
    }

    @Override
    public void visit(Policy policy) {
      _visitors.forEach(visitor -> visitor.visit(policy));
    }

    @Override
    public void visit(PolicyTerm policyTerm) {
      _visitors.forEach(visitor -> visitor.visit(policyTerm));
    }

    @Override
    public void visit(PolicyPeriod period) {
      _visitors.forEach(visitor -> visitor.visit(period));
    }
  }
}
