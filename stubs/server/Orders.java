// Part of the stand-in of the app's backend (see StubServer): orders and what they rest on.
// Modules Order, Contract, Pay, Address and review, plus the GetList lists of cancel reasons, FAQ
// and UnionPay mode. The server plays no merchant: a customer's step moves an order to where the
// merchant acts next, and the seeded orders stand at each later step. Payment cannot go through a
// real gateway here, so Pay/findPayResult (asked only after a payment SDK reported success) settles
// the order as paid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import static server.StubServer.copy;
import static server.StubServer.expired;
import static server.StubServer.fail;
import static server.StubServer.money;
import static server.StubServer.now;
import static server.StubServer.num;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.s;

class Orders {

    private static final String WAIT_CONTRACT = "等待对方生成合同";

    static void register(StubServer s) {
        s.on("Order/submitOrder", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            JsonObject shop = s.find("shops", "f_id", r.p("f_mid"));
            if (r.p("f_mid").isEmpty() || shop == null) return fail("商家不存在");
            JsonObject address = address(s, r);
            if (address == null) return fail("请选择地址");
            boolean booking = s(shop, "part").equals("1");
            double total = num(r.p("y_money"));
            if (!booking && (num(r.p("num")) <= 0 || total <= 0)) return fail("请选择数量");
            JsonObject o = new JsonObject();
            o.addProperty("order_id", s.nextId("orders", "order_id"));
            o.addProperty("order_num", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s(o, "order_id"));
            o.addProperty("m_id", s(m, "m_id"));
            o.addProperty("shop_id", s(shop, "id"));
            o.addProperty("f_mid", s(shop, "f_id"));
            o.addProperty("f_type", s(shop, "part"));
            o.addProperty("info", r.p("info"));
            o.addProperty("num", r.p("num"));
            for (String key : new String[]{"y_money", "all_money", "now_pay"}) o.addProperty(key, money(total));
            o.addProperty("coupon_money", "0.00");
            o.addProperty("pay_money", "0.00");
            o.addProperty("pay_type", "1");
            o.addProperty("create_time", now());
            o.addProperty("review_id", "0");
            o.addProperty("linkman", s(address, "name"));
            o.addProperty("phone", s(address, "phone"));
            o.addProperty("address", s(address, "province_name") + s(address, "city_name") + s(address, "area_name") + s(address, "address"));
            o.add("pro_data", new JsonArray());
            s.t("orders").add(o);
            state(s, o, booking ? "6" : "8", booking ? WAIT_CONTRACT : "待付款", 1);
            return ok(booking ? "预约成功" : "下单成功", copy(o, "order_id", "order_num"));
        });
        s.on("Order/orderList", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            String tab = r.p("order_type");
            List<JsonObject> rows = s.where("orders", o -> s(o, "m_id").equals(mid) && !s(o, "deleted").equals("1")
                    && (tab.isEmpty() || tab.equals("1") || s(o, "status").equals(tab.equals("11") ? "1" : tab)
                    || tab.equals("6") && Arrays.asList("0", "2").contains(s(o, "status"))));
            Collections.reverse(rows);
            return ok("获取成功", page(rows, r, o -> row(s, o)));
        });
        s.on("Order/orderDetail", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            JsonObject v = row(s, o);
            for (String key : new String[]{"linkman", "phone", "address", "all_money", "coupon_money", "pay_money", "now_pay",
                    "create_time", "work_time", "refund_status_name", "refund_name", "refund_money", "refund_info", "review_id"}) {
                v.addProperty(key, s(o, key));
            }
            v.addProperty("f_phone", s(s.find("shops", "id", s(o, "shop_id")), "phone"));
            v.add("pro_data", o.has("pro_data") ? o.get("pro_data").deepCopy() : new JsonArray());
            return ok("获取成功", v);
        });
        s.on("Order/cancelOrder", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            if (!Arrays.asList("2", "6", "8").contains(s(o, "status"))) return fail("该订单不能取消");
            if (s.find("cancel_reasons", "cancel_id", r.p("cancel_id")) == null) return fail("请选择取消原因");
            state(s, o, "10", "已取消", 0);
            return ok("取消成功", new JsonObject());
        });
        s.on("Order/delOrder", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            boolean done = Arrays.asList("1", "10", "13").contains(s(o, "status"))
                    || s(o, "status").equals("7") && s(o, "status_name").equals("退款成功");
            if (!done) return fail("该订单不能删除");
            o.addProperty("deleted", "1");
            return ok("删除成功", new JsonObject());
        });
        s.on("Order/finishOrder", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            if (!s(o, "status").equals("3")) return fail("订单状态已变化");
            state(s, o, "5", "待评价", 1);
            return ok("已确认竣工", new JsonObject());
        });
        s.on("Order/refundInfo", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            JsonObject d = new JsonObject();
            JsonObject info = copy(o, "status_name");
            info.addProperty("money", money(num(s(o, "pay_money"))));
            d.add("order", info);
            d.add("refund_list", StubServer.all(s.where("refund_reasons", x -> true), x -> copy(x, "refund_id", "refund_name")));
            return ok("获取成功", d);
        });
        s.on("Order/refundOrder", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            if (!Arrays.asList("3", "4", "12").contains(s(o, "status"))) return fail("该订单不能退款");
            double amount = num(r.p("refund_money"));
            if (r.p("refund_money").isEmpty() || amount < 0 || amount > num(s(o, "pay_money"))) return fail("请填写正确的退款金额");
            JsonObject reason = s.find("refund_reasons", "refund_id", r.p("refund_type"));
            if (reason == null) return fail("请选择退款原因");
            for (String key : new String[]{"status", "status_name", "do_status"}) o.add("before_refund_" + key, o.get(key));
            o.addProperty("refund_name", s(reason, "refund_name"));
            o.addProperty("refund_money", money(amount));
            o.addProperty("refund_info", r.p("refund_info"));
            o.addProperty("refund_status_name", "退款中");
            state(s, o, "7", "退款中", 0);
            return ok("退款申请已提交", new JsonObject());
        });
        s.on("Order/cancelRefundOrder", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            if (!s(o, "status").equals("7") || s(o, "status_name").equals("退款成功")) return fail("该订单没有进行中的退款");
            for (String key : new String[]{"refund_name", "refund_money", "refund_info", "refund_status_name"}) o.addProperty(key, "");
            state(s, o, s(o, "before_refund_status"), s(o, "before_refund_status_name"), o.get("before_refund_do_status").getAsInt());
            return ok("已取消退款", new JsonObject());
        });
        s.on("Order/updateLog", r -> {
            JsonObject o = order(s, r);
            if (o == null) return r.member() == null ? expired() : fail("订单不存在");
            return ok("获取成功", page(s.where("update_logs", x -> s(x, "order_id").equals(s(o, "order_id"))), r,
                    x -> copy(x, "pro_name", "last_money", "money", "create_time")));
        });

        s.on("Contract/lookContract", r -> {
            JsonObject c = contract(s, r);
            if (c == null) return r.member() == null ? expired() : fail("合同不存在");
            return ok("获取成功", copy(c, "contract_id", "order_id", "y_money", "land_name", "num", "house", "address", "f_name",
                    "f_phone", "v_name", "v_phone", "pay_type", "work_info", "contract_pic"));
        });
        s.on("Contract/memberSign", r -> {
            JsonObject c = contract(s, r);
            if (c == null) return r.member() == null ? expired() : fail("合同不存在");
            JsonObject o = s.find("orders", "order_id", s(c, "order_id"));
            if (!s(o, "status").equals("6") || s(o, "status_name").equals(WAIT_CONTRACT)) return fail("该合同不能签署");
            c.addProperty("v_name", r.p("v_name"));
            c.addProperty("v_phone", r.p("v_phone"));
            o.addProperty("all_money", s(c, "y_money"));
            o.addProperty("now_pay", s(c, "y_money"));
            state(s, o, "8", "去付款", 1);
            return ok("签约成功", new JsonObject());
        });
        s.on("Contract/workPro", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            JsonObject o = null;
            int stage = -1;
            for (JsonObject x : s.where("orders", x -> s(x, "m_id").equals(mid) && x.has("pro_data"))) {
                JsonArray stages = x.getAsJsonArray("pro_data");
                for (int i = 0; i < stages.size(); i++) {
                    if (s(stages.get(i).getAsJsonObject(), "pro_id").equals(r.p("pro_id"))) {
                        o = x;
                        stage = i;
                    }
                }
            }
            if (o == null) return fail("施工阶段不存在");
            JsonArray stages = o.getAsJsonArray("pro_data");
            boolean open = s(o, "status").equals("4") && o.get("do_status").getAsInt() == 1;
            if (r.p("type").equals("1") && open && s(o, "status_name").contains("开始施工")) {
                stages.get(stage).getAsJsonObject().addProperty("status", 2);
                o.addProperty("work_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                state(s, o, "4", "施工中", 0);
                return ok("已同意施工", new JsonObject());
            }
            if (r.p("type").equals("3") && open && s(o, "status_name").contains("验收")) {
                stages.get(stage).getAsJsonObject().addProperty("status", 1);
                if (stage + 1 < stages.size()) {
                    stages.get(stage + 1).getAsJsonObject().addProperty("status", 2);
                    o.addProperty("pro_id", s(stages.get(stage + 1).getAsJsonObject(), "pro_id"));
                    state(s, o, "4", "施工中", 0);
                } else {
                    state(s, o, "3", "确认竣工", 1);
                }
                return ok("验收成功", new JsonObject());
            }
            return fail("订单状态已变化");
        });

        // Every payment parameter these three routes return (the Alipay and UnionPay pay_string,
        // and the WeChat appid, mch_id, prepay_id and sign) is fixed text rather than a value
        // signed or issued by the payment provider, so the real Alipay, UnionPay or WeChat Pay SDK
        // cannot complete a payment with it. The real backend returns parameters created and
        // signed for the order.
        s.on("Pay/getAlipayParam", r -> payable(s, r) == null ? fail("订单无需支付")
                : ok("获取成功", field("pay_string", "stand-in-alipay:" + r.p("order_num"))));
        s.on("Pay/getUnion", r -> payable(s, r) == null ? fail("订单无需支付")
                : ok("获取成功", field("pay_string", "stand-in-unionpay:" + r.p("order_num"))));
        s.on("Pay/getWXParam", r -> {
            if (payable(s, r) == null) return fail("订单无需支付");
            JsonObject d = field("appid", "stand-in-appid");
            d.addProperty("mch_id", "stand-in-mch");
            d.addProperty("prepay_id", "stand-in-prepay:" + r.p("order_num"));
            d.addProperty("nonce_str", Long.toHexString(System.nanoTime()));
            d.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("sign", "stand-in-sign");
            return ok("获取成功", d);
        });
        s.on("Pay/findPayResult", r -> {
            JsonObject o = s.find("orders", "order_num", r.p("order_num"));
            if (r.p("order_num").isEmpty() || o == null) return fail("订单不存在");
            if (s(o, "status").equals("8")) {
                o.addProperty("pay_money", money(num(s(o, "all_money")) - num(s(o, "coupon_money"))));
                o.addProperty("now_pay", "0.00");
                Accounts.detail(s, s(o, "m_id"), "订单支付", "-" + s(o, "pay_money"));
                state(s, o, "12", "等待对方开工", 0);
            }
            return num(s(o, "pay_money")) > 0 ? ok("支付成功", new JsonObject()) : fail("订单未支付");
        });

        s.on("Address/province", r -> ok("获取成功", StubServer.all(s.where("provinces", o -> true), o -> copy(o, "province_id", "region_name"))));
        s.on("Address/city", r -> ok("获取成功", StubServer.all(s.where("cities", o -> s(o, "province_id").equals(r.p("province_id"))),
                o -> copy(o, "city_id", "region_name"))));
        s.on("Address/area", r -> ok("获取成功", StubServer.all(s.where("areas", o -> s(o, "city_id").equals(r.p("city_id"))),
                o -> copy(o, "area_id", "region_name"))));
        s.on("Address/addressList", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            List<JsonObject> rows = s.where("addresses", o -> s(o, "m_id").equals(mid));
            return rows.isEmpty() ? fail("暂无收货地址") : ok("获取成功", StubServer.all(rows, o -> withNames(s, o)));
        });
        s.on("Address/addressInfo", r -> {
            JsonObject a = address(s, r);
            return a == null ? (r.member() == null ? expired() : fail("地址不存在")) : ok("获取成功", a);
        });
        s.on("Address/editAddress", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            for (String key : new String[]{"name", "phone", "province_id", "city_id", "area_id", "address"}) {
                if (r.p(key).trim().isEmpty()) return fail("请完善收货地址");
            }
            boolean adding = r.p("address_id").isEmpty();
            JsonObject a = adding ? new JsonObject() : mine(s, "addresses", "address_id", r.p("address_id"), mid);
            if (a == null) return fail("地址不存在");
            for (String key : new String[]{"name", "phone", "province_id", "city_id", "area_id", "address"}) a.addProperty(key, r.p(key).trim());
            if (adding) {
                a.addProperty("address_id", s.nextId("addresses", "address_id"));
                a.addProperty("m_id", mid);
                a.addProperty("is_default", s.where("addresses", o -> s(o, "m_id").equals(mid)).isEmpty() ? "1" : "0");
                s.t("addresses").add(a);
            }
            return ok(adding ? "新增收货地址成功" : "修改成功", new JsonObject());
        });
        s.on("Address/delAddress", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            return s.remove("addresses", o -> s(o, "m_id").equals(mid) && s(o, "address_id").equals(r.p("address_id")))
                    ? ok("删除成功", new JsonObject()) : fail("地址不存在");
        });
        s.on("Address/setDefault", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            if (mine(s, "addresses", "address_id", r.p("address_id"), mid) == null) return fail("地址不存在");
            for (JsonObject o : s.where("addresses", o -> s(o, "m_id").equals(mid))) {
                o.addProperty("is_default", s(o, "address_id").equals(r.p("address_id")) ? "1" : "0");
            }
            return ok("设置成功", new JsonObject());
        });
        // data is always an object; empty fields (area "") mean there is no default address.
        s.on("Address/defaultAddress", r -> {
            String mid = r.mid();
            if (mid.isEmpty()) return expired();
            List<JsonObject> rows = s.where("addresses", o -> s(o, "m_id").equals(mid) && s(o, "is_default").equals("1"));
            JsonObject a = rows.isEmpty() ? new JsonObject() : withNames(s, rows.get(0));
            JsonObject d = copy(a, "name", "phone", "address");
            d.addProperty("id", s(a, "address_id"));
            d.addProperty("province", s(a, "province_name"));
            d.addProperty("city", s(a, "city_name"));
            d.addProperty("area", s(a, "area_name"));
            return ok("获取成功", d);
        });

        s.on("review/memberReview", r -> {
            List<JsonObject> rows = s.where("reviews", o -> s(o, "shop_id").equals(r.p("id")));
            Collections.reverse(rows);
            return ok("获取成功", page(rows, r, o -> {
                JsonObject v = copy(s.find("members", "m_id", s(o, "m_id")), "nickname", "head_pic");
                for (String key : new String[]{"info", "star", "img_pic", "create_time"}) v.add(key, o.get(key).deepCopy());
                return v;
            }));
        });
        s.on("review/writeReview", r -> {
            JsonObject o = s.find("orders", "order_id", r.p("order_id"));
            if (r.p("order_id").isEmpty() || o == null) return fail("订单不存在");
            if (!s(o, "status").equals("5")) return fail("该订单不能评价");
            if (r.p("info").trim().isEmpty()) return fail("请输入评价内容");
            JsonObject review = new JsonObject();
            review.addProperty("id", s.nextId("reviews", "id"));
            for (String key : new String[]{"shop_id", "order_id", "m_id"}) review.addProperty(key, s(o, key));
            for (String key : new String[]{"info", "major", "service"}) review.addProperty(key, r.p(key).trim());
            review.addProperty("star", num(r.p("all")));
            JsonArray imgs = new JsonArray();
            for (byte[] file : new TreeMap<>(r.files).values()) imgs.add(s.saveUpload("review", file));
            review.add("img_pic", imgs);
            review.addProperty("create_time", now());
            s.t("reviews").add(review);
            o.addProperty("review_id", s(review, "id"));
            state(s, o, "1", "已完成", 0);
            return ok("评价成功", new JsonObject());
        });
        s.on("review/delReview", r -> {
            JsonObject review = s.find("reviews", "id", r.p("id"));
            if (r.p("id").isEmpty() || review == null) return fail("评价不存在");
            s.remove("reviews", o -> o == review);
            JsonObject o = s.find("orders", "order_id", s(review, "order_id"));
            if (o != null) o.addProperty("review_id", "0");
            return ok("删除成功", new JsonObject());
        });

        s.on("GetList/getCancel", r -> ok("获取成功", StubServer.all(s.where("cancel_reasons", o -> true), o -> copy(o, "cancel_id", "cancel_name"))));
        s.on("GetList/oftenPro", r -> ok("获取成功", StubServer.all(s.where("faq", o -> r.p("type").isEmpty() || s(o, "type").equals(r.p("type"))),
                o -> copy(o, "title", "content"))));
        s.on("GetList/getUnionType", r -> ok("获取成功", field("type", s(s.db, "union_type"))));
    }

    private static JsonObject field(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static void state(StubServer s, JsonObject o, String status, String name, int doStatus) {
        o.addProperty("status", status);
        o.addProperty("status_name", name);
        o.addProperty("do_status", doStatus);
        s.orderMsg(s(o, "m_id"), "订单状态更新", "您的订单" + s(o, "order_num") + "：" + name);
    }

    /** The row the order list sends; the detail adds to it. */
    private static JsonObject row(StubServer s, JsonObject o) {
        JsonObject shop = s.find("shops", "id", s(o, "shop_id"));
        JsonObject v = copy(o, "order_id", "order_num", "status", "status_name", "do_status", "f_type", "f_mid", "shop_id",
                "y_money", "pay_type", "pro_id", "contract_id");
        v.addProperty("f_name", s(shop, "part_name"));
        v.addProperty("realname", s(shop, "realname"));
        v.addProperty("head_pic", s(shop, "head_pic"));
        v.addProperty("style", s(shop, "decoration_name"));
        return v;
    }

    /** The row of table whose key is id and that belongs to member mid, or null. */
    private static JsonObject mine(StubServer s, String table, String key, String id, String mid) {
        List<JsonObject> rows = s.where(table, o -> s(o, key).equals(id) && s(o, "m_id").equals(mid));
        return id.isEmpty() || rows.isEmpty() ? null : rows.get(0);
    }

    /** The token's member's visible order named by order_id, or null. */
    private static JsonObject order(StubServer s, StubServer.Req r) {
        JsonObject o = mine(s, "orders", "order_id", r.p("order_id"), r.mid());
        return o == null || s(o, "deleted").equals("1") ? null : o;
    }

    /** The order named by order_num while it waits for payment, or null. */
    private static JsonObject payable(StubServer s, StubServer.Req r) {
        JsonObject o = s.find("orders", "order_num", r.p("order_num"));
        return r.p("order_num").isEmpty() || o == null || !s(o, "status").equals("8") ? null : o;
    }

    private static JsonObject contract(StubServer s, StubServer.Req r) {
        JsonObject c = s.find("contracts", "contract_id", r.p("contract_id"));
        JsonObject o = c == null ? null : mine(s, "orders", "order_id", s(c, "order_id"), r.mid());
        return r.p("contract_id").isEmpty() || o == null ? null : c;
    }

    /** The token's member's address named by address_id, with region names. */
    private static JsonObject address(StubServer s, StubServer.Req r) {
        JsonObject a = mine(s, "addresses", "address_id", r.p("address_id"), r.mid());
        return a == null ? null : withNames(s, a);
    }

    private static JsonObject withNames(StubServer s, JsonObject a) {
        JsonObject v = copy(a, "address_id", "name", "phone", "province_id", "city_id", "area_id", "address", "is_default");
        v.addProperty("province_name", s(s.find("provinces", "province_id", s(a, "province_id")), "region_name"));
        v.addProperty("city_name", s(s.find("cities", "city_id", s(a, "city_id")), "region_name"));
        v.addProperty("area_name", s(s.find("areas", "area_id", s(a, "area_id")), "region_name"));
        return v;
    }
}
