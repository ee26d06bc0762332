// Stand-in for the sportsbook backend, for tests and the start command: its book of sports,
// fixtures, markets and selections, and the CMS pages that are plain configuration (e.g. a page
// holding a search field). SportsbookEndpoints builds every answer from these records.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stub's sports book; tests fill it through the builders below. */
public final class Sportsbook {
    public final List<Sport> sports = new ArrayList<>();
    public final List<Fixture> fixtures = new ArrayList<>();
    /** CMS pages by link (getDetailById/{link}), each a list of components built with {@link #component}. */
    public final Map<String, List<Map<String, Object>>> pages = new LinkedHashMap<>();
    /** Every term the searches were asked for, in order (getFixturesBySearch and ...App). */
    public final List<String> searches = new ArrayList<>();

    public static final class Sport {
        public int id;
        public String name;
        public String icon;
        /** The market type the live table shows for this sport. */
        public int defaultMarketType = 2;
    }

    public static final class Fixture {
        public int id;
        public int sportId;
        public String competition;
        public String region = "Internacional";
        public String home;
        public String away;
        public String startTimeUtc = "2030-01-01T20:00:00.000Z";
        /** InPlay, StartingSoon or NotStarted (the v2/fixtures status). */
        public String status;
        public String scoreHome = "0";
        public String scoreAway = "0";
        public final List<Market> markets = new ArrayList<>();

        /** Adds a market whose selections are given as name, decimal, name, decimal...; ids are id*10+1, +2... */
        public Fixture market(int id, int typeId, String name, Object... namesAndDecimals) {
            Market m = new Market();
            m.id = id;
            m.typeId = typeId;
            m.name = name;
            for (int i = 0; i < namesAndDecimals.length; i += 2) {
                Selection s = new Selection();
                s.id = id * 10 + i / 2 + 1;
                s.name = (String) namesAndDecimals[i];
                s.decimal = ((Number) namesAndDecimals[i + 1]).doubleValue();
                m.selections.add(s);
            }
            markets.add(m);
            return this;
        }
    }

    public static final class Market {
        public int id;
        public int typeId;
        public String name;
        public int sequence = 1;
        public String tradingStatus = "Open";
        public final List<Selection> selections = new ArrayList<>();
    }

    public static final class Selection {
        public int id;
        public String name;
        public double decimal;
        public String tradingStatus = "Open";
    }

    public Sport sport(int id, String name) {
        Sport s = new Sport();
        s.id = id;
        s.name = name;
        s.icon = "https://cdn.example/sports/" + id + ".svg";
        sports.add(s);
        return s;
    }

    public Fixture fixture(int id, int sportId, String competition, String home, String away, String status) {
        Fixture f = new Fixture();
        f.id = id;
        f.sportId = sportId;
        f.competition = competition;
        f.home = home;
        f.away = away;
        f.status = status;
        fixtures.add(f);
        return f;
    }

    public Sport sportById(int id) {
        return sports.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    /** One node of a CMS component tree, in the app's GenericComponentData shape. */
    public static Map<String, Object> component(String component, String context, List<Map<String, Object>> children) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("component", component);
        c.put("context", context);
        c.put("children", children);
        return c;
    }
}
