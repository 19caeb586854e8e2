package com.elnovio.pc.domain.personaldata.purge;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.elnovio.pc.domain.archiving.PCDomainGraphs;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Account;
import entity.Contact;
import entity.DestructionRootPinnable;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.archiving.ArchiveDocumentReferencesUtil;
import gw.api.personaldata.purge.PersonalDataPurgeStatus;
import gw.api.personaldata.purge.UnpurgeableReasonCode;
import gw.api.personaldata.purge.UnpurgeableReasonCollector;
import gw.api.system.PLLoggerCategory;
import gw.api.util.DateUtil;
import gw.api.web.util.PCDateFormatUtil;
import gw.entity.IEntityType;
import gw.i18n.DateTimeFormat;
import gw.plugin.Plugins;
import gw.plugin.personaldata.PersonalDataDestruction;
import gw.plugin.personaldata.PersonalDataDisposition;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;

/**
 * Contains the tree utilized for the purging. Each node represents a DestructionRootPinnable in the tree. Each node also contains
 * a list of its parents and children and whether it is purgeable
 */
public class PersonalDataPurgeTree {
  
  /**
   * Sets the sort order of nodes: PolicyPeriod sorts first, Contact last. Every TreeSet and
   * ImmutableSortedSet of nodes in this class, including the purge loop, walks from the lowest
   * level upward.
   */
  private static final Map<IEntityType, Integer> _pinnableTypeToTreeLevel = ImmutableMap.of(
      Contact.TYPE.get(), 5,
      Account.TYPE.get(), 4,
      Policy.TYPE.get(), 3,
      PolicyTerm.TYPE.get(), 2,
      PolicyPeriod.TYPE.get(), 1
  );
  private final DestructionRootPinnable _start;
  private Map<DestructionRootPinnable, Node> _pinnableToNodeMap;
  private Set<Node> _purgeableNodes;
  private UnpurgeableReasonCollector _reasonCollector;
  private PersonalDataPurgeStatus _purgeStatus = PersonalDataPurgeStatus.PurgeHasNotBeenAttempted;
  
  /**
   * @param start the starting pinnable to build the tree with
   */
  public PersonalDataPurgeTree(DestructionRootPinnable start) {
    Preconditions.checkNotNull(start, "Start node of tree may not be null");
    
    _start = start;
    _pinnableToNodeMap = new HashMap<>();
    // getStartNode depends on _start being a key of the map. buildTree replaces this map with one
    // that also holds _start.
    _pinnableToNodeMap.put(_start, new Node(start));
    _reasonCollector = new UnpurgeableReasonCollector();
    
    // Purgeability is computed once here, so later changes to the pinnables are not reflected
    // until a new tree is built.
    prepareForPurge();
  }
  
  protected Set<Node> getAllNodes() {
    // A new sorted copy is returned, so callers may change it without affecting the map.
    return new TreeSet<>(_pinnableToNodeMap.values());
  }
  
  /**
   * @return the starting node of the tree
   */
  public Node getStartNode() {
    return _pinnableToNodeMap.get(_start);
  }

  /**
   * @return a list of nodes that encountered at least one failure of any kind that caused their Destruction Decision to be MustDestroy but to become Unpurgeable
   */
  public List<Node> getMustDestroyNodesThatAreNotPurgeable() {
    List<Node> unpurgeableMustPurgeNodes = Lists.newArrayList(
        Iterables.filter(
            getStartNodeAndDescendants(),
            new Predicate<Node>() {
              @Override
              public boolean apply(Node input) {
                return input.getDestructionDecision() == PersonalDataDisposition.MUST_DESTROY && !input.isPurgeable();
              }
            }
        )
    );
    
    return unpurgeableMustPurgeNodes;
  }
  
