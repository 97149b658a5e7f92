/*
 * Turns a two-letter country code into the list of region identifiers that cover that country. A
 * static map, filled once when the class is initialized, gives one region name for each country
 * treated as a single region. getRegionsByCountryCode first checks a fixed set of codes that split
 * into several regions (CA, CN, DE, ES, FR, GN, IT, PT, RU, US). Any other code falls back to the
 * map and comes back as a one-element list, or as null when the code is unknown. Each call builds
 * a new ArrayList, so a caller may change the result without affecting later calls.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * US, CA, RU and some other countries
 * are split into several regions.
 */
public class CountryRegionMap {
    // Maps ISO 3166-1 alpha-2 country codes to region names
    public static final HashMap<String, String> countryNames = new HashMap<>(200);

    static {
        // The static block runs once during class initialization, so the map is full before any
        // call to getRegionsByCountryCode can read it. Keys are upper-case two-letter codes and
        // values are lower-case hyphenated names. Lookups use String equality, so "dz" finds
        // nothing while "DZ" finds "algeria".
        countryNames.put("DZ", "algeria");
        countryNames.put("AO", "angola");
        countryNames.put("BJ", "benin");
        countryNames.put("BW", "botswana");
        countryNames.put("BF", "burkina-faso");
        countryNames.put("BI", "burundi");
        countryNames.put("CM", "cameroon");
        countryNames.put("CV", "cape-verde");
        countryNames.put("CF", "central-african-republic");
        countryNames.put("TD", "chad");
        countryNames.put("KM", "comores");
        countryNames.put("CG", "congo-brazzaville");
        countryNames.put("CD", "congo-democratic-republic");
        countryNames.put("DJ", "djibouti");
        countryNames.put("EG", "egypt");
        countryNames.put("GQ", "equatorial-guinea");
        countryNames.put("ER", "eritrea");
        countryNames.put("ET", "ethiopia");
        countryNames.put("GA", "gabon");
        countryNames.put("GH", "ghana");
        countryNames.put("CI", "ivory-coast");
        countryNames.put("KE", "kenya");
        countryNames.put("LS", "lesotho");
        countryNames.put("LR", "liberia");
        countryNames.put("LY", "libya");
        countryNames.put("MG", "madagascar");
        countryNames.put("MW", "malawi");
        countryNames.put("ML", "mali");
        countryNames.put("MR", "mauritania");
        countryNames.put("MU", "mauritius");
        countryNames.put("MA", "morocco");
        countryNames.put("MZ", "mozambique");
        countryNames.put("NA", "namibia");
        countryNames.put("NE", "niger");
        countryNames.put("NG", "nigeria");
        countryNames.put("RW", "rwanda");
        countryNames.put("SH", "saint-helena-ascension-and-tristan-da-cunha");
        // Some values name more than one country. Only the key shown here returns such a combined
        // name; the other countries in the name are not keys unless listed separately.
        countryNames.put("SN", "senegal-and-gambia");
        countryNames.put("SC", "seychelles");
        countryNames.put("SL", "sierra-leone");
        countryNames.put("SO", "somalia");
        countryNames.put("ZA", "south-africa");
        countryNames.put("SS", "south-sudan");
        countryNames.put("SD", "sudan");
        countryNames.put("SZ", "swaziland");
        countryNames.put("TZ", "tanzania");
        countryNames.put("TG", "togo");
        countryNames.put("TN", "tunisia");
        countryNames.put("UG", "uganda");
        countryNames.put("ZM", "zambia");
        countryNames.put("ZW", "zimbabwe");
        countryNames.put("AF", "afghanistan");
        countryNames.put("AM", "armenia");
        countryNames.put("AZ", "azerbaijan");
        countryNames.put("BD", "bangladesh");
        countryNames.put("BT", "bhutan");
        countryNames.put("IN", "india");
        countryNames.put("ID", "indonesia");
        countryNames.put("IR", "iran");
        countryNames.put("IQ", "iraq");
        countryNames.put("IL", "israel-and-palestine");
        countryNames.put("JP", "japan");
        countryNames.put("JO", "jordan");
        countryNames.put("KG", "kyrgyzstan");
        countryNames.put("LA", "laos");
        countryNames.put("LB", "lebanon");
        countryNames.put("MY", "malaysia-singapore-brunei");
        countryNames.put("MV", "maldives");
        countryNames.put("MN", "mongolia");
        countryNames.put("MM", "myanmar");
        countryNames.put("NP", "nepal");
        countryNames.put("KP", "north-korea");
        countryNames.put("PK", "pakistan");
        countryNames.put("PH", "philippines");
        countryNames.put("KR", "south-korea");
        countryNames.put("LK", "sri-lanka");
        countryNames.put("SY", "syria");
        countryNames.put("TW", "taiwan");
        countryNames.put("TJ", "tajikistan");
        countryNames.put("TH", "thailand");
        countryNames.put("TM", "turkmenistan");
        countryNames.put("UZ", "uzbekistan");
        countryNames.put("VN", "vietnam");
        countryNames.put("AU", "australia");
        countryNames.put("CK", "cook-islands");
        countryNames.put("FJ", "fiji");
        countryNames.put("KI", "kiribati");
        countryNames.put("MH", "marshall-islands");
        countryNames.put("FM", "micronesia");
        countryNames.put("NR", "nauru");
        countryNames.put("NC", "new-caledonia");
        countryNames.put("NZ", "new-zealand");
        countryNames.put("NU", "niue");
        countryNames.put("PW", "palau");
        countryNames.put("PG", "papua-new-guinea");
        countryNames.put("WS", "samoa");
        countryNames.put("SB", "solomon-islands");
        countryNames.put("TO", "tonga");
        countryNames.put("VU", "vanuatu");
        countryNames.put("WF", "wallis-et-futuna");
        countryNames.put("BS", "bahamas");
        countryNames.put("BZ", "belize");
        countryNames.put("CU", "cuba");
        countryNames.put("GT", "guatemala");
        // Insertion order has no effect on lookups in a HashMap. Putting the same key twice would
        // silently keep only the later value.
        countryNames.put("HT", "haiti-and-domrep");
        countryNames.put("JM", "jamaica");
        countryNames.put("NI", "nicaragua");
        countryNames.put("AL", "albania");
        countryNames.put("AD", "andorra");
        countryNames.put("AT", "austria");
        countryNames.put("BY", "belarus");
        countryNames.put("BE", "belgium");
        countryNames.put("BA", "bosnia-herzegovina");
        countryNames.put("BG", "bulgaria");
        countryNames.put("HR", "croatia");
        countryNames.put("CY", "cyprus");
        countryNames.put("CZ", "czech-republic");
        countryNames.put("DK", "denmark");
        countryNames.put("EE", "estonia");
        countryNames.put("FO", "faroe-islands");
        countryNames.put("FI", "finland");
        countryNames.put("GE", "georgia");
        countryNames.put("GB", "great-britain");
        countryNames.put("GR", "greece");
        countryNames.put("HU", "hungary");
        countryNames.put("IS", "iceland");
        countryNames.put("IE", "ireland-and-northern-ireland");
        countryNames.put("LV", "latvia");
        countryNames.put("LI", "liechtenstein");
        countryNames.put("LT", "lithuania");
        countryNames.put("LU", "luxembourg");
        countryNames.put("MK", "macedonia");
        countryNames.put("MT", "malta");
        countryNames.put("MD", "moldova");
        countryNames.put("MC", "monaco");
        countryNames.put("ME", "montenegro");
        countryNames.put("NL", "netherlands");
        countryNames.put("NO", "norway");
        countryNames.put("PL", "poland");
        countryNames.put("RO", "romania");
        countryNames.put("RS", "serbia");
        countryNames.put("SK", "slovakia");
        countryNames.put("SI", "slovenia");
        countryNames.put("SE", "sweden");
        countryNames.put("CH", "switzerland");
        countryNames.put("TR", "turkey");
        countryNames.put("UA", "ukraine");
        countryNames.put("GL", "greenland");
        countryNames.put("MX", "mexico");
        countryNames.put("AR", "argentina");
        countryNames.put("BO", "bolivia");
        countryNames.put("CL", "chile");
        countryNames.put("CO", "colombia");
        countryNames.put("EC", "ecuador");
        countryNames.put("PY", "paraguay");
        countryNames.put("PE", "peru");
        countryNames.put("SR", "suriname");
        countryNames.put("UY", "uruguay");
        countryNames.put("VE", "venezuela");
        // XK is a user-assigned code rather than an officially assigned ISO 3166-1 alpha-2 code,
        // so callers must pass exactly "XK" to reach this entry.
        countryNames.put("XK", "kosovo");
        countryNames.put("IM", "isle-of-man");
        // The combined value is reachable through GG alone, because no other key in this map
        // points to it.
        countryNames.put("GG", "guernsey-jersey");
    }

