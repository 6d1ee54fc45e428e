// Stand-in for the app's backend (the server behind retrofit/ApiInterface), which can't be had here.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.no;
import static backend.BackendServer.ok;
import static backend.Store.pick;
import static backend.Store.row;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Backend stand-in: the calendar and the consultation. Slots (one appointment each), appointments
 * and their states (upcoming, started, ended, cancelled; one whose day has gone counts as past),
 * dashboard counts, and during an appointment its prescriptions and tests (typed or uploaded, one
 * way per appointment), notes and the end, which makes the prescription and test sheets to share
 * with a pharmacy or diagnostic centre.
 */
final class AppointmentApi {

    static final String APPOINTMENT = "id patient_id name emr_number user_image appointment_date slot_time app_type";
    static final String PRESCRIPTION = "id medicine_name power days meal sch_day sch_noon sch_nyt pres_image file_type doctor";
    static final String TEST = "id test_name reason test_image file_type";
    private static final DateTimeFormatter TIME_IN = DateTimeFormatter.ofPattern("H:m[:s]");
    /** The app's date pickers send month and day unpadded ("2027-1-5"). */
    private static final DateTimeFormatter DATE_IN = DateTimeFormatter.ofPattern("uuuu-M-d");

    private AppointmentApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;

        // ---- slots ----