  /**
   * @return a set encapsulating the reasons why the start node of the tree is unpurgeable
   */
  public Set<UnpurgeableReasonCollector.UnpurgeableReason> getMustPurgeErrorReasons() {
    Set<UnpurgeableReasonCollector.UnpurgeableReason> mustPurgeErrorReasons = new HashSet<>();
    
    for (Node node : getMustDestroyNodesThatAreNotPurgeable()) {
      mustPurgeErrorReasons.addAll(_reasonCollector.getReasons(node.getPinnable()));
  
      // Add reasons from other contact nodes that may be directly related to this contact node
      if (node._pinnable instanceof Contact) {
        // The children of a Contact are its Accounts, and the parents of those Accounts are every
        // Contact sharing an Account. The node itself is removed so it is not counted twice.
        Set<Node> otherContacts = new HashSet<>();
        
        for (Node accountNode : node.getChildren()) {
          otherContacts.addAll(accountNode.getParents());
        }
        
        otherContacts.remove(node);
        for (Node otherContact : otherContacts) {
          mustPurgeErrorReasons.addAll(_reasonCollector.getReasons(otherContact.getPinnable()));
        }
      }
      
      for (Node descendant : node.getDescendants()) {
        mustPurgeErrorReasons.addAll(_reasonCollector.getReasons(descendant.getPinnable()));
      }
  
      for (Node ancestor : node.getAncestors()) {
        // An ancestor's archive-reference reason is left out because an archived descendant marks
        // its ancestors that way.
        for (UnpurgeableReasonCollector.UnpurgeableReason reason : _reasonCollector.getReasons(ancestor.getPinnable())) {
          // Ignore archive references from ancestors
          if (reason.getReasonCode() != UnpurgeableReasonCode.HasArchiveReferences) {
            mustPurgeErrorReasons.add(reason);
          }
        }
      }
      
      if ( ! node.isPurgeableEvenWithUnpurgeableSiblings() ) {
        for (Node sibling : node.getSiblings()) {
          mustPurgeErrorReasons.addAll(_reasonCollector.getReasons(sibling.getPinnable()));
          for (Node descendant : sibling.getDescendants()) {
            mustPurgeErrorReasons.addAll(_reasonCollector.getReasons(descendant.getPinnable()));
          }
        }
      }
    }
    
    return mustPurgeErrorReasons;
  }

  /**
   * @return all the nodes in the tree that are currently flagged as purgeable
   */
  public Set<Node> getPurgeableNodes() {
    // An immutable copy is returned in level order, which is the order purge uses.
    return ImmutableSortedSet.copyOf(_purgeableNodes);
  }
  
  /**
   * @return true if there are any nodes in the tree that are currently flagged as purgeable
   */
  public boolean hasPurgeableNodes() {
    return !_purgeableNodes.isEmpty();
  }
  
  /**
   * @param pinnable the pinnable the node should correspond to
   * @return the node that corresponds to the given pinnable, null if it could not be found in the tree
   */
  public Node findNode(DestructionRootPinnable pinnable) {
    Preconditions.checkNotNull(pinnable, "DestructionRootPinnable to find node for may not be null");
    return _pinnableToNodeMap.get(pinnable);
  }
  
  public UnpurgeableReasonCollector getUnpurgeableReasonCollector() {
    return _reasonCollector;
  }
  
  /**
   * Purge each node appropriately.
   *
   * @return true if purge was successful (partial or complete); false if unsuccessful (due to an error)
   */
  public boolean purge() {
    // An empty purge set returns here before anything is attempted, including the orphan Contact
    // branch below.
    if (getPurgeableNodes().isEmpty()) {
      _purgeStatus = PersonalDataPurgeStatus.NothingPurged;
      return false;
    }
    
    PersonalDataPurgeHandler purgeHandler = new PersonalDataPurgeHandler();
    
    // Nodes are purged in level order, so a Policy goes before its Account and an Account before
    // its Contact. The first failure stops the loop, and the remaining higher-level nodes are left
    // untouched.
    for (Node node : getPurgeableNodes()) {
      if ( ! purgeNode(node, purgeHandler) ) {
        // break out upon encountering our first exception
        break; 
      }
    }
    
    // This runs after the loop. The ExceptionThrownOnPurge check in the condition keeps it from
    // running once an earlier node has failed.
    if ( rootIsOrphanedContactAndPurgeable() ) {
      // Handle the special case where the start of the tree is an orphan Contact with no descendants. 
      // Purge it even though it is not in the purgeable node set. 
      getStartNode()._purgeability = true;
      
      Set<Node> newPurgeableNodesSet = new HashSet<Node>();
      newPurgeableNodesSet.addAll( _purgeableNodes );
      newPurgeableNodesSet.add( getStartNode() );
      // The start node is added so that getPurgeableNodes contains it, which lets the status check
      // below report a complete purge.
      _purgeableNodes = ImmutableSortedSet.copyOf( newPurgeableNodesSet );
      
      // The return value is not needed because purgeNode records the outcome in _purgeStatus.
      purgeNode( getStartNode(), purgeHandler );
    }
    
    // After the loop, PartialPurgeExecuted means no purgeNode call threw, because a failure sets
    // ExceptionThrownOnPurge. The purge counts as complete only when the start node itself was
    // among the purged nodes.
    if ( _purgeStatus == PersonalDataPurgeStatus.PartialPurgeExecuted
        && getPurgeableNodes().contains(getStartNode()) ) {
      _purgeStatus = PersonalDataPurgeStatus.CompletePurgeExecuted;
    }
    
    return _purgeStatus == PersonalDataPurgeStatus.PartialPurgeExecuted || _purgeStatus == PersonalDataPurgeStatus.CompletePurgeExecuted;
  }

