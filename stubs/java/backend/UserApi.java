// Stand-in for the app's backend (the server behind retrofit/ApiInterface), which can't be had here.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.no;
import static backend.BackendServer.ok;
import static backend.Store.pick;
import static backend.Store.row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: accounts and the doctor's own data. E-mail check, sign-in, OTP (made here,
 * written to the log, checked on verify), forgotten password, registration with official proofs,
 * profile, clinic, bank details and fees, password change, sub-users, sharing the doctor's card,
 * slider images and notifications.
 */
final class UserApi {

    static final String PROFILE = "name role hospital gender user_image specialization year_of_service education"
            + " memberships services experience dob bank_name ifsc_code acc_number gst_number mobile email emr_number"
            + " address city state covid latitude longitude online_fees offline_fees";
    static final String CLINIC = "name no_staff address mci_number title department specialization contact_email"
            + " contact_number image covid latitude longitude";

    private UserApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;

        // An unknown e-mail is answered with status 1 and no account, so that the entry screen
        // goes on to the sign-in screen, where sign-up starts.
        server.route("doctor_user_check", r -> {
            Map<String, String> a = s.accountByEmail(r.need("email"));
            if (a == null) {
                return ok("This e-mail is not registered yet: sign up first", "sub_message", "new_user", "sub_user", List.of());
            }
            List<Map<String, String>> subs = "0".equals(a.get("doctor_id")) ? s.accounts.where("doctor_id", a.get("id")) : List.of();
            return ok("Account found", "sub_message", subs.size() + " sub-users",
                    "data", pick(a, "id name email mobile user_type user_image"),
                    "sub_user", pick(subs, "id name email mobile user_type user_image designation"));
        });

        // With an id (the account chosen after the e-mail check) that account signs in; the
        // e-mail must be its own or its main account's. Without one the e-mail names the account.
        server.route("doctor_login_main", r -> {
            String email = r.need("email"), password = r.need("password"), id = r.get("id");
            Map<String, String> a;
            if (!id.isEmpty()) {
                a = s.accounts.need(id);
                Map<String, String> main = s.accounts.get(s.doctorOf(id));
                if (!email.equalsIgnoreCase(a.get("email")) && !email.equalsIgnoreCase(main.get("email")))
                    throw no("This e-mail does not belong to the chosen account");
            } else {
                a = s.accountByEmail(email);
                if (a == null) throw no("No account with this e-mail: " + email);
            }
            if (!password.equals(a.get("password"))) throw no("Wrong password");
            a.put("token_id", r.get("token_id"));
            return ok("Signed in", "data", pick(a, "id doctor_id"));
        });

        server.route("doctor_send_otp", r -> {
            String mobile = r.need("mobile"), email = r.get("email");
            boolean byMail = r.get("mail_otp_check").equals("1"), byMobile = r.get("mobile_otp_check").equals("1");
            if (!byMail && !byMobile) throw no("Choose the mobile number or the e-mail for the OTP");
            if (byMail) r.need("email");
            if (!s.accounts.where("mobile", mobile).isEmpty()) throw no("This mobile number is already registered");
            if (!email.isEmpty() && s.accountByEmail(email) != null) throw no("This e-mail is already registered");
            String otp = s.digits(4);
            s.otps.put(mobile, otp);
            System.out.println("[backend] OTP " + otp + " for mobile " + mobile + (byMail ? " and e-mail " + email : ""));
            return ok("OTP sent to your " + (byMobile ? "mobile number" : "") + (byMobile && byMail ? " and " : "") + (byMail ? "e-mail" : ""));
        });

        server.route("doctor_verify_otp", r -> {
            String mobile = r.need("mobile"), otp = r.need("otp");
            String expected = s.otps.get(mobile);
            if (expected == null) throw no("No OTP was sent to " + mobile);
            if (!expected.equals(otp)) throw no("Wrong OTP");
            s.otps.remove(mobile);
            s.verified.add(mobile);
            return ok("OTP verified");
        });

