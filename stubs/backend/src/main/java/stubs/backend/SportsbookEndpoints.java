// Stand-in for the sportsbook backend, for tests and the start command: the CMS pages of sports,
// fixtures and searches, built from the stub's Sportsbook in the component vocabulary the app
// draws (GenericContainer, FixtureRow, SearchField), and the bet-slip service's v2/fixtures.
package stubs.backend;

import static stubs.backend.Sportsbook.component;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import stubs.backend.Sportsbook.Fixture;
import stubs.backend.Sportsbook.Market;
import stubs.backend.Sportsbook.Sport;

final class SportsbookEndpoints {
    private SportsbookEndpoints() {}

    static void register(Router router, State state) {
        Sportsbook book = state.sportsbook;
        router.add("GET", Router.CMS, "getDataAppSports", req -> Response.json(Map.of("sports",
                book.sports.stream().map(s -> map("_id", "s" + s.id, "id", s.id, "name", s.name, "icon", s.icon,
                        "linkType", "sport", "linkValue", String.valueOf(s.id))).toList())));
        router.add("GET", Router.CMS, "getLiveSports", req -> Response.json(Map.of("sports",
                book.sports.stream().filter(s -> book.fixtures.stream().anyMatch(f -> f.sportId == s.id && f.status.equals("InPlay")))
                        .map(s -> map("id", s.id, "name", s.name, "icon", s.icon, "defaultMarket", s.defaultMarketType)).toList())));
        router.add("GET", Router.CMS, "getDetailById/{link...}", req -> detail(book, req.param("link")));
        router.add("GET", Router.CMS, "getFixturesBySearch/search/{text}", req -> {
            List<Fixture> found = search(book, req.param("text"));
            return Response.json(found.isEmpty() ? map("status", -1, "data", null) : map("status", 1, "data", competitions(book, found)));
        });
        router.add("GET", Router.CMS, "getFixturesBySearchApp/{term}", req -> {
            List<Fixture> found = search(book, req.param("term"));
            return Response.json(map("status", 1, "data", map(
                    "fixtures", found.stream().map(f -> lightItem(book, f, true)).toList(),
                    "competitions", found.stream().map(f -> f.competition).distinct()
                            .map(c -> lightItem(book, found.stream().filter(f -> f.competition.equals(c)).findFirst().get(), false)).toList())));
        });
        router.add("GET", "/v2/fixtures", req -> fixtures(book, req));
    }

    /** getDetailById/{link}: a stored page, or sport/{id}, competition/{id}, fixture/{id}; 404 otherwise. */
    static Response detail(Sportsbook book, String link) {
        if (book.pages.containsKey(link)) {
            return Response.json(map("status", 1, "data", book.pages.get(link)));
        }
        String[] parts = link.split("/");
        int id = parts.length == 2 && parts[1].matches("\\d+") ? Integer.parseInt(parts[1]) : -1;
        List<Map<String, Object>> data = new ArrayList<>();
        if (parts[0].equals("sport") && book.sportById(id) != null) {
            data.add(component("PathLabel", book.sportById(id).name, null));
            data.addAll(competitions(book, book.fixtures.stream().filter(f -> f.sportId == id).toList()));
        } else if (parts[0].equals("competition")) {
            data.addAll(competitions(book, book.fixtures.stream().filter(f -> competitionId(book, f.competition) == id).toList()));
        } else if (parts[0].equals("fixture")) {
            book.fixtures.stream().filter(f -> f.id == id).findFirst().ifPresent(f -> {
                data.add(component("PathLabel", f.home + " v " + f.away, null));
                for (Market m : f.markets) {
                    data.add(component("PathLabel", m.name, null));
                    data.add(component("FixtureRow", String.valueOf(f.id), List.of(market(m))));
                }
            });
        }
        return data.isEmpty() ? Response.error(404, "no page " + link) : Response.json(map("status", 1, "data", data));
    }

    /** Fixtures under an expanded menu per competition, each a full FixtureRow with its first market. */
    static List<Map<String, Object>> competitions(Sportsbook book, List<Fixture> fixtures) {
        Map<String, List<Map<String, Object>>> byCompetition = new LinkedHashMap<>();
        for (Fixture f : fixtures) {
            Sport sport = book.sportById(f.sportId);
            List<Map<String, Object>> children = new ArrayList<>(List.of(
                    component("FixtureTitle", f.home + " v " + f.away, null),
                    component("FixtureHome", f.home, List.of(component("ImageData", "", null))),
                    component("FixtureAway", f.away, List.of(component("ImageData", "", null))),
                    component("FixtureDate", f.startTimeUtc, null),
                    component("SportImage", sport == null ? "" : sport.icon, null),
                    component("RegionImage", "", null),
                    component("Competition", f.competition, null),
                    component("Region", f.region, null),
                    component("LinkData", "fixture:" + f.id, null)));
            if (!f.markets.isEmpty()) {
                children.add(market(f.markets.get(0)));
            }
            byCompetition.computeIfAbsent(f.competition, c -> new ArrayList<>())
                    .add(component("FixtureRow", String.valueOf(f.id), children));
        }
        return byCompetition.entrySet().stream().map(e -> component("ExpandedMenu", e.getKey(), e.getValue())).toList();
    }

