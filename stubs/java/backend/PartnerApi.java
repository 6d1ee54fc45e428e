// Stand-in for the app's backend (the server behind retrofit/ApiInterface), which can't be had here.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.no;
import static backend.BackendServer.ok;
import static backend.Store.pick;
import static backend.Store.row;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: pharmacies and diagnostic centres (from the data file) as the doctor links
 * them (in-house or preferred) and favourites them, search and nearby, and the orders that a share
 * makes there. A new order goes through the steps of the data file that the pharmacy or centre and
 * the patient would take in their apps, each written to the order's log; a completed diagnostic
 * order gets a report.
 */
final class PartnerApi {

    static final String PARTNER = "id name type contact_number contact_email logo digidoc_id address city state pincode latitude longitude"
            + " favourite order_count order_status total_amount";
    static final String CONTACT = "name emr_number=digidoc_id mobile=contact_number email=contact_email address city state pincode"
            + " latitude longitude user_image=logo credit order_count total_amount";

    private PartnerApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        for (String kind : List.of("pharmacy", "diagnostic")) {
            boolean ph = kind.equals("pharmacy");
            Store.Table table = ph ? s.pharmacies : s.diagnostics;
            String idField = ph ? "pharmacy_id" : "diagnostic_id", keys = PARTNER + (ph ? " delivery credit" : " home_test credit");

            server.route(ph ? "doctor_all_pharmacy_list" : "doctor_all_diagnostic_list", r -> {
                String doctor = s.doctor(r.need("doctor_id")).get("id");
                List<Map<String, Object>> inhouse = new ArrayList<>(), preferred = new ArrayList<>();
                for (Map<String, String> p : table.rows.values()) {
                    String type = s.partnerLinks.get(doctor + "/" + p.get("id"));
                    if (type != null) ("Inhouse".equals(type) ? inhouse : preferred).add(pick(view(s, p, doctor, kind), keys));
                }
                return ok("List", "inhouse_list", inhouse, ph ? "pharmacy_list" : "diagnostic_list", preferred);
            });

            // The text is looked for in the name, DigiDoc id, mobile number and city.
            server.route(ph ? "doctor_search_pharmacy" : "doctor_search_diagnostic", r -> {
                String q = r.need("search").toLowerCase(), doctor = r.get("doctor_id");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, String> p : table.rows.values()) {
                    if ((p.get("name") + " " + p.get("digidoc_id") + " " + p.get("contact_number") + " " + p.get("city")).toLowerCase().contains(q))
                        found.add(pick(view(s, p, doctor, kind), keys));
                }
                if (found.isEmpty()) throw no("No " + (ph ? "pharmacy" : "diagnostic centre") + " found for " + r.get("search"));
                return ok("Found " + found.size(), "data", found);
            });

            // The nearest first (at most 10); the app sends the doctor as patient_id.
            server.route(ph ? "near_by_pharmacy" : "near_by_diagnostic", r -> {
                double lat, lon;
                try {
                    lat = Double.parseDouble(r.need("latitude"));
                    lon = Double.parseDouble(r.need("longitude"));
                } catch (NumberFormatException e) {
                    throw no("latitude and longitude must be numbers");
                }
                String doctor = r.get("patient_id");
                List<Map<String, String>> all = new ArrayList<>(table.rows.values());
                all.sort(Comparator.comparingDouble(p -> distance(lat, lon, AppointmentApi.number(p.get("latitude")), AppointmentApi.number(p.get("longitude")))));
                List<Map<String, Object>> near = new ArrayList<>();
                for (Map<String, String> p : all.subList(0, Math.min(10, all.size()))) near.add(pick(view(s, p, doctor, kind), keys));
                return ok("Nearby", "data", near);
            });

            server.route(ph ? "doctor_add_pharmacy" : "add_diagnosticDoctor", r -> {
                String doctor = s.doctor(r.need("doctor_id")).get("id");
                Map<String, String> p = table.need(r.need(idField));
                String type = r.need(ph ? "pharmcy_type" : "type").equalsIgnoreCase("Inhouse") ? "Inhouse" : "Preferred";
                String before = s.partnerLinks.put(doctor + "/" + p.get("id"), type);
                return ok(p.get("name") + (before == null ? " added" : " updated") + " as " + type);
            });

