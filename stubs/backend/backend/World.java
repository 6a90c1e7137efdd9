// The backend replacement's world: what the data file holds (accounts, devices, cards, ...) and the water devices' simulation.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class World {
    static class Account {
        String id, pn, pwd, name;
        double balance;
        List<String> devices = new ArrayList<>();
        List<Topup> topups = new ArrayList<>();
        List<JsonObject> consumed = new ArrayList<>();   // past fills as GET /pay/lst?catalogs=2 lists them, newest first
    }
    static class Topup { String time, name, type = "3"; double oriPrice, curPrice; }   // type: 3 cash, 7 WeChat, 8 Alipay
    /** price: yuan per litre; flow: litres per second; maxVolume: litres per fill. */
    static class Device {
        String id, mac, name;
        boolean online = true;
        double price = 0.5, flow = 0.05, maxVolume = 2;
        transient Account user;           // who drew the current or last fill
        transient long start, end;        // end 0 while water runs
        transient double amount, spend;
    }
    static class Card { String id, ep, owner, holder = "", limit = "", activateTime; double spend; transient Account acc; transient long activated; }
    static class Product { String id, name; double oriPrice, curPrice; }
    static class Promotion { String urlTitle, content, url = "", startTime, endTime, createTime; List<String> images = new ArrayList<>(); }
    static class Place { double x, y; String province, city, dist, address; }

    String host = "water.example";
    List<Account> accounts = new ArrayList<>();
    List<Device> devices = new ArrayList<>();
    List<Card> cards = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Promotion> promotions = new ArrayList<>();
    Map<String, String> images = new HashMap<>();   // image name -> colour "#RRGGBB"
    List<String> faults = new ArrayList<>();
    List<Place> places = new ArrayList<>();
    transient Map<String, byte[]> pngs = new HashMap<>();

    static World load(String path) throws IOException {
        World w;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            w = new Gson().fromJson(r, World.class);
        }
        for (Account a : w.accounts) {
            if (a.id == null) a.id = "u" + (1001 + w.accounts.indexOf(a));
            List<String> ids = new ArrayList<>();
            for (String d : a.devices) if (w.device(d) != null) ids.add(w.device(d).id);
            a.devices = ids;
        }
        for (Card c : w.cards) { c.acc = w.account(c.owner); c.activated = time(c.activateTime); }
        for (Map.Entry<String, String> e : w.images.entrySet()) w.pngs.put(e.getKey(), png(320, 160, Integer.parseInt(e.getValue().replace("#", ""), 16)));
        return w;
    }

    Account account(String pn) {
        for (Account a : accounts) if (a.pn.equals(pn)) return a;
        return null;
    }

    /** A device by its id or its mac (the code on its label and QR code). */
    Device device(String idOrMac) {
        for (Device d : devices) if (d.id.equals(idOrMac) || d.mac.equals(idOrMac)) return d;
        return null;
    }

    Card card(String id) {
        for (Card c : cards) if (c.id.equals(id)) return c;
        return null;
    }

    /** Brings every running device up to now: it ends by itself once the balance or maxVolume is used up. */
    void settle(long now) {
        for (Device d : devices) {
            if (d.user == null || d.end != 0) continue;
            double cap = Math.min(d.maxVolume, d.user.balance / d.price);
            long capEnd = d.start + (long) (cap / d.flow * 1000);
            if (now >= capEnd) finish(d, capEnd, cap);
            else { d.amount = d.flow * (now - d.start) / 1000; d.spend = round(d.amount * d.price); }
        }
    }

    /** Ends a fill: fixes amount and spend, charges the balance, records the consumption. */
    void finish(Device d, long end, double litres) {
        d.end = Math.max(end, d.start + 1);
        d.amount = litres;
        d.spend = Math.min(round(litres * d.price), d.user.balance);
        d.user.balance = round(d.user.balance - d.spend);
        JsonObject product = o("name", d.name, "extInfo", o("amount", round(litres), "did", d.id), "curPrice", d.spend, "oriPrice", d.spend);
        d.user.consumed.add(0, o("pay", o("id", "c" + d.end, "createTime", d.end, "payment", money(d.spend),
                "msg", "取水消费 " + d.name, "data", o("products", arr(product)))));
    }

    static long time(String s) {
        try {
            return s == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("time must be yyyy-MM-dd HH:mm: " + s);
        }
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) { JsonArray a = new JsonArray(); for (Object i : (List<?>) v) a.add(el(i)); return a; }
        return v == null ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(v.toString());
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) { row[1 + x * 3] = (byte) (rgb >> 16); row[2 + x * 3] = (byte) (rgb >> 8); row[3 + x * 3] = (byte) rgb; }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream s = new DataOutputStream(out);
        s.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w); i.writeInt(h); i.write(new byte[]{8, 2, 0, 0, 0});
        chunk(s, "IHDR", ihdr.toByteArray());
        chunk(s, "IDAT", raw.toByteArray());
        chunk(s, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream s, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        s.writeInt(data.length); s.write(t); s.write(data); s.writeInt((int) crc.getValue());
    }
}
