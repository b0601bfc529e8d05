// Stand-in for the app's backend (not available): the endpoints of the server stand-in over an in-memory
// store seeded from seed.json. JSON keys are the app models' field names; "0001" success, "0007" empty page.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

class Api {

    static final int PAGE = 20;
    static final String[] TABLES = {"users", "companies", "companyPics", "products", "productPics", "classifies",
            "orders", "callRecords", "moneyRecords", "msgs", "redEnvelopes"};

    final Path files;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    final Map<Long, String> signDates = new HashMap<>();
    final Map<Long, Integer> choices = new HashMap<>();
    final Random random = new Random();
    long nextId = 1;

    Api(Path files, String seedFile) throws IOException {
        this.files = files;
        for (String name : TABLES) {
            tables.put(name, new ArrayList<>());
        }
        File f = new File(seedFile);
        if (f.isFile()) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : seed.keySet()) {
                for (JsonElement e : seed.getAsJsonArray(name)) {
                    rows(name).add(e.getAsJsonObject());
                    nextId = Math.max(nextId, lng(e.getAsJsonObject(), "id") + 1);
                }
            }
        }
    }

    JsonObject handle(Server.Req r) throws IOException {
        switch (r.path) {
            case "user/login": return login(json(r.body));
            case "user/verifyCode": return verifyCode(r.get("phoneNum"));
            case "user/regist": return regist(json(r.body));
            case "user/resetPwd": return resetPwd(r.get("phone"), r.get("pwd"));
            case "user/logout": sessions.remove(r.session); return ok("已退出登录");
            case "company/list": return companyList(r);
            case "company/search": return companySearch(r);
            case "company/detail": return companyDetail(lng(r.get("id")));
            case "company/friends": return friendCompanies(json(r.body));
            case "company/adPics": return adPics();
            case "company/pageView": return bump(lng(r.get("company_id")), "page_view");
            case "company/follow": return bump(lng(r.get("company_id")), "called_count");
            case "classify/list": return list(ok("成功"), "classifyModels", rows("classifies"));
            case "product/list": return productList();
            case "msg/list": return page("msgs", out(filter("msgs", m -> true), this::msgOut), r.get("page"));
            case "msg/userList": return page("msgs", out(filter("msgs", m -> lng(m, "belong_user_id") == lng(r.get("user_id"))), this::msgOut), r.get("page"));
            default:
        }
        Long me = r.session == null ? null : sessions.get(r.session);
        if (me == null) {
            return fail("0004", "请先登录");
        }
        if (r.get("user_id") != null && lng(r.get("user_id")) != me) {
            return fail("0005", "无权操作");
        }
        long uid = me;
        switch (r.path) {
            case "user/sign": return sign(me);
            case "user/info": return userInfo(r.get("user_name"));
            case "user/updateNickname": return updateNickname(me, lng(r.get("uId")), r.get("uNickname"));
            case "user/uploadHead": return uploadHead(me, r);
            case "company/update": return updateCompany(me, json(r.body));
            case "company/uploadPic": return uploadCompanyPic(me, r);
            case "company/deletePic": return deleteCompanyPic(me, lng(r.get("pic_id")));
            case "call/upload": return uploadCall(me, json(r.body));
            case "call/list": return page("callRecords", out(filter("callRecords", c -> lng(c, "call_from_user_id") == uid || lng(c, "call_to_user_id") == uid), this::callOut), r.get("page"));
            case "product/upload": return uploadProduct(me, r);
            case "product/delete": return deleteProduct(me, lng(r.get("product_id")));
            case "product/buyLimit": return buyLimit(uid, lng(r.get("product_id")), r.get("discount_start_time"), r.get("discount_end_time"));
            case "order/create": return createOrder(me, json(r.body));
            case "order/list": return page("tradeRecords", out(filter("orders", o -> lng(o, "pay_from_user_id") == uid || lng(o, "pay_to_user_id") == uid), this::orderOut), r.get("page"));
            case "money/list": return page("moneyRecords", out(filter("moneyRecords", m -> lng(m, "belong_user_id") == uid), JsonObject::deepCopy), r.get("page"));
            case "red/choices": return redChoices(uid);
            case "red/open": return openRed(uid, lng(r.get("red_id")));
            case "msg/publish": return publish(me, r);
            case "msg/delete": return deleteMsg(me, lng(r.get("id")));
            case "msg/like": return comment(find("msgs", lng(r.get("id"))), uid, "", 0, 1);
            case "msg/comment": {
                JsonObject b = json(r.body);
                return comment(find("msgs", lng(b, "msg_id")), me, str(b, "content"), lng(b, "reply_user_id"), 0);
            }
            default: return fail("0002", "没有这个接口: " + r.path);
        }
    }

    /** A session key for the named user (null if unknown), as a login gives it. */
    String sessionFor(String userName) {
        JsonObject u = user(userName);
        if (u == null) {
            return null;
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, id(u));
        return key;
    }

    // ---- accounts

    JsonObject login(JsonObject b) {
        JsonObject u = user(str(b, "userName"));
        if (u == null) {
            return fail("0002", "用户不存在");
        }
        if (!String.valueOf(str(u, "password")).equalsIgnoreCase(str(b, "password"))) {
            return fail("0003", "密码错误");
        }
        JsonObject o = ok("登录成功");
        o.add("data", userOut(u));
        o.addProperty("sessionKey", sessionFor(str(u, "user_name")));
        return o;
    }

    JsonObject sign(long me) {
        String today = now("yyyyMMdd");
        if (today.equals(signDates.get(me))) {
            return fail("0002", "今天已经签到过了");
        }
        signDates.put(me, today);
        return ok("签到成功");
    }

    JsonObject verifyCode(String phone) {
        if (phone == null || phone.isEmpty()) {
            return fail("0002", "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phone, code);
        JsonObject o = ok("验证码已发送");
        o.addProperty("verifyCode", code);
        return o;
    }

    JsonObject regist(JsonObject b) {
        String name = str(b, "userName"), pwd = str(b, "password");
        if (name == null || name.isEmpty() || pwd == null || pwd.isEmpty()) {
            return fail("0002", "手机号和密码不能为空");
        }
        if (user(name) != null) {
            return fail("0002", "该手机号已注册");
        }
        JsonObject u = add("users");
        u.addProperty("user_name", name);
        u.addProperty("password", pwd);
        u.addProperty("nickname", str(b, "companyName") != null ? str(b, "companyName") : name);
        u.addProperty("type", lng(b, "accountType"));
        u.addProperty("active", 0);
        u.addProperty("balance", 0);
        JsonObject c = add("companies");
        c.addProperty("belong_user_id", id(u));
        c.addProperty("name", str(b, "companyName"));
        for (String[] k : new String[][]{{"province", "province"}, {"city", "city"}, {"area", "area"}, {"city_id", "cityId"}}) {
            c.addProperty(k[0], str(b, k[1]));
        }
        JsonObject o = ok("注册成功");
        o.addProperty("userId", id(u));
        o.addProperty("companyId", id(c));
        return o;
    }

    JsonObject resetPwd(String phone, String pwd) {
        JsonObject u = user(phone);
        if (u == null || pwd == null || pwd.isEmpty()) {
            return fail("0002", u == null ? "用户不存在" : "密码不能为空");
        }
        u.addProperty("password", pwd);
        return ok("密码修改成功");
    }

    JsonObject userInfo(String name) {
        JsonObject u = user(name);
        if (u == null) {
            return fail("0002", "用户不存在");
        }
        // Rank (myPM) among all users (allCount) by how often their companies were called.
        long mine = calls(id(u));
        int rank = 1;
        for (JsonObject other : rows("users")) {
            rank += calls(id(other)) > mine ? 1 : 0;
        }
        JsonObject o = ok("成功");
        o.add("user", userOut(u));
        o.addProperty("allCount", rows("users").size());
        o.addProperty("myPM", rank);
        return o;
    }

    long calls(long userId) {
        long n = 0;
        for (JsonObject c : filter("companies", c -> lng(c, "belong_user_id") == userId)) {
            n += lng(c, "called_count");
        }
        return n;
    }

    JsonObject updateNickname(long me, long uId, String nickname) {
        if (uId != me || nickname == null || nickname.trim().isEmpty()) {
            return fail("0002", uId != me ? "无权修改" : "昵称不能为空");
        }
        user(me).addProperty("nickname", nickname);
        return ok("保存成功");
    }

    JsonObject uploadHead(long me, Server.Req r) throws IOException {
        if (r.files.isEmpty()) {
            return fail("0002", "没有图片");
        }
        String name = r.get("imageName") != null ? r.get("imageName") : r.files.keySet().iterator().next();
        String path = save("head", name, r.files.values().iterator().next());
        user(me).addProperty("head", path);
        JsonObject o = ok("上传成功");
        o.addProperty("data", path);
        return o;
    }

    // ---- companies and pictures

    JsonObject companyList(Server.Req r) {
        List<JsonObject> list;
        if (r.get("user_name") != null) {
            JsonObject u = user(r.get("user_name"));
            long owner = u == null ? -1 : id(u);
            list = filter("companies", c -> lng(c, "belong_user_id") == owner);
        } else {
            String city = r.get("cityId");
            list = filter("companies", c -> inCity(c, city));
            String order = "1".equals(r.get("index")) ? "called_count" : "ad_order";
            list.sort(Comparator.comparingLong((JsonObject c) -> -lng(c, order)).thenComparingLong(Api::id));
        }
        return page("companys", out(list, this::companyOut), r.get("page"));
    }

    JsonObject companySearch(Server.Req r) {
        String text = r.get("search_text") == null ? "" : r.get("search_text").trim().toLowerCase();
        String city = r.get("city_id");
        List<JsonObject> list = filter("companies", c -> inCity(c, city) && searchText(c).contains(text));
        return page("companys", out(list, this::companyOut), r.get("page"));
    }

    /** What a search matches: the company's name, business and address, and its products' names and descriptions. */
    String searchText(JsonObject c) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"name", "main_business", "address", "city", "area"}) {
            b.append(str(c, k)).append('\n');
        }
        for (JsonObject p : filter("products", p -> lng(p, "company_id") == id(c))) {
            b.append(str(p, "name")).append('\n').append(str(p, "description")).append('\n');
        }
        return b.toString().toLowerCase();
    }

    JsonObject companyDetail(long id) {
        JsonObject c = find("companies", id);
        if (c == null) {
            return fail("0002", "商家不存在");
        }
        JsonObject o = ok("成功");
        o.add("company", companyOut(c));
        return o;
    }

    JsonObject friendCompanies(JsonObject b) {
        Set<String> names = new HashSet<>();
        if (b.get("userNames") != null && b.get("userNames").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("userNames")) {
                if (!e.isJsonNull()) {
                    names.add(e.getAsString());
                }
            }
        }
        List<JsonObject> list = filter("companies", c -> user(lng(c, "belong_user_id")) != null && names.contains(str(user(lng(c, "belong_user_id")), "user_name")));
        if (list.isEmpty()) {
            return list(ok("成功"), "companys", list); // the friends tab shows its empty text on an empty success
        }
        return page("companys", out(list, this::companyOut), String.valueOf(lng(b, "page")));
    }

    JsonObject updateCompany(long me, JsonObject b) {
        JsonObject c = find("companies", lng(b, "id"));
        if (c == null || lng(c, "belong_user_id") != me) {
            return fail("0002", c == null ? "商家不存在" : "无权修改");
        }
        for (String k : new String[]{"name", "head", "main_business", "idea", "phones", "province", "city", "area", "city_id", "address"}) {
            if (str(b, k) != null) {
                c.addProperty(k, str(b, k));
            }
        }
        return ok("保存成功");
    }

    JsonObject adPics() {
        List<JsonObject> companies = filter("companies", c -> lng(c, "ad_order") > 0);
        companies.sort(Comparator.comparingLong(c -> -lng(c, "ad_order")));
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject c : companies) {
            pics.addAll(filter("companyPics", p -> lng(p, "company_id") == id(c) && lng(p, "type") == 2));
        }
        return list(ok("成功"), "companyPics", pics.subList(0, Math.min(5, pics.size())));
    }

    JsonObject uploadCompanyPic(long me, Server.Req r) throws IOException {
        JsonObject c = find("companies", lng(r.get("companyId")));
        if (c == null || lng(c, "belong_user_id") != me || r.files.isEmpty()) {
            return fail("0002", c == null ? "商家不存在" : r.files.isEmpty() ? "没有图片" : "无权修改");
        }
        String name = r.get("imageName") != null ? r.get("imageName") : r.files.keySet().iterator().next();
        JsonObject pic = add("companyPics");
        pic.addProperty("company_id", id(c));
        pic.addProperty("pic", save("company", name, r.files.values().iterator().next()));
        pic.addProperty("type", lng(r.get("imageType")));
        if (lng(pic, "type") == 5) {
            c.addProperty("head", str(pic, "pic"));
        }
        JsonObject o = ok("上传成功");
        o.add("companyPic", pic.deepCopy());
        return o;
    }

    JsonObject deleteCompanyPic(long me, long picId) {
        JsonObject pic = find("companyPics", picId);
        JsonObject c = pic == null ? null : find("companies", lng(pic, "company_id"));
        if (c == null || lng(c, "belong_user_id") != me) {
            return fail("0002", c == null ? "图片不存在" : "无权删除");
        }
        rows("companyPics").remove(pic);
        return ok("删除成功");
    }

    JsonObject bump(long companyId, String counter) {
        JsonObject c = find("companies", companyId);
        if (c == null) {
            return fail("0002", "商家不存在");
        }
        c.addProperty(counter, lng(c, counter) + 1);
        return ok("成功");
    }

    static boolean inCity(JsonObject c, String city) {
        return city == null || city.isEmpty() || city.equals("null") || city.equals(str(c, "city_id"));
    }

    // ---- products

    JsonObject productList() {
        List<JsonObject> all = filter("products", p -> true);
        all.sort(Comparator.comparingLong(p -> -id(p)));
        List<JsonObject> plain = new ArrayList<>(), discount = new ArrayList<>();
        for (JsonObject p : all) {
            (bool(p, "is_discount") ? discount : plain).add(p);
        }
        JsonObject o = ok("成功");
        list(o, "products_0", out(plain.subList(0, Math.min(PAGE, plain.size())), p -> productOut(p, true)));
        list(o, "products_discount", out(discount.subList(0, Math.min(PAGE, discount.size())), p -> productOut(p, true)));
        return list(o, "products_5", new ArrayList<>());
    }

    JsonObject uploadProduct(long me, Server.Req r) throws IOException {
        JsonObject c = find("companies", lng(r.get("companyId")));
        if (c == null || lng(c, "belong_user_id") != me) {
            return fail("0002", c == null ? "商家不存在" : "无权修改");
        }
        JsonObject p;
        if (r.get("product_id") != null) {
            p = find("products", lng(r.get("product_id")));
            if (p == null || lng(p, "company_id") != id(c)) {
                return fail("0002", "产品不存在");
            }
            Set<String> kept = new HashSet<>(Arrays.asList(String.valueOf(r.get("urls")).split(",")));
            rows("productPics").removeIf(pic -> lng(pic, "product_id") == id(p) && !kept.contains(str(pic, "pic")));
        } else {
            p = add("products");
            p.addProperty("company_id", id(c));
            p.addProperty("create_time", now("yyyyMMddHHmmss"));
        }
        p.addProperty("name", r.get("product_name"));
        for (String k : new String[]{"description", "price", "stock"}) {
            if (r.get(k) != null) {
                if (k.equals("description")) {
                    p.addProperty(k, r.get(k));
                } else {
                    p.addProperty(k, k.equals("price") ? (Number) (float) dbl(r.get(k)) : (Number) lng(r.get(k)));
                }
            }
        }
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            JsonObject pic = add("productPics");
            pic.addProperty("product_id", id(p));
            pic.addProperty("pic", save("product", f.getKey(), f.getValue()));
            pic.addProperty("name", f.getKey());
        }
        JsonObject o = ok("上传成功");
        o.add("product", productOut(p, false));
        return o;
    }

    JsonObject deleteProduct(long me, long productId) {
        JsonObject p = find("products", productId);
        JsonObject c = p == null ? null : find("companies", lng(p, "company_id"));
        if (c == null || lng(c, "belong_user_id") != me) {
            return fail("0002", c == null ? "产品不存在" : "无权删除");
        }
        rows("products").remove(p);
        rows("productPics").removeIf(pic -> lng(pic, "product_id") == productId);
        return ok("删除成功");
    }

    /** Units of the product this user already bought (paid orders), within the discount period when given. */
    JsonObject buyLimit(long uid, long productId, String start, String end) {
        String from = compact(start), to = compact(end);
        long count = 0;
        for (JsonObject order : filter("orders", o -> lng(o, "pay_from_user_id") == uid && lng(o, "pay_status") == 2)) {
            String t = str(order, "create_time");
            if ((from != null && t.compareTo(from) < 0) || (to != null && t.compareTo(to) > 0)) {
                continue;
            }
            for (JsonElement line : array(order, "orderProductModelArrayList")) {
                count += lng(line.getAsJsonObject(), "product_id") == productId ? lng(line.getAsJsonObject(), "count") : 0;
            }
        }
        JsonObject o = ok("成功");
        o.addProperty("count", count);
        o.addProperty("pay_status", count > 0 ? 2 : 0);
        return o;
    }

    // ---- orders, money, red envelopes

    JsonObject createOrder(long me, JsonObject order) {
        JsonObject payer = user(me), payee = user(lng(order, "pay_to_user_id"));
        long red = lng(order, "count_red");
        if (payee == null || str(order, "pay_msg") == null) {
            return fail("0002", payee == null ? "收款方不存在" : "请填写付款说明");
        }
        if (red > num(payer, "balance")) {
            return fail("0002", "红包余额不足");
        }
        JsonObject o = add("orders");
        for (String k : order.keySet()) {
            if (!k.equals("id")) {
                o.add(k, order.get(k).deepCopy());
            }
        }
        o.addProperty("pay_from_user_id", me);
        o.addProperty("create_time", now("yyyyMMddHHmmss"));
        o.addProperty("out_trade_no", str(o, "create_time") + id(o));
        boolean paid = num(o, "count_real") <= 0;
        o.addProperty("pay_status", paid ? 2 : 1);
        if (paid) {
            o.addProperty("pay_time", str(o, "create_time"));
        }
        for (JsonElement e : array(o, "orderProductModelArrayList")) {
            JsonObject line = e.getAsJsonObject(), product = find("products", lng(line, "product_id"));
            line.addProperty("id", nextId++);
            line.addProperty("belong_order_id", id(o));
            line.addProperty("product_name", product == null ? null : str(product, "name"));
        }
        if (red > 0) {
            payer.addProperty("balance", num(payer, "balance") - red);
            money(me, 3, red);
        }
        JsonObject resp = ok("下单成功");
        resp.add("orderModel", orderOut(o));
        // An unpaid order gets a prepay id for the WeChat payment, as a WeChat unified order would give.
        resp.addProperty("prepayId", paid ? "" : "wx" + str(o, "out_trade_no"));
        return resp;
    }

    void money(long userId, int type, double count) {
        JsonObject m = add("moneyRecords");
        m.addProperty("belong_user_id", userId);
        m.addProperty("create_time", now("yyyy-MM-dd HH:mm:ss"));
        m.addProperty("count", (float) count);
        m.addProperty("type", type);
    }

    /** Scratch chances left, and the envelope to scratch next (made when a chance is left). */
    JsonObject redChoices(long uid) {
        int left = choices.getOrDefault(uid, 3);
        List<JsonObject> pending = filter("redEnvelopes", e -> lng(e, "belong_user_id") == uid && str(e, "get_time") == null);
        JsonObject env = pending.isEmpty() ? null : pending.get(0);
        if (env == null && left > 0) {
            env = add("redEnvelopes");
            env.addProperty("count", random.nextInt(6));
            env.addProperty("belong_user_id", uid);
            env.addProperty("valid_day", 30);
            env.addProperty("come_from_user_id", 0);
            env.addProperty("come_from_user_nickname", "汽配");
        }
        JsonObject o = ok("成功");
        o.addProperty("choices", left);
        o.add("redEnvelope", env == null ? null : env.deepCopy());
        return o;
    }

    JsonObject openRed(long uid, long redId) {
        JsonObject env = find("redEnvelopes", redId);
        if (env == null || lng(env, "belong_user_id") != uid || str(env, "get_time") != null) {
            return fail("0002", "红包不存在或已领取");
        }
        env.addProperty("get_time", now("yyyy-MM-dd HH:mm:ss"));
        choices.put(uid, Math.max(0, choices.getOrDefault(uid, 3) - 1));
        JsonObject u = user(uid);
        u.addProperty("balance", num(u, "balance") + lng(env, "count"));
        JsonObject o = ok("领取成功");
        o.add("redEnvelope", env.deepCopy());
        return o;
    }

    JsonObject uploadCall(long me, JsonObject b) {
        JsonObject c = add("callRecords");
        for (String k : b.keySet()) {
            if (!k.equals("id")) {
                c.add(k, b.get(k).deepCopy());
            }
        }
        c.addProperty("call_from_user_id", me);
        // The app sends "yyyy-MM-dd HH:mm:ss"; the call list shows times in the compact server form.
        if (compact(str(c, "call_start_time")) != null) {
            c.addProperty("call_start_time", compact(str(c, "call_start_time")));
        }
        if (lng(c, "call_to_user_id") == 0 && str(c, "call_to_num") != null) {
            for (JsonObject co : filter("companies", co -> String.valueOf(str(co, "phones")).contains(str(c, "call_to_num")))) {
                c.addProperty("call_to_user_id", lng(co, "belong_user_id"));
            }
        }
        JsonObject o = ok("成功");
        o.add("callRecord", callOut(c));
        return o;
    }

    // ---- friend circle

    JsonObject publish(long me, Server.Req r) throws IOException {
        String content = r.get("msg") == null ? "" : r.get("msg");
        if (content.trim().isEmpty() && r.files.isEmpty()) {
            return fail("0002", "内容不能为空");
        }
        JsonObject m = add("msgs");
        m.addProperty("belong_user_id", me);
        m.addProperty("content", content);
        m.addProperty("publish_time", now("yyyyMMddHHmmss"));
        m.add("comments", new JsonArray());
        JsonArray pics = new JsonArray();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            JsonObject pic = new JsonObject();
            pic.addProperty("id", nextId++);
            pic.addProperty("msg_id", id(m));
            pic.addProperty("pic", save("msg", f.getKey(), f.getValue()));
            pics.add(pic);
        }
        m.add("pics", pics);
        JsonObject o = ok("发布成功");
        o.add("msg", msgOut(m));
        return o;
    }

    JsonObject deleteMsg(long me, long id) {
        JsonObject m = find("msgs", id);
        if (m == null || lng(m, "belong_user_id") != me) {
            return fail("0002", m == null ? "消息不存在" : "无权删除");
        }
        rows("msgs").remove(m);
        return ok("删除成功");
    }

    /** A comment, or a like (isZan 1; one per user and message). */
    JsonObject comment(JsonObject msg, long userId, String content, long replyUserId, int isZan) {
        if (msg == null || user(userId) == null) {
            return fail("0002", msg == null ? "消息不存在" : "用户不存在");
        }
        for (JsonElement e : array(msg, "comments")) {
            if (isZan == 1 && lng(e.getAsJsonObject(), "is_zan") == 1 && lng(e.getAsJsonObject(), "belong_user_id") == userId) {
                return fail("0002", "已经赞过了");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("msg_id", id(msg));
        c.addProperty("content", content);
        c.addProperty("belong_user_id", userId);
        c.addProperty("reply_user_id", replyUserId);
        c.addProperty("comment_time", now("yyyyMMddHHmmss"));
        c.addProperty("is_zan", isZan);
        array(msg, "comments").add(c);
        JsonObject o = ok(isZan == 1 ? "点赞成功" : "评论成功");
        o.add("commentModel", commentOut(c));
        return o;
    }

    // ---- output: copies with the names, heads and lists that the app reads filled in

    JsonObject userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        if (str(o, "nickname") == null) {
            o.addProperty("nickname", str(o, "user_name"));
        }
        return o;
    }

    void owner(JsonObject o, String prefix, long userId) {
        JsonObject u = user(userId);
        if (u != null) {
            o.addProperty(prefix + "_name", str(u, "user_name"));
            o.addProperty(prefix + "_nickname", str(userOut(u), "nickname"));
            o.addProperty(prefix + "_head", str(u, "head"));
        }
    }

    JsonObject companyOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        owner(o, "belong_user", lng(c, "belong_user_id"));
        list(o, "pics", filter("companyPics", p -> lng(p, "company_id") == id(c)));
        return list(o, "products", out(filter("products", p -> lng(p, "company_id") == id(c)), p -> productOut(p, false)));
    }

    JsonObject productOut(JsonObject p, boolean withCompany) {
        JsonObject o = list(p.deepCopy(), "pics", filter("productPics", pic -> lng(pic, "product_id") == id(p)));
        JsonObject c = withCompany ? find("companies", lng(p, "company_id")) : null;
        if (c != null) {
            o.add("company", companyOut(c));
        }
        return o;
    }

    JsonObject orderOut(JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject from = user(lng(o, "pay_from_user_id")), to = user(lng(o, "pay_to_user_id"));
        o.addProperty("pay_from_user_nickname", from == null ? null : str(userOut(from), "nickname"));
        o.addProperty("pay_from_user_head", from == null ? null : str(from, "head"));
        o.addProperty("pay_to_user_nickname", to == null ? null : str(userOut(to), "nickname"));
        o.addProperty("pay_to_user_head", to == null ? null : str(to, "head"));
        return o;
    }

    JsonObject callOut(JsonObject call) {
        JsonObject o = call.deepCopy();
        for (String side : new String[]{"call_from", "call_to"}) {
            JsonObject u = user(lng(o, side + "_user_id"));
            if (u != null) {
                o.addProperty(side + "_user_nickname", str(userOut(u), "nickname"));
                o.addProperty(side + "_user_head", str(u, "head"));
                if (side.equals("call_from") && str(o, "call_from_num") == null) {
                    o.addProperty("call_from_num", str(u, "user_name"));
                }
            }
        }
        return o;
    }

    JsonObject msgOut(JsonObject m) {
        JsonObject o = m.deepCopy();
        owner(o, "belong_user", lng(m, "belong_user_id"));
        JsonArray comments = new JsonArray();
        for (JsonElement c : array(m, "comments")) {
            comments.add(commentOut(c.getAsJsonObject()));
        }
        o.add("comments", comments);
        return o;
    }

    JsonObject commentOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject u = user(lng(c, "belong_user_id")), reply = user(lng(c, "reply_user_id"));
        o.addProperty("belong_user_name", u == null ? null : str(u, "user_name"));
        o.addProperty("belong_user_nickname", u == null ? null : str(userOut(u), "nickname"));
        if (reply != null) {
            o.addProperty("reply_user_name", str(reply, "user_name"));
            o.addProperty("reply_user_nickname", str(userOut(reply), "nickname"));
        }
        return o;
    }

    // ---- store helpers

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject add(String table) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        rows(table).add(o);
        return o;
    }

    JsonObject find(String table, long id) {
        for (JsonObject o : rows(table)) {
            if (id(o) == id) {
                return o;
            }
        }
        return null;
    }

    /** Matching rows, newest (highest id) first. */
    List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            if (p.test(o)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong(o -> -id(o)));
        return list;
    }

    JsonObject user(String name) {
        List<JsonObject> l = filter("users", u -> name != null && name.equals(str(u, "user_name")));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject user(long id) {
        return find("users", id);
    }

    String save(String dir, String name, byte[] data) throws IOException {
        String path = "upload/" + dir + "/" + (nextId++) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.createDirectories(files.resolve(path).getParent());
        Files.write(files.resolve(path), data);
        return path;
    }

    static List<JsonObject> out(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows) {
            list.add(f.apply(o));
        }
        return list;
    }

    static JsonObject list(JsonObject o, String key, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row.deepCopy());
        }
        o.add(key, a);
        return o;
    }

    static JsonObject page(String key, List<JsonObject> rows, String page) {
        int from = (int) Math.max(0, lng(page)) * PAGE;
        List<JsonObject> part = from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE));
        return list(part.isEmpty() ? fail("0007", "没有更多数据了") : ok("成功"), key, part);
    }

    static JsonObject ok(String info) {
        return fail("0001", info);
    }

    static JsonObject fail(String code, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respInfo", info);
        return o;
    }

    static JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    static JsonArray array(JsonObject o, String k) {
        if (o.get(k) == null || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static long id(JsonObject o) {
        return lng(o, "id");
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long lng(JsonObject o, String k) {
        return (long) num(o, k);
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsJsonPrimitive().isBoolean() ? 0 : dbl(e.getAsString());
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    static long lng(String s) {
        return (long) dbl(s);
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" to the compact form used for server times, or null. */
    static String compact(String time) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (Exception e) {
            return null;
        }
    }
}