  private boolean rootIsOrphanedContactAndPurgeable() {
    return getStartNode().getPinnable() instanceof Contact
        && ! _purgeableNodes.contains(getStartNode())
        && getStartNode().getPinnable().getPinnableDescendants().isEmpty()
        && getStartNode()._destructionDecision != PersonalDataDisposition.MUST_NOT_DESTROY
        && ! (_purgeStatus == PersonalDataPurgeStatus.ExceptionThrownOnPurge);
  }

  private boolean purgeNode(Node node, PersonalDataPurgeHandler purgeHandler) {
    try {
      // A mismatch throws a RuntimeException and is handled by the catch below like any purge
      // failure, so the pinnable is never purged on a stale hierarchy.
      checkPinnableHierarchyAgainstInstanceGraph(node);
      purgeHandler.purgePinnableForPersonalData(node.getPinnable());
    } catch (Exception ex) {
      _purgeStatus = PersonalDataPurgeStatus.ExceptionThrownOnPurge;

      _reasonCollector.setPurgeException(node.getPinnable(), ex);
      sendPurgeExceptionNotification(ex);
      
      return false;
    }

    _purgeStatus = PersonalDataPurgeStatus.PartialPurgeExecuted;
    return true;
  }

  /**
   * Check that the results of the original calculation of the Domain Graph match the contents of the Pinnable trees <p/>
   * {@see PersonalDataPurgeTree#getInstanceGraphBeans(Node node)} 
   */
  private void checkPinnableHierarchyAgainstInstanceGraph(Node node) {
    List<KeyableBean> instanceGraphBeans = getInstanceGraphBeans(node);
    List<KeyableBean> instanceGraphPinnables = Lists.newArrayList(Iterables.filter(instanceGraphBeans, new Predicate<KeyableBean>() {
      @Override
      public boolean apply(KeyableBean input) {
        return input instanceof DestructionRootPinnable;
      }
    }));

    // A new list is built so that adding the node's own pinnable does not change the collection
    // returned by getPinnableDescendants.
    List<DestructionRootPinnable> hierarchyPinnables = Lists.newArrayList(node.getPinnable().getPinnableDescendants());
    hierarchyPinnables.add(node.getPinnable());
    
    // The lists must hold the same pinnables with the same count. For example, a Policy with two
    // terms and two periods needs 5 pinnables in both lists.
    if ( instanceGraphPinnables.size() == hierarchyPinnables.size() 
        && instanceGraphPinnables.containsAll(hierarchyPinnables) ) {
      return;
    }
    
    throw new RuntimeException(new DisplayKey("Java.PersonalDataDestruction.PurgeTree.PinnableMismatchException").localize(node.getPinnable()));
  }
  
  private void sendPurgeExceptionNotification(Exception ex) {
    PLLoggerCategory.DATA_DESTRUCTION_REQUEST.error("Failed to purge pinnable root", ex);
  
    String title = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.SystemLevelPurgeError.Title").localize();
    String exceptionTime = PCDateFormatUtil.getOutputDateFormat(DateTimeFormat.MEDIUM, DateTimeFormat.MEDIUM).format(DateUtil.currentDate());
    String message = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.SystemLevelPurgeError.Message")
        .localize(exceptionTime, getStartNode().getPinnable().getIntrinsicType().getRelativeName(), getStartNode().getPinnable().getDisplayName());

    PersonalDataDestruction destructionPlugin = Plugins.get(PersonalDataDestruction.class);
    destructionPlugin.notifyDataProtectionOfficer(getStartNode().getPinnable(), title, message, DateUtil.currentDate());
  }

  public PersonalDataPurgeStatus getPurgeStatus() {
    return _purgeStatus;
  }
  
  private void prepareForPurge() {
    buildTree();
    computePurgeabilityOfAllNodes();
    computeNodesToBePurged();    
  }

