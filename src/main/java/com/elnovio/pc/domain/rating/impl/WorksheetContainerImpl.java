/*
 * Stores a policy period's rating worksheets as one gzip-compressed XML document in the owner's
 * WorksheetData blob. On first use the document is parsed into an in-memory node tree, with a map
 * from bean-slice keys to worksheet nodes. Reads load the document on demand. Adds and removes
 * edit the tree and the map together and set the owner's update-required flag, and the insert and
 * update callbacks then recompress the tree into the blob. Shared state is guarded by locking on
 * the owner entity, with double-checked tests on volatile fields. Most archiving calls are
 * forwarded to a RootInfoImpl built for the same owner.
 */
package com.elnovio.pc.domain.rating.impl;

import com.google.common.collect.Iterables;
import com.elnovio.commons.metadata.internal.version.MetadataVersionProviderBase;
import com.elnovio.commons.util.CollectionUtil;
import com.elnovio.commons.util.Transformer;
import com.elnovio.pc.domain.rating.WorksheetContainerPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.entity.KeyUtil;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.EffDated;
import entity.Extractable;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.WorksheetContainer;
import entity.WorksheetData;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.importing.graph.Graph;
import gw.api.system.PCLoggerCategory;
import gw.entity.IEntityType;
import gw.lang.Blob;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.util.Predicate;
import gw.xml.SimpleXMLNodeFactory;
import gw.xml.XMLNodeFactory;
import gw.xml.date.XmlDateTime;
import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.PLXMLParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;

/**
 * The owner entity holds the persisted update flag and data blob; this object holds only the
 * parsed document and its index, which are rebuilt from the blob whenever the document is null.
 */
public class WorksheetContainerImpl extends AbstractEditableRetireableBeanProxy implements WorksheetContainerPublicMethods, InsertCallback, UpdateCallback, RootInfoInternalMethods {

  /**
   * Receives the archiving, trace and version calls below; it is built from the same owner, so it
   * reports on this container.
   */
  private final RootInfoImpl _rootInfoDelegate;

  public WorksheetContainerImpl(WorksheetContainer owner) {
    super(owner);
    _rootInfoDelegate = new RootInfoImpl(owner);
  }

  @Override
  protected WorksheetContainer getOwner() {
    return (WorksheetContainer) super.getOwner();
  }

  private final static Logger _logger = PCLoggerCategory.RATEFLOW;

  /**
   * The in-memory worksheet document.  Once an individual node is used, the entire XML document is loaded
   * into memory.  The nodes may be added or replaced, and the XML will later have to be re-compressed and
   * saved, so the data structure needs to be in memory for efficient access.
   */
  private volatile PLXMLNode worksheetDocument;

  /**
   * Identifies a specific bean slice (fixed ID, effective and expiration dates) together with a worksheet
   * tag, so that worksheets can be identified by the beans they are referencing.
   */
  private static class BeanKey {

    /**
     * All four parts are kept as the strings written into the XML, so keys built from a bean and
     * keys read back from a node compare as text.
     */
    private final String FixedId;
    private final String EffDate;
    private final String ExpDate;
    private final String Tag;

    /**
     * Uses the slice's own effective and expiration dates, so only the exact slice that stored a
     * worksheet can find it again.
     */
    BeanKey(EffDated e, String tag) {
      this(e.getFixedId(), e.getEffectiveDate(), e.getExpirationDate(), tag);
    }

    /**
     * Reads the key from the identification attributes of the given worksheet node.
     *
     * @param node  the worksheet node from the data document
     */
    BeanKey(PLXMLNode node) {
      // These attribute names must match the ones written by setNodeKey, or worksheets reloaded
      // from the blob will not be found under their beans.
      FixedId = node.getAttributeValue("FixedId");
      EffDate = node.getAttributeValue("EffectiveDate");
      ExpDate = node.getAttributeValue("ExpirationDate");
      Tag = node.getAttributeValue("Tag");
    }

    /**
     * Dates go through toXMLDateTime so their text matches the attributes that setNodeKey writes.
     */
    BeanKey(Key id, Date effDate, Date expDate, String tag) {
      FixedId = KeyUtil.encodeToString(id);
      EffDate = toXMLDateTime(effDate);
      ExpDate = toXMLDateTime(expDate);
      Tag = tag;
    }