        server.route("doctor_slots_date", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id"), date = date(r, "date");
            return ok("Slots", "data", slotViews(s, doctor, date::equals), "sdata", counts(s, doctor, date::equals));
        });

        server.route("doctor_slots_app", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id"), from = date(r, "current_date");
            Predicate<String> onward = d -> d.compareTo(from) >= 0;
            return ok("Slots", "data", slotViews(s, doctor, onward), "sdata", counts(s, doctor, onward));
        });

        server.route("app_slot_list", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id"), date = date(r, "date");
            List<Map<String, Object>> appts = new ArrayList<>();
            for (Map<String, String> a : appointments(s, doctor, a -> date.equals(a.get("appointment_date")))) appts.add(pick(withPatient(s, a), APPOINTMENT));
            return ok("Slots and appointments", "doctor_slot", slotViews(s, doctor, date::equals), "appointment", appts, "event", counts(s, doctor, d -> true));
        });

        server.route("add_doctor_slot", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id"), date = date(r, "slot_date");
            LocalTime start = time(r, "slot_start_time"), end = time(r, "slot_end_time");
            String type = r.need("slot_type"), name = r.need("slot_name");
            if (!end.isAfter(start)) throw no("The end time must be after the start time");
            if (addSlot(s, doctor, date, start, end, type, name) == null) throw no("A slot already starts at that time");
            return ok("Slot added");
        });

        // Every interval (minutes) from start_time to end_time on every day from start_date to end_date.
        server.route("add_multiple_slot_doctor", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id");
            LocalDate from = LocalDate.parse(date(r, "start_date")), to = LocalDate.parse(date(r, "end_date"));
            LocalTime start = time(r, "start_time"), end = time(r, "end_time");
            String type = r.need("slot_type"), name = r.need("slot_name");
            int interval;
            try {
                interval = Integer.parseInt(r.need("interval"));
            } catch (NumberFormatException e) {
                throw no("interval must be a number of minutes");
            }
            if (interval <= 0) throw no("interval must be a number of minutes");
            if (to.isBefore(from) || to.isAfter(from.plusDays(366))) throw no("The end date must be within a year after the start date");
            if (!end.isAfter(start)) throw no("The end time must be after the start time");
            int added = 0;
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                for (LocalTime t = start; !t.plusMinutes(interval).isAfter(end) && !t.plusMinutes(interval).isBefore(t); t = t.plusMinutes(interval)) {
                    if (addSlot(s, doctor, d.toString(), t, t.plusMinutes(interval), type, name) != null) added++;
                }
            }
            if (added == 0) throw no("No new slot fits in that range");
            return ok(added + " slots added");
        });

        server.route("edit_doctor_slot", r -> {
            Map<String, String> slot = freeSlot(s, r.need("id"));
            String date = date(r, "slot_date");
            LocalTime start = time(r, "slot_start_time"), end = time(r, "slot_end_time");
            if (!end.isAfter(start)) throw no("The end time must be after the start time");
            slot.putAll(row("slot_date", date, "slot_start_time", start + ":00", "slot_end_time", end + ":00",
                    "slot_type", r.need("slot_type"), "slot_name", r.need("slot_name")));
            return ok("Slot updated");
        });

        server.route("delete_doctor_slot", r -> {
            s.slots.remove(freeSlot(s, r.need("id")).get("id"));
            return ok("Slot deleted");
        });

        // ---- appointments ----

        server.route("add_appointment", r -> {
            Map<String, String> d = s.doctor(r.need("doctor_id"));
            Map<String, String> p = s.patients.need(r.need("patient_id"));
            Map<String, String> slot = s.slots.need(r.need("slot_id"));
            if (!d.get("id").equals(slot.get("doctor_id"))) throw no("This slot belongs to another doctor");
            if (bookedBy(s, slot.get("id")) != null) throw no("This slot is already booked");
            if (slot.get("slot_date").compareTo(Store.today()) < 0) throw no("This slot is in the past");
            String type = r.get("app_type").isEmpty() ? slot.get("slot_type") : r.get("app_type");
            Map<String, String> a = row("doctor_id", d.get("id"), "patient_id", p.get("id"), "slot_id", slot.get("id"),
                    "appointment_date", slot.get("slot_date"), "slot_time", slot.get("slot_start_time"), "app_type", type,
                    "appointment_reason", r.get("appointment_reason"), "type", r.get("type"), "amount_type", r.get("amount_type"),
                    "fees", fee(d, type), "app_state", "upcoming", "sub_id", r.get("sub_id"), "cdate", Store.now());
            s.appointments.add(a);
            s.patientLinks.add(d.get("id") + "/" + p.get("id"));
            s.notify(d.get("id"), "Appointment booked", p.get("name") + " on " + a.get("appointment_date") + " at " + a.get("slot_time"));
            return ok("Appointment booked");
        });

        // Reschedules to another free slot of the doctor.
        server.route("edit_appointment", r -> {
            Map<String, String> a = open(s, r.need("id"));
            Map<String, String> slot = s.slots.need(r.need("slot_id"));
            Map<String, String> other = bookedBy(s, slot.get("id"));
            if (other != null && other != a) throw no("This slot is already booked");
            if (!a.get("doctor_id").equals(slot.get("doctor_id"))) throw no("This slot belongs to another doctor");
            a.putAll(row("slot_id", slot.get("id"), "appointment_date", slot.get("slot_date"), "slot_time", slot.get("slot_start_time"),
                    "app_type", r.get("app_type").isEmpty() ? slot.get("slot_type") : r.get("app_type")));
            if (!r.get("appointment_reason").isEmpty()) a.put("appointment_reason", r.get("appointment_reason"));
            s.notify(a.get("doctor_id"), "Appointment rescheduled", patientName(s, a) + " to " + a.get("appointment_date") + " at " + a.get("slot_time"));
            return ok("Appointment rescheduled");
        });

        server.route("cancel_appointment", r -> {
            Map<String, String> a = open(s, r.need("id"));
            a.put("cancel_reason", r.need("appointment_reason"));
            a.put("app_state", "cancelled");
            s.notify(a.get("doctor_id"), "Appointment cancelled", patientName(s, a) + " on " + a.get("appointment_date") + ": " + a.get("cancel_reason"));
            return ok("Appointment cancelled");
        });

        server.route("upcoming_appointments", r -> ok("Upcoming appointments", "data", list(s, upcoming(s, s.doctor(r.need("doctor_id")).get("id")))));

        server.route("past_appointments", r -> ok("Past appointments", "data", list(s, past(s, s.doctor(r.need("doctor_id")).get("id")))));

        // type is "upcoming" or "past"; the text is looked for in the patient's name, EMR number and mobile.
        server.route("search_appointment", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id"), q = r.need("search").toLowerCase();
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> a : r.get("type").equals("past") ? past(s, doctor) : upcoming(s, doctor)) {
                Map<String, String> p = s.patients.get(a.get("patient_id"));
                if (p != null && (p.get("name") + " " + p.get("emr_number") + " " + p.get("mobile")).toLowerCase().contains(q)) found.add(a);
            }
            if (found.isEmpty()) throw no("No appointment found for " + r.get("search"));
            return ok("Appointments", "data", list(s, found));
        });

        server.route("upcoming_events_single", r -> {
            Map<String, String> a = withPatient(s, s.appointments.need(r.need("app_id")));
            if ("cancelled".equals(a.get("app_state"))) throw no("This appointment was cancelled");
            return ok("Appointment", "data", List.of(pick(a, "slot_id appointment_date slot_time app_type appointment_reason"
                    + " doc_user_image=user_image pat_name=name pat_emr=emr_number pat_mobile=mobile pat_email=email pat_image=user_image"
                    + " address pat_city=city pat_state=state pincode")));
        });

        server.route("single_appointment", r -> {
            Map<String, String> a = s.appointments.need(r.need("id"));
            return ok("Appointment", "data", pick(withPatient(s, a), "appointment_date slot_time app_type appointment_reason patient_name=name"
                            + " patient_emr_number=emr_number patient_mobile=mobile patient_email=email patient_address=address"
                            + " patient_city=city patient_state=state"),
                    "notes", pick(s.notes.where("appointment_id", a.get("id")), "title summary"),
                    "prescription", pick(shown(s, a, "prescription", s.prescriptions.where("appointment_id", a.get("id"))), PRESCRIPTION),
                    "test", pick(shown(s, a, "test", s.tests.where("appointment_id", a.get("id"))), TEST));
        });

        // Starts the appointment; an online one gets a room (there is no media engine here).
        server.route("appoint_time_cal", r -> {
            Map<String, String> a = open(s, r.need("id"));
            a.put("app_state", "started");
            boolean online = "Online".equals(a.get("app_type"));
            if (online && !a.containsKey("token")) a.put("token", s.digits(32));
            return ok("Appointment started", "channel_name", online ? "digidoc_" + a.get("id") : "", "token", online ? a.get("token") : "",
                    "app_id", s.setting("video_app_id"), "app_certificate", "");
        });

        server.route("dashboard", r -> {
            String doctor = s.doctor(s.doctorOf(r.need("user_id"))).get("id");
            List<Map<String, String>> booked = appointments(s, doctor, a -> true);
            double earning = booked.stream().filter(a -> "Pay".equals(a.get("type"))).mapToDouble(a -> number(a.get("fees"))).sum();
            return ok("Dashboard", "appt_count", String.valueOf(booked.stream().filter(a -> Store.today().equals(a.get("appointment_date"))).count()),
                    "upappt_count", String.valueOf(upcoming(s, doctor).size()),
                    "patient_count", String.valueOf(s.patientLinks.stream().filter(l -> l.startsWith(doctor + "/")).count()),
                    "earning", amount(earning));
        });

        // ---- consultation ----

        server.route("single_patient_details", r -> {
            Map<String, String> a = s.appointments.need(r.need("id"));
            Map<String, String> p = s.patients.need(r.get("patient_id").isEmpty() ? a.get("patient_id") : r.get("patient_id"));
            return ok("Appointment", "check_prescription", mode(s.prescriptions, a, "Fill_pres"), "check_test", mode(s.tests, a, "Text"),
                    "appointment", pick(a, "appointment_date slot_time app_type"),
                    "sin_pat", pick(p, "name mobile email emr_number user_image address city state pincode " + PatientApi.MEDICAL),
                    "medi_rec", PatientApi.records(s, p.get("id")));
        });

        server.route("new_fill_prescription", r -> {
            Map<String, String> a = s.appointments.need(r.need("appointment_id"));
            if (mode(s.prescriptions, a, "Fill_pres").equals("Image")) throw no("Prescription images are already uploaded for this appointment");
            Map<String, String> p = consultRow(s, a, "Fill_type", r.get("date"));
            Store.copy(r, p, "medicine_name power days medicine_shedule meal sch_day sch_noon sch_nyt");
            r.need("medicine_name");
            s.prescriptions.add(p);
            return ok("Medicine added", "check_pres", "Fill_pres");
        });

        server.route("app_prescription", r -> {
            Map<String, String> a = s.appointments.need(r.need("appointment_id"));
            if (mode(s.prescriptions, a, "Fill_pres").equals("Fill_pres")) throw no("A typed prescription already exists for this appointment");
            s.prescriptions.add(upload(r, consultRow(s, a, "Image", r.get("date")), "pres_image"));
            return ok("Prescription uploaded", "check_pres", "Image");
        });

        server.route("list_prescription", r -> {
            List<Map<String, String>> list = consultList(s.prescriptions, r);
            if (list.isEmpty()) throw no("No prescription yet");
            return ok("Prescriptions", "data", pick(list, PRESCRIPTION));
        });

        // Deletes a prescription or a test (the app deletes both through this endpoint).
        server.route("delete_prescription", r -> {
            String id = r.need("id");
            Store.Table t = s.prescriptions.get(id) != null ? s.prescriptions : s.tests;
            t.remove(t.need(id).get("id"));
            return ok("Deleted");
        });

        server.route("app_test", r -> {
            Map<String, String> a = s.appointments.need(r.need("appointment_id"));
            if (mode(s.tests, a, "Text").equals("Image")) throw no("Test images are already uploaded for this appointment");
            Map<String, String> t = consultRow(s, a, "Fill_type", r.get("date"));
            Store.copy(r, t, "test_name reason status");
            r.need("test_name");
            s.tests.add(t);
            return ok("Test added", "check_test", "Text");
        });

        server.route("test_image", r -> {
            Map<String, String> a = s.appointments.need(r.need("appointment_id"));
            if (mode(s.tests, a, "Text").equals("Text")) throw no("Typed tests already exist for this appointment");
            s.tests.add(upload(r, consultRow(s, a, "Image", r.get("date")), "test_image"));
            return ok("Test uploaded", "check_test", "Image");
        });

        server.route("new_list_test", r -> {
            List<Map<String, String>> list = consultList(s.tests, r);
            if (list.isEmpty()) throw no("No test yet");
            return ok("Tests", "data", pick(list, TEST));
        });

        // Ends the appointment with its notes; "pharmacy" / "diagnostics" ask for the prescription
        // and test sheets, whose ids and URLs come back for sharing.
        server.route("doctor_share_end_appointment", r -> {
            Map<String, String> a = s.appointments.need(r.need("id"));
            if ("cancelled".equals(a.get("app_state"))) throw no("This appointment was cancelled");
            if (!r.get("title").isEmpty() || !r.get("summary").isEmpty())
                s.notes.add(row("appointment_id", a.get("id"), "patient_id", a.get("patient_id"), "doctor_id", a.get("doctor_id"),
                        "title", r.get("title"), "summary", r.get("summary")));
            a.put("app_state", "ended");
            Map<String, String> pres = r.get("pharmacy").isEmpty() ? null : sheet(s, a, "prescription", s.prescriptions.where("appointment_id", a.get("id")));
            Map<String, String> test = r.get("diagnostics").isEmpty() ? null : sheet(s, a, "test", s.tests.where("appointment_id", a.get("id")));
            s.notify(a.get("doctor_id"), "Appointment ended", patientName(s, a) + " on " + a.get("appointment_date"));
            return ok("Appointment ended", "prescription_id", pres == null ? "" : pres.get("id"), "file_path", pres == null ? "" : pres.get("file_path"),
                    "test_id", test == null ? "" : test.get("id"), "test_filepath", test == null ? "" : test.get("file_path"));
        });
    }

    // ---- helpers ----

    static String date(BackendServer.Req r, String field) {
        try {
            return LocalDate.parse(r.need(field), DATE_IN).toString();
        } catch (DateTimeParseException e) {
            throw no(field + " must be a date yyyy-MM-dd");
        }
    }

    static LocalTime time(BackendServer.Req r, String field) {
        try {
            return LocalTime.parse(r.need(field), TIME_IN).withSecond(0);
        } catch (DateTimeParseException e) {
            throw no(field + " must be a time HH:mm:ss");
        }
    }

    private static Map<String, String> addSlot(Store s, String doctor, String date, LocalTime start, LocalTime end, String type, String name) {
        String from = start + ":00";
        if (!s.slots.where(x -> doctor.equals(x.get("doctor_id")) && date.equals(x.get("slot_date")) && from.equals(x.get("slot_start_time"))).isEmpty())
            return null;
        return s.slots.add(row("doctor_id", doctor, "slot_date", date, "slot_start_time", from, "slot_end_time", end + ":00",
                "slot_type", type, "slot_name", name));
    }

    /** The slot, if no appointment holds it. */
    private static Map<String, String> freeSlot(Store s, String id) {
        Map<String, String> slot = s.slots.need(id);
        if (bookedBy(s, id) != null) throw no("This slot has an appointment: reschedule or cancel it first");
        return slot;
    }

    static Map<String, String> bookedBy(Store s, String slotId) {
        return s.appointments.where(a -> slotId.equals(a.get("slot_id")) && !"cancelled".equals(a.get("app_state"))).stream().findFirst().orElse(null);
    }

    private static List<Map<String, Object>> slotViews(Store s, String doctor, Predicate<String> date) {
        List<Map<String, String>> list = s.slots.where(x -> doctor.equals(x.get("doctor_id")) && date.test(x.get("slot_date")));
        list.sort(Comparator.comparing((Map<String, String> x) -> x.get("slot_date") + x.get("slot_start_time")));
        Map<String, String> d = s.accounts.get(doctor);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> x : list) {
            Map<String, Object> v = pick(x, "id slot_name slot_date slot_start_time slot_end_time slot_type");
            v.put("appointment_status", String.valueOf(bookedBy(s, x.get("id")) != null));
            v.put("fees", fee(d, x.get("slot_type")));
            out.add(v);
        }
        return out;
    }

    /** Slots and booked appointments per date, for the dates that pass the filter. */
    private static List<Map<String, Object>> counts(Store s, String doctor, Predicate<String> date) {
        Map<String, int[]> byDate = new TreeMap<>();
        for (Map<String, String> x : s.slots.where("doctor_id", doctor)) byDate.computeIfAbsent(x.get("slot_date"), k -> new int[2])[0]++;
        for (Map<String, String> a : appointments(s, doctor, a -> true)) byDate.computeIfAbsent(a.get("appointment_date"), k -> new int[2])[1]++;
        List<Map<String, Object>> out = new ArrayList<>();
        byDate.forEach((d, c) -> {
            if (date.test(d)) out.add(map("slot_date", d, "slot_count", c[0], "appoint_count", c[1]));
        });
        return out;
    }

    /** The doctor's appointments that are not cancelled and pass the filter, by date and time. */
    static List<Map<String, String>> appointments(Store s, String doctor, Predicate<Map<String, String>> test) {
        List<Map<String, String>> list = s.appointments.where(a -> doctor.equals(a.get("doctor_id")) && !"cancelled".equals(a.get("app_state")) && test.test(a));
        list.sort(Comparator.comparing((Map<String, String> a) -> a.get("appointment_date") + a.get("slot_time")));
        return list;
    }

    private static List<Map<String, String>> upcoming(Store s, String doctor) {
        return appointments(s, doctor, a -> !"ended".equals(a.get("app_state")) && a.get("appointment_date").compareTo(Store.today()) >= 0);
    }

    private static List<Map<String, String>> past(Store s, String doctor) {
        List<Map<String, String>> list = appointments(s, doctor, a -> "ended".equals(a.get("app_state")) || a.get("appointment_date").compareTo(Store.today()) < 0);
        java.util.Collections.reverse(list);
        return list;
    }

    private static List<Map<String, Object>> list(Store s, List<Map<String, String>> appts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> a : appts) out.add(pick(withPatient(s, a), APPOINTMENT));
        return out;
    }

    /** An appointment that is neither cancelled nor ended. */
    private static Map<String, String> open(Store s, String id) {
        Map<String, String> a = s.appointments.need(id);
        if ("cancelled".equals(a.get("app_state"))) throw no("This appointment was cancelled");
        if ("ended".equals(a.get("app_state"))) throw no("This appointment has already ended");
        return a;
    }

    /** The appointment's fields with its patient's (name, emr_number, user_image, contact and medical fields). */
    static Map<String, String> withPatient(Store s, Map<String, String> a) {
        Map<String, String> m = new LinkedHashMap<>();
        Map<String, String> p = s.patients.get(a.get("patient_id"));
        if (p != null) m.putAll(p);
        m.putAll(a);
        return m;
    }

    private static String patientName(Store s, Map<String, String> a) {
        Map<String, String> p = s.patients.get(a.get("patient_id"));
        return p == null ? "A patient" : p.get("name");
    }

    private static String fee(Map<String, String> doctor, String type) {
        String f = doctor == null ? null : doctor.get("Online".equals(type) ? "online_fees" : "offline_fees");
        return f == null || f.isEmpty() ? "0" : f;
    }

    static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** "Image" when the appointment has uploads in the table, the typed value when it has typed rows, else "". */
    private static String mode(Store.Table t, Map<String, String> a, String typed) {
        List<Map<String, String>> rows = t.where("appointment_id", a.get("id"));
        if (rows.isEmpty()) return "";
        return "Image".equals(rows.get(0).get("kind")) ? "Image" : typed;
    }

    private static Map<String, String> consultRow(Store s, Map<String, String> a, String kind, String date) {
        Map<String, String> d = s.accounts.get(a.get("doctor_id"));
        return row("appointment_id", a.get("id"), "patient_id", a.get("patient_id"), "doctor_id", a.get("doctor_id"), "kind", kind,
                "date", date.isEmpty() ? Store.today() : date, "doctor", d == null ? "" : d.get("name"));
    }

    private static Map<String, String> upload(BackendServer.Req r, Map<String, String> row, String urlKey) {
        BackendServer.Upload f = r.files.get("file");
        if (f == null) throw no("file is required");
        if (!r.get("doctor").isEmpty()) row.put("doctor", r.get("doctor"));
        row.putAll(row(urlKey, r.fileUrl(), "file_type", Store.fileType(f.original()), "title", f.original(), "file_size", Store.size(f.size())));
        return row;
    }

    /** Rows of the appointment (or of the patient when no appointment is given), of the kind asked ("Image" or typed). */
    private static List<Map<String, String>> consultList(Store.Table t, BackendServer.Req r) {
        String appt = r.get("appointment_id"), patient = r.get("patient_id"), type = r.get("type");
        return t.where(x -> (appt.isEmpty() ? patient.equals(x.get("patient_id")) : appt.equals(x.get("appointment_id")))
                && (type.isEmpty() || type.equals("Image") == "Image".equals(x.get("kind"))));
    }

    /**
     * The sheet to share: the first uploaded image, or a PDF of the typed lines; null when the
     * appointment has none.
     */
    private static Map<String, String> sheet(Store s, Map<String, String> a, String kind, List<Map<String, String>> rows) {
        if (rows.isEmpty()) return null;
        Map<String, String> doc = row("kind", kind, "appointment_id", a.get("id"), "patient_id", a.get("patient_id"), "doctor_id", a.get("doctor_id"));
        Map<String, String> first = rows.get(0);
        if ("Image".equals(first.get("kind"))) {
            doc.putAll(row("file_path", first.get(kind.equals("test") ? "test_image" : "pres_image"), "file_type", first.get("file_type")));
        } else {
            doc.putAll(row("file_path", typedPdf(s, a, kind, rows), "file_type", "pdf"));
        }
        return s.shareDocs.add(doc);
    }

    /** The uploads as they are; typed lines as one row holding their PDF sheet, as the apps show files. */
    private static List<Map<String, String>> shown(Store s, Map<String, String> a, String kind, List<Map<String, String>> rows) {
        if (rows.isEmpty() || "Image".equals(rows.get(0).get("kind"))) return rows;
        return List.of(row(kind.equals("test") ? "test_image" : "pres_image", typedPdf(s, a, kind, rows), "file_type", "pdf", "doctor", rows.get(0).get("doctor")));
    }

    /** The URL of a PDF sheet of the typed lines. */
    private static String typedPdf(Store s, Map<String, String> a, String kind, List<Map<String, String>> rows) {
        Map<String, String> p = withPatient(s, a), d = s.accounts.get(a.get("doctor_id"));
        List<String> lines = new ArrayList<>(List.of(kind.equals("test") ? "Tests" : "Prescription", "Dr. " + (d == null ? "" : d.get("name")),
                "Patient: " + p.get("name") + " (" + p.get("emr_number") + ")", "Date: " + a.get("appointment_date"), ""));
        for (Map<String, String> x : rows) {
            lines.add(kind.equals("test") ? x.get("test_name") + ": " + x.get("reason")
                    : x.get("medicine_name") + " " + x.get("power") + ", " + x.get("days") + " days, " + x.get("sch_day") + "-"
                    + x.get("sch_noon") + "-" + x.get("sch_nyt") + ", " + x.get("meal"));
        }
        return s.pdf(kind + "_" + a.get("id") + ".pdf", lines);
    }
}