  /*
   * Compute the nodes to be purged: purgeable nodes among the start node and its descendants, leaving out policy periods,
   * policy terms, and policies whose account is purged as well
   */
  private void computeNodesToBePurged() {
    Set<Node> purgeableNodes = Sets.newTreeSet(Iterables.filter(getAllNodes(), new Predicate<Node>() {
      @Override
      public boolean apply(Node input) {
        return input.isPurgeable();
      }
    }));

    // Ancestors and siblings are in the tree only so that unpurgeability can propagate. Only the
    // start node and its descendants can be selected for purging.
    purgeableNodes.retainAll( getStartNodeAndDescendants() );

    // The loop walks an immutable snapshot so it can remove from purgeableNodes while iterating.
    // The Policy test also reads the snapshot, so removal order does not change the result.
    Set<Node> originalPurgeableNodes = ImmutableSortedSet.copyOf(purgeableNodes); 
    
    for (Node node : originalPurgeableNodes) {
      DestructionRootPinnable pinnable = node.getPinnable();

      // Periods and terms are never purged as nodes of their own. A Policy is dropped too when its
      // Account is also in the set.
      if ( pinnable instanceof PolicyPeriod 
          || pinnable instanceof PolicyTerm ) {
        purgeableNodes.remove(node);
      } else if ( pinnable instanceof Policy) {
        Policy policy = (Policy) pinnable;
        if (originalPurgeableNodes.contains(findNode(policy.getAccount()))) {
          purgeableNodes.remove(node);
        }
      }
    }

    _purgeableNodes = ImmutableSortedSet.copyOf(purgeableNodes);
  }

  private void buildTree() {
    // This is a new start node, and the node created in the constructor is discarded when the map
    // is replaced.
    Node startNode = new Node(_start);
    Map<DestructionRootPinnable, Node> allNodesMap = new HashMap<>();
    allNodesMap.put(_start, startNode);
    
    addDescendants(_start, allNodesMap);
    
    addAncestors(_start, allNodesMap);

    // The map is frozen, so findNode returns null for any pinnable not reached while building.
    _pinnableToNodeMap = ImmutableMap.copyOf(allNodesMap);
  }

  @SuppressWarnings("Guava")
  private void addAncestors(DestructionRootPinnable currentPinnable, Map<DestructionRootPinnable, Node> allNodesMap) {
    Node currentNode = allNodesMap.get(currentPinnable);
    
    for (DestructionRootPinnable parent : currentPinnable.getPinnableParents()) {
      // An existing node is reused, so each pinnable maps to exactly one Node.
      Node parentNode = allNodesMap.getOrDefault(parent, new Node(parent));
      
      // A parent that already lists this node as a child has already been linked and explored. The
      // check stops repeated linking and endless recursion between addAncestors and
      // addDescendants.
      if ( ! parentNode.getChildren().contains(currentNode) ) {
        currentNode.addParent(parentNode);
        parentNode.addChild(currentNode);
        
        allNodesMap.put(parent, parentNode);
        allNodesMap.put(currentPinnable, currentNode);
        
        // If the current node is not a purgeable node, add descendants of the parent node to the tree,
        // as this branch's unpurgeability may be caused from its siblings
        if ( ! currentNode.getPinnable().isPurgeableEvenWithUnpurgeableSiblings() ) {
          addDescendants(parent, allNodesMap);
        }
        
        addAncestors(parent, allNodesMap);
      }
    }
  }

  @SuppressWarnings("Guava")
  private void addDescendants(DestructionRootPinnable currentNodePinnable, Map<DestructionRootPinnable, Node> allNodesMap) {
    Node currentNode = allNodesMap.get(currentNodePinnable);

    for (DestructionRootPinnable child : currentNodePinnable.getPinnableChildren()) {
      // A child that is already in the map is neither relinked nor revisited here. Its other
      // parents are linked through addAncestors.
      if ( ! allNodesMap.containsKey(child) ) {
        Node childNode = new Node(child);
        childNode.addParent(currentNode);
        currentNode.addChild(childNode);

        allNodesMap.put(child, childNode);
        allNodesMap.put(currentNodePinnable, currentNode);

        // A child with several parents has parents that may not have been reached yet.
        // addAncestors links them so that propagation can move up through every parent.
        if (child.getPinnableParents().size() > 1) {
          // We may have encountered an ancestor in the process of finding this child's siblings that had not been previously added
          // Add any ancestors to the map now
          addAncestors(child, allNodesMap);
        }

        addDescendants(child, allNodesMap);
      }
    }
  }

  private void computePurgeabilityOfAllNodes() {
    // Purgeability is only ever cleared, never restored, so this order only affects work and
    // recorded reasons. The archived-period step must run before the archive-reference step so
    // that its marks skip graph loads there.
    checkDoNotDestroyFlag();
    checkArchivedPolicyPeriod();
    
    // MustNotDestroy checks and propagates to ancestors and each node's siblings
    checkPersonalDataDestructionDisposition();
    
    // Nodes referenced from archive affect their ancestors and siblings
    checkArchiveReferences();
  }

