package gw.api.util;

import entity.Address;

import gw.entity.TypeKey;
import gw.util.concurrent.LockingLazyVar;

import java.util.HashMap;
import java.util.Map;

import typekey.Country;
import typekey.Currency;
import typekey.Jurisdiction;
import typekey.State;

/**
 * Allows acquisition of the suggested currency for an address
 *
 */
public class RegionCurrencyMappingUtil {
  /**
   * Built once on first use, with LockingLazyVar guarding the initialization. Later lookups read
   * that same map.
   */
  static LockingLazyVar<Map<Country, Currency>> _countryToCurrencyMap = new LockingLazyVar<Map<Country, Currency>>() {

    @Override
    protected Map<Country, Currency> init() {
      Map<Country, Currency> countryCurrency = new HashMap<Country, Currency>();
      for (Country country : Country.TYPE.get().getTypeKeys(true)) {
        for (TypeKey category : country.getCategories()) {
          if (category instanceof Currency) {
            // Only the first Currency category of a country is kept. Countries without one are
            // absent, and lookups for them return null.
            countryCurrency.put(country, (Currency) category);
            break;
          }
        }
      }
      return countryCurrency;
    }
  };

  static LockingLazyVar<Map<Jurisdiction, Currency>> _jurisdictionToCurrencyMap = new LockingLazyVar<Map<Jurisdiction, Currency>>() {


    @Override
    protected Map<Jurisdiction, Currency> init() {
      Map<Jurisdiction, Currency> jurisdictionToCurrency = new HashMap<Jurisdiction, Currency>();
      for (Jurisdiction jurisdiction : Jurisdiction.TYPE.get().getTypeKeys(true)) {
        for (TypeKey category : jurisdiction.getCategories()) {
          if (category instanceof Currency) {
            jurisdictionToCurrency.put(jurisdiction, (Currency) category);
            break;
          }
        }
      }
      return jurisdictionToCurrency;
    }

  };

  /**
   * get the suggested default currency for an address.
   *
   * @param address address from which to find the currency mapping
   * @return the default currency for an address.
   */
  public static Currency getCurrencyMappingForAddress(Address address) {
    if (address == null) {
      return null;
    }
    Currency result;
    // The country mapping wins. The jurisdiction of the address's state decides only when the
    // country gives no currency.
    result = getCurrencyMappingForCountry(address.getCountry());
    if (result != null) {
      return result;
    }
    return getCurrencyMappingForJurisdiction(getJurisdictionFor(address.getState()));
  }

  /**
   * Get the appropriate currency for a country
   *
   * @param country which defines a currency (key).
   * @return currency of country.
   */
  public static Currency getCurrencyMappingForCountry(Country country) {
    if (country == null) {
      return null;
    }
    return _countryToCurrencyMap.get().get(country);
  }

  /**
   * Finds the currency for a jurisdiction
   *
   * @param jurisdiction jurisdiction which probably has a  currency mapping.
   * @return currency for a jurisdiction.
   */
  public static Currency getCurrencyMappingForJurisdiction(Jurisdiction jurisdiction) {
    if (jurisdiction == null) {
      return null;
    }
    Currency result;
    // A jurisdiction uses its country's currency first. Its own Currency category applies only
    // when it has no Country category or that country maps to no currency.
    result = getCurrencyMappingForCountry(getCountryFor(jurisdiction));
    if (result != null) {
      return result;
    }

    return _jurisdictionToCurrencyMap.get().get(jurisdiction);
  }

  private static Country getCountryFor(Jurisdiction jurisdiction) {
    // The first Country category wins; the result is null when there is none.
    for (TypeKey typeKey : jurisdiction.getCategories()) {
      if (typeKey instanceof Country) {
        return (Country) typeKey;
      }
    }
    return null;
  }

  private static Jurisdiction getJurisdictionFor(State state) {
    if (state == null) {
      return null;
    }
    // The first Jurisdiction category wins; the result is null when there is none.
    for (TypeKey typeKey : state.getCategories()) {
      if (typeKey instanceof Jurisdiction) {
        return (Jurisdiction) typeKey;
      }
    }
    return null;
  }

}
