/*
 * Keeps a bounded, most-recently-used list of the jobs and policy files the current user viewed,
 * and mirrors it into that user's preferences. The constructor sizes a SessionItemSet from
 * getMaxRecentPoliciesAndJobs and then rebuilds it with loadList. Each public add stores the item
 * and calls saveList, which writes every item as "ShortClassName:serializedForm" joined by '|',
 * most recent first. loadList reads that string back last-to-first so the restored order matches.
 */
package com.elnovio.pc.web.controller;

import com.elnovio.pl.system.logging.PLLoggerCategory;

import entity.Job;
import entity.PolicyPeriod;

import gw.api.system.PCConfigParameters;
import gw.api.util.ArrayUtil;
import gw.api.web.userpreference.UserPreferencesOfCurrentUser;

import java.util.Iterator;

import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringUtils;

/**
 * This is a list of the policy and job list items the user has most recently
 * viewed.
 */
public class PolicyAndJobList
{
  private static final char ITEM_DELIMITER = '|';
  private static final char CLASSNAME_SUFFIX = ':';
  /**
   * These must equal the short class names saveList writes, or stored entries are logged as
   * unknown types and dropped on load.
   */
  private static final String JOB_ITEM_CLASSNAME = ClassUtils.getShortClassName(JobSessionItem.class);
  private static final String POLICY_ITEM_CLASSNAME = ClassUtils.getShortClassName(PolicyFileSessionItem.class);

  private final SessionItemSet _items;

  public PolicyAndJobList()
  {
    int maxRecentPoliciesAndJobs = getMaxRecentPoliciesAndJobs();
    _items = new SessionItemSet(maxRecentPoliciesAndJobs);
    // Now, load the list from the user preferences
    loadList();
  }

  public Iterator<SessionItem> iterator()
  {
    return _items.getMostRecentIterator();
  }

  /**
   * toArray gives the least recent item first, so reversing it gives most recent first, the same
   * order as iterator().
   */
  public SessionItem[] getItems()
  {
    SessionItem[] itemsInOrder = _items.toArray();
    return (SessionItem[]) ArrayUtil.reverse(itemsInOrder);
  }

  public SessionItem getMostRecentItem()
  {
    return _items.getMostRecentItem();
  }

  public void add(Job job)
  {
    add(new JobSessionItem(job));
  }

  public void add(PolicyPeriod policyPeriod)
  {
    add(new PolicyFileSessionItem(policyPeriod));
  }

  /**
   * An item whose key is already present moves to the most recent end instead of being duplicated;
   * when the set is full the least recently used item is dropped.
   */
  public void add(SessionItem sessionItem)
  {
    _items.add(sessionItem);
    // Update the user preferences with the value of the current list
    saveList();
  }

  /**
   * This adds the sessionItem to the list without saving
   */
  void addNoSave(SessionItem sessionItem)
  {
    _items.add(sessionItem);
  }


  /**
   * Only the in-memory list is emptied; the stored preference keeps its old string until the next
   * saveList.
   */
  public void clear()
  {
    _items.clear();
  }

  public int size()
  {
    return _items.size();
  }

  public static int getMaxRecentPoliciesAndJobs() {
    UserPreferencesOfCurrentUser userPreferences = new UserPreferencesOfCurrentUser();
    Integer maxPolicies = userPreferences.getMaxRecentPoliciesAndJobs();
    // A stored user preference wins only when it is positive; null or 0 falls back to the
    // configuration parameter.
    return maxPolicies != null && maxPolicies > 0 ? maxPolicies : (Integer) PCConfigParameters.MaxRecentPoliciesAndJobs.getValue();
  }

  protected void saveList()
  {
    StringBuffer listItems = new StringBuffer();
    Iterator i = _items.getMostRecentIterator();
    while (i.hasNext())
    {
      SessionItem sessionItem = (SessionItem) i.next();
      if (listItems.length() > 0)
      {
        listItems.append(ITEM_DELIMITER);
      }
      // Example: viewing a job and then a policy yields
      // "PolicyFileSessionItem:<xml>|JobSessionItem:<data>".
      listItems.append(ClassUtils.getShortClassName(sessionItem.getClass()));
      listItems.append(CLASSNAME_SUFFIX);
      listItems.append(sessionItem.serialize());
    }
    UserPreferencesOfCurrentUser userPreferences = new UserPreferencesOfCurrentUser();
    // Preferences are committed only when the string changed, so re-adding the current most recent
    // item writes nothing.
    if(!StringUtils.equals(listItems.toString(), userPreferences.getLastPolicies())) {
      userPreferences.setLastPolicies(listItems.toString());
      userPreferences.commitUserPreferences();
    }
  }

  /**
   * Load up list in proper (reverse of array) order.
   */
  protected void loadList()
  {
    UserPreferencesOfCurrentUser userPreferences = new UserPreferencesOfCurrentUser();
    if(userPreferences == null) {
     return;
    }
    // A null saved string gives null; empty tokens between adjacent delimiters are skipped.
    String[] itemEntries = StringUtils.split(userPreferences.getLastPolicies(), ITEM_DELIMITER);
    if (itemEntries == null)
    {
      // There is no saved list.
      return;
    }
    int i = itemEntries.length;
    // Do last-to-first so the list order is restored
    while (--i >= 0)
    {
      // Only the first colon separates the class name, so the serialized part may itself contain
      // colons.
      int index = itemEntries[i].indexOf(CLASSNAME_SUFFIX);
      if (index == -1)
      {
        PLLoggerCategory.UI.error("PolicyAndJobList.loadList() invalid item string: " + itemEntries[i]);
        continue;
      }
      String itemClassName = itemEntries[i].substring(0, index);
      String itemInfo = itemEntries[i].substring(index+1);
      
      SessionItem parsedItem;
      if (itemClassName.equals(JOB_ITEM_CLASSNAME))
      {
        try
        {
          parsedItem = new JobSessionItem(itemInfo);
        }
        catch (Exception e)
        {
          PLLoggerCategory.UI.error("PolicyAndJobList.loadList() cannot load job " + itemInfo, e);
          continue;
        }
      }
      else if (itemClassName.equals(POLICY_ITEM_CLASSNAME))
      {
        try
        {
          parsedItem = new PolicyFileSessionItem(itemInfo);
        }
        catch (Exception e)
        {
          PLLoggerCategory.UI.error("PolicyAndJobList.loadList() cannot load job " + itemInfo, e);
          continue;
        }
      }
      else
      {
        PLLoggerCategory.UI.error("PolicyAndJobList.loadList() unknown item type: " + itemEntries[i]);
        continue;
      }
      // Goes through add, so saveList runs after each restored item.
      this.add(parsedItem);
    }
  }

  public static final int MAXIMUM_RECENT_POLICIES_AND_JOBS = 10;

}