  /**
   * Marks any nodes that have their {@link DestructionRootPinnable#isDoNotDestroy} set, and sets those nodes and all of their
   * ancestors, descendants and siblings as NOT purgeable. <p/>
   * 
   */
  private void checkDoNotDestroyFlag() {
    List<Node> doNotDestroyNodes = new ArrayList<>();

    for (Node node : getAllNodes()) {
      if (node.getPinnable().isDoNotDestroy()) {
        node.markNotPurgeable();
        
        doNotDestroyNodes.add(node);
        
        _reasonCollector.addReason(
            node.getPinnable(), 
            UnpurgeableReasonCode.DoNotDestroyFlagSet,
            new DisplayKey("Java.PersonalDataDestruction.PurgeTree.DoNotDestroyFlag").localize(node)
        );
      }
    }
    
    // A DoNotDestroy flag blocks the node in every direction: ancestors, descendants, and siblings
    // together with the siblings' descendants.
    propagateCannotPurgeToAncestors(doNotDestroyNodes);
    propagateCannotPurgeToDescenants(doNotDestroyNodes);
    propagateCannotPurgeToSiblings( doNotDestroyNodes, true );
  }

  /*
   * Marks archived PolicyPeriods as not purgeable and propagates this to their ancestors and siblings
   */
  protected void checkArchivedPolicyPeriod() {
    List<Node> archivedPolicyPeriodNodes = new ArrayList<>();
    
    for (Node node : getAllNodes()) {
      DestructionRootPinnable pinnable = node.getPinnable();
      if ( pinnable instanceof PolicyPeriod 
          && ((PolicyPeriod) pinnable).isArchived() ) {
        node.markNotPurgeable();
        archivedPolicyPeriodNodes.add(node);
        
        _reasonCollector.addReason(
            node.getPinnable(), 
            UnpurgeableReasonCode.PolicyPeriodIsArchived,
            new DisplayKey("Java.PersonalDataDestruction.PurgeTree.PolicyPeriodIsArchived").localize(node));
      }
    }

    // Ancestors of an archived Policy Period cannot be purged
    propagateCannotPurgeToAncestors(archivedPolicyPeriodNodes);

    // Siblings of an archived Policy Period, and their descendants, cannot be purged either
    propagateCannotPurgeToSiblings(archivedPolicyPeriodNodes, true);
    
    // Mark the related term, policy, account and contact as referenced from archive
    for (Node node : archivedPolicyPeriodNodes) {
      shortCircuitForArchiveReferenceWithArchivedPeriod(node);
    }
  }

  /**
   * Marks the Policy Term, Policy, Account and, if it is in the tree, the primary named insured Contact of an archived
   * Policy Period as referenced from archive.
   */
  private void shortCircuitForArchiveReferenceWithArchivedPeriod(Node node) {
    PolicyPeriod policyPeriod = (PolicyPeriod) node.getPinnable();
    
    PolicyTerm policyTerm = policyPeriod.getPolicyTerm();
    markAsReferencedFromArchive(findNode(policyTerm));
  
    Policy policy = policyPeriod.getPolicy();
    markAsReferencedFromArchive(findNode(policy));
  
    Account account = policy.getAccount();
    markAsReferencedFromArchive(findNode(account));
    
    // The term, policy, and account nodes are expected to be in the tree, because
    // markAsReferencedFromArchive dereferences the node. The PNI contact is marked only when it is
    // set and present in the tree.
    if (policyPeriod.getPNIContactDenorm() != null
        && findNode(policyPeriod.getPNIContactDenorm()) != null) {
      markAsReferencedFromArchive(findNode(policyPeriod.getPNIContactDenorm()));
    }
  }

  /*
   * Get this pinnable root's destruction decision and store the result in this object for later use
   */
  private boolean checkPersonalDataDestructionDisposition(Node node) {
    DestructionRootPinnable pinnable = node.getPinnable();
    // The plugin receives the root, its descendants, and the tree's start pinnable.
    PersonalDataDisposition destructionDecision = Plugins.get(PersonalDataDestruction.class).shouldDestroyRoot(pinnable, pinnable.getPinnableDescendants(), _start);
    
    node.setDestructionDecision(destructionDecision);
    // Only MUST_NOT_DESTROY blocks purging. MUST_DESTROY is stored and used only by
    // getMustDestroyNodesThatAreNotPurgeable.
    if ( destructionDecision.equals(PersonalDataDisposition.MUST_NOT_DESTROY) ) {
      _reasonCollector.addReason(
          node.getPinnable(), 
          UnpurgeableReasonCode.MustNotDestroy,
          new DisplayKey("Java.PersonalDataDestruction.PurgeTree.MustNotDestroy").localize(node)
      );
      node.markNotPurgeable();
      return true;
    }
    
    return false;
  }

