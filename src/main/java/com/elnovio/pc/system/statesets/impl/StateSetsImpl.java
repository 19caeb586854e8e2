package com.elnovio.pc.system.statesets.impl;

import com.elnovio.pc.system.config.PCConfigResourceKeys;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.statesets.StateSets;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.domain.StateSet;
import gw.pl.exception.GWConfigurationException;
import gw.pl.util.StringUtil;
import gw.util.concurrent.LockingLazyVar;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

import typekey.State;

/**
 * StateSets Manager which parses the statesets.xml config file.
 *
 *
 */
public class StateSetsImpl implements StateSets
{
  /**
   * Stateset cache.
   */
  private LockingLazyVar<Map<String, StateSet>> _stateSetsByName = new LockingLazyVar<Map<String, StateSet>>()
  {
    // A name referenced before its definition fails with StateSetParseException. A later
    // definition with the same name replaces the earlier one.
    protected Map<String, StateSet> init()
    {
      Map<String, StateSet> stateSetsByName = new HashMap<String, StateSet>();
      StateSetElement[] stateSetElements = loadXMLConfig();

      // Set up the list of stateSets detected from the config file. The statesetElements are processed in order
      // as we iterate over them - this means that any names referenced in sub-statesets must already be defined in the
      // map.
      for (StateSetElement stateSetElement : stateSetElements)
      {
        // An empty states string stores null under the name, so a later reference to that name
        // fails as unknown.
        StateSet statesForElement = getStateSet(stateSetsByName, stateSetElement.getStates());
        stateSetsByName.put(stateSetElement.getName(), statesForElement);
      }

      return stateSetsByName;
    }
  };

  public static void init()
  {
    PCDependencies.setStateSets(new StateSetsImpl());
  }

  protected StateSetsImpl()
  {
    // Only clears the cache; the file is read on the first lookup, so config errors surface there.
    reload();
  }

  /**
   * Returns a <code>StateSet</code> based on a <code>statesetExpression</code>, which
   * can contain states, state set names, or a combination.
   *
   * @return <code>null</code> if <code>statesetExpression</code> is <code>null</code>
   */
  public StateSet getStateSet(String stateSetExpression)
  {
    return getStateSet(_stateSetsByName.get(), stateSetExpression);
  }

  private static StateSet getStateSet(Map<String, StateSet> stateSetsByName, String stateSetExpression)
  {
    // Both null and empty expressions yield null.
    if (StringUtils.isEmpty(stateSetExpression))
    {
      return null;
    }

    // See if this expression is registered as a stateSet - in this case we can just retrieve that stateset
    StateSet stateSetByName = stateSetsByName.get(stateSetExpression);
    if (stateSetByName != null)
    {
      return stateSetByName;
    }

    // Build up a set of states to be added and deleted via tokenizing the string
    HashSet<State> addStates = new HashSet<State>();
    HashSet<State> delStates = new HashSet<State>();
    // Runs of commas and spaces produce no empty tokens, so charAt(0) below always has a
    // character.
    StringTokenizer st = new StringTokenizer(stateSetExpression, StateSets.DELIMITER);
    while (st.hasMoreTokens())
    {
      String token = st.nextToken();

      boolean remove = false;
      // A leading '-' marks the token's states for removal; the rest is resolved like any other
      // token.
      if (token.charAt(0) == '-')
      {
        remove = true;
        token = StringUtil.removeStartChars(token, "-");
      }

      // State codes are tried before set names. A set whose name is also a state code is reachable
      // only as a whole expression.
      State stateKey = State.getTypeKey(token);
      if (stateKey != null)
      {
        if (remove)
        {
          delStates.add(stateKey);
        }
        else
        {
          addStates.add(stateKey);
        }
      }
      else
      {
        // Otherwise the token must name an already defined stateset.
        StateSet stateSet = stateSetsByName.get(token);
        if (stateSet == null)
        {
          throw new StateSetParseException(new DisplayKey("Java.Error.Stateset.Unknown"), token);
        }

        List<State> allStates = Arrays.asList(stateSet.toArray());
        if (remove)
        {
          delStates.addAll(allStates);
        }
        else
        {
          addStates.addAll(allStates);
        }
      }
    }

    // Removals win regardless of position: for a state X, both "X, -X" and "-X, X" give an empty
    // set.
    addStates.removeAll(delStates);
    // Element order follows HashSet iteration, not the order in the expression.
    State[] states = addStates.toArray(new State[addStates.size()]);
    return new StateSet(states);
  }

  /**
   * Cause the <code>StateSet</code> cache to be reloaded.
   */
  public void reload()
  {
    // The next lookup rebuilds the whole map from the file.
    _stateSetsByName.clear();
  }

  /**
   * Parse the XML stateset definitions.
   */
  protected StateSetElement[] loadXMLConfig()
  {
    StateSetsConfigParser parser = new StateSetsConfigParser();
    File configFile = getStateSetsFile();
    File xsdFile = PCConfigResourceKeys.STATESETS_XSD.getFile();
    // The root element must be StateSets, or the cast fails.
    StateSetsElement xmlConfig = (StateSetsElement) parser.parse(configFile, xsdFile, "", null);
    return xmlConfig.getStateSetElements();
  }

  private File getStateSetsFile()
  {
    File file = PCConfigResourceKeys.STATESETS_XML.getFile();
    // A missing file fails with the absolute path it looked for.
    if (!file.exists())
    {
      throw new GWConfigurationException("Non-existent statesets config file " + file.getAbsolutePath());
    }

    return file;
  }
}