    /**
     * countryCode must not be null: the annotation only informs tools, and a switch on a null
     * String throws NullPointerException before any case is tried. Matching is exact and
     * case-sensitive, and null is returned for any code without a case or map entry.
     */
    public static ArrayList<String> getRegionsByCountryCode( @NonNull String countryCode ) {
        // Multi-region codes are tested before the map. None of them has a map key, and a case
        // here would still take priority if one were added.
        switch (countryCode) {
            // Yields 13 names, each formed as "canada_" plus the province or territory in
            // lower-case hyphenated form.
            case "CA":
                // Each Arrays.asList result is copied into a new ArrayList. On its own,
                // Arrays.asList is fixed-size and add or remove throws
                // UnsupportedOperationException, so the copy gives a resizable list that no other
                // call shares.
                return new ArrayList<>(Arrays.asList(
                        "canada_alberta",
                        "canada_british-columbia",
                        "canada_manitoba",
                        "canada_new-brunswick",
                        "canada_newfoundland-and-labrador",
                        "canada_northwest-territories",
                        "canada_nova-scotia",
                        "canada_nunavut",
                        "canada_ontario",
                        "canada_prince-edward-island",
                        "canada_quebec",
                        "canada_saskatchewan",
                        "canada_yukon"
                ));
            // The four names do not share one pattern. One is plain "china" with no suffix, so
            // callers should not derive a country from a name prefix.
            case "CN":
                return new ArrayList<>(Arrays.asList(
                        "china-center",
                        "china-east",
                        "china",
                        "china-west"
                ));
            // Sixteen "germany_" names in the order given here, which is also the order the caller
            // receives. "sachsen-anhalt" comes before "sachsen".
            case "DE":
                return new ArrayList<>(Arrays.asList(
                        "germany_baden-wuerttemberg",
                        "germany_bayern",
                        "germany_berlin",
                        "germany_brandenburg",
                        "germany_bremen",
                        "germany_hamburg",
                        "germany_hessen",
                        "germany_mecklenburg-vorpommern",
                        "germany_niedersachsen",
                        "germany_nordrhein-westfalen",
                        "germany_rheinland-pfalz",
                        "germany_saarland",
                        "germany_sachsen-anhalt",
                        "germany_sachsen",
                        "germany_schleswig-holstein",
                        "germany_thueringen"
                                ));
            // Three names: the plain country name plus a north and a south part.
            case "ES":
                return new ArrayList<>(Arrays.asList(
                        "spain",
                        "spain-north",
                        "spain-south"
                ));
            // Twenty-seven "france_" names. These include guadeloupe, guyane, martinique, mayotte
            // and reunion alongside the mainland regions.
            case "FR":
                return new ArrayList<>(Arrays.asList(
                        "france_alsace",
                        "france_aquitaine",
                        "france_auvergne",
                        "france_basse-normandie",
                        "france_bourgogne",
                        "france_bretagne",
                        "france_centre",
                        "france_champagne-ardenne",
                        "france_corse",
                        "france_franche-comte",
                        "france_guadeloupe",
                        "france_guyane",
                        "france_haute-normandie",
                        "france_ile-de-france",
                        "france_languedoc-roussillon",
                        "france_limousin",
                        "france_lorraine",
                        "france_martinique",
                        "france_mayotte",
                        "france_midi-pyrenees",
                        "france_nord-pas-de-calais",
                        "france_pays-de-la-loire",
                        "france_picardie",
                        "france_poitou-charentes",
                        "france_provence-alpes-cote-d-azur",
                        "france_reunion",
                        "france_rhone-alpes"
                ));
            // GN yields two names, one of which, "guinea-bissau", names a different country from
            // the lookup key.
            case "GN":
                return new ArrayList<>(Arrays.asList(
                        "guinea-bissau",
                        "guinea"
                ));
            // Five "italy_" names for the macro-areas centro, isole, nord-est, nord-ovest and sud.
            case "IT":
                return new ArrayList<>(Arrays.asList(
                        "italy_centro",
                        "italy_isole",
                        "italy_nord-est",
                        "italy_nord-ovest",
                        "italy_sud"
                ));
            // Two names without a country prefix: "azores" and "portugal".
            case "PT":
                return new ArrayList<>(Arrays.asList(
                        "azores",
                        "portugal"
                ));
            // Nine federal-district names, none of which carries a country prefix.
            case "RU":
                return new ArrayList<>(Arrays.asList(
                        "central-fed-district",
                        "crimean-fed-district",
                        "far-eastern-fed-district",
                        "north-caucasus-fed-district",
                        "northwestern-fed-district",
                        "siberian-fed-district",
                        "south-fed-district",
                        "ural-fed-district",
                        "volga-fed-district"
                ));
            // Fifty-three "us_" names, including district-of-columbia, puerto-rico and
            // us-virgin-islands. The last sorts as "us_us-virgin-islands", just before "us_utah".
            case "US":
                return new ArrayList<>(Arrays.asList(
                        "us_alabama",
                        "us_alaska",
                        "us_arizona",
                        "us_arkansas",
                        "us_california",
                        "us_colorado",
                        "us_connecticut",
                        "us_delaware",
                        "us_district-of-columbia",
                        "us_florida",
                        "us_georgia",
                        "us_hawaii",
                        "us_idaho",
                        "us_illinois",
                        "us_indiana",
                        "us_iowa",
                        "us_kansas",
                        "us_kentucky",
                        "us_louisiana",
                        "us_maine",
                        "us_maryland",
                        "us_massachusetts",
                        "us_michigan",
                        "us_minnesota",
                        "us_mississippi",
                        "us_missouri",
                        "us_montana",
                        "us_nebraska",
                        "us_nevada",
                        "us_new-hampshire",
                        "us_new-jersey",
                        "us_new-mexico",
                        "us_new-york",
                        "us_north-carolina",
                        "us_north-dakota",
                        "us_ohio",
                        "us_oklahoma",
                        "us_oregon",
                        "us_pennsylvania",
                        "us_puerto-rico",
                        "us_rhode-island",
                        "us_south-carolina",
                        "us_south-dakota",
                        "us_tennessee",
                        "us_texas",
                        "us_us-virgin-islands",
                        "us_utah",
                        "us_vermont",
                        "us_virginia",
                        "us_washington",
                        "us_west-virginia",
                        "us_wisconsin",
                        "us_wyoming"
                ));
            // Reached for every code not listed above, including well-formed codes that appear
            // nowhere in this class.
            default:
                // HashMap.get returns null for an absent key. Because no null value is ever
                // stored, a null here means only that the code is not a key.
                String countryName = countryNames.get(countryCode);

                // Example: "DZ" gives "algeria", which is wrapped as ["algeria"]; "XX" gives null
                // and skips this branch.
                if (countryName != null) {
                    // The single name is wrapped the same way as the multi-region lists. Callers
                    // therefore get a resizable list of size one and can treat every non-null
                    // result alike.
                    return new ArrayList<>(Arrays.asList(countryName));
                }

                // Null rather than an empty list marks an unknown code, for example "XX" or a
                // lower-case "us". Callers must check for null before iterating or taking the
                // size.
                return null;
        }
    }

}