  /**
   * Get the Domain Graph bean instances for the given root pinnable 
   */
  private List<KeyableBean> getInstanceGraphBeans(Node node) {
    DestructionRootPinnable pinnable = node.getPinnable();
    // A PolicyPeriod is compared as itself alone, with no domain graph load.
    if ( pinnable instanceof PolicyPeriod ) {
      return Collections.<KeyableBean>singletonList((KeyableBean) pinnable);
    }
    IEntityType rootEntityType = pinnable.getIntrinsicType().getRootType();
    DomainGraphSupport dgs = PCDomainGraphs.getDomainGraphForRootEntity(rootEntityType); 
    
    if (dgs == null) {
      throw new IllegalArgumentException("No purge domain graph registered for entity " + rootEntityType.getRelativeName());
    }

    return Lists.newArrayList(dgs.getDomainGraph().loadGraphInstance((KeyableBean) pinnable).getAllBeans());
  }

  protected void checkArchiveReferences() {
    
    // The predicate has side effects: it marks nodes and short-circuits their Policy and Account.
    // Lists.newArrayList runs it exactly once per node in level order, so lower nodes mark their
    // ancestors before those ancestors are checked.
    List<Node> referencedFromArchiveNodes = Lists.newArrayList(
        Iterables.filter(
            getAllNodes(),
            new Predicate<Node>() {
              @Override
              public boolean apply(Node input) {
                List<KeyableBean> instanceGraphBeans = getInstanceGraphBeans(input);
                return checkArchiveReferences(input, instanceGraphBeans);
              }
            }
        )
    );

    propagateCannotPurgeToAncestors(referencedFromArchiveNodes);
    propagateCannotPurgeToSiblings(referencedFromArchiveNodes, false);
  }

  protected void checkPersonalDataDestructionDisposition() {
    // Dispositions are requested only for the start node and its descendants. Ancestors keep the
    // default MAY_DESTROY.
    List<Node> mustNotDestroyNodes = Lists.newArrayList(
      Iterables.filter(
          getStartNodeAndDescendants(),
          new Predicate<Node>() {
            @Override
            public boolean apply(Node input) {
              return checkPersonalDataDestructionDisposition(input);
            }
          }
      )
    );
    
    propagateCannotPurgeToAncestors(mustNotDestroyNodes);
    propagateCannotPurgeToSiblings(mustNotDestroyNodes, false);
  }

  /**
   * See if any of the bean instances are pointed to by an archived document
   *
   * @return true if an archived reference was encountered, else false
   */
  protected boolean checkArchiveReferences(Node node, List<KeyableBean> instanceGraphBeans) {
    // A node already marked, for example by an archived period or by a descendant's short-circuit,
    // is still returned as true so that it joins the propagation list without loading its graph.
    if (node.isReferencedFromArchive()) {
      return true;
    }
    
    // Periods are skipped because archived periods were already handled in
    // checkArchivedPolicyPeriod.
    if ( ! (node.getPinnable() instanceof PolicyPeriod) // policy periods are not checked here
        && ArchiveDocumentReferencesUtil.isReferencedFromArchiveDocument(instanceGraphBeans) ) {
      markAsReferencedFromArchive(node);
      shortCircuitForArchiveReferenceWhenMarkingNode(node);
      return true;
    }

    return false;
  }

  /*
   * When a PolicyTerm or a Policy is referenced from archive, mark its Policy and Account as referenced too,
   * so they need not be checked separately.
   */
  private void shortCircuitForArchiveReferenceWhenMarkingNode(Node node) {
    if (node.getPinnable() instanceof PolicyTerm) {
      Policy policy = ((PolicyTerm) node.getPinnable()).getPolicy();
      markAsReferencedFromArchive(findNode(policy));

      Account account = policy.getAccount();
      markAsReferencedFromArchive(findNode(account));
    } else if (node.getPinnable() instanceof Policy) {
      Account account = ((Policy) node.getPinnable()).getAccount();
      markAsReferencedFromArchive(findNode(account));
    }
  }

