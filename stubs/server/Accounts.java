// Part of the stand-in of the app's backend (see StubServer): the member's account.
// Modules Member, Auth, Sms, Account, Wallet, Bank, Msg, Share and Upgrade, and the agreement page.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.List;

import static server.StubServer.copy;
import static server.StubServer.expired;
import static server.StubServer.fail;
import static server.StubServer.money;
import static server.StubServer.now;
import static server.StubServer.num;
import static server.StubServer.ok;
import static server.StubServer.s;

class Accounts {

    private static final String PHONE = "1\\d{10}";

    static void register(StubServer s) {
        s.on("Member/login", r -> {
            JsonObject m = s.find("members", "account", r.p("account").trim());
            if (r.p("account").trim().isEmpty() || m == null) return fail("账号不存在");
            if (r.p("password").isEmpty() || !s(m, "password").equals(r.p("password"))) return fail("密码错误");
            return ok("登录成功", session(s, m));
        });
        s.on("Member/threeLogin", r -> {
            if (r.p("openid").isEmpty()) return fail("授权失败");
            List<JsonObject> found = s.where("members", o -> s(o, "openid").equals(r.p("openid")) && s(o, "open_type").equals(r.p("type")));
            JsonObject m = found.isEmpty() ? newMember(s, "", "") : found.get(0);
            if (found.isEmpty()) {
                m.addProperty("openid", r.p("openid"));
                m.addProperty("open_type", r.p("type"));
                m.addProperty("nickname", r.p("nick"));
                if (!r.p("head_pic").isEmpty()) m.addProperty("head_pic", r.p("head_pic"));
            }
            return ok("登录成功", session(s, m));
        });
        s.on("Member/register", r -> {
            String account = r.p("account");
            if (!account.matches(PHONE)) return fail("请输入正确的手机号");
            if (s.find("members", "account", account) != null) return fail("该手机号已注册");
            if (r.p("password").isEmpty()) return fail("请输入密码");
            if (!s.checkSms(account, "register", r.p("verify"))) return fail("验证码错误");
            newMember(s, account, r.p("password"));
            return ok("注册成功", new JsonObject());
        });
        s.on("Member/resetPassword", r -> {
            JsonObject m = s.find("members", "account", r.p("account"));
            if (r.p("account").isEmpty() || m == null) return fail("该手机号未注册");
            if (r.p("password").isEmpty()) return fail("请输入密码");
            if (!s.checkSms(r.p("account"), "retrieve", r.p("verify"))) return fail("验证码错误");
            m.addProperty("password", r.p("password"));
            return ok("密码修改成功", new JsonObject());
        });
        s.on("Member/bindTel", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            if (!r.p("account").matches(PHONE)) return fail("请输入正确的手机号");
            JsonObject other = s.find("members", "account", r.p("account"));
            if (other != null && other != m) return fail("该手机号已被绑定");
            if (!s.checkSms(r.p("account"), "login", r.p("verify"))) return fail("验证码错误");
            m.addProperty("account", r.p("account"));
            m.addProperty("phone", r.p("account"));
            return ok("绑定成功", new JsonObject());
        });
        s.on("Member/personal", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            String mid = s(m, "m_id");
            JsonObject d = copy(m, "m_id", "nickname", "head_pic", "balance", "account");
            d.addProperty("coupon", String.valueOf(s.where("member_coupons", o -> s(o, "m_id").equals(mid) && Shops.couponStatus(s, o).equals("1")).size()));
            d.addProperty("collect", String.valueOf(s.where("work_collects", o -> s(o, "m_id").equals(mid)).size()
                    + s.where("article_collects", o -> s(o, "m_id").equals(mid)).size()));
            d.addProperty("concern", String.valueOf(s.where("follows", o -> s(o, "m_id").equals(mid)).size()));
            return ok("获取成功", d);
        });
        s.on("Member/getNickname", r -> {
            JsonObject shop = s.find("shops", "f_id", r.p("member_id"));
            if (r.p("member_id").isEmpty() || shop == null) return fail("商家不存在");
            return ok("获取成功", copy(shop, "nickname"));
        });
        s.on("Member/getName", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            JsonObject c = s.find("contracts", "contract_id", r.p("contract_id"));
            JsonObject order = c == null ? null : s.find("orders", "order_id", s(c, "order_id"));
            if (order == null || !s(order, "m_id").equals(s(m, "m_id"))) return fail("合同不存在");
            JsonObject d = new JsonObject();
            d.addProperty("realname", s(c, "v_name").isEmpty() ? s(m, "realname") : s(c, "v_name"));
            d.addProperty("phone", s(c, "v_phone").isEmpty() ? s(m, "phone") : s(c, "v_phone"));
            return ok("获取成功", d);
        });
        s.on("Member/complain", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            if (r.p("content").trim().isEmpty()) return fail("请输入内容");
            return ok("提交成功，感谢您的反馈", new JsonObject());
        });

        s.on("Auth/saveHeadPic", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            byte[] file = r.files.get("head_pic");
            if (file == null || file.length == 0) return fail("请选择头像");
            m.addProperty("head_pic", s.saveUpload("Member", file));
            return ok("头像修改成功", new JsonObject());
        });
        s.on("Auth/saveNickName", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            if (r.p("nickname").trim().isEmpty()) return fail("请输入昵称");
            m.addProperty("nickname", r.p("nickname").trim());
            return ok("昵称修改成功", new JsonObject());
        });

        s.on("Sms/sendVerify", r -> {
            String account = r.p("account");
            if (!account.matches(PHONE)) return fail("请输入正确的手机号");
            boolean known = s.find("members", "account", account) != null;
            if (known && !r.p("send_type").equals("retrieve")) return fail("该手机号已注册");
            if (!known && r.p("send_type").equals("retrieve")) return fail("该手机号未注册");
            String code = s.newSmsCode(account, r.p("send_type"));
            // The verification code is only printed to this server's console and never sent as a
            // text message, so a tester reads it from there; the app's real backend delivers it to
            // the phone by SMS.
            System.out.println("stand-in SMS to " + account + ": " + code);
            return ok("验证码已发送", new JsonObject());
        });

        s.on("Account/accountDetail", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            List<JsonObject> rows = s.where("account_details", o -> s(o, "m_id").equals(s(m, "m_id"))
                    && (r.p("type").equals("2") ? !s(o, "money").startsWith("-")
                    : !r.p("type").equals("3") || s(o, "money").startsWith("-")));
            Collections.reverse(rows);
            JsonObject d = new JsonObject();
            d.add("detail_list", StubServer.page(rows, r, o -> copy(o, "title", "create_time", "money")));
            return ok("获取成功", d);
        });
        s.on("Wallet/encha", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            double amount = num(r.p("balance"));
            if (!r.p("balance").matches("\\d+(\\.\\d{1,2})?") || amount <= 0) return fail("请输入正确的提现金额");
            JsonObject card = s.find("bank_cards", "id", r.p("bank_id"));
            if (card == null || !s(card, "m_id").equals(s(m, "m_id"))) return fail("请选择提现银行卡");
            if (amount > num(s(m, "balance"))) return fail("余额不足");
            m.addProperty("balance", money(num(s(m, "balance")) - amount));
            detail(s, s(m, "m_id"), "提现到" + s(s.find("banks", "bank_id", s(card, "bank_id")), "name"), "-" + money(amount));
            return ok("提现申请已提交", new JsonObject());
        });
        s.on("Bank/bankList", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            return ok("获取成功", StubServer.all(s.where("bank_cards", o -> s(o, "m_id").equals(s(m, "m_id"))), o -> {
                JsonObject bank = s.find("banks", "bank_id", s(o, "bank_id"));
                JsonObject v = copy(o, "id", "bank_num");
                v.addProperty("name", s(bank, "name"));
                v.addProperty("logo", s(bank, "logo"));
                return v;
            }));
        });
        s.on("Bank/bankClassfy", r -> ok("获取成功", StubServer.all(s.where("banks", o -> true), o -> {
            JsonObject v = copy(o, "name", "logo");
            v.addProperty("id", s(o, "bank_id"));
            return v;
        })));
        s.on("Bank/bindBank", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            String num = r.p("bank_num").replace(" ", "");
            if (r.p("realname").trim().isEmpty()) return fail("请输入持卡人姓名");
            if (!num.matches("\\d{12,19}")) return fail("请输入正确的银行卡号");
            if (s.find("banks", "bank_id", r.p("bank_id")) == null) return fail("请选择银行");
            JsonObject card = new JsonObject();
            card.addProperty("id", s.nextId("bank_cards", "id"));
            card.addProperty("m_id", s(m, "m_id"));
            card.addProperty("bank_id", r.p("bank_id"));
            card.addProperty("realname", r.p("realname").trim());
            card.addProperty("bank_num", "**** **** **** " + num.substring(num.length() - 4));
            s.t("bank_cards").add(card);
            return ok("绑定成功", new JsonObject());
        });

        s.on("Msg/msgStatus", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            String mid = s(m, "m_id");
            JsonObject d = new JsonObject();
            d.addProperty("system", s.where("notices", o -> !o.getAsJsonArray("read_by").contains(new JsonPrimitive(mid))).isEmpty() ? "1" : "0");
            d.addProperty("order", s.where("order_msgs", o -> s(o, "m_id").equals(mid) && s(o, "read").equals("0")).isEmpty() ? "1" : "0");
            return ok("获取成功", d);
        });
        s.on("Msg/systemMsg", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            return ok("获取成功", StubServer.page(s.where("notices", o -> true), r, o -> {
                JsonArray readBy = o.getAsJsonArray("read_by");
                if (!readBy.contains(new JsonPrimitive(s(m, "m_id")))) readBy.add(s(m, "m_id"));
                JsonObject v = copy(o, "nt_id", "title", "content", "create_time");
                if (o.has("msg_id")) v.add("msg_id", o.get("msg_id"));
                return v;
            }));
        });
        s.on("Msg/systemMsgDetail", r -> {
            JsonObject notice = s.find("notices", "nt_id", r.p("nt_id"));
            if (notice == null) return fail("消息不存在");
            return ok("获取成功", copy(notice, "nt_id", "title", "content", "create_time"));
        });
        s.on("Msg/orderMsg", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            List<JsonObject> rows = s.where("order_msgs", o -> s(o, "m_id").equals(s(m, "m_id")));
            Collections.reverse(rows);
            return ok("获取成功", StubServer.page(rows, r, o -> {
                o.addProperty("read", "1");
                return copy(o, "title", "content", "create_time");
            }));
        });

        s.on("Share/inviteList", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            return ok("获取成功", StubServer.page(s.where("invites", o -> s(o, "m_id").equals(s(m, "m_id"))), r, o -> {
                JsonObject v = copy(s.find("members", "m_id", s(o, "invitee")), "nickname", "head_pic");
                v.add("money", o.get("money"));
                v.add("create_time", o.get("create_time"));
                return v;
            }));
        });
        // The member's invite code and the invite rules.
        s.on("Share/shareCode", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            JsonObject d = new JsonObject();
            d.addProperty("code", String.format("JZ%06d", num(s(m, "m_id")).intValue()));
            d.addProperty("rule", s(s.db, "invite_rule"));
            return ok("获取成功", d);
        });
        s.on("Share/shareOrder", r -> {
            JsonObject m = r.member();
            if (m == null) return expired();
            JsonObject order = s.find("orders", "order_id", r.p("order_id"));
            if (order == null || !s(order, "m_id").equals(s(m, "m_id"))) return fail("订单不存在");
            return ok("获取成功", db(s, "share_order"));
        });
        s.on("Share/shareMember", r -> ok("获取成功", db(s, "share_member")));
        s.on("Share/copyWriting", r -> ok("获取成功", db(s, "copy_writing")));
        s.on("Upgrade/aboutUs", r -> ok("获取成功", db(s, "about")));
        s.on("GetList/agreement", r -> ok("获取成功", db(s, "agreement")));
    }

    private static JsonObject db(StubServer s, String key) {
        return s.db.getAsJsonObject(key).deepCopy();
    }

    /** The login answer; the member keeps one token from the first login on. */
    private static JsonObject session(StubServer s, JsonObject m) {
        if (s(m, "token").isEmpty()) m.addProperty("token", s.newToken());
        return copy(m, "token", "m_id", "account", "nickname", "head_pic");
    }

    private static JsonObject newMember(StubServer s, String account, String password) {
        JsonObject m = new JsonObject();
        m.addProperty("m_id", s.nextId("members", "m_id"));
        m.addProperty("account", account);
        m.addProperty("password", password);
        m.addProperty("nickname", account.isEmpty() ? "新用户" : "用户" + account.substring(7));
        m.addProperty("head_pic", s.address() + "/Uploads/Member/default.png");
        m.addProperty("realname", "");
        m.addProperty("phone", account);
        m.addProperty("balance", "0.00");
        s.t("members").add(m);
        return m;
    }

    static void detail(StubServer s, String mid, String title, String money) {
        JsonObject d = new JsonObject();
        d.addProperty("m_id", mid);
        d.addProperty("title", title);
        d.addProperty("money", money);
        d.addProperty("create_time", now());
        s.t("account_details").add(d);
    }
}