            server.route(ph ? "doctor_add_favourite_pharmacy" : "add_favourite_diagnostic_Doctor", r -> {
                String key = s.doctor(r.need("doctor_id")).get("id") + "/" + table.need(r.need(idField)).get("id");
                if (s.favourites.remove(key)) return ok("Removed from favourites");
                s.favourites.add(key);
                return ok("Added to favourites");
            });

            server.route(ph ? "delete_pharmacy_doctor" : "delete_doctor", r -> {
                String key = s.doctor(r.need("doctor_id")).get("id") + "/" + table.need(r.need(idField)).get("id");
                if (s.partnerLinks.remove(key) == null) throw no("Not in your list");
                s.favourites.remove(key);
                return ok("Removed");
            });

            // Makes an order at the pharmacy or centre from the shared sheet (document_id) or link.
            server.route(ph ? "share_pharmacy" : "patient_share_diagnostic", r -> {
                Map<String, String> p = table.need(r.need(idField));
                Map<String, String> patient = s.patients.need(r.need("patient_id"));
                Map<String, String> doc = r.get("document_id").isEmpty() ? null : s.shareDocs.need(r.get("document_id"));
                Map<String, String> appt = s.appointments.get(doc != null ? doc.get("appointment_id") : r.get("appointment_id"));
                String doctor = !r.get("doctor_id").isEmpty() && s.accounts.get(r.get("doctor_id")) != null ? s.doctorOf(r.get("doctor_id"))
                        : appt != null ? appt.get("doctor_id") : "";
                s.doctor(doctor);
                String file = doc != null ? doc.get("file_path") : r.get("link");
                if (file.isEmpty()) throw no("document_id or link is required");
                Map<String, String> o = row("kind", kind, "partner_id", p.get("id"), "doctor_id", doctor, "patient_id", patient.get("id"),
                        "appointment_id", appt == null ? "" : appt.get("id"), "document_id", r.get("document_id"), "file_path", file,
                        "file_name", file, "file_type", doc != null ? doc.get("file_type") : Store.fileType(file), "comments", r.get("comments"),
                        "mobile", r.get("mobile"), "name", r.get("name"), "pdf_or_link", r.get("pdf_or_link"), "order_date", Store.today(),
                        "order_status", "", "pay_type", "", "slot_id", "0", "slot_date", "", "slot_time", "", "delivery_type", "", "common_status", "",
                        "address", patient.get("address"), "home_fee", p.getOrDefault("home_fee", "0"), "delivery_fee", p.getOrDefault("delivery_fee", "0"));
                s.orders.add(o).put("unique_order_id", (ph ? "ORD" : "DIA") + (10000 + Integer.parseInt(o.get("id"))));
                double total = 0;
                for (Map<String, Object> line : ph ? medicines(s, o) : tests(s, o)) total += AppointmentApi.number((String) line.get(ph ? "total" : "amount"));
                o.put("total_amount", AppointmentApi.amount(total));
                o.put("overall_total", AppointmentApi.amount(total + AppointmentApi.number(o.get("delivery_fee"))));
                o.put("test_type", !ph && "1".equals(p.get("home_test")) ? "Home test" : "Lab test");
                progress(s, o, p, patient);
                s.notify(doctor, "Order " + o.get("unique_order_id"), "Shared with " + p.get("name") + " for " + patient.get("name") + ": " + o.get("order_status"));
                return ok("Shared with " + p.get("name"));
            });

