package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in's medical paths: examination cards ("examcards": CARD_NUMBER, PASSWORD, STATES 0
 * unused / 1 used / 2 expired) and their bookings ("appointments"), days closed to bookings
 * ("holidays"), the SMS codes of the medical forms, and the health-check service's records
 * ("bhks", by ID number) and reports ("reports", REPORT_URL a path of this server).
 */
final class Medical {
    /** The health-check service's account, as the app sends it to getBhkList. */
    private static final String BHK_USER = "example_user", BHK_PASSWORD = "YOUR_PASSWORD";
    /** The report service's AES-128 key (ECB, PKCS5, Base64): the ID number comes encrypted with it. */
    private static final String REPORT_KEY = "ObraoPayReport16";

    private Medical() {
    }

    static void register(StubServer s) {
        // The card and, when it is booked, its booking (saveUpdate 0); saveUpdate 1: not booked yet.
        s.route("wx/projectcardOne", req -> {
            JsonObject card = s.find("examcards", "CARD_NUMBER", req.get("CARD_NUMBER"));
            if (card == null || !card.get("PASSWORD").getAsString().equals(req.get("PASSWORD"))) {
                return obj("flag", "1", "msg", "体检卡号或密码错误");
            }
            JsonObject shown = card.deepCopy();
            shown.remove("PASSWORD");
            JsonObject booking = s.find("appointments", "CARD_NUMBER", card.get("CARD_NUMBER").getAsString());
            return booking == null ? obj("flag", "0", "msg", "查询成功", "saveUpdate", "1", "data", shown)
                    : obj("flag", "0", "msg", "查询成功", "saveUpdate", "0", "data", shown, "appData", booking);
        });
        // The medical forms' SMS codes: kept as Users keeps them (type "wx") and printed.
        s.route("wx/sendCode", req -> {
            Users.sendCode(s, req.get("USERNAME"), "wx");
            return obj("Msg", "验证码已发送", "state", "0");
        });
        s.route("wx/codecheck", req -> {
            JsonObject sms = Users.sms(s, req.get("USERNAME"), "wx");
            if (sms == null || !sms.get("code").getAsString().equals(req.get("CODE"))) {
                return obj("Msg", "验证码错误", "state", "1");
            }
            sms.addProperty("verified", true);
            return obj("Msg", "验证成功", "state", "0");
        });
        // The closed days among HOLIDAY_DATE: an empty list when the day can be booked.
        s.route("wx/cardDataList", req -> {
            JsonArray closed = new JsonArray();
            for (JsonElement e : s.table("holidays")) {
                if (e.getAsJsonObject().get("HOLIDAY_DATE").getAsString().equals(req.get("HOLIDAY_DATE"))) closed.add(e);
            }
            return closed;
        });
        // A booking with an unused, unbooked card.
        s.route("wx/medicalAppointment", req -> {
            JsonObject card = s.find("examcards", "CARD_NUMBER", req.get("CARD_NUMBER"));
            if (card == null || !"0".equals(card.get("STATES").getAsString())) return obj("flag", "1", "msg", "体检卡不可用");
            if (s.find("appointments", "CARD_NUMBER", req.get("CARD_NUMBER")) != null) {
                return obj("flag", "1", "msg", "该体检卡已预约");
            }
            JsonObject booking = book(s, req);
            if (booking == null) return obj("flag", "1", "msg", "当前日期不可体检");
            card.add("APPOINEMENT_ID", booking.get("ID"));
            return obj("flag", "0", "msg", "预约成功");
        });
        // A booking without a card (a paying guest).
        s.route("wx/sankeAppointment", req -> book(s, req) == null ? obj("flag", "1", "msg", "当前日期不可体检")
                : obj("flag", "0", "msg", "预约成功"));
        // Moves the booking ID to another day.
        s.route("wx/medicalAppointmentUpdate", req -> {
            JsonObject booking = s.find("appointments", "ID", req.get("ID"));
            if (booking == null) return obj("flag", "1", "msg", "预约不存在");
            if (closed(s, req.get("APPOINTMENT_DATE"))) return obj("flag", "1", "msg", "当前日期不可体检");
            booking.addProperty("APPOINTMENT_DATE", req.get("APPOINTMENT_DATE"));
            return obj("flag", "0", "msg", "修改成功");
        });
        // The health-check service: the check records of the ID number idc (code 1).
        s.route("getBhkList", req -> {
            if (!BHK_USER.equals(req.get("username")) || !BHK_PASSWORD.equals(req.get("userpwd"))) {
                return obj("code", 0, "msg", "账号或密码错误");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("bhks")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("idc").getAsString().equals(req.get("idc"))) {
                    rows.add(obj("bhkcode", b.get("bhkcode"), "regdate", b.get("regdate"), "bhksta", b.get("bhksta")));
                }
            }
            return obj("code", 1, "data", rows);
        });
        // The report service's page for UrlActivity: the reports of the ID number sent AES-encrypted
        // as idc, each with its state and, once ready, a link to its file at this server's address.
        s.route("api/wxyyApi/report/findWebReportByIdc", req -> {
            String idNumber = decrypt(req.get("idc"));
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>体检报告</title>"
                    + "</head><body><h3>体检报告</h3><ul>");
            for (JsonElement e : s.table("reports")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("IDNUMBER").getAsString().equals(idNumber)) continue;
                String file = r.get("REPORT_URL").getAsString();
                page.append("<li>").append(r.get("name").getAsString()).append(' ').append(r.get("CREATE_DATE").getAsString())
                        .append(file.isEmpty() ? " 报告未出" : " 已出报告 <a href=\"" + s.url() + file + "\">查看报告</a>")
                        .append("</li>");
            }
            return page.append("</ul></body></html>").toString();
        });
        // Each ready report's file: a one-page PDF naming the person, the card and the date.
        for (JsonElement e : s.table("reports")) {
            JsonObject r = e.getAsJsonObject();
            String path = r.get("REPORT_URL").getAsString();
            if (!path.isEmpty()) {
                s.route(path, req -> pdf("Report " + r.get("ID").getAsString() + ", card "
                        + r.get("CARD_NUMBER").getAsString() + ", " + r.get("CREATE_DATE").getAsString()));
            }
        }
    }

    /** Keeps the request's booking, or returns null when its day is closed. */
    private static JsonObject book(StubServer s, StubServer.Req req) {
        if (closed(s, req.get("APPOINTMENT_DATE"))) return null;
        JsonObject booking = obj("ID", String.valueOf(s.table("appointments").size() + 1),
                "CARD_NUMBER", req.get("CARD_NUMBER"), "USERNAME", req.get("USERNAME"), "NAME", req.get("NAME"),
                "IDNUMBER", req.get("IDNUMBER"), "APPOINTMENT_DATE", req.get("APPOINTMENT_DATE"),
                "IS_NOT_MEDICAL", req.get("IS_NOT_MEDICAL"), "SEX", "", "DEL_FLAG", "0", "CREATE_DATE", Cards.now());
        s.table("appointments").add(booking);
        return booking;
    }

    private static boolean closed(StubServer s, String day) {
        return s.find("holidays", "HOLIDAY_DATE", day) != null;
    }

    private static String decrypt(String idc) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(REPORT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(idc)), StandardCharsets.UTF_8);
    }

    /** A valid one-page PDF showing one line of (ASCII) text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 50 750 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) tail.append(String.format("%010d 00000 n \n", off));
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }
}