        // The new password is written to the log, as there is no SMS here.
        server.route("doctor_forgot_password", r -> {
            String mobile = r.need("mobile");
            Map<String, String> a = s.accounts.where(x -> mobile.equals(x.get("mobile")) || mobile.equalsIgnoreCase(x.get("email")))
                    .stream().findFirst().orElseThrow(() -> no("No account with this mobile number: " + mobile));
            a.put("password", s.digits(6));
            System.out.println("[backend] New password " + a.get("password") + " for " + a.get("email") + ", sent to " + a.get("mobile"));
            return ok("A new password has been sent to your mobile number");
        });

        server.route("register_doctor_user_new", r -> {
            String name = r.need("name"), mobile = r.need("mobile"), email = r.need("email");
            r.need("password");
            if (s.accountByEmail(email) != null) throw no("This e-mail is already registered");
            if (!s.accounts.where("mobile", mobile).isEmpty()) throw no("This mobile number is already registered");
            Map<String, String> a = row("doctor_id", "0", "user_type", "1", "user_image", r.fileUrl(),
                    "hospital", r.get("clinic_name"), "role", r.get("title"), "online_fees", "0", "offline_fees", "0", "cdate", Store.today());
            Store.copy(r, a, "name mobile email password dob gender specialization address city state pincode mci_number title"
                    + " department covid=doc_covid latitude=doc_latitude longitude=doc_longitude");
            s.accounts.add(a).put("emr_number", "DDDR" + (100000 + Integer.parseInt(a.get("id"))));
            Map<String, String> clinic = row("no_staff", "", "contact_email", email, "contact_number", mobile, "image", "");
            Store.copy(r, clinic, "name=clinic_name address mci_number title department specialization covid=clinic_covid"
                    + " latitude=clinic_latitude longitude=clinic_longitude");
            s.clinics.put(a.get("id"), clinic);
            s.notify(a.get("id"), "Welcome to DigiDoc", "Dr. " + name + ", your account was created. Your EMR number is " + a.get("emr_number") + ".");
            return ok("Registered: now upload your official proofs", "doctor_id", a.get("id"));
        });

        for (String proof : List.of("id_proof", "education_proof", "address_proof")) {
            server.route(proof, r -> {
                Map<String, String> d = s.doctor(r.need("doctor_id"));
                if (r.fileUrl().isEmpty()) throw no("file is required");
                d.put(proof, r.fileUrl());
                return ok("Uploaded");
            });
        }

        server.route("check_proof", r -> {
            Map<String, String> d = s.doctor(r.need("doctor_id"));
            List<String> missing = new ArrayList<>();
            for (String p : List.of("id", "education", "address")) if (d.getOrDefault(p + "_proof", "").isEmpty()) missing.add(p);
            if (!missing.isEmpty()) throw no("Upload your " + String.join(", ", missing) + " proof");
            return ok("Your documents were submitted for verification");
        });

        server.route("user_profile", r -> ok("Profile", "data", pick(s.accounts.need(r.need("user_id")), PROFILE)));

        server.route("clinic", r -> ok("Clinic", "data", pick(s.clinics.get(s.doctor(s.doctorOf(r.need("user_id"))).get("id")), CLINIC)));

        server.route("change_password", r -> {
            Map<String, String> a = s.accounts.need(r.need("id"));
            String newPass = r.need("newpass");
            if (!r.need("oldpass").equals(a.get("password"))) throw no("The old password is wrong");
            a.put("password", newPass);
            return ok("Password changed");
        });

        server.route("edit_fees", r -> {
            Map<String, String> d = s.doctor(r.need("user_id"));
            for (String f : List.of("online_fees", "offline_fees")) {
                try {
                    Double.parseDouble(r.need(f));
                } catch (NumberFormatException e) {
                    throw no(f + " must be a number");
                }
            }
            Store.copy(r, d, "online_fees offline_fees");
            return ok("Fees updated");
        });

