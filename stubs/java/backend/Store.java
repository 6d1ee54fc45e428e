// Stand-in for the app's backend (the server behind retrofit/ApiInterface), which can't be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The data the backend stand-in holds while it runs (in memory), and the reference data from
 * /backend/data.json that other parts of the platform would create (blood groups, pharmacies,
 * diagnostic centres, slider images, the steps by which a pharmacy or diagnostic centre moves an
 * order on, prices). Rows are string maps whose keys are mostly the JSON keys of the app's
 * response models; every id comes from one counter, so an id names one row in the whole store.
 */
final class Store {

    /** One kind of row, by id, in the order added. */
    final class Table {
        final Map<String, Map<String, String>> rows = new LinkedHashMap<>();
        private final String what;

        Table(String what) {
            this.what = what;
        }

        Map<String, String> add(Map<String, String> row) {
            String id = String.valueOf(++lastId);
            row.put("id", id);
            rows.put(id, row);
            return row;
        }

        Map<String, String> get(String id) {
            return rows.get(id);
        }

        /** The row; an unknown id refuses the request. */
        Map<String, String> need(String id) {
            Map<String, String> row = rows.get(id);
            if (row == null) throw BackendServer.no("Unknown " + what + " id: " + id);
            return row;
        }

        List<Map<String, String>> where(Predicate<Map<String, String>> test) {
            return rows.values().stream().filter(test).collect(Collectors.toList());
        }

        /** Rows whose field equals the value. */
        List<Map<String, String>> where(String field, String value) {
            return where(r -> value.equals(r.get(field)));
        }

        void remove(String id) {
            rows.remove(id);
        }
    }

    private int lastId;
    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();

    /** Doctors (doctor_id "0", user_type "1") and their sub-users (doctor_id = the doctor, user_type "4"). */
    final Table accounts = new Table("user");
    /** Each doctor's clinic, by the doctor's id, in the keys of ClinicProfile. */
    final Map<String, Map<String, String>> clinics = new HashMap<>();
    /** OTPs by mobile number and by e-mail; verified mobile numbers and e-mails. */
    final Map<String, String> otps = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Table patients = new Table("patient");
    /** "doctorId/patientId" for each patient in a doctor's list. */
    final Set<String> patientLinks = new HashSet<>();
    final Table documents = new Table("document");
    final Table slots = new Table("slot");
    /** Appointments; app_state is upcoming, started, ended or cancelled. */
    final Table appointments = new Table("appointment");
    /** Prescription lines (kind Fill_type) and prescription images (kind Image). */
    final Table prescriptions = new Table("prescription");
    /** Tests typed (kind Fill_type) and test images (kind Image). */
    final Table tests = new Table("test");
    final Table notes = new Table("note");
    /** The documents made at the end of an appointment for sharing (kind prescription or test). */
    final Table shareDocs = new Table("document");
    final Table notifications = new Table("notification");
    final Table pharmacies = new Table("pharmacy");
    final Table diagnostics = new Table("diagnostic centre");
    /** "doctorId/partnerId" -> "Inhouse" or "Preferred"; favourites as "doctorId/partnerId". */
    final Map<String, String> partnerLinks = new HashMap<>();
    final Set<String> favourites = new HashSet<>();
    /** Orders at pharmacies (kind pharmacy) and diagnostic centres (kind diagnostic), and their logs. */
    final Table orders = new Table("order");
    final Table orderLogs = new Table("order log");

    final List<String> bloodGroups;
    final List<String> sliders = new ArrayList<>();
    final JsonObject data;

    Store(BackendServer server) {
        this.server = server;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        bloodGroups = list("blood_groups", String.class);
        for (Map<String, String> p : rows("pharmacies")) pharmacies.add(p);
        for (Map<String, String> d : rows("diagnostics")) diagnostics.add(d);
        for (Map<String, String> s : rows("sliders")) sliders.add(server.url(png(s.get("name"), s.get("color"))));
    }