    /** A FixtureMarket ("marketId:sequence") with its FixtureSelection children ("id:name:decimal:status"). */
    static Map<String, Object> market(Market m) {
        return component("FixtureMarket", m.id + ":" + m.sequence, m.selections.stream()
                .map(s -> component("FixtureSelection", s.id + ":" + s.name + ":" + s.decimal + ":" + s.tradingStatus.toLowerCase(), null))
                .toList());
    }

    /** Fixtures whose teams or competition hold the term (the app sends it form-encoded), ignoring case. */
    static List<Fixture> search(Sportsbook book, String raw) {
        String term = URLDecoder.decode(raw, StandardCharsets.UTF_8).toLowerCase();
        book.searches.add(term);
        return book.fixtures.stream().filter(f -> (f.home + "\n" + f.away + "\n" + f.competition).toLowerCase().contains(term)).toList();
    }

    static Map<String, Object> lightItem(Sportsbook book, Fixture f, boolean fixture) {
        Sport sport = book.sportById(f.sportId);
        Map<String, Object> item = map("id", fixture ? f.id : competitionId(book, f.competition),
                "sportImage", sport == null ? "" : sport.icon, "sport", sport == null ? "" : sport.name,
                "regionImage", "", "region", f.region, "competition", f.competition, "isLive", f.status.equals("InPlay"));
        if (fixture) {
            item.putAll(map("competitorHome", f.home, "competitorAway", f.away, "startTimeUtc", f.startTimeUtc));
        }
        return item;
    }

    static int competitionId(Sportsbook book, String competition) {
        return 100 + book.fixtures.stream().map(f -> f.competition).distinct().toList().indexOf(competition);
    }

    /**
     * GET v2/fixtures: filtered by status, sportId / sportId__in and marketTypeId__in (markets), paged
     * by limit (default 10) and page (from 1), with links to the other pages.
     */
    static Response fixtures(Sportsbook book, Request req) {
        String status = req.query("status");
        String sports = req.query("sportId__in") != null ? req.query("sportId__in") : req.query("sportId");
        List<String> sportIds = sports == null ? null : Arrays.asList(sports.split(","));
        List<String> types = req.query("marketTypeId__in") == null ? null : Arrays.asList(req.query("marketTypeId__in").split(","));
        List<Fixture> all = book.fixtures.stream()
                .filter(f -> status == null || f.status.equals(status))
                .filter(f -> sportIds == null || sportIds.contains(String.valueOf(f.sportId))).toList();
        int limit = req.query("limit") == null ? 10 : Integer.parseInt(req.query("limit"));
        int page = req.query("page") == null ? 1 : Integer.parseInt(req.query("page"));
        int pages = Math.max(1, (all.size() + limit - 1) / limit);
        List<Map<String, Object>> items = all.stream().skip((long) (page - 1) * limit).limit(limit)
                .map(f -> item(book, f, types)).toList();
        String base = "/v2/fixtures?" + req.query.entrySet().stream().filter(e -> !e.getKey().equals("page"))
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&page=";
        return Response.json(map("page", page, "pageSize", limit, "totalItems", all.size(), "items", items,
                "current", base + page, "previous", page > 1 ? base + (page - 1) : null,
                "next", page < pages ? base + (page + 1) : null, "first", base + 1, "last", base + pages));
    }

    /** A fixture in the v2/fixtures shape (FixturesItem). */
    static Map<String, Object> item(Sportsbook book, Fixture f, List<String> types) {
        Sport sport = book.sportById(f.sportId);
        int competitionId = competitionId(book, f.competition);
        return map("id", f.id, "name", f.home + " v " + f.away,
                "sport", map("id", f.sportId, "name", sport == null ? "" : sport.name),
                "competition", map("id", competitionId, "name", f.competition, "region", map("id", 1, "name", f.region)),
                "status", f.status, "fixtureType", "Match",
                "competitors", List.of(map("id", f.id * 2, "name", f.home, "homeAway", "Home", "competitorType", "Team"),
                        map("id", f.id * 2 + 1, "name", f.away, "homeAway", "Away", "competitorType", "Team")),
                "round", map("id", 1, "name", ""), "season", map("id", 1, "name", ""),
                "markets", f.markets.stream().filter(m -> types == null || types.contains(String.valueOf(m.typeId)))
                        .map(m -> map("id", m.id, "tradingStatus", m.tradingStatus, "name", m.name,
                                "marketType", map("id", m.typeId, "name", m.name, "isHandicap", false),
                                "inPlay", f.status.equals("InPlay"),
                                "selections", m.selections.stream().map(s -> map("id", s.id, "tradingStatus", s.tradingStatus,
                                        "name", s.name, "outcome", map("id", s.id, "name", s.name), "numerator", 0, "denominator", 1,
                                        "decimal", s.decimal)).toList())).toList(),
                "shortSummary", f.status.equals("InPlay") ? map("phase", "1H", "score", map("a", f.scoreHome, "b", f.scoreAway)) : null);
    }

    /** An ordered map from alternating keys and values (nulls allowed). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
