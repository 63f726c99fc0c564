// Part of the stand-in of the app's backend (see StubServer): shops, cases, articles and what the
// member keeps of them. Modules GetList (shop, case, site, collection, history and follow lists; home ads and news),
// shop, coupon, Search and article.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static server.StubServer.add;
import static server.StubServer.copy;
import static server.StubServer.expired;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.num;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.s;

class Shops {

    /** Categories per answer of article/articleCate: as many as the guide tab's strip shows across. */
    private static final int CATE_BATCH = 5;

    static void register(StubServer s) {
        // Without part the list is of decoration companies (part 1), filtered by decoration type.
        s.on("GetList/shopLists", r -> {
            String part = r.p("part").isEmpty() ? "1" : r.p("part");
            String type = r.p("part").isEmpty() && !r.p("type").equals("0") ? r.p("type") : "";
            return ok("获取成功", page(shops(s, r, o -> s(o, "part").equals(part)
                    && (type.isEmpty() || s(o, "type").equals(type))), r, o -> shopRow(o, r)));
        });
        s.on("GetList/getWorks", r -> ok("获取成功",
                page(s.where("works", o -> s(o, "shop_id").equals(r.p("id"))), r, o -> workRow(s, o, r.mid()))));
        s.on("GetList/getOneWork", r -> {
            JsonObject work = s.find("works", "id", r.p("id"));
            if (work == null) return fail("案例不存在");
            JsonObject v = copy(work, "id", "shop_id", "pic", "title", "area", "decoration", "star_time", "end_time", "follow_num", "content");
            v.addProperty("follow_type", collected(s, "work_collects", "work_id", r.mid(), r.p("id")) ? 1 : 0);
            return ok("获取成功", v);
        });
        s.on("GetList/groomList", r -> ok("获取成功", page(s.where("lands", o -> s(o, "shop_id").equals(r.p("id"))), r,
                o -> copy(o, "id", "shop_id", "land_name", "house", "finish_pic"))));
        s.on("GetList/getOneLand", r -> {
            JsonObject land = s.find("lands", "id", r.p("id"));
            return land == null ? fail("工地不存在") : ok("获取成功", copy(land, "id", "shop_id", "land_name", "house", "finish_pic", "pic"));
        });
        s.on("GetList/getMemberCollect", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            boolean cases = r.p("type").equals("1");
            List<JsonObject> rows = s.where(cases ? "work_collects" : "article_collects", o -> s(o, "m_id").equals(mid));
            Collections.reverse(rows);
            return ok("获取成功", page(rows, r, o -> {
                JsonObject v;
                if (cases) {
                    JsonObject work = s.find("works", "id", s(o, "work_id"));
                    v = copy(work, "shop_id", "title", "follow_num");
                    v.addProperty("pic", firstPic(work));
                } else {
                    JsonObject article = s.find("articles", "id", s(o, "article_id"));
                    v = copy(article, "cover", "title", "view");
                    v.addProperty("follow_num", s(article, "num"));
                }
                v.addProperty("be_follow_mid", s(o, cases ? "work_id" : "article_id"));
                return v;
            }));
        });
        s.on("GetList/delMemberCollect", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            boolean cases = r.p("type").equals("1");
            for (JsonObject o : s.where(cases ? "work_collects" : "article_collects", o -> s(o, "m_id").equals(mid))) {
                if (cases) add(s.find("works", "id", s(o, "work_id")), "follow_num", -1);
                else add(s.find("articles", "id", s(o, "article_id")), "num", -1);
            }
            s.remove(cases ? "work_collects" : "article_collects", o -> s(o, "m_id").equals(mid));
            return ok("已清空", new JsonObject());
        });
        s.on("GetList/history", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            List<JsonObject> rows = s.where("history", o -> s(o, "m_id").equals(mid));
            Collections.reverse(rows);
            return ok("获取成功", page(rows, r, o -> {
                JsonObject v = copy(s.find("shops", "id", s(o, "shop_id")), "part", "cover_pic", "realname", "service", "norms", "star");
                v.addProperty("id", s(o, "id"));
                v.addProperty("shop_id", s(o, "shop_id"));
                return v;
            }));
        });
        s.on("GetList/delOneHistory", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            if (!s.remove("history", o -> s(o, "m_id").equals(mid) && s(o, "id").equals(r.p("id")))) return fail("记录不存在");
            return ok("删除成功", new JsonObject());
        });
        s.on("GetList/delHistory", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            s.remove("history", o -> s(o, "m_id").equals(mid));
            return ok("已清空", new JsonObject());
        });
        s.on("GetList/getConcern", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : s.where("follows", o -> s(o, "m_id").equals(mid))) {
                JsonObject shop = s.find("shops", "id", s(follow, "shop_id"));
                if (shop != null && s(shop, "part").equals(r.p("part"))) rows.add(0, shop);
            }
            return ok("获取成功", page(rows, r, o -> shopRow(o, r)));
        });

        // The home page: its banner of ads (each opens its shop) and its news tickers.
        s.on("GetList/advertList", r -> {
            Predicate<JsonObject> inCity = inCity(s, r);
            return ok("获取成功", StubServer.all(s.where("adverts", o -> inCity.test(s.find("shops", "id", s(o, "shop_id")))),
                    o -> copy(o, "id", "pic", "title", "shop_id", "part")));
        });
        s.on("GetList/news", r -> ok("获取成功", StubServer.all(s.where("news", o -> true), o -> copy(o, "id", "title"))));

        s.on("shop/getOneShops", r -> {
            JsonObject shop = s.find("shops", "id", r.p("id"));
            if (shop == null) return fail("店铺不存在");
            add(shop, "pageviews", 1);
            String mid = r.mid();
            if (!mid.isEmpty()) {
                s.remove("history", o -> s(o, "m_id").equals(mid) && s(o, "shop_id").equals(r.p("id")));
                JsonObject h = new JsonObject();
                h.addProperty("id", s.nextId("history", "id"));
                h.addProperty("m_id", mid);
                h.addProperty("shop_id", r.p("id"));
                h.addProperty("create_time", now());
                s.t("history").add(h);
            }
            JsonObject v = copy(shop, "id", "f_id", "is_close", "part", "part_name", "effect_pic", "service_title", "norms",
                    "title", "desc", "service", "head_pic", "realname", "star", "pageviews", "city", "experience_name",
                    "experience", "decoration_name", "honor_id", "info", "phone", "licence", "serviceInfoBeans");
            v.addProperty("distance", distance(shop, r));
            v.addProperty("con_type", collected(s, "follows", "shop_id", mid, r.p("id")) ? 1 : 0);
            List<JsonObject> reviews = s.where("reviews", o -> s(o, "shop_id").equals(r.p("id")));
            v.addProperty("reviewNum", String.valueOf(reviews.size()));
            JsonObject review = new JsonObject();
            if (!reviews.isEmpty()) {
                JsonObject last = reviews.get(reviews.size() - 1);
                JsonObject author = s.find("members", "m_id", s(last, "m_id"));
                review.addProperty("head_pic", s(author, "head_pic"));
                review.addProperty("realname", s(author, "nickname"));
                review.addProperty("info", s(last, "info"));
            }
            v.add("review", review);
            List<JsonObject> works = s.where("works", o -> s(o, "shop_id").equals(r.p("id")));
            v.addProperty("workNum", String.valueOf(works.size()));
            v.add("work", StubServer.all(works, o -> workRow(s, o, mid)));
            List<JsonObject> lands = s.where("lands", o -> s(o, "shop_id").equals(r.p("id")));
            v.addProperty("orderNum", String.valueOf(lands.size()));
            v.add("order", StubServer.all(lands, o -> copy(o, "id", "land_name", "house", "finish_pic")));
            return ok("获取成功", v);
        });
        s.on("shop/grooms", r -> ok("获取成功", page(shops(s, r, o -> s(o, "part").equals(r.p("part"))), r, o -> shopRow(o, r))));
        s.on("shop/groomShos", r -> ok("获取成功", page(shops(s, r, o -> s(o, "part").equals(r.p("part"))
                && s(o, "recommended").equals("1")), r, o -> shopRow(o, r))));
        // The home page's recommended decoration units (formen) and designers of the city.
        s.on("shop/recommendation", r -> {
            JsonObject d = new JsonObject();
            d.add("formen", StubServer.all(shops(s, r, o -> s(o, "part").equals("1") && s(o, "recommended").equals("1")), o -> shopRow(o, r)));
            d.add("designer", StubServer.all(shops(s, r, o -> s(o, "part").equals("2") && s(o, "recommended").equals("1")), o -> shopRow(o, r)));
            return ok("获取成功", d);
        });
        s.on("shop/concern", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            JsonObject shop = s.find("shops", "id", r.p("id"));
            if (shop == null) return fail("店铺不存在");
            if (collected(s, "follows", "shop_id", mid, r.p("id"))) return fail("您已关注");
            s.t("follows").add(link(mid, "shop_id", r.p("id")));
            return ok("关注成功", new JsonObject());
        });
        s.on("shop/delConcern", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            if (!s.remove("follows", o -> s(o, "m_id").equals(mid) && s(o, "shop_id").equals(r.p("id")))) return fail("您还未关注");
            return ok("已取消关注", new JsonObject());
        });
        // Unfollows every shop of that part.
        s.on("shop/delAllConcern", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            s.remove("follows", o -> s(o, "m_id").equals(mid) && s(s.find("shops", "id", s(o, "shop_id")), "part").equals(r.p("part")));
            return ok("已清空", new JsonObject());
        });
        s.on("shop/collectWork", r -> collect(s, r, "works", "案例不存在", "work_collects", "work_id", "follow_num"));
        s.on("shop/cancelWorks", r -> uncollect(s, r, "works", "work_collects", "work_id", "follow_num"));

        s.on("coupon/shopCoupon", r -> ok("获取成功", StubServer.all(s.where("coupons", o -> s(o, "shop_id").equals(r.p("shop_id"))), o -> {
            JsonObject v = copy(o, "id", "shop_id", "preferential_price", "full_price", "star_time", "end_time");
            v.addProperty("type", collected(s, "member_coupons", "coupon_id", r.mid(), s(o, "id")) ? 0 : 1);
            return v;
        })));
        s.on("coupon/getCoupon", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            if (s.find("coupons", "id", r.p("id")) == null) return fail("优惠券不存在");
            if (collected(s, "member_coupons", "coupon_id", mid, r.p("id"))) return fail("您已领取过该优惠券");
            JsonObject c = link(mid, "coupon_id", r.p("id"));
            c.addProperty("id", s.nextId("member_coupons", "id"));
            c.addProperty("status", "1");
            s.t("member_coupons").add(c);
            return ok("领取成功", new JsonObject());
        });
        s.on("coupon/getCouponList", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            return ok("获取成功", StubServer.all(s.where("member_coupons", o -> s(o, "m_id").equals(mid)), o -> {
                JsonObject offer = s.find("coupons", "id", s(o, "coupon_id"));
                JsonObject shop = s.find("shops", "id", s(offer, "shop_id"));
                JsonObject v = copy(offer, "shop_id", "preferential_price", "full_price", "star_time", "end_time");
                v.addProperty("id", s(o, "id"));
                v.addProperty("part", s(shop, "part"));
                v.addProperty("realname", s(shop, "realname"));
                v.addProperty("status", couponStatus(s, o));
                return v;
            }));
        });
        s.on("coupon/delOneCoupon", r -> s.remove("member_coupons", o -> s(o, "id").equals(r.p("id")))
                ? ok("删除成功", new JsonObject()) : fail("优惠券不存在"));

        s.on("Search/hotSearchList", r -> ok("获取成功", StubServer.all(s.where("hot_search", o -> s(o, "type").equals(r.p("type"))),
                o -> copy(o, "search_name"))));
        s.on("Search/searchShop", r -> {
            String word = words(r.p("search"));
            return ok("获取成功", page(shops(s, r, o -> s(o, "part").equals(r.p("part")) && (s(o, "realname").contains(word)
                    || s(o, "title").contains(word) || s(o, "desc").contains(word))), r, o -> shopRow(o, r)));
        });
        s.on("Search/searchArticle", r -> ok("获取成功", page(s.where("articles", o -> s(o, "title").contains(words(r.p("title")))), r,
                o -> articleRow(s, o, r.mid()))));

        // 换一批: each call answers the next CATE_BATCH categories, wrapping around.
        int[] nextCate = {0};
        s.on("article/articleCate", r -> {
            List<JsonObject> cates = s.where("article_cates", o -> true);
            List<JsonObject> batch = new ArrayList<>();
            for (int i = 0; i < Math.min(CATE_BATCH, cates.size()); i++) batch.add(cates.get((nextCate[0] + i) % cates.size()));
            nextCate[0] = (nextCate[0] + batch.size()) % Math.max(1, cates.size());
            return ok("获取成功", StubServer.all(batch, o -> copy(o, "id", "name", "cate_pic")));
        });
        s.on("article/article", r -> {
            JsonObject d = new JsonObject();
            d.add("article", page(s.where("articles", o -> s(o, "cate_id").equals(r.p("cate_id"))), r, o -> articleRow(s, o, r.mid())));
            return ok("获取成功", d);
        });
        s.on("article/hotArticle", r -> ok("获取成功", page(s.where("articles", o -> s(o, "hot").equals("1")), r, o -> articleRow(s, o, r.mid()))));
        s.on("article/articleDetail", r -> {
            JsonObject article = s.find("articles", "id", r.p("id"));
            if (article == null) return fail("文章不存在");
            add(article, "view", 1);
            JsonObject v = copy(article, "id", "cover", "title", "add_time", "num", "view", "content");
            v.addProperty("collect_type", collected(s, "article_collects", "article_id", r.mid(), r.p("id")) ? 1 : 0);
            return ok("获取成功", v);
        });
        s.on("article/collectArticle", r -> collect(s, r, "articles", "文章不存在", "article_collects", "article_id", "num"));
        s.on("article/cancelCollect", r -> uncollect(s, r, "articles", "article_collects", "article_id", "num"));
    }

    /**
     * Open shops passing test, of the requested city (see inCity). sort: 1 as stored (recommended
     * first), 2 most viewed, 3 best rated.
     */
    private static List<JsonObject> shops(StubServer s, StubServer.Req r, Predicate<JsonObject> test) {
        Predicate<JsonObject> inCity = inCity(s, r);
        List<JsonObject> rows = s.where("shops", o -> !s(o, "is_close").equals("1") && inCity.test(o) && test.test(o));
        if (r.p("sort").equals("2")) rows.sort(Comparator.comparing((JsonObject o) -> num(s(o, "pageviews"))).reversed());
        if (r.p("sort").equals("3")) rows.sort(Comparator.comparing((JsonObject o) -> num(s(o, "star"))).reversed());
        return rows;
    }

    /**
     * Whether a shop is in the requested city; any shop is when the request names no known city
     * (the app sends junk such as "city1" when it has none).
     */
    private static Predicate<JsonObject> inCity(StubServer s, StubServer.Req r) {
        boolean byCity = s.find("cities", "region_name", r.p("city")) != null;
        return shop -> !byCity || s(shop, "city").equals(r.p("city"));
    }

    /** One row shape for every shop list (the app reads it through several beans). */
    private static JsonObject shopRow(JsonObject shop, StubServer.Req r) {
        JsonObject v = copy(shop, "id", "f_id", "part", "part_name", "realname", "head_pic", "cover_pic", "active_border",
                "star", "norms", "pageviews", "title", "desc", "service");
        v.addProperty("shop_id", s(shop, "id"));
        v.addProperty("distance", distance(shop, r));
        return v;
    }

    /** Kilometres from the lon/lat sent, or "0" when they are not numbers. */
    private static String distance(JsonObject shop, StubServer.Req r) {
        double lon = num(r.p("lon")), lat = num(r.p("lat"));
        if (lon == 0 || lat == 0) return "0";
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(s(shop, "lat")));
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(num(s(shop, "lon")) - lon) / 2), 2);
        return String.format("%.1f", 12742 * Math.asin(Math.sqrt(a)));
    }

    private static JsonObject workRow(StubServer s, JsonObject work, String mid) {
        JsonObject v = copy(work, "id", "shop_id", "title", "follow_num");
        v.addProperty("pic", firstPic(work));
        v.addProperty("follow_type", collected(s, "work_collects", "work_id", mid, s(work, "id")) ? 1 : 0);
        return v;
    }

    private static JsonObject articleRow(StubServer s, JsonObject article, String mid) {
        JsonObject v = copy(article, "id", "title", "cover", "num", "view");
        v.addProperty("collect_type", collected(s, "article_collects", "article_id", mid, s(article, "id")) ? 1 : 0);
        return v;
    }

    private static String firstPic(JsonObject work) {
        JsonArray pics = work == null ? null : work.getAsJsonArray("pic");
        return pics == null || pics.size() == 0 ? "" : pics.get(0).getAsString();
    }

    /** A member coupon's status: "1" unused, "2" used, "3" expired (unused past its end date). */
    static String couponStatus(StubServer s, JsonObject memberCoupon) {
        String end = s(s.find("coupons", "id", s(memberCoupon, "coupon_id")), "end_time");
        boolean expired = end.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
        return s(memberCoupon, "status").equals("1") && expired ? "3" : s(memberCoupon, "status");
    }

    /** True when table links member mid to the thing whose id is in key. */
    static boolean collected(StubServer s, String table, String key, String mid, String id) {
        return !mid.isEmpty() && !s.where(table, o -> s(o, "m_id").equals(mid) && s(o, key).equals(id)).isEmpty();
    }

    /** The signed-in member collects item "id" of table items: a link in links, and its count goes up. */
    private static JsonObject collect(StubServer s, StubServer.Req r, String items, String missing, String links, String key, String count) {
        String mid = r.mid();
        if (mid.isEmpty()) return expired();
        JsonObject item = s.find(items, "id", r.p("id"));
        if (item == null) return fail(missing);
        if (collected(s, links, key, mid, r.p("id"))) return fail("您已收藏");
        s.t(links).add(link(mid, key, r.p("id")));
        add(item, count, 1);
        return ok("收藏成功", new JsonObject());
    }

    /** Undoes collect. */
    private static JsonObject uncollect(StubServer s, StubServer.Req r, String items, String links, String key, String count) {
        String mid = r.mid();
        if (mid.isEmpty()) return expired();
        if (!s.remove(links, o -> s(o, "m_id").equals(mid) && s(o, key).equals(r.p("id")))) return fail("您还未收藏");
        add(s.find(items, "id", r.p("id")), count, -1);
        return ok("已取消收藏", new JsonObject());
    }

    private static JsonObject link(String mid, String key, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("m_id", mid);
        o.addProperty(key, id);
        o.addProperty("create_time", now());
        return o;
    }

    private static String words(String text) {
        return text.equals("null") ? "" : text.trim();
    }
}