    List<Map<String, String>> rows(String key) {
        return list(key, Map.class).stream().map(m -> {
            Map<String, String> row = new LinkedHashMap<>();
            ((Map<?, ?>) m).forEach((k, v) -> row.put((String) k, String.valueOf(v)));
            return row;
        }).collect(Collectors.toList());
    }

    private <T> List<T> list(String key, Class<T> type) {
        return new Gson().fromJson(data.get(key), TypeToken.getParameterized(List.class, type).getType());
    }

    String setting(String key) {
        return data.getAsJsonObject("settings").get(key).getAsString();
    }

    // ---- small helpers ----

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** A fresh row holding the given key/value pairs. */
    static Map<String, String> row(String... keysAndValues) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) r.put(keysAndValues[i], keysAndValues[i + 1]);
        return r;
    }

    /**
     * An answer object with the given keys (space-separated) from the row, "" for a missing one;
     * "key=field" takes the value of another field of the row.
     */
    static Map<String, Object> pick(Map<String, String> row, String keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys.trim().split("\\s+")) {
            int eq = k.indexOf('=');
            String v = row == null ? null : row.get(eq < 0 ? k : k.substring(eq + 1));
            m.put(eq < 0 ? k : k.substring(0, eq), v == null ? "" : v);
        }
        return m;
    }

    static List<Map<String, Object>> pick(Collection<Map<String, String>> rows, String keys) {
        return rows.stream().map(r -> pick(r, keys)).collect(Collectors.toList());
    }

    /** Copies the request's fields into the row, for each key (space-separated; "key=field" renames). */
    static void copy(BackendServer.Req r, Map<String, String> row, String keys) {
        for (String k : keys.trim().split("\\s+")) {
            int eq = k.indexOf('=');
            row.put(eq < 0 ? k : k.substring(0, eq), r.get(eq < 0 ? k : k.substring(eq + 1)));
        }
    }

    /** The main doctor's id for an account id (a doctor or one of its sub-users). */
    String doctorOf(String accountId) {
        Map<String, String> a = accounts.need(accountId);
        return "0".equals(a.get("doctor_id")) ? a.get("id") : a.get("doctor_id");
    }

    /** The doctor's row; an unknown id or a sub-user's id refuses the request. */
    Map<String, String> doctor(String id) {
        Map<String, String> a = accounts.get(id);
        if (a == null || !"0".equals(a.get("doctor_id"))) throw BackendServer.no("Unknown doctor id: " + id);
        return a;
    }

    Map<String, String> accountByEmail(String email) {
        return accounts.where(a -> a.get("email").equalsIgnoreCase(email)).stream().findFirst().orElse(null);
    }

    void notify(String userId, String title, String message) {
        notifications.add(row("user_id", userId, "title", title, "message", message, "cdate", now()));
    }

    /** "Image", "pdf" or "video", as the app's document lists compare them. */
    static String fileType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "pdf";
        if (n.matches(".*\\.(mp4|3gp|mkv|webm|avi|mov)$")) return "video";
        return "Image";
    }

    static String size(long bytes) {
        return String.format("%.2f Mb", bytes / 1048576.0);
    }

    // ---- generated files, served like uploads ----

    /** A small solid-colour PNG (the slider images), colour as "#RRGGBB". */
    private String png(String name, String color) {
        int w = 108, h = 60, rgb = Integer.parseInt(color.substring(1), 16);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] zipped = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped);
        chunk(out, "IEND", new byte[0]);
        return server.save(name, out.toByteArray()).stored();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF of text lines (a prescription or test sheet, a diagnostic report); its URL. */
    String pdf(String name, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[\\\\()]", "\\\\$0").replaceAll("[^ -~]", "?")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 6\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return server.url(server.save(name, pdf.toString().getBytes(StandardCharsets.ISO_8859_1)).stored());
    }
}
