/*
 * Endpoints of the stand-in backend for the account, version check and questionnaire.
 * Tables: "users" (id, mobile, token, the user-info fields the app reads, vsMachineAccount),
 * "sms_codes" (mobile, code: the last code "sent" to a phone; printed as an SMS gateway's console
 * would, tests read it here), "files" (biz, bytes, fileUrl), "appVersion" (the current
 * release: version, description, downloadUrl, isForced, downloadWebsite, serviceTel; none means
 * the app's own 1.0.5), "questions" (id, questionDescribe, type, answerVoList[{id, answerDescribe}])
 * and "questionnaire_answers" (userId, questionId, answer).
 */
package standin.server;

import static standin.server.StandInServer.Envelope.notLoggedIn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] USER_INFO = {"id", "nickname", "mobile", "avatar", "sex", "birthday",
            "introduction", "userType", "invitationCode"};

    static void register(StandInServer server) {
        Store store = server.store();

        server.route("system/sendVerifyCode", request -> {
            String mobile = request.get("mobile");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return StandInServer.Envelope.fail(500, "手机号码格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.table("sms_codes").removeIf(row -> mobile.equals(row.get("mobile")));
            store.insert("sms_codes", Map.of("mobile", mobile, "code", code));
            System.out.println("[SMS] " + mobile + " 验证码：" + code);
            return null;
        });

        server.route("user/mobileLogin", request -> {
            String mobile = request.get("mobile");
            if (!takeCode(store, mobile, request.get("checkCode"))) {
                return StandInServer.Envelope.fail(500, "验证码错误");
            }
            Map<String, Object> user = byMobile(store, mobile);
            if (user == null) {
                String inviter = request.get("invitationCode");
                Map<String, Object> invitedBy = null;
                if (inviter != null && !inviter.isEmpty()) {
                    List<Map<String, Object>> found = store.select("users", row -> inviter.equals(row.get("invitationCode")));
                    if (found.isEmpty()) {
                        return StandInServer.Envelope.fail(500, "邀请码不存在");
                    }
                    invitedBy = found.get(0);
                }
                Map<String, Object> fields = new LinkedHashMap<>();
                fields.put("mobile", mobile);
                fields.put("nickname", "");
                fields.put("avatar", "");
                fields.put("sex", 0);
                fields.put("birthday", "");
                fields.put("introduction", "");
                fields.put("userType", 1);
                fields.put("invitationCode", Long.toString(store.nextId(), 36).toUpperCase());
                fields.put("inviterId", invitedBy == null ? null : invitedBy.get("id"));
                fields.put("vsMachineAccount", Map.of("account", "shs" + mobile,
                        "password", UUID.randomUUID().toString().substring(0, 12), "accountType", 1));
                user = store.insert("users", fields);
            }
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("token", user.get("token"));
            result.put("vsMachineAccount", user.get("vsMachineAccount"));
            result.put("userInfo", userInfo(user));
            return result;
        });

        server.route("user/getUserInfo", request -> {
            Map<String, Object> user = store.user(request.token);
            return user == null ? notLoggedIn() : userInfo(user);
        });

        server.route("user/updateUserInfo", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            String type = request.get("updateType");
            String value = request.get(type == null ? "" : type);
            if (value == null || !Arrays.asList("nickname", "introduction", "sex", "birthday", "avatar", "mobile").contains(type)) {
                return StandInServer.Envelope.fail(500, "参数错误");
            }
            switch (type) {
                case "nickname":
                    if (value.isEmpty() || value.length() > 8) {
                        return StandInServer.Envelope.fail(500, "昵称不能为空且不能超过8个字符");
                    }
                    break;
                case "sex":
                    if (!value.equals("1") && !value.equals("2")) {
                        return StandInServer.Envelope.fail(500, "性别参数错误");
                    }
                    user.put("sex", Integer.parseInt(value));
                    return null;
                case "birthday":
                    if (!value.matches("\\d{4}-\\d{2}-\\d{2}")) {
                        return StandInServer.Envelope.fail(500, "日期格式错误");
                    }
                    break;
                case "mobile":
                    if (byMobile(store, value) != null) {
                        return StandInServer.Envelope.fail(500, "该手机号已被绑定");
                    }
                    if (!takeCode(store, value, request.get("checkCode"))) {
                        return StandInServer.Envelope.fail(500, "验证码错误");
                    }
                    break;
                default:
                    break;
            }
            user.put(type, value);
            return null;
        });

        server.route("system/upload", request -> {
            byte[] bytes = request.files.get("file");
            if (store.user(request.token) == null) {
                return notLoggedIn();
            }
            if (bytes == null) {
                return StandInServer.Envelope.fail(500, "请选择上传的文件");
            }
            Map<String, Object> file = store.insert("files", Map.of("biz", String.valueOf(request.get("biz")), "bytes", bytes));
            file.put("fileUrl", file.get("biz") + "/" + file.get("id"));
            return Map.of("fileUrl", file.get("fileUrl"));
        });

        server.route("appVersion/getNewVersion", request -> {
            List<Map<String, Object>> versions = store.table("appVersion");
            if (!versions.isEmpty()) {
                return versions.get(versions.size() - 1);
            }
            Map<String, Object> current = new LinkedHashMap<>();
            current.put("version", "1.0.5");
            current.put("isForced", "0");
            return current;
        });

        server.route("questionnaire/list", request -> Store.page(store.table("questions"),
                request.getInt("pageNo", 1), request.getInt("pageSize", 10)));

        server.route("questionnaire/submit", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            List<Map<String, String>> answers = new Gson().fromJson(request.get("model"),
                    new TypeToken<List<Map<String, String>>>() {}.getType());
            if (answers == null || answers.isEmpty()) {
                return StandInServer.Envelope.fail(500, "请填写问卷");
            }
            for (Map<String, String> answer : answers) {
                Map<String, Object> question = store.find("questions", answer.get("id"));
                if (question == null || answer.get("answer") == null || !validAnswer(question, answer.get("answer"))) {
                    return StandInServer.Envelope.fail(500, "问卷答案有误");
                }
            }
            for (Map<String, String> answer : answers) {
                store.insert("questionnaire_answers", Map.of("userId", user.get("id"),
                        "questionId", answer.get("id"), "answer", answer.get("answer")));
            }
            return null;
        });
    }

    /** The code last sent to this phone, used up when it matches. */
    private static boolean takeCode(Store store, String mobile, String code) {
        List<Map<String, Object>> sent = store.select("sms_codes", row -> row.get("mobile").equals(mobile));
        if (sent.isEmpty() || code == null || !code.equals(sent.get(0).get("code"))) {
            return false;
        }
        store.table("sms_codes").remove(sent.get(0));
        return true;
    }

    private static Map<String, Object> byMobile(Store store, String mobile) {
        List<Map<String, Object>> users = store.select("users", row -> row.get("mobile").equals(mobile));
        return users.isEmpty() ? null : users.get(0);
    }

    private static Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : USER_INFO) {
            info.put(key, user.get(key));
        }
        return info;
    }

    /** A single-choice ("radio") question takes one of its answers, others one or more. */
    @SuppressWarnings("unchecked")
    private static boolean validAnswer(Map<String, Object> question, String answer) {
        String[] chosen = answer.split(",");
        if ("radio".equals(question.get("type")) && chosen.length != 1) {
            return false;
        }
        List<Map<String, Object>> options = (List<Map<String, Object>>) question.get("answerVoList");
        for (String id : chosen) {
            if (options.stream().noneMatch(option -> id.equals(String.valueOf(option.get("id"))))) {
                return false;
            }
        }
        return true;
    }
}
