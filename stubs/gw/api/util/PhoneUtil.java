// Stand-in for the host platform's PhoneUtil: only the members this code base calls.
package gw.api.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import gw.api.util.phone.GWPhoneNumber;
import typekey.PhoneCountryCode;

/**
 * Phone numbers are read by libphonenumber. A number written without its country code is read as
 * one of the given phone country, else of the default locale's country (the default phone country
 * code is that country's, null while the typelist PhoneCountryCode has no codes).
 */
public class PhoneUtil {
  public static PhoneCountryCode getDefaultPhoneCountryCode() {
    return PhoneCountryCode.get(defaultCountry());
  }

  private static String defaultCountry() {
    return java.util.Locale.forLanguageTag(LocaleUtil.getDefaultLocale().getCode().replace('_', '-')).getCountry();
  }

  /** The number, or null where it cannot be read as a phone number. */
  public static GWPhoneNumber parse(String s, PhoneCountryCode phoneCountryCode) {
    String region = phoneCountryCode != null ? phoneCountryCode.getCode() : defaultCountry();
    try {
      PhoneNumberUtil util = PhoneNumberUtil.getInstance();
      return new GWPhoneNumber(util.getNationalSignificantNumber(util.parse(s, region)));
    } catch (NumberParseException e) {
      return null;
    }
  }
}
