// Stand-in for the app's REST backend (https://backend.example/): accounts, onboarding and profiles.
package com.solteren.backend;

import com.google.gson.JsonObject;
import com.solteren.backend.BackendServer.Req;
import com.solteren.backend.BackendServer.Upload;
import com.solteren.backend.Store.Fail;
import com.solteren.backend.Store.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;

/** register, login, social_login, password, onboarding steps, get_porfile and profile edits. */
final class Accounts {

    private final Store s;

    Accounts(Store store) {
        this.s = store;
    }

    // ---- sign up and sign in ----

    JsonObject register(Req r) {
        String fullname = required(r, "fullname", "Please enter full name");
        String email = required(r, "email", "Please enter email");
        String password = r.str("password", "");
        if (!email.contains("@")) throw new Fail("Please enter a valid email");
        if (password.trim().length() < 6) throw new Fail("Password must be 6 characters");
        if (s.userByEmail(email) != null) throw new Fail("This email is already registered");
        User u = newUser(fullname, email, r.str("username", fullname).trim());
        u.password = password;
        deviceInfo(u, r);
        return Views.ok("Registered successfully", Views.session(u, s.startSession(u)));
    }

    JsonObject login(Req r) {
        String login = required(r, "email", "Please enter user name");
        String password = r.str("password", "");
        User u = s.userByEmail(login);
        if (u == null && !login.contains("@")) u = s.userByUsername(login);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new Fail(u != null && u.password == null
                    ? "This account signs in with " + u.socialType : "Invalid email or password");
        }
        deviceInfo(u, r);
        return Views.ok("Login successfully", Views.session(u, s.startSession(u)));
    }

    /** Finds the user by social_login_type + social_token, else links by email, else creates one. */
    JsonObject socialLogin(Req r) {
        String type = required(r, "social_login_type", "social_login_type is required");
        String token = required(r, "social_token", "social_token is required");
        String email = r.str("email", "").trim();
        User u = null;
        for (User candidate : s.users.values()) {
            if (type.equals(candidate.socialType) && token.equals(candidate.socialToken)) u = candidate;
        }
        if (u == null && !email.isEmpty()) u = s.userByEmail(email);
        if (u == null) {
            String fullname = r.str("fullname", "").trim();
            if (fullname.isEmpty()) fullname = email.isEmpty() ? type + " user" : email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
            u = newUser(fullname, email, fullname);
            String photo = r.str("profile_url", "").trim();
            if (!photo.isEmpty() && !photo.equals("null")) u.profileUrl = photo;
        }
        u.socialType = type;
        u.socialToken = token;
        deviceInfo(u, r);
        return Views.ok("Login successfully", Views.session(u, s.startSession(u)));
    }

    private User newUser(String fullname, String email, String username) {
        User u = new User();
        u.id = s.newId();
        u.voiceId = s.newVoiceId();
        u.fullname = fullname.trim();
        u.email = email;
        u.username = username;
        u.ambassador = s.ambassadorEmails.contains(email.toLowerCase(Locale.ROOT));
        u.createdAt = Store.now();
        s.users.put(u.id, u);
        return u;
    }

    private static void deviceInfo(User u, Req r) {
        if (r.has("device_token")) u.deviceToken = r.str("device_token");
        if (r.has("device_model_no")) u.deviceModel = r.str("device_model_no");
        if (r.has("unique_device_id")) u.uniqueDeviceId = r.str("unique_device_id");
        if (r.has("app_version")) u.appVersion = r.str("app_version");
        if (r.has("version")) u.appVersion = r.str("version");
        if (r.has("plateform")) u.platform = r.str("plateform");
    }

    /** forget_password answers status "200" when the email is known (ForgotPasswordActivity checks that). */
    JsonObject forgetPassword(Req r) {
        String email = r.str("email", "").trim();
        User u = s.userByEmail(email);
        JsonObject o = new JsonObject();
        if (email.isEmpty() || u == null) {
            o.addProperty("status", "400");
            o.addProperty("message", email.isEmpty() ? "Email can not be blank" : "No account found with this email");
        } else {
            o.addProperty("status", "200");
            o.addProperty("message", "Password reset instructions have been sent to " + u.email);
        }
        return o;
    }

    JsonObject interestList(Req r) {
        return Views.ok("Interest list", Views.array(s.interests, Views::interest));
    }

    /** SocialButtonStatusResponse: status, social_button.fb_btn. */
    JsonObject buttonStatus(Req r) {
        JsonObject buttons = new JsonObject();
        buttons.addProperty("fb_btn", s.facebookButton);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("social_button", buttons);
        return o;
    }

    JsonObject logout(Req r) {
        s.sessions.remove(r.token);
        return Views.ok("Logout successfully");
    }

    JsonObject changePassword(Req r) {
        User me = r.me();
        String old = r.str("old_password", "");
        String next = r.str("new_password", "");
        if (me.password != null && !me.password.equals(old)) throw new Fail("Old password is incorrect");
        if (next.trim().length() < 6) throw new Fail("Password must be 6 characters");
        if (!next.equals(r.str("confirm_password", ""))) throw new Fail("New password and confirm password do not match");
        me.password = next;
        return Views.ok("Password changed successfully");
    }

    JsonObject deleteAccount(Req r) {
        s.deleteUser(r.me());
        return Views.ok("Your account has been deleted");
    }

    JsonObject updateDeviceToken(Req r) {
        deviceInfo(r.me(), r);
        return Views.ok("Device token updated");
    }

    // ---- onboarding: each step answers a top-level redirect_screen ----

    /** Moves redirect_screen past step (1 user name ... 5 suggested friends, then 0 = done); never back. */
    static JsonObject advance(User u, int step, String message) {
        if (u.redirectScreen != 0 && u.redirectScreen <= step) u.redirectScreen = step >= 5 ? 0 : step + 1;
        JsonObject o = Views.ok(message);
        o.addProperty("redirect_screen", String.valueOf(u.redirectScreen));
        return o;
    }

    JsonObject updateUsername(Req r) {
        User me = r.me();
        String username = required(r, "username", "Please enter user name");
        User other = s.userByUsername(username);
        if (other != null && other != me) throw new Fail("This user name is already taken");
        me.username = username;
        return advance(me, 1, "User name updated");
    }

    JsonObject updateDob(Req r) {
        User me = r.me();
        String dob = r.str("dob", "").trim();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        format.setLenient(false);
        try {
            format.parse(dob);
        } catch (ParseException e) {
            throw new Fail("Please select your date of birth");
        }
        me.dob = dob;
        return advance(me, 2, "Date of birth updated");
    }

    JsonObject updateTerms(Req r) {
        User me = r.me();
        if (!"1".equals(r.str("terms_cond_accept", "").trim())) throw new Fail("Please check Terms & Conditions");
        me.termsAccepted = true;
        return advance(me, 3, "Terms and conditions accepted");
    }

    JsonObject updateInterests(Req r) {
        User me = r.me();
        var ids = s.interestIds(r.str("user_interest"));
        if (ids.size() < 3) throw new Fail("Please select at least 3 interests");
        me.interestIds.clear();
        me.interestIds.addAll(ids);
        return advance(me, 4, "Interests updated");
    }

    // ---- profile ----

    /** get_porfile by user_id/logged_user_id, or by voice_id/logged_user_voice_id (live room). */
    JsonObject profile(Req r) {
        User subject = r.has("user_id") ? s.requireUser(r.str("user_id")) : s.requireUser(r.str("voice_id"));
        return Views.ok("User profile", Views.profile(s, subject, r.me()));
    }

    /** update_profile: form fields; profile_image may carry a base64 image with its extension. */
    JsonObject updateProfile(Req r) {
        User me = r.me();
        applyCommon(me, r);
        String image = r.str("profile_image", "").trim();
        if (!image.isEmpty()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image.replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                throw new Fail("profile_image must be base64 image data");
            }
            String ext = r.str("extension", "jpg").replace(".", "");
            setProfileUrl(me, s.saveFile(r.baseUrl, "profile", "image." + ext, bytes, null));
        }
        return Views.ok("Profile updated successfully");
    }

    /**
     * update_profile_v2: multipart text parts, optional voice_memo file, remove_voice_memo "1".
     * data carries the saved texts EditProfileActivity copies into Prefs.
     */
    JsonObject updateProfileV2(Req r) {
        User me = r.me();
        applyCommon(me, r);
        String username = r.str("username", r.str("userN", "")).trim();
        if (!username.isEmpty()) {
            User other = s.userByUsername(username);
            if (other != null && other != me) throw new Fail("This user name is already taken");
            me.username = username;
        }
        if (r.has("website")) me.website = r.str("website").trim();
        if (r.has("insta")) me.insta = r.str("insta").trim();
        if (r.has("fb")) me.fb = r.str("fb").trim();
        if (r.has("message_enabled")) me.messageEnabled = truthy(r.str("message_enabled"));
        if (r.has("user_interest")) {
            me.interestIds.clear();
            me.interestIds.addAll(s.interestIds(r.str("user_interest")));
        }
        Upload memo = r.files.get("voice_memo");
        if (memo != null) me.voiceMemo = s.saveFile(r.baseUrl, "memo", memo.filename, memo.bytes, memo.contentType);
        else if ("1".equals(r.str("remove_voice_memo"))) me.voiceMemo = "";
        JsonObject data = new JsonObject();
        data.addProperty("username", me.username);
        data.addProperty("fullname", me.fullname);
        data.addProperty("website", me.website);
        data.addProperty("email", me.email);
        data.addProperty("bio", me.bio);
        return Views.ok("Profile updated successfully", data);
    }

    private void applyCommon(User me, Req r) {
        String email = r.str("email", "").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(me.email)) {
            if (!email.contains("@")) throw new Fail("Please enter a valid email");
            if (s.userByEmail(email) != null) throw new Fail("This email is already registered");
            me.email = email;
        }
        String fullname = r.str("fullname", "").trim();
        if (!fullname.isEmpty()) me.fullname = fullname;
        if (r.has("dob")) me.dob = r.str("dob").trim();
        if (r.has("bio")) me.bio = r.str("bio").trim();
        if (r.has("is_pushnotification_enable")) me.pushEnabled = truthy(r.str("is_pushnotification_enable"));
        if (r.has("is_profile_visible")) me.profileVisible = truthy(r.str("is_profile_visible"));
    }

    static boolean truthy(String value) {
        String v = value == null ? "" : value.trim();
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    JsonObject uploadProfileImage(Req r) {
        User me = r.me();
        Upload file = firstFile(r);
        setProfileUrl(me, s.saveFile(r.baseUrl, "profile", file.filename, file.bytes, file.contentType));
        return Views.ok("Profile image updated");
    }

    /** Bio images are listed at once in user_images (the stand-in has no review step). */
    JsonObject uploadBioImage(Req r) {
        User me = r.me();
        Upload file = firstFile(r);
        me.images.add(s.saveFile(r.baseUrl, "bio", file.filename, file.bytes, file.contentType));
        return Views.ok("Image uploaded successfully");
    }

    private static Upload firstFile(Req r) {
        if (r.files.isEmpty()) throw new Fail("Please select an image");
        return r.files.values().iterator().next();
    }

    /** The new picture becomes profile_url; the previous one stays among user_images. */
    private static void setProfileUrl(User me, String url) {
        me.images.remove(url);
        if (!me.profileUrl.isEmpty() && !me.profileUrl.equals(url)) me.images.add(0, me.profileUrl);
        me.profileUrl = url;
    }

    JsonObject setProfileImage(Req r) {
        User me = r.me();
        String url = r.str("profile_image_url", "").trim();
        if (url.isEmpty() || url.equals("--")) throw new Fail("Please select valid profile image");
        if (!url.equals(me.profileUrl) && !me.images.contains(url)) throw new Fail("This image is not in your profile");
        setProfileUrl(me, url);
        return Views.ok("Profile image updated");
    }

    /** remove_image: image_type "3" = under review, otherwise a listed image or the profile picture. */
    JsonObject removeImage(Req r) {
        User me = r.me();
        String path = r.str("image_path", "").trim();
        boolean removed;
        if ("3".equals(r.str("image_type"))) {
            removed = me.reviewImages.remove(path);
        } else if (path.equals(me.profileUrl) && !path.isEmpty()) {
            me.profileUrl = "";
            removed = true;
        } else {
            removed = me.images.remove(path);
        }
        if (!removed) throw new Fail("Image not found");
        int slash = path.lastIndexOf("/files/");
        if (slash >= 0) s.files.remove(path.substring(slash + "/files/".length()));
        return Views.ok("Image removed successfully");
    }

    JsonObject updateSetting(Req r) {
        User me = r.me();
        if (r.has("message_enabled")) me.messageEnabled = truthy(r.str("message_enabled"));
        if (r.has("is_pushnotification_enable")) me.pushEnabled = truthy(r.str("is_pushnotification_enable"));
        if (r.has("is_profile_visible")) me.profileVisible = truthy(r.str("is_profile_visible"));
        return Views.ok("Settings updated");
    }

    static String required(Req r, String key, String message) {
        String value = r.str(key, "").trim();
        if (value.isEmpty()) throw new Fail(message);
        return value;
    }
}