  /*
   * Mark a node as referenced by an archived document and therefore not purgeable. 
   */
  private void markAsReferencedFromArchive(Node node) {
    // The reason is recorded at most once per node, however many paths mark it.
    if ( ! node.isReferencedFromArchive() ) {
      // only add the reason if the node is not already marked
      _reasonCollector.addReason(
          node.getPinnable(), 
          UnpurgeableReasonCode.HasArchiveReferences,
          new DisplayKey("Java.PersonalDataDestruction.PurgeTree.ReferencesFromArchive").localize(node));
      
      node.isReferencedFromArchive(true);
      node.markNotPurgeable();
    }
  }
  
  /*
   * Performs a breadth first search upward through the ancestors of each node passed to the method.
   * Each node encountered will be set to not purgeable. 
   */
  private void propagateCannotPurgeToAncestors(Collection<Node> nodes) {
    // Only the parents reached are marked; the given nodes are expected to be marked by the
    // caller. The processed set visits each ancestor once even when branches share it.
    Set<Node> processedNodes = new HashSet<>();
    Queue<Node> queue = new ArrayDeque<>(nodes);
    while (!queue.isEmpty()) {
      Node currentNode = queue.remove();
      for (Node parent : currentNode.getParents()) {
        if ( ! processedNodes.contains(parent) ) {
          processedNodes.add(parent);
          parent.markNotPurgeable();
          queue.add(parent);
        }
      }
    }
  }

  /*
   * Performs a breadth first search downward through the descendants of each node passed to the method.
   * Each node encountered will be set to not purgeable.
   *
   * All nodes with a parent count greater than 1 are collected, and after the traversal all of their ancestors are
   * marked as no longer purgeable.
   * 
   * Computation time is wasted by propagating to ancestors from every node we traverse through this process, so this approach allows us to postpone until the 
   * loop is complete and we have only the relevant collection of Nodes whose ancestors may need to be propagated to.
   */
  private void propagateCannotPurgeToDescenants(Collection<Node> nodes) {
    Set<Node> processedNodes = new HashSet<>();
    Set<Node> otherParentsToPropogateTo = new HashSet<>();
    
    Queue<Node> queue = new ArrayDeque<>(nodes);
    while (!queue.isEmpty()) {
      Node node = queue.remove();
      for (Node child : node.getChildren()) {
        if ( ! processedNodes.contains(child) ) {
          processedNodes.add(child);
          child.markNotPurgeable();
          queue.add(child);
          // A child with another parent is collected so that its other parents, which are not on
          // this downward path, are marked after the walk.
          if (child.getParents().size() > 1) {
            otherParentsToPropogateTo.add(child);
          }
        }
      }
    }
    
    propagateCannotPurgeToAncestors(otherParentsToPropogateTo);
  }

  /*
   * Propagate the given nodes to their siblings.
   * 
   * Each sibling is to be set as not purgeable. If markSiblingsDescendants is set, the siblings' descendants are also propagated to. 
   */
  private void propagateCannotPurgeToSiblings(Collection<Node> nodes, boolean markSiblingsDescendants) {
    Set<Node> markedSiblings = new HashSet<>();

    for (Node node : nodes) {
      // A node whose pinnable allows unpurgeable siblings does not block them. A node that was
      // already marked as someone's sibling is skipped, since its family has been handled.
      if ( ! node.isPurgeableEvenWithUnpurgeableSiblings() ) {
        if ( ! markedSiblings.contains(node) ) {
          for (Node sibling : node.getSiblings()) {
            sibling.markNotPurgeable();
            markedSiblings.add(sibling);
          }
        }
      }
    }
    
    if (markSiblingsDescendants) {
      // Siblings found through archive or MUST_NOT_DESTROY are marked alone. DoNotDestroy and
      // archived periods also block the siblings' descendants.
      propagateCannotPurgeToDescenants(markedSiblings);
    }
  }

  private Set<Node> getStartNodeAndDescendants() {
    // getDescendants returns a new mutable set, so adding the start node does not affect the node.
    Set<Node> nodes = getStartNode().getDescendants();
    nodes.add(getStartNode());
    return nodes;
  }

  public static class Node implements Comparable<Node> {
    
    private final DestructionRootPinnable _pinnable;
    private Set<Node> _parents = Sets.newHashSet();
    private Set<Node> _children = Sets.newHashSet();
    /**
     * A node starts purgeable with MAY_DESTROY, and checks only ever clear purgeability.
     */
    private boolean _purgeability = true;
    private PersonalDataDisposition _destructionDecision = PersonalDataDisposition.MAY_DESTROY;
    private boolean _isReferencedFromArchive = false;
    
