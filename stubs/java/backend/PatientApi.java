// Stand-in for the app's backend (the server behind retrofit/ApiInterface), which can't be had here.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.no;
import static backend.BackendServer.ok;
import static backend.Store.pick;
import static backend.Store.row;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: patients. The doctor's list, search over all patients, add (a known mobile
 * number adds that patient to the list), medical details, edit, remove, documents and medical
 * records, blood groups.
 */
final class PatientApi {

    static final String GENERAL = "name dob gender mobile email address city state pincode";
    static final String MEDICAL = "blood_pressure diabetes heart_problem asthma blood_group allergies current_medication";
    static final String LIST = "id name mobile email gender age dob address city state pincode emr_number " + MEDICAL
            + " document status user_image appointment_date";

    private PatientApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;

        server.route("doctor_patient", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, String> p : s.patients.rows.values())
                if (s.patientLinks.contains(doctor + "/" + p.get("id"))) list.add(view(s, p, doctor));
            return ok("Patients", "data", list);
        });

        server.route("search_patient", r -> {
            String q = r.need("search").toLowerCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, String> p : s.patients.rows.values()) {
                if ((p.get("name") + " " + p.get("mobile") + " " + p.get("email") + " " + p.get("emr_number")).toLowerCase().contains(q))
                    list.add(view(s, p, ""));
            }
            if (list.isEmpty()) throw no("No patient found for " + r.get("search"));
            return ok("Patients", "data", list);
        });

        server.route("add_patient", r -> {
            String doctor = s.doctor(r.need("doctor_id")).get("id");
            r.need("name");
            String mobile = r.need("mobile");
            Map<String, String> p = s.patients.where("mobile", mobile).stream().findFirst().orElse(null);
            String message = "Patient already registered: added to your patients";
            if (p == null) {
                p = row("doctor_id", doctor, "status", "1", "user_image", r.fileUrl());
                Store.copy(r, p, GENERAL);
                for (String k : MEDICAL.split(" ")) p.put(k, "");
                s.patients.add(p).put("emr_number", "DDPT" + (100000 + Integer.parseInt(p.get("id"))));
                message = "Patient added";
            }
            s.patientLinks.add(doctor + "/" + p.get("id"));
            return ok(message, "patient_id", p.get("id"));
        });

        server.route("add_medical", r -> {
            Map<String, String> p = s.patients.need(r.need("patient_id"));
            Store.copy(r, p, MEDICAL);
            return ok("Medical details saved", "patient_id", p.get("id"));
        });

        server.route("app_edit_patient", r -> {
            Map<String, String> p = s.patients.need(r.need("id"));
            r.need("name");
            Store.copy(r, p, GENERAL + " " + MEDICAL);
            if (!r.get("status").isEmpty()) p.put("status", r.get("status"));
            if (!r.fileUrl().isEmpty()) p.put("user_image", r.fileUrl());
            return ok("Patient updated");
        });

        // Takes the patient out of the list of the doctor of sub_id (the signed-in account).
        server.route("delete_patient", r -> {
            Map<String, String> p = s.patients.need(r.need("id"));
            if (!s.patientLinks.remove(s.doctorOf(r.need("sub_id")) + "/" + p.get("id"))) throw no("This patient is not in your list");
            return ok("Patient removed");
        });

        server.route("patient_profile", r -> {
            Map<String, Object> p = view(s, s.patients.need(r.need("user_id")), "");
            return ok("Patient", "data", p);
        });

        server.route("blood_group", r -> ok("Blood groups", "data", s.bloodGroups.stream().map(b -> map("name", b)).toList()));

        server.route("list_patient_document", r -> ok("Documents", "data",
                pick(s.documents.where("patient_id", s.patients.need(r.need("patient_id")).get("id")),
                        "id hospital date file_name=url file_size file_type")));

        server.route("add_document", r -> {
            Map<String, String> p = s.patients.need(r.need("patient_id"));
            BackendServer.Upload f = r.files.get("file");
            if (f == null) throw no("file is required");
            String date = r.get("date").isEmpty() ? Store.today() : r.get("date");
            s.documents.add(row("patient_id", p.get("id"), "doctor_id", r.get("doctor_id"), "hospital", r.get("hospital"), "date", date,
                    "url", r.fileUrl(), "title", r.get("file_name").isEmpty() ? f.original() : r.get("file_name"),
                    "file_size", r.get("file_size").isEmpty() ? Store.size(f.size()) : r.get("file_size"), "file_type", Store.fileType(f.original())));
            return ok("Document added");
        });

        server.route("delete_document", r -> {
            s.documents.remove(s.documents.need(r.need("id")).get("id"));
            return ok("Document deleted");
        });

        server.route("list_medical_records", r -> ok("Medical records", "data", records(s, s.patients.need(r.need("patient_id")).get("id"))));

        server.route("patient_appointments", r -> {
            String patient = s.patients.need(r.need("patient_id")).get("id"), doctor = r.get("doctor_id");
            List<Map<String, String>> list = s.appointments.where(a -> patient.equals(a.get("patient_id"))
                    && (doctor.isEmpty() || doctor.equals(a.get("doctor_id"))) && !"cancelled".equals(a.get("app_state")));
            list.sort(Comparator.comparing((Map<String, String> a) -> a.get("appointment_date") + a.get("slot_time")).reversed());
            return ok("Appointments", "data", pick(list, "id appointment_date slot_time appointment_reason"));
        });
    }

    /** A patient in the keys of PatientList and PatientProfile, with age and the last appointment date with the doctor. */
    static Map<String, Object> view(Store s, Map<String, String> p, String doctor) {
        Map<String, Object> m = pick(p, LIST);
        try {
            m.put("age", String.valueOf(Period.between(LocalDate.parse(p.get("dob")), LocalDate.now()).getYears()));
        } catch (RuntimeException e) {
            m.put("age", "");
        }
        m.put("document", String.valueOf(s.documents.where("patient_id", p.get("id")).size()));
        m.put("appointment_date", s.appointments.where(a -> p.get("id").equals(a.get("patient_id")) && !"cancelled".equals(a.get("app_state"))
                        && (doctor.isEmpty() || doctor.equals(a.get("doctor_id"))))
                .stream().map(a -> a.get("appointment_date")).max(String::compareTo).orElse("0000-00-00"));
        return m;
    }

    /** The patient's medical records by category: prescriptions, tests, diagnostic reports, documents. */
    static List<Map<String, Object>> records(Store s, String patient) {
        String keys = "doc_name doc_image doc_date doc_id=id category_id medicine_name power days medicine_shedule meal file_name file_size file_type";
        Map<String, List<Map<String, Object>>> cats = new LinkedHashMap<>();
        for (String c : List.of("Prescriptions", "Tests", "Reports", "Documents")) cats.put(c, new ArrayList<>());
        for (Map<String, String> p : s.prescriptions.where("patient_id", patient)) {
            boolean image = "Image".equals(p.get("kind"));
            cats.get("Prescriptions").add(pick(withFields(p, "category_id", "1", "doc_name", image ? "Prescription" : p.get("medicine_name"),
                    "doc_image", p.get("pres_image"), "doc_date", p.get("date"), "file_name", image ? p.get("title") : ""), keys));
        }
        for (Map<String, String> t : s.tests.where("patient_id", patient)) {
            cats.get("Tests").add(pick(withFields(t, "category_id", "2", "doc_name", "Image".equals(t.get("kind")) ? "Test" : t.get("test_name"),
                    "doc_image", t.get("test_image"), "doc_date", t.get("date"), "file_name", t.get("title")), keys));
        }
        for (Map<String, String> o : s.orders.where(o -> patient.equals(o.get("patient_id")) && !o.getOrDefault("report_path", "").isEmpty())) {
            cats.get("Reports").add(pick(withFields(o, "category_id", "3", "doc_name", "Report " + o.get("unique_order_id"), "doc_image", o.get("report_path"),
                    "doc_date", o.get("order_date"), "file_name", o.get("report_name"), "file_size", o.get("report_size"), "file_type", "pdf"), keys));
        }
        for (Map<String, String> d : s.documents.where("patient_id", patient)) {
            cats.get("Documents").add(pick(withFields(d, "category_id", "4", "doc_name", d.get("hospital"), "doc_image", d.get("url"),
                    "doc_date", d.get("date"), "file_name", d.get("title")), keys));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 0;
        for (Map.Entry<String, List<Map<String, Object>>> c : cats.entrySet())
            out.add(map("category_id", String.valueOf(++id), "category_name", c.getKey(), "category_array", c.getValue()));
        return out;
    }

    private static Map<String, String> withFields(Map<String, String> base, String... keysAndValues) {
        Map<String, String> m = new LinkedHashMap<>(base);
        m.putAll(row(keysAndValues));
        return m;
    }
}