        server.route("new_edit_user_main", r -> {
            Map<String, String> d = s.doctor(r.need("user_id"));
            r.need("name");
            Store.copy(r, d, "name role gender hospital address city state year_of_service education memberships services"
                    + " experience bank_name ifsc_code acc_number gst_number specialization covid latitude longitude");
            if (!r.fileUrl().isEmpty()) d.put("user_image", r.fileUrl());
            return ok("Profile updated");
        });

        server.route("new_edit_clinic_main", r -> {
            Map<String, String> c = s.clinics.get(s.doctor(r.need("user_id")).get("id"));
            r.need("name");
            Store.copy(r, c, "name no_staff address mci_number title department specialization contact_email=email"
                    + " contact_number=phone covid latitude longitude");
            if (!r.fileUrl().isEmpty()) c.put("image", r.fileUrl());
            return ok("Clinic updated");
        });

        server.route("list_subuser", r -> ok("Sub-users", "data",
                pick(s.accounts.where("doctor_id", s.doctor(r.need("doctor_id")).get("id")), "id name designation mobile user_image cdate")));

        server.route("add_subuser", r -> {
            Map<String, String> d = s.doctor(r.need("doctor_id"));
            String email = r.need("email");
            r.need("name");
            r.need("mobile");
            r.need("password");
            if (s.accountByEmail(email) != null) throw no("This e-mail is already registered");
            Map<String, String> a = row("doctor_id", d.get("id"), "user_type", "4", "user_image", "", "cdate", Store.today());
            Store.copy(r, a, "name designation mobile email password");
            s.accounts.add(a);
            return ok("Sub-user added");
        });

        server.route("edit_subuser", r -> {
            Map<String, String> a = subUser(s, r.need("id"));
            r.need("name");
            Store.copy(r, a, "name designation");
            return ok("Sub-user updated");
        });

        server.route("delete_user", r -> {
            s.accounts.remove(subUser(s, r.need("id")).get("id"));
            return ok("Sub-user deleted");
        });

        server.route("share_doctor", r -> {
            Map<String, String> d = s.doctor(r.need("doctor_id"));
            String mobile = r.need("mobile");
            if (!r.need("qr_code").equals(d.get("emr_number"))) throw no("The code does not match this doctor's EMR number");
            System.out.println("[backend] SMS to " + mobile + ": Dr. " + d.get("name") + " on DigiDoc, EMR number " + d.get("emr_number"));
            return ok("Shared with " + mobile);
        });

        server.route("get_slider", r -> ok("Slider", "data", s.sliders.stream().map(u -> map("image", u)).toList()));

        server.route("notifications", r -> {
            List<Map<String, String>> list = s.notifications.where("user_id", s.doctorOf(r.need("user_id")));
            list.sort(Comparator.comparing((Map<String, String> n) -> Integer.parseInt(n.get("id"))).reversed());
            return ok("Notifications", "data", pick(list, "id title message cdate"));
        });

        server.route("delete_notification", r -> {
            s.notifications.remove(s.notifications.need(r.need("id")).get("id"));
            return ok("Notification deleted");
        });

        // patient_id holds the chosen patients' ids, comma-separated.
        server.route("add_notification", r -> {
            Map<String, String> d = s.doctor(r.need("doctor_id"));
            String title = r.need("title"), message = r.need("message");
            List<Map<String, String>> to = new ArrayList<>();
            for (String id : r.need("patient_id").split(",")) if (!id.isBlank()) to.add(s.patients.need(id.trim()));
            for (Map<String, String> p : to) s.notify(p.get("id"), title, message);
            s.notify(d.get("id"), "Notification sent", title + ": sent to " + to.size() + " patients");
            return ok("Notification sent to " + to.size() + " patients");
        });
    }

    private static Map<String, String> subUser(Store s, String id) {
        Map<String, String> a = s.accounts.need(id);
        if ("0".equals(a.get("doctor_id"))) throw no("Unknown sub-user id: " + id);
        return a;
    }
}