            server.route(ph ? "order_log" : "diagnostic_order_log", r -> {
                Map<String, String> o = order(s, r.need("order_id"), kind);
                return ok("Order log", "data", pick(s.orderLogs.where("order_id", o.get("id")), "name column old new pby mdate"));
            });
        }

        server.route("doctor_app_view_pharmacy", r -> {
            Map<String, String> p = s.pharmacies.need(r.need("pharmacy_id"));
            String doctor = r.get("doctor_id");
            Map<String, Object> answer = ok("Pharmacy");
            answer.putAll(pick(view(s, p, doctor, "pharmacy"), CONTACT + " delivery"));
            answer.put("order_details", pick(orders(s, p, doctor, "pharmacy"), "id unique_order_id total_amount order_status order_date comments"));
            return answer;
        });

        server.route("doctor_view_diagnostic", r -> {
            Map<String, String> p = s.diagnostics.need(r.need("diagnostic_id"));
            String doctor = r.get("doctor_id");
            Map<String, Object> answer = ok("Diagnostic centre");
            answer.putAll(pick(view(s, p, doctor, "diagnostic"), "id " + CONTACT + " home_test"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, String> o : orders(s, p, doctor, "diagnostic")) {
                Map<String, Object> v = pick(o, "order_id=id unique_order_id patient_id test_type total_amount order_status order_date slot_id slot_date"
                        + " start_time=slot_time comments file_path file_type");
                v.put("doctor_name", s.accounts.get(o.get("doctor_id")).get("name"));
                list.add(v);
            }
            answer.put("order_details", list);
            return answer;
        });

        server.route("doctor_orderDetails", r -> {
            Map<String, String> o = order(s, r.need("order_id"), "pharmacy");
            Map<String, Object> answer = ok("Order");
            answer.putAll(pick(s.pharmacies.get(o.get("partner_id")), "delivery pickup cod online"));
            answer.putAll(pick(s.patients.get(o.get("patient_id")), "name emr_number user_image"));
            answer.putAll(pick(o, "comments order_status common_status total_amount overall_total delivery_fee delivery_type file_name file_type"));
            answer.put("medichine_list", medicines(s, o));
            return answer;
        });

        server.route("order_full_details", r -> {
            Map<String, String> o = order(s, r.need("order_id"), "diagnostic");
            Map<String, String> appt = s.appointments.get(o.get("appointment_id"));
            Map<String, Object> answer = ok("Order");
            answer.putAll(pick(o, "id doctor_id patient_id document_id test_type address order_status order_date pay_type slot_date slot_time"
                    + " total_amount comments file_path file_type file_name home_fee slot_id"));
            answer.putAll(pick(s.accounts.get(o.get("doctor_id")), "doc_name=name doc_mobile=mobile doc_email=email doc_emr_number=emr_number"));
            answer.putAll(pick(s.patients.get(o.get("patient_id")), "patient_name=name patient_mobile=mobile pat_email=email pat_emr_number=emr_number"
                    + " pat_gender=gender pat_image=user_image pat_address=address pat_state=state pat_city=city pat_pincode=pincode"));
            answer.putAll(pick(s.diagnostics.get(o.get("partner_id")), "dia_id=id dia_name=name dia_logo=logo dia_hometest=home_test"
                    + " dia_digidoc_id=digidoc_id dia_mobile=contact_number home_test"));
            answer.put("lab_test", "Lab test".equals(o.get("test_type")) ? "1" : "0");
            answer.put("appointment_date", appt == null ? "" : appt.get("appointment_date"));
            answer.put("test_details", tests(s, o));
            answer.put("report_details", o.getOrDefault("report_path", "").isEmpty() ? List.of()
                    : List.of(map("file_name", o.get("report_name"), "file_size", o.get("report_size"), "file_type", "pdf", "file_path", o.get("report_path"))));
            return answer;
        });
    }

    /** A pharmacy or centre with the doctor's link type, favourite and the doctor's orders there. */
    private static Map<String, String> view(Store s, Map<String, String> p, String doctor, String kind) {
        Map<String, String> v = new java.util.LinkedHashMap<>(p);
        v.put("type", s.partnerLinks.getOrDefault(doctor + "/" + p.get("id"), ""));
        v.put("favourite", s.favourites.contains(doctor + "/" + p.get("id")) ? "Yes" : "No");
        List<Map<String, String>> orders = orders(s, p, doctor, kind);
        v.put("order_count", String.valueOf(orders.size()));
        v.put("order_status", orders.isEmpty() ? "" : orders.get(0).get("order_status"));
        v.put("total_amount", AppointmentApi.amount(orders.stream().mapToDouble(o -> AppointmentApi.number(o.get("total_amount"))).sum()));
        return v;
    }

    /** The doctor's orders at the pharmacy or centre, newest first. */
    private static List<Map<String, String>> orders(Store s, Map<String, String> p, String doctor, String kind) {
        List<Map<String, String>> list = s.orders.where(o -> kind.equals(o.get("kind")) && p.get("id").equals(o.get("partner_id")) && doctor.equals(o.get("doctor_id")));
        list.sort(Comparator.comparing((Map<String, String> o) -> Integer.parseInt(o.get("id"))).reversed());
        return list;
    }

    private static Map<String, String> order(Store s, String id, String kind) {
        Map<String, String> o = s.orders.need(id);
        if (!kind.equals(o.get("kind"))) throw no("Unknown " + kind + " order id: " + id);
        return o;
    }

    /** The order's medicines: the typed prescription lines of its appointment, priced per unit. */
    private static List<Map<String, Object>> medicines(Store s, Map<String, String> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        double unit = AppointmentApi.number(s.setting("medicine_unit_price"));
        for (Map<String, String> x : s.prescriptions.where(x -> o.get("appointment_id").equals(x.get("appointment_id")) && "Fill_type".equals(x.get("kind")))) {
            double perDay = AppointmentApi.number(x.get("sch_day")) + AppointmentApi.number(x.get("sch_noon")) + AppointmentApi.number(x.get("sch_nyt"));
            double quantity = Math.max(1, Math.max(1, AppointmentApi.number(x.get("days"))) * Math.max(1, perDay));
            Map<String, Object> m = pick(x, "medicine_name power");
            m.putAll(map("unit_contains", "1", "amount", AppointmentApi.amount(unit), "quantity", AppointmentApi.amount(quantity),
                    "total", AppointmentApi.amount(unit * quantity), "alternate_for_medicine", ""));
            out.add(m);
        }
        return out;
    }

    /** The order's tests: the typed tests of its appointment, at the test price. */
    private static List<Map<String, Object>> tests(Store s, Map<String, String> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> x : s.tests.where(x -> o.get("appointment_id").equals(x.get("appointment_id")) && "Fill_type".equals(x.get("kind"))))
            out.add(map("test_name", x.get("test_name"), "test_description", x.get("reason"), "amount", s.setting("test_price")));
        return out;
    }

    /** Takes the order through the data file's steps for its kind, logging each change of status. */
    private static void progress(Store s, Map<String, String> o, Map<String, String> partner, Map<String, String> patient) {
        for (JsonElement e : s.data.getAsJsonObject("order_steps").getAsJsonArray(o.get("kind"))) {
            JsonObject step = e.getAsJsonObject();
            String by = step.get("by").getAsString(), status = step.get("status").getAsString();
            if (!o.get("order_status").isEmpty())
                s.orderLogs.add(row("order_id", o.get("id"), "name", by.equals("0") ? patient.get("name") : partner.get("name"), "column", "order_status",
                        "old", o.get("order_status"), "new", status, "pby", by, "mdate", Store.now()));
            o.put("order_status", status);
            if (step.has("set")) step.getAsJsonObject("set").entrySet().forEach(f -> o.put(f.getKey(), f.getValue().getAsString()));
        }
        if (!"0".equals(o.get("slot_id")) && o.get("slot_date").isEmpty()) o.put("slot_date", LocalDate.now().plusDays(1).toString());
        if ("yes".equals(o.remove("report"))) {
            String name = "report_" + o.get("unique_order_id") + ".pdf";
            List<String> lines = new ArrayList<>(List.of("Report " + o.get("unique_order_id"), partner.get("name"),
                    "Patient: " + patient.get("name") + " (" + patient.get("emr_number") + ")", "Date: " + o.get("order_date"), ""));
            for (Map<String, Object> t : tests(s, o)) lines.add(t.get("test_name") + ": within normal limits");
            o.putAll(row("report_path", s.pdf(name, lines), "report_name", name, "report_size", "0.01 Mb"));
        }
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