    /**
     * Updates the given node's identification attributes to match this key.
     *
     * @param node  the worksheet node from the data document
     */
    void setNodeKey(PLXMLNode node, String tag) {
      // Writes the tag passed in rather than the Tag field; addWorksheetFor passes the same tag it
      // used to build this key.
      node.setAttributeValue("FixedId", FixedId);
      node.setAttributeValue("EffectiveDate", EffDate);
      node.setAttributeValue("ExpirationDate", ExpDate);
      node.setAttributeValue("Tag", tag);
    }

    String toXMLDateTime(Date d) {
      // Formats in the JVM's default time zone, so the stored text depends on that zone.
      Calendar cal = Calendar.getInstance();
      cal.setTime(d);
      return new XmlDateTime(cal, true).toString();
    }

    Date fromXMLDateTime(String s) {
      try {
        // Parses back in the default time zone; a malformed attribute becomes an
        // IllegalStateException that propagates out of getAllBeansWithWorksheets.
        XmlDateTime xmlDate = new XmlDateTime(s);
        return xmlDate.toCalendar(Calendar.getInstance().getTimeZone()).getTime();
      } catch (ParseException e) {
        throw new IllegalStateException("Could not parse date " + s, e);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof BeanKey)) {
        return false;
      }
      BeanKey other = (BeanKey) o;
      // Only Tag is allowed to be null; the other three fields are compared directly.
      final boolean tagsEqual = Tag == null ? other.Tag == null : Tag.equals(other.Tag);
      return tagsEqual && FixedId.equals(other.FixedId) && EffDate.equals(other.EffDate) && ExpDate.equals(other.ExpDate);
    }

    @Override
    public int hashCode() {
      // Agrees with equals: a null tag adds 0, so keys that differ only by tag usually hash apart
      // but still compare correctly.
      return 13 * FixedId.hashCode() + 17 * EffDate.hashCode() + 31 * ExpDate.hashCode() + (Tag == null ? 0 : 11 * Tag.hashCode());
    }

