/*
 * Unmodifiable set of State typekeys. Constructors copy the given states into a HashSet, and
 * callers can test membership, subtract another set, list, iterate or print them. StateSet.get
 * resolves a named set expression through the state sets from PCDependencies.
 */
package gw.api.domain;

import com.google.common.collect.Iterators;
import com.elnovio.pc.system.dependency.PCDependencies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import typekey.State;

/**
 * Wrapper class for StateSet objects.
 */
public class StateSet {
  private final Set<State> _states;

  public StateSet(State[] states) {
    _states = new HashSet<State>();
    // Duplicates collapse and input order is lost; a null array throws NullPointerException.
    _states.addAll(Arrays.asList(states));
  }

  public StateSet(List<State> states) {
    _states = new HashSet<State>();
    for (State state : states) {
      _states.add(state);
    }
  }

  public StateSet getStateSetExcluding(StateSet statesToExclude) {
    // A null or empty exclusion returns this same instance rather than a copy.
    if (statesToExclude == null || statesToExclude.size() == 0) {
      return this;
    }

    // Example: {A, B, C} excluding {B} yields a new set {A, C}.
    List<State> states = new ArrayList<State>();
    for (State state : _states) {
      if (!statesToExclude.contains(state)) {
        states.add(state);
      }
    }

    return new StateSet(states);
  }

  public State[] toArray() {
    return _states.toArray(new State[_states.size()]);
  }

  public boolean contains(State state) {
    return _states.contains(state);
  }

  @Override
  public String toString() {
    // Codes are joined with ", " in hash order, which is unspecified; an empty set prints an empty
    // string.
    StringBuffer sb = new StringBuffer();
    Iterator<State> statesIter = _states.iterator();
    boolean first = true;
    while(statesIter.hasNext()) {
      State state = statesIter.next();
      if (!first) {
        sb.append(", ");
      } else {
        first = false;
      }
      sb.append(state.getCode());
    }

    return sb.toString();
  }

  public Iterator<State> iterator() {
    // The wrapper blocks remove, so the internal set cannot be changed through the iterator.
    return Iterators.unmodifiableIterator(_states.iterator());
  }

  public int size() {
    return _states.size();
  }

  public static StateSet get(String stateSetExpression) {
    return PCDependencies.getStateSets().getStateSet(stateSetExpression);
  }

}
