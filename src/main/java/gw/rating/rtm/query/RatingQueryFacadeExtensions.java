/*
 * Picks a rate book in two stages: matchers turns a filter into tests on jurisdiction, offering
 * and UWCompany. matchRateBook then loads every rate book and keeps those passing all tests, and
 * latestActiveBook reduces them to one active book. The tests read the filter when they run, so
 * later changes to it still reach them.
 */
package gw.rating.rtm.query;

import entity.RateBook;

import gw.api.database.Queries;
import gw.api.database.Query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import typekey.RateBookStatus;

/**
 * The default rate book selection: a book matches when each of its jurisdiction, offering and
 * UWCompany is either unset or the filter's, and the latest active book (latest effective date,
 * then highest edition) is picked.
 */
public class RatingQueryFacadeExtensions implements IRatingQueryFacadeExtensions {

  /** A matcher is a test on one rate book. */
  public static class Matcher implements IRateBookMatcher {
    private final Predicate<RateBook> _test;

    public Matcher(Predicate<RateBook> test) {
      _test = test;
    }

    public boolean matches(RateBook book) {
      return _test.test(book);
    }
  }

  @Override
  public List<IRateBookMatcher> matchers(IRateBookQueryFilter filter) {
    List<IRateBookMatcher> matchers = new ArrayList<>();
    // A null filter value matches only books with no jurisdiction, because equals(null) is false;
    // the two tests below behave the same way.
    matchers.add(new Matcher(book -> book.getJurisdiction() == null || book.getJurisdiction().equals(filter.getJurisdiction())));
    matchers.add(new Matcher(book -> book.getOffering() == null || book.getOffering().equals(filter.getOffering())));
    matchers.add(new Matcher(book -> book.getUWCompany() == null || book.getUWCompany().equals(filter.getUWCompany())));
    return matchers;
  }

  @Override
  public List<RateBook> matchRateBook(IRateBookQueryFilter filter, List<IRateBookMatcher> matchers) {
    List<RateBook> books = new ArrayList<>();
    Query<RateBook> query = Queries.createQuery(RateBook.TYPE.get());
    for (RateBook book : query.select()) {
      // Each matcher passed in must be this class's Matcher, or the cast throws
      // ClassCastException.
      if (matchers.stream().allMatch(m -> ((Matcher) m).matches(book))) {
        books.add(book);
      }
    }
    return books;
  }

  @Override
  public RateBook latestActiveBook(List<RateBook> rateBooks) {
    // Only TC_ACTIVE books compete, and a null effective date ranks lowest. On equal dates the
    // higher edition wins, compared as numbers, so "10" beats "2". An empty or all-inactive list
    // gives null.
    return rateBooks.stream()
        .filter(book -> RateBookStatus.TC_ACTIVE.equals(book.getStatus()))
        .max(Comparator.comparing((RateBook book) -> book.getEffectiveDate(), Comparator.nullsFirst(Comparator.naturalOrder()))
            .thenComparing(book -> edition(book)))
        .orElse(null);
  }

  @Override
  public RateBook matchLatestActiveRateBook(IRateBookQueryFilter filter, List<IRateBookMatcher> matchers) {
    return latestActiveBook(matchRateBook(filter, matchers));
  }

  private static int edition(RateBook book) {
    try {
      // A null edition counts as 0 and spaces around it are dropped, so " 3 " gives 3 and "A"
      // gives 0.
      return Integer.parseInt(Objects.toString(book.getBookEdition(), "0").trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