    @Override
    public String toString() {
      // Omits the tag, so two keys that differ only by tag print the same.
      return "BeanKey[ Class "
              + " FixedID = " + FixedId
              + " " + EffDate + " - " + ExpDate + "]";
    }
  }

  /**
   * Provides a map between a bean key and a worksheet node in the document
   */
  private volatile Map<BeanKey, PLXMLNode> nodeForBeanKey = new HashMap<BeanKey, PLXMLNode>();

  // Implementation of the InsertCallback/UpdateCallback methods: save the worksheet document if it has changed.
  @Override
  public void beforeInsert() {
    // Runs before the owner is first written, so a new container's worksheets are compressed into
    // the blob in the same commit.
    maybeSaveWorksheetDocument();
  }

  @Override
  public void beforeUpdate() {
    maybeSaveWorksheetDocument();
  }

  private void maybeSaveWorksheetDocument() {
    // The outer test skips the lock when nothing changed. The inner test under the owner's lock
    // stops two threads from both saving, and the flag is cleared only after the save.
    if (isUpdateRequired()) {
      synchronized (getOwner()) {
        if (isUpdateRequired()) {
          saveWorksheetDocument();
          setUpdateRequired(false);
        }
      }
    }
  }

  private void maybeLoadWorksheetData() {
    // A load that finds no stored data leaves the document null, so each later call checks the
    // blob again.
    if (worksheetDocument == null) {
      synchronized (getOwner()) {
        if (worksheetDocument == null) {
          loadWorksheetDocument();
        }
      }
    }
  }

  private boolean branchLocked() {
    return getBranch().isLocked();
  }

  /**
   * Deletes all worksheets attached to this container.
   */
  @Override
  public void clearWorksheets() {
    // Clearing is refused on locked branches and archived policies, the same checks that guard add
    // and remove.
    if (branchLocked()) {
      throw new IllegalStateException("Cannot clear worksheets on a locked branch");
    }
    if (getBranch().isArchived()) {
      throw new IllegalStateException("Cannot clear worksheets from an archived policy");
    }
    synchronized (getOwner()) {
      // deleteWorksheetDocument also clears the update flag, so the callbacks do not save anything
      // afterwards.
      deleteWorksheetDocument();
    }
  }

  /**
   * Returns a map, keyed by beans that possess worksheets, with the worksheets
   * as the values in the map.  Note that this map is created "on the fly", and
   * as a result, is not a "live" map of what is actually in the document. As a
   * result, any changes made to this map, will NOT be reflected in the
   * underlying repository of data.
   *
   * @return a map of the beans that possess worksheets, with the worksheets
   * as the values in the map.
   */
  @Override
  public Map<EffDated, List<PLXMLNode>> getAllBeansWithWorksheets() {
    // The map is sized from the index before loading, so the size is only an initial capacity.
    final Map<EffDated, List<PLXMLNode>> results = new HashMap<EffDated, List<PLXMLNode>>(nodeForBeanKey.size());
    // The archived check comes before loading, so an archived policy's blob is never parsed here.
    if (getBranch().isArchived()) {
      throw new IllegalStateException("Cannot retrieve worksheets from an archived policy");
    }
    maybeLoadWorksheetData();
    final Map<BeanKey, PLXMLNode> nodes;
    // The index is copied under the lock, so the grouping below works on a snapshot while other
    // threads may add or remove worksheets.
    synchronized (getOwner()) {
      nodes = new HashMap<BeanKey, PLXMLNode>(nodeForBeanKey);
    }
    // Groups keys by decoded fixed ID. For example, nodes for one bean at two slice dates, one of
    // them with two tags, give one entry holding three keys.
    final Map<Key, java.util.List<BeanKey>> beanKeysByFixedID =
            partition(nodes.keySet(), new CollectionUtil.Partitioner<BeanKey, Key>() {
              @Override
              public Key partitionKey(BeanKey input) {
                return KeyUtil.decodeFromString(input.FixedId);
              }
            });
    // Looks in the bundle first and then the database, for every fixed ID that has a worksheet.
    Set<EffDated> beans = loadBeansByFixedID(beanKeysByFixedID.keySet());
    final Map<Key, List<EffDated>> beansByFixedID = partition(beans,
            new CollectionUtil.Partitioner<EffDated, Key>() {
              @Override
              public Key partitionKey(EffDated bean) {
                return bean.getFixedId();
              }
            });
    // Loops over fixed IDs that produced beans, so worksheets whose beans cannot be found are left
    // out of the result.
    for (Key k : beansByFixedID.keySet()) {
      final List<EffDated> beansForKey = beansByFixedID.get(k);
      // Groups that bean's keys by effective date, so all tags stored for one slice share a date.
      Map<Date, List<BeanKey>> beanKeysByEffDate = partition(beanKeysByFixedID.get(k),
              new CollectionUtil.Partitioner<BeanKey, Date>() {
                @Override
                public Date partitionKey(BeanKey bk) {
                  return bk.fromXMLDateTime(bk.EffDate);
                }
              });

      for (Date sliceDate : beanKeysByEffDate.keySet()) {
        List<BeanKey> beanKeys = beanKeysByEffDate.get(sliceDate);
        // Looks up each key in the snapshot, so the list holds one node per tag for that slice
        // date.
        List<PLXMLNode> nodesForKey = CollectionUtil.transformList(
                beanKeys, new Transformer<BeanKey, PLXMLNode>() {
          @Override
          public PLXMLNode transform(BeanKey bk) {
            return nodes.get(bk);
          }
        }
        );
        // Picks a loaded version of the bean that is effective at the slice date; if none is
        // found, those worksheets are skipped.
        EffDated bean = CollectionUtil.find(beansForKey, new Predicate<EffDated>() {
          @Override
          public boolean evaluate(EffDated o) {
            return o.isEffective(sliceDate);
          }
        });
        if (bean != null) {
          // The result key is the bean's slice at the worksheet's effective date, not necessarily
          // the version that was loaded.
          results.put((EffDated) bean.getSliceUntyped(sliceDate),
                  nodesForKey);
        }
      }
    }
    return results;
  }

  private Set<EffDated> loadBeansByFixedID(Set<Key> fixedIDs) {
    HashSet<EffDated> results = new HashSet<EffDated>();
    // Groups IDs by entity type because each query and bundle lookup covers a single type.
    final Map<IEntityType, List<Key>> byIType = partition(fixedIDs,
            new CollectionUtil.Partitioner<Key, IEntityType>() {
              @Override
              public IEntityType partitionKey(Key key) {
                return key.getType();
              }
            });
    for (IEntityType t : byIType.keySet()) {
      final Set<Key> fixedIDsForT = new HashSet<Key>(byIType.get(t));  // Set needed for contains
      Collection<? extends EffDated> beans = getBeansFromBundle(t, fixedIDsForT);
      results.addAll(beans);
      // Database rows go into the same set, so a bean already taken from the bundle is merged with
      // it by set equality.
      mergeBeansFromDatabase(results, t, fixedIDsForT);
    }
    return results;
  }

  /**
   * Returns the beans of the given type in the bundle whose fixed IDs are among the given ones,
   * sorted by fixed ID, effective date and expiration date.
   */
  private List<? extends EffDated> getBeansFromBundle(IEntityType t, final Collection<Key> fixedIDsForT) {
    // Copies the bundle's beans of this root type, keeps those whose fixed ID was asked for, and
    // sorts them by ID, then effective date, then expiration date.
    return CollectionUtil.getFilteredAndSortedItems(new ArrayList<EffDated>(getBundle().getBeansByRootType(t)),
            new gw.internal.ext.org.apache.commons.collections.Predicate() {
              public boolean evaluate(Object object) {
                return fixedIDsForT.contains(((EffDated) object).getFixedId());
              }
            },
            new Comparator<EffDated>() {
              @Override
              public int compare(EffDated o1, EffDated o2) {
                // The long difference is reduced to its sign instead of being cast to int, since a
                // cast could truncate it.
                long kv = o1.getFixedId().getValue() - o2.getFixedId().getValue();
                if (kv != 0) {
                  return kv < 0 ? -1 : 1;
                }
                final int ev = o1.getEffectiveDate().compareTo(o2.getEffectiveDate());
                if (ev != 0) {
                  return ev;
                }
                return o1.getExpirationDate().compareTo(o2.getExpirationDate());
              }
            }
    );
  }

  private void mergeBeansFromDatabase(Set<EffDated> results, IEntityType t, Set<Key> fixedIDsForT) {
    // Large ID sets are split to stay within the database's bind-variable limit. For example, a
    // limit of 1000 with 2500 IDs gives chunks of 1000, 1000 and 500, so three queries run.
    int maxBindVars = DatabaseDependencies.getDatabase().getDBSupport().getQuerySupport().getMaxNumberOfBindVariables();
    if (maxBindVars < fixedIDsForT.size()) {
      Iterable<List<Key>> subSets = Iterables.partition(fixedIDsForT, maxBindVars);
      for (List<Key> subSet : subSets) {
        mergeIntoResult(results, t, subSet);
      }
    } else
      mergeIntoResult(results, t, fixedIDsForT);
  }

  private void mergeIntoResult(Set<EffDated> results, IEntityType t, Collection<Key> subSet) {
    // Each query matches the chunk's fixed IDs and is limited to this container's branch, so other
    // branches' versions are excluded.
    Query<EffDated> q = Queries.createQuery(t);
    IQueryBeanResult<EffDated> queryBeanResult = q.compareIn(EffDated.FIXEDID_DYNPROP.get(t), subSet)
            .compare(EffDated.BRANCHID_DYNPROP.get(t), Relop.Equals, getBranchID())
            .select();
    for (EffDated b : queryBeanResult) {
      // Each row is added to the bundle, and the bundle's returned instance is what goes into the
      // results.
      results.add(getBundle().add(b));
    }
  }

  /**
   * Retrieves the XML worksheet associated with the given bean and worksheet label.
   * If no worksheet can be found, the return value is null.
   */
  @Override
  public PLXMLNode getWorksheetFor(EffDated key, String tag) {
    // Reading is allowed on a locked branch; only archived policies are refused.
    if (getBranch().isArchived()) {
      throw new IllegalStateException("Cannot retrieve worksheets from an archived policy");
    }
    // Returns null before any loading, so asking about a removed bean costs no parse.
    if (key.getEffectiveDate().equals(key.getExpirationDate())) {
      // during editing, we may request the worksheet for a removed bean
      _logger.debug("Requesting worksheet for zero-width bean " + key);
      return null;
    }
    // The key is built from the bean's current dates, so a slice whose dates have changed no
    // longer matches its stored worksheet.
    BeanKey beanKey = new BeanKey(key, tag);
    maybeLoadWorksheetData();
    // Read without the owner's lock, relying on the volatile map field.
    return nodeForBeanKey.get(beanKey);
  }

  /**
   * Adds the given XML worksheet for use by the system.  This method will replace any worksheet that
   * is already associated with the given bean.
   */
  @Override
  public void addWorksheetFor(EffDated key, PLXMLNode xml, String tag) {
    // Locked branches and archived policies are refused before the node or the document is
    // touched.
    if (branchLocked()) {
      throw new IllegalStateException("Cannot add worksheets to a locked branch");
    }
    if (getBranch().isArchived()) {
      throw new IllegalStateException("Cannot add worksheets to an archived policy");
    }
    if (key.getEffectiveDate().equals(key.getExpirationDate())) {
     // A zero-width key should never be used in this context. It indicates a code error of some kind.
      throw new IllegalStateException("Storing worksheet for deleted bean");
    }
    BeanKey beanKey = new BeanKey(key, tag);
    // Writing the key into the node lets loadWorksheetDocument rebuild the same key from the node
    // after a save and reload.
    beanKey.setNodeKey(xml, tag);          // stores the key attributes in the node
    synchronized (getOwner()) {
      // maybeLoadWorksheetData locks the same owner again, which Java's reentrant monitors allow.
      maybeLoadWorksheetData();
      // A null document here means there is no stored data or parsing failed, so a new root is
      // started with an empty index.
      if (worksheetDocument == null) {
        worksheetDocument = new PLXMLNode("Worksheets");
        nodeForBeanKey.clear();
      } else {
        // Drops any node already stored for this bean and tag, so each key maps to at most one
        // child.
        removeWorksheetFor(key, tag);
      }
      // The tree and the index change together inside the lock, keeping the map's values equal to
      // the document's children.
      worksheetDocument.addChild(xml);
      nodeForBeanKey.put(beanKey, xml);
    }
    // Only marks the container as dirty; the blob is rewritten later by beforeInsert or
    // beforeUpdate.
    setUpdateRequired(true);
  }

  /**
   * Removes the worksheet associated with the given bean.  If no worksheet is found, this method
   * will have no effect.
   */
  @Override
  public void removeWorksheetFor(EffDated key, String tag) {
    if (branchLocked()) {
      throw new IllegalStateException("Cannot remove worksheets from a locked branch");
    }
    if (getBranch().isArchived()) {
      throw new IllegalStateException("Cannot remove worksheets from an archived policy");
    }
    synchronized (getOwner()) {
      maybeLoadWorksheetData();
      // With no document there is nothing to remove, and the update flag stays as it was.
      if (worksheetDocument == null) {
        // nothing to do
        return;
      }
      // getWorksheetFor returns null for zero-width slices, so those keys never remove anything.
      PLXMLNode existing = getWorksheetFor(key, tag);
      if (existing != null) {
        worksheetDocument.removeChildElement(existing);
        // A new key equal to the stored one is enough, since the map compares keys with
        // BeanKey.equals.
        nodeForBeanKey.remove(new BeanKey(key, tag));
      }
    }
    // The flag is set even when no worksheet matched, which causes a save at the next callback.
    setUpdateRequired(true);
  }

  private void loadWorksheetDocument() {
    // Refuses to reload while unsaved edits exist, since a reload would replace the in-memory tree
    // and lose them.
    if (isUpdateRequired()) {
      throw new IllegalStateException("Should not be reloading worksheet data when there is unsaved data in memory.");
    }
    if (worksheetDocument != null) {
      _logger.warn("Reloading worksheet data");
    }
    final WorksheetData data = getWorksheetData();
    // With no blob, or an empty one, the document and map are left as they are.
    if (data == null || data.getData() == null || data.getData().length() == 0) {
      _logger.debug("Attempting to load worksheet data but none found");
    } else {
      PLXMLNode result = null;
      // Initialize the stream so it will be defined in the finally block
      InputStream stream = null;
      try {
        _logger.debug("Attempting to decompress and parse worksheet data...");
        long startTime = System.currentTimeMillis();
        Map<String, Class<PLXMLNode>> nodeMap = new HashMap<String, Class<PLXMLNode>>();
        // The blob is decompressed as a stream and parsed straight from it, without first building
        // an uncompressed byte array.
        stream = new GZIPInputStream(data.getData().toInputStream());
        final PLXMLParser<PLXMLNode> parser =
                new PLXMLParser((XMLNodeFactory)new SimpleXMLNodeFactory(nodeMap));
        result = parser.parseInputStream(stream, "(stream)");
        if (_logger.isDebugEnabled()) {
          _logger.debug("...loaded " + result.getChildren().size() + " worksheets in " + (System.currentTimeMillis() - startTime) + " msec.");
        }
      } catch (IOException ioe) {
        // After a read error the result stays null, so the document is treated as absent and the
        // index ends up empty.
        _logger.error("Error occurred while loading and parsing worksheet data", ioe);
      } finally {
        try {
          if(stream != null) {
            stream.close();
          }
        } catch(Exception e) {
          e.printStackTrace();
        }
      }
      worksheetDocument = result;
      // The index is rebuilt from the document's children; if two children carry the same key, the
      // later one wins.
      nodeForBeanKey.clear();
      if (worksheetDocument != null) {
        for (PLXMLNode child : worksheetDocument.getChildren()) {
          // build up the map used to locate the worksheet for a given bean
          nodeForBeanKey.put(new BeanKey(child), child);
        }
      }
    }
  }

  private void saveWorksheetDocument() {
    // Rechecks the flag, so a direct call with nothing changed writes nothing.
    if (!isUpdateRequired()) {
      _logger.debug("Worksheet data is unchanged, so nothing will be saved.");
    } else {
      // An empty tree is not saved as an empty document; the blob's data is cleared instead.
      if (worksheetDocument == null || worksheetDocument.getChildren().size() == 0) {
        _logger.debug("Deleting worksheet document -- no worksheets to persist.");
        deleteWorksheetDocument();
      } else {
        WorksheetData data = getWorksheetData();
        if (data == null) {
          // The data bean is created in the container's bundle and linked in both directions, so
          // it is written with the container.
          data = (WorksheetData) getBundle().newBeanInstance(WorksheetData.TYPE.get());
          setWorksheetData(data);
          data.setWorksheetContainer(getOwner());
        }
        GZIPOutputStream gzipStream = null;
        try {
          if (_logger.isDebugEnabled()) {
            _logger.debug("Attempting to encode and compress " + worksheetDocument.getChildren().size() + " worksheets.");
          }
          long startTime = System.currentTimeMillis();
          // compute an "interesting" size to start with.
          int initialSizeEstimate = worksheetDocument.getNumChildren() * 1024;
          ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(initialSizeEstimate);
          gzipStream = new GZIPOutputStream(byteArrayOutputStream);
          worksheetDocument.writeTo(gzipStream);
          // Closing writes the gzip trailer, which must happen before the bytes are read; the
          // second close in finally is only cleanup.
          gzipStream.close();
          data.setData(new Blob(byteArrayOutputStream.toByteArray()));
          if (_logger.isDebugEnabled()) {
            _logger.debug("...data successfully compressed in " + (System.currentTimeMillis() - startTime) + " msec.   Compressed data size (bytes):" + data.getData().length());
          }
        } catch (IOException ioe) {
          // The error is only logged; the callback still clears the update flag afterwards.
          _logger.error("Error occurred while persisting worksheet data", ioe);
        } finally {
          try {
            if(gzipStream != null) {
              gzipStream.close();
            }
          }catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  private void deleteWorksheetDocument() {
    // Keeps the WorksheetData bean but empties its data, so later loads find no worksheets.
    if (getWorksheetData() != null) {
      getWorksheetData().setData(null);
    }
    worksheetDocument = null;
    nodeForBeanKey.clear();
    // Clearing the flag means the callbacks will not write the now-empty state again.
    setUpdateRequired(false);
  }

  private <K, V> Map<K, java.util.List<V>> partition(Collection<V> items, CollectionUtil.Partitioner<V, K> xform) {
    // Non-list collections such as key sets are copied into a list because
    // CollectionUtil.partition takes a List.
    return CollectionUtil.partition(items instanceof List ? (List<V>) items : new ArrayList<V>(items), xform);
  }

  private Key getBranchID() {
    // The branch ID is read through the internal interface; the database query uses it to limit
    // results to this branch.
    return InternalMethods.asWorksheetContainerInternal(getOwner()).getBranchID();
  }

  private PolicyPeriod getBranch() {
    return getOwner().getBranch();
  }

  private Boolean isUpdateRequired() {
    // The flag lives on the owner entity, so every instance of this class that shares an owner
    // sees the same value.
    return getOwner().isUpdateRequired();
  }

  private void setWorksheetData(WorksheetData value) {
    InternalMethods.asWorksheetContainerInternal(getOwner()).setWorksheetData(value);
  }

  private WorksheetData getWorksheetData() {
    return getOwner().getWorksheetData();
  }

  private void setUpdateRequired(Boolean value) {
    InternalMethods.asWorksheetContainerInternal(getOwner()).setUpdateRequired(value);
  }

  // Archiving support: these methods delegate to the root info.

  @Override
  public void checkArchiveEligibility() {
    // Forwarded to the root-info delegate, as are the archive-state and trace methods that follow.
    _rootInfoDelegate.checkArchiveEligibility();
  }

  @Override
  public boolean isArchived() {
    return _rootInfoDelegate.isArchived();
  }

  @Override
  public boolean hasReportedArchiveProblem() {
    return _rootInfoDelegate.hasReportedArchiveProblem();
  }

  @Override
  public void skipArchivingThisTime(String message) {
    _rootInfoDelegate.skipArchivingThisTime(message);
  }

  @Override
  public void excludeFromArchiveBecauseOfRules(String message) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfRules(message);
  }

  @Override
  public void excludeFromArchiveBecauseOfFailure(Exception e) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfFailure(e);
  }

  @Override
  public void markArchived() {
    _rootInfoDelegate.markArchived();
  }

  @Override
  public void updateInfoOnArchive() {
    _rootInfoDelegate.updateInfoOnArchive();
  }

  public boolean canRestore() {
    return _rootInfoDelegate.canRestore();
  }

  /**
   * @param message problem
   */
  public void reportArchiveProblem(String message) {
    _rootInfoDelegate.reportArchiveProblem(message);
  }

  /**
   * @param message the reason the root should be skipped
   */
  public void skipFromArchiving(String message) {
    _rootInfoDelegate.skipFromArchiving(message);
  }

  public void resetToPreArchivedState() {
    _rootInfoDelegate.resetToPreArchivedState();
  }

  public void scheduleForArchive() {
    _rootInfoDelegate.scheduleForArchive();
  }

  @Override
  public void runArchiveWithTrace() {
    // The owner is passed explicitly as the root to trace.
    _rootInfoDelegate.runArchiveWithTrace(getOwner());
  }

  @Override
  public void clearTraceDetails() {
    _rootInfoDelegate.clearTraceDetails();
  }

  @Override
  public boolean hasTraceDetails() {
    return _rootInfoDelegate.hasTraceDetails();
  }

  @Override
  public String getTraceDetails() {
    return _rootInfoDelegate.getTraceDetails();
  }

  @Override
  public void runCommonRequiredArchiveEligibilityChecks() {
    _rootInfoDelegate.runCommonRequiredArchiveEligibilityChecks();
  }

  @Override
  public void runCommonArchiveEligibilityRules() {
    _rootInfoDelegate.runCommonArchiveEligibilityRules();
  }

  public String getPublicIDOfRoot() {
    return _rootInfoDelegate.getPublicIDOfRoot();
  }

  public void setPublicIDOfRoot(String value) {
    _rootInfoDelegate.setPublicIDOfRoot(value);
  }

  public int getPlatformMajorVersion() {
    return _rootInfoDelegate.getPlatformMajorVersion();
  }

  public int getPlatformMinorVersion() {
    return _rootInfoDelegate.getPlatformMinorVersion();
  }

  public int getApplicationMajorVersion() {
    return _rootInfoDelegate.getApplicationMajorVersion();
  }

  public int getApplicationMinorVersion() {
    return _rootInfoDelegate.getApplicationMinorVersion();
  }

  public int getExtensionsVersion() {
    return _rootInfoDelegate.getExtensionsVersion();
  }

  public String getVersionString() {
    // Computed from the owner by the metadata version provider rather than through the delegate.
    return MetadataVersionProviderBase.getVersionString(getOwner());
  }

  @Override
  public void setRoot(KeyableBean root) {
    // The root is fixed as the owner; any other bean is rejected with an exception.
    if (!getOwner().equals(root)) {
      throw new IllegalArgumentException("Tried to change root: " + getOwner() + " to: " + root);
    }
  }

  @Override
  public Extractable getRoot() {
    return getOwner();
  }

  @Override
  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph graph) {
    // Reference tracking for archiving is left entirely to the delegate.
    _rootInfoDelegate.onArchiveReferenceTracking(bundleProvider, graph);
  }
}