    public Node(DestructionRootPinnable pinnable) {
      _pinnable = pinnable;
    }
    
    public DestructionRootPinnable getPinnable() {
      return _pinnable;
    }
    
    public Set<Node> getParents() {
      return Collections.unmodifiableSet(_parents);
    }
    
    public void setParents(Set<Node> parents) {
      _parents = parents;
    }
    
    public void addParent(Node parent) {
      _parents.add(parent);
    }
    
    public Set<Node> getChildren() {
      return Collections.unmodifiableSet(_children);
    }
    
    public void setChildren(Set<Node> children) {
      _children = children;
    }
    
    public void addChild(Node child) {
      _children.add(child);
    }
    
    public Set<Node> getSiblings() {
      Set<Node> siblings = Sets.newHashSet();
      for (Node parent : _parents) {
        siblings.addAll(parent.getChildren());
      }
      // A node with no parents has no siblings. A node sharing two parents with another node
      // yields that node once.
      siblings.remove(this);
      return siblings;
    }
    
    /**
     * Shared ancestors may be reached through several paths, and the set removes the duplicates.
     */
    public Set<Node> getAncestors() {
      Set<Node> ancestors = Sets.newHashSet();
      for (Node parent : _parents) {
        ancestors.add(parent);
        ancestors.addAll(parent.getAncestors());
      }
      return ancestors;
    }

    public Set<Node> getDescendants() {
      Set<Node> descendants = Sets.newHashSet();
      for (Node child : _children) {
        descendants.add(child);
        descendants.addAll(child.getDescendants());
      }
      return descendants;
    }
    
    public boolean isPurgeable() {
      return _purgeability;
    }
    
    public void markNotPurgeable() {
      _purgeability = false;
    }

    public boolean isPurgeableEvenWithUnpurgeableSiblings() {
      return getPinnable().isPurgeableEvenWithUnpurgeableSiblings();
    }
    
    public boolean isReferencedFromArchive() {
      return _isReferencedFromArchive;
    }

    /**
     * This is the setter for the archive flag, despite its name.
     */
    public void isReferencedFromArchive(boolean value) {
      _isReferencedFromArchive = value;
    }
    
    public PersonalDataDisposition getDestructionDecision() {
      return _destructionDecision;
    }

    public void setDestructionDecision(PersonalDataDisposition decision) {
      _destructionDecision = decision;
    }

    /**
     * The ordering used here will guarantee that siblings in the tree will be consistently compared in the event they are at the same TreeLevel.
     * A {@link TreeSet} will not add a node to the set if the compare method between the two items returns 0 (causing unexpected results)
     */
    @Override
    public int compareTo(Node node) {
      Preconditions.checkNotNull(node, "Node to compare to may not be null");
      
      DestructionRootPinnable thisPinnable = getPinnable();
      DestructionRootPinnable nodePinnable = node.getPinnable();
      
      Integer thisLevel = _pinnableTypeToTreeLevel.get(thisPinnable.getIntrinsicType().getRootType());
      Integer nodeLevel = _pinnableTypeToTreeLevel.get(nodePinnable.getIntrinsicType().getRootType());
      
      // Levels come from _pinnableTypeToTreeLevel, so a pinnable whose root type is not in that
      // map gets a null level and unboxing it here throws. For example, PolicyPeriod against
      // Account gives 1 - 4 = -3, so the period sorts first.
      int diff = thisLevel - nodeLevel;
      
      // Two different pinnables on the same level are ordered by ID so that a TreeSet keeps both.
      // Returning 0 here would silently drop one of them from every sorted set built from nodes.
      if (diff == 0 && ! this.equals(node) ) {
        long idDiff = ((KeyableBean) thisPinnable).getID().getValue() - ((KeyableBean) nodePinnable).getID().getValue();
        
        diff = idDiff < 0 ? -1 : 1;
      }
      
      return diff;
    }

    /**
     * Needed for proper .contains behavior
     */
    @Override
    public boolean equals(Object o) {
      // Equality is by pinnable, matching hashCode, and compareTo relies on it to return 0 only
      // for the same pinnable.
      return o != null && o instanceof Node && _pinnable.equals(((Node) o).getPinnable());
    }

    /**
     * Needed for proper .contains behavior
     */
    @Override
    public int hashCode() {
      return _pinnable.hashCode();
    }

    @Override
    public String toString() {
      return "Node = ["
          + _pinnable.toString()
          + " " + (_purgeability ? "Purgeable" : "NotPurgeable")
          + "]";
      }
    }
}
