package com.elnovio.pc.domain.community;

import com.google.common.base.Preconditions;

import gw.entity.TypeKey;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import typekey.TriggeringPointKey;
import typekey.UWIssueCheckingSet;

/**
 * Maps in both directions between a checking set and its TriggeringPointKey category. Both
 * directions insist on exactly one match and throw otherwise.
 */
public class UWIssueCheckingSetMapper {

  /**
   * Finds the {@link TriggeringPointKey} that has been added to this
   * {@link UWIssueCheckingSet} as a category.
   *
   * @param checkingSet The {@link UWIssueCheckingSet} to inspect.
   * @throws IllegalStateException If not exactly one {@link TriggeringPointKey} is found.
   * @throws NullPointerException If {@link UWIssueCheckingSet} is null.
   * @return The {@link TriggeringPointKey}.
   */
  public TriggeringPointKey toTriggeringPointKey(UWIssueCheckingSet checkingSet) {
    // Fails fast with a NullPointerException before getCategories() is reached.
    Preconditions.checkNotNull(checkingSet);

    // This should NEVER be null!
    List<TypeKey> results = Stream.of(checkingSet.getCategories())
        .filter(c -> c instanceof TriggeringPointKey)
        .collect(Collectors.toList());

    // Some assertions. Will this ever be hit?
    if (results.size() != 1) {
      throw new IllegalStateException(String.format("There must be exactly one category of type '%s' on typekey '%s.%s'. " +
              "Currently, there are %d.",
          UWIssueCheckingSet.TYPE.get().getRelativeName(),
          TriggeringPointKey.TYPE.get().getRelativeName(),
          checkingSet.getDisplayName(),
          results.size()));
    }

    // Give it!
    return (TriggeringPointKey) results.get(0);
  }

  /**
   * Finds the {@link UWIssueCheckingSet} that has this
   * {@link TriggeringPointKey} as a category.
   *
   * @param triggeringPoint The {@link TriggeringPointKey} to look for.
   * @throws IllegalStateException If not exactly one {@link UWIssueCheckingSet} is found.
   * @throws NullPointerException If {@link TriggeringPointKey} is null.
   * @return The {@link UWIssueCheckingSet}.
   */
  public UWIssueCheckingSet toCheckingSet(TriggeringPointKey triggeringPoint) {
    // Every checking set is passed through toTriggeringPointKey. One set that lacks exactly one
    // TriggeringPointKey category therefore makes this method throw for any argument, not just its
    // own.
    Preconditions.checkNotNull(triggeringPoint);

    // This should ALWAYS return a single value! Checking Sets are predefined.
    List<UWIssueCheckingSet> results = UWIssueCheckingSet.getTypeKeys(true).stream()
        .filter(k -> toTriggeringPointKey(k).equals(triggeringPoint))
        .collect(Collectors.toList());

    // Some assertions. Will this ever be hit?
    if (results.size() != 1) {
      throw new IllegalStateException(String.format("Typekey '%s' must be a category in exactly one entry in '%s'. " +
              "Currently, it participates in %d.",
          triggeringPoint.getDisplayName(),
          TriggeringPointKey.TYPE.get().getRelativeName(),
          results.size()));
    }

    return results.get(0);
  }
}
