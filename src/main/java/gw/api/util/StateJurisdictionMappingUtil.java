package gw.api.util;

import gw.entity.TypeKey;
import gw.lang.PublishInGosu;
import gw.util.concurrent.LockingLazyVar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.Country;
import typekey.Jurisdiction;
import typekey.State;

@PublishInGosu
public class StateJurisdictionMappingUtil {

  /**
   * Built on the first get and then reused. Each Jurisdiction category of a State adds that State
   * to the jurisdiction's list, so a State with two Jurisdiction categories is listed under both.
   */
  static LockingLazyVar<Map<Jurisdiction, List<State>>> _statesByJurisdictionMap = new LockingLazyVar<Map<Jurisdiction, List<State>>>() {
    @Override
    protected Map<Jurisdiction, List<State>> init() {
      Map<Jurisdiction, List<State>> statesByJurisdiction = new HashMap<>();
      for (State state : State.TYPE.get().getTypeKeys(true)) {
        for (TypeKey category : state.getCategories()) {
          if (category instanceof Jurisdiction) {
            Jurisdiction jurisdiction = (Jurisdiction) category;
            List<State> stateList = statesByJurisdiction.get(jurisdiction);
            if (stateList == null) {
              stateList = new ArrayList<>();
              statesByJurisdiction.put((Jurisdiction) category, stateList);
            }
            stateList.add(state);
          }
        }
      }
      return statesByJurisdiction;
    }
  };


  /* Verify one to one mapping of state typecode and its category referencing the Jurisdiction.
  * Returns the State typecode corresponding to the Jurisdiction if unique else throws an exception
  */
  @SuppressWarnings(value = "Used in Gosu. e.g. pages/View360BasicPanel.pcf")
  public static State getStateMappingForJurisdiction(Jurisdiction jurisdiction) {
    if (jurisdiction == null) {
      return null;
    }
    List<State> stateList = getAllStateMappingsForJurisdiction(jurisdiction);
    // No mapped State gives null rather than an exception; only more than one mapped State throws.
    if (stateList.size() == 0) {
      return null;
    } else if (stateList.size() > 1) {
      throw new IllegalStateException("Multiple state typecodes found for the jurisdiction");
    } else {
      return stateList.get(0);
    }
  }

  /* Verify one to one mapping of state categories referencing the Jurisdiction, or else the single Country category whose code names a Jurisdiction
  * Returns the Jurisdiction corresponding to the State if unique else throws an exception
  */
  @SuppressWarnings(value = "Used in Gosu. e.g. pages/View360BasicPanel.pcf")

  public static Jurisdiction getJurisdictionMappingForState(State state){
    if (state == null) {
      return null;
    }
    List<Jurisdiction> jurs = new ArrayList<>();
    List<Country> countries = new ArrayList<>();
    for (TypeKey category : state.getCategories()) {
      if (category instanceof Jurisdiction) {
        jurs.add((Jurisdiction) category);
      } else   if (category instanceof Country) {
        countries.add((Country) category);
      }
    }

    // Both counts are checked before the fallback, so two Country categories throw even when a
    // Jurisdiction category is present.
    if (jurs.size() > 1) {
      throw new IllegalStateException("Multiple Jurisdiction categories found for the state with code: " + state.getCode());
    }
    if (countries.size() > 1) {
      throw new IllegalStateException("Multiple Country categories found for the state with code: " + state.getCode());
    }

    // The Country fallback runs only with no Jurisdiction category and exactly one Country
    // category.
    if (jurs.isEmpty()) {

      // Without a Jurisdiction category, fall back to the Jurisdiction named by the single Country category's code.
      if (countries.size() == 1) {
        // A Country code with no Jurisdiction of the same code adds nothing, and the check below
        // then throws.
        Jurisdiction jurisdictionByCountryCode =  Jurisdiction.getTypeKey(countries.get(0).getCode());
        if(jurisdictionByCountryCode != null){
          jurs.add(jurisdictionByCountryCode);
        }
      }
    }

    if (jurs.isEmpty()) {
      throw new IllegalStateException("No Jurisdiction found for the state with code: " + state.getCode());
    }

    return jurs.get(0);
  }

  /**
   * Verify Jurisdiction is not null and return List of State type codes corresponding to the Jurisdiction
   * If no mapped states, returns empty list
   */
  @SuppressWarnings(value = "Used in Gosu. e.g. pages/View360BasicPanel.pcf")

  public static List<State> getAllStateMappingsForJurisdiction(Jurisdiction jurisdiction) {
    if (jurisdiction == null) {
      return Collections.emptyList();
    }
    // A jurisdiction that no State names as a category is absent from the map and yields an empty
    // list.
    List<State> stateList = _statesByJurisdictionMap.get().get(jurisdiction);
    if (stateList == null) {
      return Collections.emptyList();
    }
    if (stateList.isEmpty()) {
      throw new IllegalStateException("No State typecode with a category referencing the passed in Jurisdiction is found");
    }
    // Read-only view so callers cannot change the cached list shared by later calls.
    return Collections.unmodifiableList(stateList);
  }
}
